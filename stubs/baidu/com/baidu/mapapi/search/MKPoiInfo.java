/* Stand-in for the Baidu map SDK: one POI found; bus and subway lines have no point. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public GeoPoint pt;
}
