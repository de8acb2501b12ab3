package com.hikvision.vmsnetsdk;

/**
 * Versions of the platform and of its servers.
 */
public class ServerVersionInfo {
	public String platformID = null;
	public String platformVersion = null;
	public String MSPVersion = null;
	public String MAGVersion = null;
	public String VTDUVersion = null;
	public String PTZProxyVersion = null;
	public String VMSVersion = null;
}
