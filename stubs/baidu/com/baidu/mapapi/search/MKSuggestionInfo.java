/* Stand-in for the Baidu map SDK: one suggested keyword and its city. */
package com.baidu.mapapi.search;

public class MKSuggestionInfo {
	public String city;
	public String key;
}
