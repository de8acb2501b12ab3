/* Stand-in for the Baidu map SDK: the POIs a POI search found. */
package com.baidu.mapapi.search;

import java.util.Arrays;
import java.util.List;

public class MKPoiResult {

	private final List<MKPoiInfo> mPois;

	public MKPoiResult(MKPoiInfo... pois) {
		mPois = Arrays.asList(pois);
	}

	public List<MKPoiInfo> getAllPoi() {
		return mPois;
	}
}
