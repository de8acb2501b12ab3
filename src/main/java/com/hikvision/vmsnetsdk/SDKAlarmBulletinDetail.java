package com.hikvision.vmsnetsdk;

/**
 * An alarm message with the camera that raised it.
 */
public class SDKAlarmBulletinDetail extends SDKBulletinDetail {
	public String cameraID = null;
}
