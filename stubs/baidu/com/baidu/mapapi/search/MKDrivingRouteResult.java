/* Stand-in for the Baidu map SDK: the plans a driving search found. */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private final MKRoutePlan[] mPlans;

	public MKDrivingRouteResult(MKRoutePlan... plans) {
		mPlans = plans;
	}

	public MKRoutePlan getPlan(int i) {
		return mPlans[i];
	}
}
