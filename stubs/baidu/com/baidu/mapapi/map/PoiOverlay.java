/* Stand-in for the Baidu map SDK: an overlay that keeps the POIs set on it. */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.List;

public class PoiOverlay extends Overlay {

	private List<MKPoiInfo> mPois = null;

	public PoiOverlay(Activity activity, MapView mapView) {
	}

	public void setData(List<MKPoiInfo> pois) {
		mPois = pois;
	}
}
