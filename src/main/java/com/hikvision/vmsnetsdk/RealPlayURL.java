package com.hikvision.vmsnetsdk;

/**
 * Live video addresses of a camera: through the VTDU and through the MAG.
 */
public class RealPlayURL {
	public String url1 = null;
	public String url2 = null;
}
