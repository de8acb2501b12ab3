package com.hikvision.vmsnetsdk;

import java.util.List;

/**
 * One camera of a camera list; the fields the server leaves out keep their defaults.
 */
public class CameraInfo {
	public String cameraID = null;
	public String name = null;
	/** (1)gun, (2)ball, (4)half ball */
	public int cameraType;
	public boolean isOnline;
	public boolean isPTZControl;
	public String deviceID = null;
	public int channelNo;
	public boolean collectedFlag;
	/** Group the camera was collected into */
	public int groupID;
	public boolean cascadeFlag;
	/** The user's rights on the camera; null when the server gives none */
	public List<Integer> userCapability = null;
	/** Where the camera records (1, 2, 4, 16); null when the server gives none */
	public List<Integer> recordPos = null;
	public String acsIP = null;
	public int acsPort;
}
