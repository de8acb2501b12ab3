/* Stand-in for the Baidu map SDK: one plan of a route search, made of routes. */
package com.baidu.mapapi.search;

public class MKRoutePlan {

	private final MKRoute[] mRoutes;

	public MKRoutePlan(MKRoute... routes) {
		mRoutes = routes;
	}

	public MKRoute getRoute(int i) {
		return mRoutes[i];
	}
}
