/* Stand-in for the Baidu map SDK: a point of interest tapped on the map; this map has none. */
package com.baidu.mapapi.map;

public class MapPoi {
}
