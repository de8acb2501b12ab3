/*
 * Stand-in for the Baidu map SDK: the search service. It refuses every key, so each search is
 * answered at once with no result and the refusal code, to the callback that matches it.
 */
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {

	/** The code the engine refuses a key with (see BMapManager). */
	private static final int KEY_REFUSED = 300;

	private MKSearchListener mListener = null;
	private int mDrivingPolicy = 0;

	public void init(BMapManager bMapMan, MKSearchListener listener) {
		mListener = listener;
	}

	public void setDrivingPolicy(int policy) {
		mDrivingPolicy = policy;
	}

	public void poiSearchInbounds(String key, GeoPoint ptLB, GeoPoint ptRT) {
		mListener.onGetPoiResult(null, 0, KEY_REFUSED);
	}

	public void poiSearchInCity(String city, String key) {
		mListener.onGetPoiResult(null, 0, KEY_REFUSED);
	}

	public void poiSearchNearBy(String key, GeoPoint pt, int radius) {
		mListener.onGetPoiResult(null, 0, KEY_REFUSED);
	}

	public void geocode(String strAddress, String city) {
		mListener.onGetAddrResult(null, KEY_REFUSED);
	}

	public void reverseGeocode(GeoPoint pt) {
		mListener.onGetAddrResult(null, KEY_REFUSED);
	}

	public void suggestionSearch(String key) {
		mListener.onGetSuggestionResult(null, KEY_REFUSED);
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		mListener.onGetDrivingRouteResult(null, KEY_REFUSED);
	}

	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		mListener.onGetWalkingRouteResult(null, KEY_REFUSED);
	}
}
