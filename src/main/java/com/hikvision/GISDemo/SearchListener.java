/*
 * Receives the results of MKSearch requests started through Serach and shows them on the
 * activity's map: address lookups move the map and toast the coordinates, POI results replace
 * every overlay with a PoiOverlay, and driving routes add a RouteOverlay. Bus, transit, walking
 * and POI-detail results are only logged, and suggestions are assembled and logged. Handlers that
 * use a result check its error code first.
 */
package com.hikvision.GISDemo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

public class SearchListener implements MKSearchListener {

	private final static String LOG_TAG = "SearchListener";
	private Context mContext = null;
	private BMapManager mBMapMan = null;
	private BMapActivity mBMapActivity = null;

	private MapView mMapVeiw = null;

	/**
	 * Leaves mBMapActivity and mMapVeiw null, so the handlers that toast or draw need the
	 * two-argument constructor.
	 */
	public SearchListener() {
	}

	/**
	 * The context is cast, so it must be the BMapActivity; the map view is read once here, so the
	 * activity's view has to exist before Serach creates this listener.
	 */
	public SearchListener(Context context, BMapManager bMapMan) {
		mBMapActivity = (BMapActivity) context;
		mMapVeiw = mBMapActivity.getMapView();
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		Log.d(LOG_TAG, "返回地址信息搜索结果");
		if (error != 0) {
			String str = String.format("错误号：%d", error);
			Toast.makeText(this.mBMapActivity, str, Toast.LENGTH_LONG).show();
			return;
		}

		// res.geoPt is in microdegrees; the toast divides by 1e6, so 39915000 shows as 39.915000
		// with %f's six decimals.
		mMapVeiw.getController().animateTo(res.geoPt);
		String strInfo = String.format("纬度：%f 经度：%f\r\n",
				res.geoPt.getLatitudeE6() / 1e6, res.geoPt.getLongitudeE6() / 1e6);
		Toast.makeText(this.mBMapActivity, strInfo, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		Log.d(LOG_TAG, "返回公交车详情信息搜索结果");
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		Log.d(LOG_TAG, "返回驾乘路线搜索结果");
		// A failed search, or one that found no route, has no plan to draw.
		if (error != 0 || res == null) {
			return;
		}
		// Only the first plan's first route is drawn, and the other overlays are kept.
		RouteOverlay routeOverlay = new RouteOverlay(mBMapActivity, mMapVeiw);
		// 此处仅展示一个方案作为示例
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		mMapVeiw.getOverlays().add(routeOverlay);
		mMapVeiw.refresh();
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
		Log.d(LOG_TAG, "返回poi搜索结果");
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		Log.d(LOG_TAG, "返回poi搜索结果");
		// 100：未找到结果
		if (error == 100) {
			Toast.makeText(mBMapActivity, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
			return;
		} else if (error != 0 || res == null) {
			// Any other nonzero code, or a null result with code 0, ends here.
			Toast.makeText(mBMapActivity, "搜索出错啦..", Toast.LENGTH_LONG).show();
			return;
		}
		PoiOverlay poiOverlay = new PoiOverlay(mBMapActivity, mMapVeiw);
		poiOverlay.setData(res.getAllPoi());
		// Unlike the driving-route handler, POI results clear every existing overlay before adding
		// their own.
		mMapVeiw.getOverlays().clear();
		mMapVeiw.getOverlays().add(poiOverlay);
		mMapVeiw.refresh();
		// 当ePoiType为2（公交线路）或4（地铁线路）时， poi坐标为空
		for (MKPoiInfo info : res.getAllPoi()) {
			// The map moves to the first POI that has coordinates and stops looking; if none has
			// any, the view stays where it was.
			if (info.pt != null) {
				mMapVeiw.getController().animateTo(info.pt);
				break;
			}
		}
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError) {
		Log.d(LOG_TAG, "返回联想词信息搜索结果");
		String[] mStrSuggestions = null;
		if (iError != 0 || res == null) {
			Toast.makeText(mBMapActivity, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		// 处理建议搜索结果
		int nSize = res.getSuggestionNum();
		// The array is local, so the city-plus-key strings only reach the log; city "A" and key
		// "B" give "AB".
		mStrSuggestions = new String[nSize];
		for (int i = 0; i < nSize; i++) {
			mStrSuggestions[i] = res.getSuggestion(i).city
					+ res.getSuggestion(i).key;
			Log.d(LOG_TAG, "mStrSuggestions" + i + ":" + mStrSuggestions[i]);

		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		Log.d(LOG_TAG, "返回公交搜索结果");
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		Log.d(LOG_TAG, "返回步行路线搜索结果");
	}

}
