/* Stand-in for the Baidu map SDK: an overlay that keeps the popup shown on it. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	private final PopupClickListener mListener;
	private Bitmap[] mBitmaps = null;
	private GeoPoint mPoint = null;
	private int mOffset = 0;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		mListener = listener;
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int offset) {
		mBitmaps = bitmaps;
		mPoint = point;
		mOffset = offset;
	}
}
