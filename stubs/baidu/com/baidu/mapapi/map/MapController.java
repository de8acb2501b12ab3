/*
 * Stand-in for the Baidu map SDK: keeps a map view's centre and zoom and tells the view's listener
 * at once that the move or animation has finished.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mMapView;
	private GeoPoint mCenter = null;
	private int mZoom = 0;

	MapController(MapView mapView) {
		mMapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mCenter = point;
		if (mMapView.mListener != null) {
			mMapView.mListener.onMapMoveFinish();
		}
	}

	public void setZoom(int zoom) {
		mZoom = zoom;
		if (mMapView.mListener != null) {
			mMapView.mListener.onMapMoveFinish();
		}
	}

	public void animateTo(GeoPoint point) {
		mCenter = point;
		if (mMapView.mListener != null) {
			mMapView.mListener.onMapAnimationFinish();
		}
	}
}
