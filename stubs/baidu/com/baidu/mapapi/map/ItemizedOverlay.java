/* Stand-in for the Baidu map SDK: an overlay that keeps the items added to it. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final Drawable mMarker;
	private final List<T> mItems = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		mMarker = marker;
	}

	public void addItem(T item) {
		mItems.add(item);
	}

	protected T createItem(int i) {
		return mItems.get(i);
	}

	public int size() {
		return mItems.size();
	}

	/** No item is drawn to hit, so a tap is never handled here. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
