package com.hikvision.vmsnetsdk;

/**
 * A camera with its position on the map.
 */
public class CameraInfoEx extends CameraInfo {
	/** Degrees times 10^6, as text */
	public String longitude = null;
	public String latitude = null;
}
