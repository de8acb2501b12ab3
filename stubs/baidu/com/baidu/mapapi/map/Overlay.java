/* Stand-in for the Baidu map SDK: what a map view's overlay list holds; nothing is drawn. */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
