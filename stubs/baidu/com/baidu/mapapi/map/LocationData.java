/* Stand-in for the Baidu map SDK: a location, in degrees, with a direction. */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float direction;
}
