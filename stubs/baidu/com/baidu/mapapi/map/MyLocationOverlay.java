/* Stand-in for the Baidu map SDK: an overlay that keeps the location set on it. */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private LocationData mData = null;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		mData = data;
	}
}
