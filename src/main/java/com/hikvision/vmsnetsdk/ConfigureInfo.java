/*
 * Holds a name and URL pair, both starting as empty strings.
 */
package com.hikvision.vmsnetsdk;

public class ConfigureInfo {
	public String name = "";
	public String url = "";
}
