/* Stand-in for the Baidu map SDK: an overlay that keeps the graphics set on it. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay extends Overlay {

	private final List<Graphic> mGraphics = new ArrayList<Graphic>();

	public GraphicsOverlay(MapView mapView) {
	}

	/** Keeps the graphic and returns its id, counted from 1. */
	public long setData(Graphic graphic) {
		mGraphics.add(graphic);
		return mGraphics.size();
	}
}
