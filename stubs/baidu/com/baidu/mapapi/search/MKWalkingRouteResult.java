/* Stand-in for the Baidu map SDK: the answer to a walking search; SearchListener reads none of it. */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
