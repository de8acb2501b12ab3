/* Stand-in for the Baidu map SDK: the answer to a transit search; SearchListener reads none of it. */
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
