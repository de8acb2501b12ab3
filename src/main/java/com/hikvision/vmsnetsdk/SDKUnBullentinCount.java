package com.hikvision.vmsnetsdk;

/**
 * Number of unread messages.
 */
public class SDKUnBullentinCount {
	public int count;
}
