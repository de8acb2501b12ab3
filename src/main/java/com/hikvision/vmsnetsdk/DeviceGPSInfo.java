package com.hikvision.vmsnetsdk;

/**
 * GPS sample for one device; the string fields start null and the numeric ones start at 0.
 */
public class DeviceGPSInfo {
/**
* 功能描述: GPS时间
* 约束:
*/
String  gpsTime = null;

/**
* 功能描述: GPS时间对应的经度
* 约束:
*/
int  longitude;

/**
* 功能描述: GPS时间对应的维度
* 约束:
*/
int  latitude;
/**
* 功能描述: GPS时间对应的速度
* 约束:
*/
int  speed;
/**
* 功能描述: GPS时间对应的行驶方向
* 约束:
*/
int  direction;
/**
* 功能描述: 所属设备ID
* 约束:
*/
String  deviceID = null;

}
