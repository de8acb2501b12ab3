package com.velvimex.cameralist;

public class CameraListItemData {

	/**
	 * Values match those assigned by CameraListCtrl.addDataToItemList.
	 */
	public int dataType;//(1)control unit, (2)region, (3)camera;
	public String id;
	public String text;
	/**
	 * Copied from CameraInfo.cameraType and set only for camera rows; other rows keep 0.
	 */
	public int cameraType;//(0)none, (1)gun, (2)ball, (4)half ball, (5)加密球机
}
