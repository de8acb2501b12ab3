package com.hikvision.vmsnetsdk;

/**
* 功能描述:移动设备轨迹
* 约束:
*/
public class GISTrackPoint {
/**
* 功能描述: 所在位置的经度（乘于10^6）
* 约束:
*/
	public String lontuide = "";
/**
* 功能描述: 所在位置的纬度（乘于10^6）
* 约束:
*/
	public String lantuide = "";
/**
* 功能描述: 设备速度
* 约束:
*/
	public String speed = "";
/**
* 功能描述: 设备方向
* 约束:
*/
	public String direction = "";
/**
* 功能描述: 时间
* 约束:
*/
	public String trackTime = "";
	/**
	* 功能描述: 所属设备ID
	* 约束:
	*/
	public String  DeviceID = "";
}
