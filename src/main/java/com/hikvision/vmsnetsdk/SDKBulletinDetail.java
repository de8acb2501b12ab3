package com.hikvision.vmsnetsdk;

/**
 * A message with its text.
 */
public class SDKBulletinDetail extends SDKBulletin {
	public String content = null;
}
