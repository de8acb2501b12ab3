package com.hikvision.GISDemo;

import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Symbol;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Builds graphics overlays for the map; the constructors ignore their arguments and keep no state.
 */
public class CameraOverlay {

	public CameraOverlay(GeoPoint geoPoint) {

	}

	public CameraOverlay() {

	}

	public CameraOverlay(double latitude, double longitude) {

	}

	/**
	 * 绘制指定经纬度摄像头
	 * 
	 * @param mGisMapView
	 * 
	 * @param geoPoint
	 * @return
	 */
	public GraphicsOverlay DrawCameraOverlay(MapView mGisMapView,
			GeoPoint geoPoint) {
		// The camera is drawn as a small circle at its position.
		return DrawCircleOverlay(mGisMapView, geoPoint, CAMERA_RADIUS);
	}

	// 摄像头圆形半径，单位：米
	private static final int CAMERA_RADIUS = 50;

	// 圆形图层数据ID
	private long mLongpalaceId = 0;

	/**
	 * 绘制指定中心点，半径的圆形覆盖物
	 * 
	 * 
	 * @param gisMapView
	 * @param geoPoint
	 * @param radius
	 * @return
	 */
	public GraphicsOverlay DrawCircleOverlay(MapView gisMapView,
			GeoPoint geoPoint, int radius) {

		// 1.构建几何图形 -- 用Geometry类表示一个几何图形：点，折线，多边形，圆
		Geometry palaceGeometry = new Geometry();
		// radius is passed straight to setCircle; Serach's nearby search treats its radius in
		// metres.
		palaceGeometry.setCircle(geoPoint, radius);

		// 2.设置样式 -- 用Symbol类封装一个样式对象，设置其样式
		Symbol palaceSymbol = new Symbol();
		Symbol.Color palaceColor = palaceSymbol.new Color();
		palaceColor.red = 0;
		palaceColor.green = 0;
		palaceColor.blue = 255;
		// 透明度，取值范围：0-255 ,0表示完全透明
		palaceColor.alpha = 126;
		// 设置粗细
		palaceSymbol.setSurface(palaceColor, 1, 3);

		// 3.生成Graphic对象
		Graphic palaceGraphic = new Graphic(palaceGeometry, palaceSymbol);

		// 4.添加给图层
		GraphicsOverlay palaceOverlay = new GraphicsOverlay(gisMapView);

		// 生成图层数据ID
		mLongpalaceId = palaceOverlay.setData(palaceGraphic);

		// The returned overlay is not added to any map; the caller must add it to the view's
		// overlays and refresh.
		return palaceOverlay;
	}
}
