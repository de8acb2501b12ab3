package com.hikvision.vmsnetsdk;

import java.util.List;

/**
 * Result of a record query: where the recordings were found and their playback address.
 */
public class RecordInfo {
	public List<Integer> recordPos = null;
	public String playURL = null;
}
