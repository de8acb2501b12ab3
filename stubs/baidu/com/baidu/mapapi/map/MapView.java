/*
 * Stand-in for the Baidu map SDK: the map view, a ViewGroup that draws no map and keeps its
 * overlays, its child views and the listener its controller reports to.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	/** Placement of a child view on the map: a size, the point it stands at and its alignment. */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	/** Told by the controller when a move or an animation has finished. */
	MKMapViewListener mListener = null;
	private final List<Overlay> mOverlays = new ArrayList<Overlay>();
	private final MapController mController = new MapController(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// No map is drawn, so there are no screen positions to place the child views at.
	}

	public void setBuiltInZoomControls(boolean on) {
		// No zoom controls are drawn.
	}

	public MapController getController() {
		return mController;
	}

	public void regMapViewListener(BMapManager bMapMan, MKMapViewListener listener) {
		mListener = listener;
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	public void refresh() {
		invalidate();
	}

	// With no renderer there is nothing to pause, resume or release.
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
	}
}
