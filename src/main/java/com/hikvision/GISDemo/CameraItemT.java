/*
 * Item overlay for camera markers whose size() reports 0 and whose createItem returns null, so it
 * holds no items to draw; onTap defers entirely to ItemizedOverlay.
 */
package com.hikvision.GISDemo;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 摄像头覆盖物
 */
public class CameraItemT extends ItemizedOverlay<OverlayItem>{

	public CameraItemT(Drawable marker, MapView mapView) {
		super(marker, mapView);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return null;
	}

	@Override
	public int size() {
		return 0;
	}
	
	/*
	 * 重载ItemizedOverlay类的onTap方法，点击地图时被调用
	 */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		return super.onTap(point, mapView);
	}

}
