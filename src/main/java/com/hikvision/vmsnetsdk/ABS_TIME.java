/*
 * Copies the Calendar's fields once, when built, so later changes to the calendar don't reach it.
 */
package com.hikvision.vmsnetsdk;

import java.util.Calendar;

/**
 * A local date and time, month from 1.
 */
public class ABS_TIME {
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;

	public ABS_TIME(Calendar calendar) {
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January is stored as 1.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		second = calendar.get(Calendar.SECOND);
	}
}
