/* Stand-in for the Baidu map SDK: one route of a plan, as RouteOverlay takes it. */
package com.baidu.mapapi.search;

public class MKRoute {
}
