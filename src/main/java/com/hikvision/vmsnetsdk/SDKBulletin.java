package com.hikvision.vmsnetsdk;

/**
 * One message of the message lists.
 */
public class SDKBulletin {
	public String id = null;
	/** Message type, such as "SM" */
	public String type = null;
}
