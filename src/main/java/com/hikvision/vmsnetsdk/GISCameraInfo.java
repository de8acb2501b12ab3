package com.hikvision.vmsnetsdk;

/**
 * A camera of the GIS camera lists.
 */
public class GISCameraInfo extends CameraInfoEx {
	/** GIS camera type, the one the by-name query filters on */
	public int type;
	/** See GISPointInfo.POINT_TYPE_* */
	public int pointType;
	public String deviceName = null;
}
