package com.hikvision.vmsnetsdk;

/**
 * A region of a control unit; a top-level region has parent 0.
 */
public class RegionInfo {
	public int regionID;
	public String name = null;
	public int parentID;
	public int controlUnitID;
}
