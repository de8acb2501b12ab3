package com.hikvision.GISDemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;

public class GisMapView extends MapView {

	// 日志标签
	private final static String LOG_TAG = "GisMapView";

	/**
	 * Set by setGestureDector; onTouchEvent feeds it every touch event.
	 */
	private GestureDetector mDector;
	private long mTime = 0;

	public GisMapView(Context context) {
		super(context);
	}

	public GisMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureDector(GestureDetector newDector) {
		mDector = newDector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// The detector's listener gets each event too; when it takes the event, the rest of the
		// gesture comes to this view.
		boolean handled = mDector != null && mDector.onTouchEvent(motionEvent);
		return super.onTouchEvent(motionEvent) || handled;
	}

}
