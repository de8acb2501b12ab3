package com.hikvision.vmsnetsdk;

/**
 * A control unit; the root unit has parent 0.
 */
public class ControlUnitInfo {
	public int controlUnitID;
	public String name = null;
	public int parentID;
}
