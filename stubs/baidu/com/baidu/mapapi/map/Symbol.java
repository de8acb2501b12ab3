/* Stand-in for the Baidu map SDK: the style a shape is drawn in. */
package com.baidu.mapapi.map;

public class Symbol {

	/** An RGBA colour; alpha 0 is fully transparent. */
	public class Color {
		public int red;
		public int green;
		public int blue;
		public int alpha;
	}

	private Color mColor = null;
	private int mFill = 0;
	private int mWidth = 0;

	public void setSurface(Color color, int fill, int width) {
		mColor = color;
		mFill = fill;
		mWidth = width;
	}
}
