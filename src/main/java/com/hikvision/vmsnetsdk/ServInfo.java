package com.hikvision.vmsnetsdk;

/**
 * Filled by login: the session and the servers of the chosen line.
 */
public class ServInfo {
	public String sessionID = null;
	public ServAddrInfo ptzProxyInfo = new ServAddrInfo();
	public ServAddrInfo magInfo = new ServAddrInfo();
	public ServAddrInfo vtduInfo = new ServAddrInfo();
	public ServAddrInfo picServerInfo = new ServAddrInfo();

	/**
	 * Address and port of one server.
	 */
	public static class ServAddrInfo {
		public String servAddr = null;
		public int servPort;
	}
}
