/* Stand-in for the Baidu map SDK: hands navigation to the Baidu Maps app, which this host lacks. */
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

	public static void openBaiduMapNavi(NaviPara para, Context context)
			throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("no Baidu Maps app is installed");
	}
}
