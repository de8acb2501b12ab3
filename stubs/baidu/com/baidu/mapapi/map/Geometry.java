/* Stand-in for the Baidu map SDK: a shape on the map; here only a circle. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Geometry {

	private GeoPoint mCenter = null;
	private int mRadius = 0;

	public void setCircle(GeoPoint center, int radius) {
		mCenter = center;
		mRadius = radius;
	}
}
