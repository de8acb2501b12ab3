/* Stand-in for the Baidu map SDK: the answer to a bus line search; SearchListener reads none of it. */
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
