/*
 * Hosts a Baidu map screen: onCreate creates and initialises the BMapManager with the key,
 * inflates the layout, then init() builds the search helper and hooks map and gesture callbacks
 * before setMapView() centres and zooms the map. The activity itself is the listener for SDK
 * status, map events, clicks and gestures, and most of those callbacks only log. The map view is
 * shared with SearchListener through getMapView(), and search results are drawn on it. The private
 * drawing helpers each put overlays or views on that same map view; location() and
 * itemizedOverlay() clear the overlay list first, so they replace whatever was drawn before.
 */
package com.hikvision.GISDemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.IOException;

public class BMapActivity extends Activity implements MKGeneralListener,
		View.OnClickListener, MKMapViewListener, GestureDetector.OnGestureListener {

	private final static String LOG_TAG = "BMapActivity";
	/**
	 * Key handed to BMapManager.init in onCreate; the SDK's answer about it arrives in
	 * onGetPermissionState.
	 */
	String mStrKey = "YOUR_BAIDU_MAP_KEY";

	private BMapManager mBMapMan = null;
	private MapController mMapController = null;
	private GisMapView mGisMapView = null;

	// search
	private Serach mSearch = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and initialised before setContentView, so it exists by the time
		// the layout inflates the map view; this activity is registered as its general listener.
		mBMapMan = new BMapManager(getApplication());
		mBMapMan.init(this.mStrKey, this);

		setContentView(R.layout.bmap);

		// Must be found before init(): init passes this activity to Serach, whose SearchListener
		// reads the map view through getMapView() in its constructor.
		mGisMapView = (GisMapView) findViewById(R.id.bmapView);

		init();
		setMapView();
	}

	private void init() {
		mSearch = new Serach(mBMapMan, this);
		mGisMapView.regMapViewListener(mBMapMan, this);
		// GestureDetector(this) uses this activity as its OnGestureListener; GisMapView passes
		// every touch event to it.
		mGisMapView.setGestureDector(new GestureDetector(this));
	}

	@Override
	protected void onDestroy() {
		// The map view is torn down before its manager, and the manager reference is nulled so the
		// guarded calls in onPause and onResume skip it.
		mGisMapView.destroy();
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mGisMapView.onPause();
		if (mBMapMan != null) {
			// Stopping the manager here pairs with start() in onResume.
			mBMapMan.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mGisMapView.onResume();
		if (mBMapMan != null) {
			mBMapMan.start();
		}
		super.onResume();
	}

	/**
	 * Turns on zoom controls, keeps the controller in mMapController and centres on latitude
	 * 39.915, longitude 116.404 at zoom 5; GeoPoint takes microdegrees, so 39.915 becomes about
	 * 39,915,000 after the truncating int cast.
	 */
	private void setMapView() {
		// 设置启用内置的缩放控件
		mGisMapView.setBuiltInZoomControls(true);
		// 得到mMapView的控制权,可以用它控制和驱动平移和缩放
		mMapController = mGisMapView.getController();
		// 用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
		GeoPoint point = new GeoPoint((int) (39.915 * 1E6), (int) (116.404 * 1E6));
		// 设置地图中心点
		mMapController.setCenter(point);
		// 设置地图zoom级别
		mMapController.setZoom(5);
	}

	@Override
	public void onGetNetworkState(int iError) {
		// Every network-state callback shows the same toast whatever the code; the code itself
		// only reaches the log.
		Log.d("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(getApplicationContext(), "您的网络出错啦！", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onGetPermissionState(int iError) {
		Log.d("MyGeneralListener", "onGetPermissionState error is " + iError);
		if (iError == 300) {
			// 授权Key错误：
			Toast.makeText(getApplicationContext(),
					"请在BMapApiDemoApp.java文件输入正确的授权Key！", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Returns the GisMapView as its MapView base type; SearchListener's constructor uses it to
	 * draw search results.
	 */
	public MapView getMapView() {
		return mGisMapView;
	}

	public void mapNavigation(GeoPoint startPoint, GeoPoint endPoint) {
		double mLat1 = 39.915; // point1纬度
		double mLon1 = 116.404; // point1经度
		double mLat2 = 32.032; // point2纬度
		double mLon2 = 118.799;// point2经度

		startPoint = new GeoPoint((int) (mLat1 * 1E6), (int) (mLon1 * 1E6));
		endPoint = new GeoPoint((int) (mLat2 * 1E6), (int) (mLon2 * 1E6));
		NaviPara para = new NaviPara();
		para.startPoint = startPoint;
		para.startName = "从这里开始";
		para.endPoint = endPoint;
		para.endName = "到这里结束";

		// If the map app cannot navigate, the exception is only printed and the method returns
		// with no other feedback.
		try {

			BaiduMapNavigation.openBaiduMapNavi(para, this);

		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
		}
	}

	private void location() {
		// Puts a location marker at a fixed position (39.929, 116.397) with direction 200,
		// clearing every overlay already on the map; the refresh below makes it visible.
		MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mGisMapView);
		LocationData locData = new LocationData();
		// 手动定位
		locData.latitude = 39.929;
		locData.longitude = 116.397;
		locData.direction = 200.0f;
		myLocationOverlay.setData(locData);

		// 添加定位图层
		mGisMapView.getOverlays().clear();
		mGisMapView.getOverlays().add(myLocationOverlay);
		// 执行刷新使生效
		mGisMapView.refresh();
	}

	private void drawCircle() {
		// 定义故宫的经纬度
		GeoPoint geoPoint1 = new GeoPoint((int) (39.929 * 1E6),
				(int) (116.397 * 1E6));
		// palaceCenter is only used to recentre the map at the end; the circle itself is set on
		// geoPoint1.
		GeoPoint palaceCenter = new GeoPoint((int) (39.924 * 1E6),
				(int) (116.403 * 1E6));
		// 构建圆
		Geometry palaceGeometry = new Geometry();
		// 设置圆中心点
		palaceGeometry.setCircle(geoPoint1, 1000);
		// 设置半径
		// 2.设置样式 -- 用Symbol类封装一个样式对象，设置其样式
		Symbol palaceSymbol = new Symbol();
		// Color is an inner class, so it has to be created through a Symbol instance.
		Symbol.Color palaceColor = palaceSymbol.new Color();
		palaceColor.red = 0;
		palaceColor.green = 0;
		palaceColor.blue = 255;
		// 透明度，取值范围：0-255 ,0表示完全透明
		palaceColor.alpha = 50;
		// 设置粗细
		palaceSymbol.setSurface(palaceColor, 1, 3);
		// 3.生成Graphic对象
		Graphic palaceGraphic = new Graphic(palaceGeometry, palaceSymbol);
		// 4.添加给图层
		GraphicsOverlay palaceOverlay = new GraphicsOverlay(mGisMapView);
		// 定义样式
		Symbol palaceSymbol1 = new Symbol();
		// Second style for the same geometry: alpha 100 instead of 50 and 0 instead of 1 as the
		// second setSurface argument; both graphics go into one GraphicsOverlay.
		Symbol.Color palaceColor1 = palaceSymbol1.new Color();
		palaceColor1.red = 0;
		palaceColor1.green = 0;
		palaceColor1.blue = 255;
		palaceColor1.alpha = 100;
		palaceSymbol1.setSurface(palaceColor1, 0, 3);
		Graphic palaceGraphic1 = new Graphic(palaceGeometry, palaceSymbol1);
		// 生成图层数据ID
		longpalaceId = palaceOverlay.setData(palaceGraphic);
		longpalaceId1 = palaceOverlay.setData(palaceGraphic1);
		// 添加前先清除
		mGisMapView.getOverlays().remove(longpalaceId);
		mGisMapView.getOverlays().remove(longpalaceId1);
		// 添加
		mGisMapView.getOverlays().add(palaceOverlay);
		// 执行刷新使生效
		mGisMapView.refresh();
		// 把地图移到故宫中心位置
		mGisMapView.getController().setZoom(16);
		mGisMapView.getController().setCenter(palaceCenter);
	}

	/**
	 * Anchors a plain button to a geographic point rather than screen coordinates:
	 * MapView.LayoutParams takes the GeoPoint, with 48 as its last argument.
	 */
	private void addView() {
		// 准备view
		Button button = new Button(this);
		button.setText("Hello World");
		// 准备坐标
		GeoPoint pt = new GeoPoint((int) (39.915 * 1E6), (int) (116.404 * 1E6));
		// 准备Layout Parameter
		MapView.LayoutParams layoutParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, pt,
				48);
		// 向地图添加View
		mGisMapView.addView(button, layoutParam);
	}

	/**
	 * Ids returned by GraphicsOverlay.setData in drawCircle; both stay 0 until that runs.
	 */
	private long longpalaceId = 0;
	private long longpalaceId1 = 0;

	/**
	 * Builds three items from fixed coordinates; only item2 gets its own marker through setMarker,
	 * while item1 and item3 are given none of their own.
	 */
	private void itemizedOverlay() {
		double mLat1 = 39.90923; // point1纬度
		double mLon1 = 116.397428; // point1经度
		double mLat2 = 39.9022; // point2纬度
		double mLon2 = 116.3922; // point2经度
		double mLat3 = 39.917723; // point3纬度
		double mLon3 = 116.3722; // point3经度
		GeoPoint p1 = new GeoPoint((int) (mLat1 * 1E6), (int) (mLon1 * 1E6));
		GeoPoint p2 = new GeoPoint((int) (mLat2 * 1E6), (int) (mLon2 * 1E6));
		GeoPoint p3 = new GeoPoint((int) (mLat3 * 1E6), (int) (mLon3 * 1E6));
		// 准备要添加的覆盖物
		Drawable mark = getResources().getDrawable(R.drawable.map_marker);
		// 准备overlay
		OverlayItem item1 = new OverlayItem(p1, "item1", "item1");
		OverlayItem item2 = new OverlayItem(p2, "item2", "item2");
		// 将marker所在的点设置到经纬度对应位置
		// 可以在创建OverlayItem或OverlayItem创建后，通过它的setMarker接口，为该item单独设置其对应的Marker Drawable。
		item2.setMarker(mark);
		OverlayItem item3 = new OverlayItem(p3, "item3", "item3");

		// 创建IteminizedOverlay
		OverlayTest itemOverlay = new OverlayTest(mark, mGisMapView);
		// 清空之前添加的Overlay，当然没添加也可以直接使用
		mGisMapView.getOverlays().clear();
		// 将Overlay 添加至MapView中
		mGisMapView.getOverlays().add(itemOverlay);
		// 现在所有准备工作已准备好，使用以下方法管理overlay.
		// 添加,overlay会自动根据ＧｅｏＰｏｉｎｔ来绘制在合适的位置
		itemOverlay.addItem(item1);
		// Items are added after the overlay is already in the map's list; the refresh at the end
		// is what makes them appear.
		itemOverlay.addItem(item2);
		itemOverlay.addItem(item3);
		// 放大地图到第16级
		mGisMapView.getController().setZoom(16);
		// 刷新地图使生效
		mGisMapView.refresh();
	}

	/**
	 * Shows three asset bitmaps as a popup at (39.915, 116.404); tapping the popup only logs the
	 * index it reports.
	 */
	private void popupOverlay() {
		PopupOverlay pop = new PopupOverlay(mGisMapView,
				new PopupClickListener() {
					@Override
					public void onClickedPopup(int index) {
						Log.d(LOG_TAG, "onClickedPopup >>> index:" + index);
					}
				});
		// 准备数据
		Bitmap[] bmps = new Bitmap[3];
		try {
			bmps[0] = BitmapFactory.decodeStream(getAssets()
					.open("marker1.png"));
			bmps[1] = BitmapFactory.decodeStream(getAssets()
					.open("marker2.png"));
			bmps[2] = BitmapFactory.decodeStream(getAssets()
					.open("marker3.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		GeoPoint ptTAM = new GeoPoint((int) (39.915 * 1E6), (int) (116.404 * 1E6)); // 天安门中心点
		pop.showPopup(bmps, ptTAM, 32); // 可以在创建对象pop时就将其以Overlay的形式添加至mMapView中，执行show的时候只是重画而已。
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onClickMapPoi(MapPoi mapPoi) {
		Log.d(LOG_TAG, "onClickMapPoi");
	}

	@Override
	public void onGetCurrentMap(Bitmap m) {
		Log.d(LOG_TAG, "onGetCurrentMap");
	}

	@Override
	public void onMapAnimationFinish() {
		Log.d(LOG_TAG, "onMapAnimationFinish");
	}

	@Override
	public void onMapMoveFinish() {
		Log.d(LOG_TAG, "onMapMoveFinish");
	}

	@Override
	public boolean onDown(MotionEvent e) {
		Log.d(LOG_TAG, "onDown");
		// Returning true marks the down event as consumed; GisMapView's onTouchEvent ORs the
		// detector's answer with the MapView's own handling.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d(LOG_TAG, "onFling");
		// Returning false leaves flings unclaimed here; the map's own touch handling still runs
		// because GisMapView always calls super.onTouchEvent.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.d(LOG_TAG, "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.d(LOG_TAG, "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.d(LOG_TAG, "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d(LOG_TAG, "onSingleTapUp");
		// A single tap reports true, as onDown does.
		return true;
	}


}
