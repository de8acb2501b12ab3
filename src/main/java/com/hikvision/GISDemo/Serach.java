/*
 * Wraps a Baidu MKSearch engine: the two-argument constructor initialises it with the manager and
 * a new SearchListener built from the same context, and each method then starts one request. No
 * method returns a result; answers come back through that listener's callbacks. Requests need the
 * two-argument constructor, since the no-argument one leaves the engine unset.
 */
package com.hikvision.GISDemo;

import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Serach {

	// 百度SDK地图元素搜索引擎
	private MKSearch mMKSearch = null;
	// SDK管理器
	private BMapManager mBMapMan = null;
	// 上下文
	private Context mContext = null;

	public Serach() {
	}

	/**
	 * 构造函数
	 * 
	 * @param bMapMan
	 * @param context
	 */
	public Serach(BMapManager bMapMan, Context context) {
		mBMapMan = bMapMan;
		mContext = context;
		mMKSearch = new MKSearch();
		// The listener is built with this same context, which therefore must be a BMapActivity
		// whose map view already exists.
		mMKSearch.init(mBMapMan, new SearchListener(mContext, mBMapMan));
	}

	// -----Poi Search begin

	public void SearchBounds() {
		// 范围搜索,格式：左下角和右上角经纬度（经度值*1E6，纬度值*1E6）必须按照此精度写
		GeoPoint ptLB = new GeoPoint(39901375, 116329099);
		// The box is lower-left then upper-right corner, each already in degrees times 1E6, so
		// 39901375 is latitude 39.901375.
		GeoPoint ptRT = new GeoPoint(39949404, 116360719);
		// 搜索范围内的肯德基
		mMKSearch.poiSearchInbounds("KFC", ptLB, ptRT);
	}

	public void SearchInCity(String strCity, String strKey) {
		// 搜索strCity中的strKey
		mMKSearch.poiSearchInCity(strCity, strKey);
	}

	public void SearchNearBy(String strKey, GeoPoint geoPoint, int redius) {
		// 搜索以geoPoint为中心，半径为redius（单位：米）内的strKey
		mMKSearch.poiSearchNearBy(strKey, geoPoint, redius);
	}

	// --------Poi Search end

	// --------GEO Search begin

	public void geocode(String strAddress, String strCity) {

		mMKSearch.geocode(strAddress, strCity);
	}

	public void reverseGeocode(GeoPoint geoPoint) {

		mMKSearch.reverseGeocode(geoPoint);
	}

	// --------GEO Search end

	// -------- 联想 --------
	public void suggestionSearch(String strPrefix) {

		mMKSearch.suggestionSearch(strPrefix);
	}

	// -------- 联想 --------

	// --------路线搜索 begin--------

	public void drivingSearch(GeoPoint startPoint, GeoPoint endPoint) {
		// Only the point is set on each plan node and both city arguments are null; the answer
		// goes to onGetDrivingRouteResult, which draws the first route.
		MKPlanNode start = new MKPlanNode();
		start.pt = startPoint;
		MKPlanNode end = new MKPlanNode();
		end.pt = endPoint;
		mMKSearch.setDrivingPolicy(0);
		// 参数strCity为区域名，表示该驾乘路线的起始位置在strCity中，
		// 如果起始点有区域信息，则忽略该参数
		mMKSearch.drivingSearch(null, start, null, end);

	}

	public void walkingSearch(GeoPoint startPoint, GeoPoint endPoint) {
		// Walking answers reach onGetWalkingRouteResult, which only logs them.
		MKPlanNode start = new MKPlanNode();
		start.pt = startPoint;
		MKPlanNode end = new MKPlanNode();
		end.pt = endPoint;
		mMKSearch.setDrivingPolicy(0);
		// 参数strCity为区域名，表示该步行路线的起始位置在strCity中，
		// 如果起始点有区域信息，则忽略该参数
		mMKSearch.walkingSearch(null, start, null, end);

	}
	// --------路线搜索 end--------

}
