package com.hikvision.GISDemo;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * Item overlay of BMapActivity.itemizedOverlay: items without their own marker use the given one;
 * it keeps the items added to it.
 */
public class OverlayTest extends ItemizedOverlay<OverlayItem> {

	public OverlayTest(Drawable marker, MapView mapView) {
		super(marker, mapView);
	}

}
