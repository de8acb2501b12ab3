/*
 * Stand-in for the Baidu map SDK: the map engine. Its key check is a licence check that always
 * refuses here; it only keeps whether it runs.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	/** The code onGetPermissionState reports for a refused key; no key passes here. */
	private static final int KEY_REFUSED = 300;

	private boolean mStarted = false;
	private boolean mDestroyed = false;

	public BMapManager(Context context) {
	}

	public void init(String strKey, MKGeneralListener listener) {
		listener.onGetPermissionState(KEY_REFUSED);
	}

	public void start() {
		mStarted = true;
	}

	public void stop() {
		mStarted = false;
	}

	public void destroy() {
		mStarted = false;
		mDestroyed = true;
	}
}
