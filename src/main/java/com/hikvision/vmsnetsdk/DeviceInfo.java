/*
 * Plain device record: name and index code start empty, while address, credentials, type and
 * supplier start as null.
 */
package com.hikvision.vmsnetsdk;

public class DeviceInfo {
	public String deviceName = "";
	public String indexCode = "";
	public String deviceIP = null;	/**<设备ｉｐ*/
	public int devicePort; /**<设备端口*/ 				
	public String userName = null;/**<设备用户名*/
	public String password = null; /**<用户密码*/
	public String deviceType = null;
	public String deviceSupplier = null;
}
