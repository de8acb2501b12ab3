package com.velvimex.cameralist;

/**
 * This is the call back interface for the clicking event of camera list.
 */
public interface OnCameraListClickListener 
{
	/**
	 * position is the index of the clicked row in the list.
	 */
	public void onClick( int position );
}
