/* Stand-in for the Baidu map SDK: the answer to a geocode or reverse geocode. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
	public GeoPoint geoPt;
}
