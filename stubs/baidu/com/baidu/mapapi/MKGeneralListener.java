/* Stand-in for the Baidu map SDK: what the engine reports to the app. */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
