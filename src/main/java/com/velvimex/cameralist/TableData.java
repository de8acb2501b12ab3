/*
 * Holds one level of a browsable listing: the control units, regions and cameras fetched from the
 * SDK, a paging Status for each list, a type, a parent ID and a flag for whether all data has
 * loaded. The copy constructor and setData take a snapshot of another TableData. Each list gets
 * the same element objects, but in its own list, and each Status is copied field by field, so
 * later changes to one object's lists or statuses leave the other untouched. clearListData and
 * resetStatus undo those two halves separately.
 */
package com.velvimex.cameralist;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.RegionInfo;

import java.util.ArrayList;
import java.util.List;

public class TableData 
{
	public List<ControlUnitInfo> 	mCtrlUnitList 		= new ArrayList<ControlUnitInfo>();
	public List<RegionInfo> 		mRegionList 		= new ArrayList<RegionInfo>();
	public List<CameraInfo> 		mCameraList 		= new ArrayList<CameraInfo>();
	public Status 					mCtrlUnitStatus 	= new Status();
	public Status 					mRegionStatus 		= new Status();
	public Status 					mCameraStatus 		= new Status();
	public int 						mType 				= 1;
	public int 						mParentID 			= 0;
	public boolean 					mIsAllDataLoadFinish = false;
	
	/**
	 * td must not be null, since every field is read from it; a null list in td leaves the
	 * matching list here empty.
	 */
	public TableData( TableData td )
	{
		{
			if( null != td.mCtrlUnitList && td.mCtrlUnitList.size() > 0 )
			{
				int size = td.mCtrlUnitList.size();
				for( int i=0; i<size; i++ )
				{
					ControlUnitInfo item = td.mCtrlUnitList.get( i );
					mCtrlUnitList.add( item );
				}
			}
		}
		
		{
			if( null != td.mRegionList && td.mRegionList.size() > 0 )
			{
				int size = td.mRegionList.size();
				for( int i=0; i<size; i++ )
				{
					RegionInfo item = td.mRegionList.get( i );
					mRegionList.add( item );
				}
			}
		}
		
		{
			if( null != td.mCameraList && td.mCameraList.size() > 0 )
			{
				int size = td.mCameraList.size();
				for( int i=0; i<size; i++ )
				{
					CameraInfo item = td.mCameraList.get( i );
					mCameraList.add( item );
				}
			}
		}

		mCtrlUnitStatus.curPage = td.mCtrlUnitStatus.curPage;
		mCtrlUnitStatus.isEnd = td.mCtrlUnitStatus.isEnd;
		mRegionStatus.curPage = td.mRegionStatus.curPage;
		mRegionStatus.isEnd = td.mRegionStatus.isEnd;
		mCameraStatus.curPage = td.mCameraStatus.curPage;
		mCameraStatus.isEnd = td.mCameraStatus.isEnd;
		
		mType = td.mType;
		mParentID = td.mParentID;
		mIsAllDataLoadFinish = td.mIsAllDataLoadFinish;
	}
	
	public TableData()
	{
		
	}
	
	/**
	 * td must be another object: each list is cleared before td's matching list is read, so
	 * passing this object would leave all three lists empty.
	 */
	public void setData( TableData td )
	{
		{
			mCtrlUnitList.clear();
			if( null != td.mCtrlUnitList && td.mCtrlUnitList.size() > 0 )
			{
				int size = td.mCtrlUnitList.size();
				for( int i=0; i<size; i++ )
				{
					ControlUnitInfo info = td.mCtrlUnitList.get( i );
					mCtrlUnitList.add( info );
				}
			}
		}

		{
			mRegionList.clear();
			if( null != td.mRegionList && td.mRegionList.size() > 0 )
			{
				int size = td.mRegionList.size();
				for( int i=0; i<size; i++ )
				{
					RegionInfo info = td.mRegionList.get( i );
					mRegionList.add( info );
				}
			}
		}
		
		{
			mCameraList.clear();
			if( null != td.mCameraList && td.mCameraList.size() > 0 )
			{
				int size = td.mCameraList.size();
				for( int i=0; i<size; i++ )
				{
					CameraInfo info = td.mCameraList.get( i );
					mCameraList.add( info );
				}
			}
		}
		mCtrlUnitStatus.curPage = td.mCtrlUnitStatus.curPage;
		mCtrlUnitStatus.isEnd = td.mCtrlUnitStatus.isEnd;
		mRegionStatus.curPage = td.mRegionStatus.curPage;
		mRegionStatus.isEnd = td.mRegionStatus.isEnd;
		mCameraStatus.curPage = td.mCameraStatus.curPage;
		mCameraStatus.isEnd = td.mCameraStatus.isEnd;
	
		
		mType = td.mType;
		mParentID = td.mParentID;
		mIsAllDataLoadFinish = td.mIsAllDataLoadFinish;
	}

	/**
	 * Empties the three lists but keeps their page counters and the load-finished flag.
	 */
	public void clearListData()
	{
		if( null != mCtrlUnitList )
		{
			mCtrlUnitList.clear();
		}
		
		if( null != mRegionList )
		{
			mRegionList.clear();
		}
		
		if( null != mCameraList )
		{
			mCameraList.clear();
		}
	}
	
	/**
	 * Returns each Status to page 1 and not at end, and clears the load-finished flag, leaving the
	 * list contents as they are.
	 */
	public void resetStatus()
	{
		if( null != mCtrlUnitStatus )
		{
			mCtrlUnitStatus.reset();
		}
		
		if( null != mRegionStatus )
		{
			mRegionStatus.reset();
		}
		
		if( null != mCameraStatus )
		{
			mCameraStatus.reset();
		}
		
		mIsAllDataLoadFinish = false;
	}
	
	/**
	 * curPage starts at 1 and isEnd at false, the same values that reset restores.
	 */
	class Status
	{
		public int 		curPage = 1;
		public boolean 	isEnd = false;
		
		public void reset()
		{
			curPage = 1;
			isEnd = false;
		}
	}
}
