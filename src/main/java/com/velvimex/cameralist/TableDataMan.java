/*
 * Keeps a back-and-forward history of TableData levels with a cursor, mCurPos, which is -1 while
 * the history is empty. inputData drops every entry after the cursor before appending. So moving
 * back and then opening a new level discards the old forward entries. The get methods move the
 * cursor and return null when the move is not possible.
 */
package com.velvimex.cameralist;

import java.util.ArrayList;
import java.util.List;

public class TableDataMan 
{
	private List<TableData> mTableDataList = new ArrayList<TableData>();
	private int mCurPos = -1;
	
	public TableData getRootData()
	{
		TableData ret = null;
		
		if( null != mTableDataList && mTableDataList.size() > 0 )
		{
			mCurPos = 0;
			ret = mTableDataList.get( 0 );
		}
		
		return ret;
	}
	
	public TableData getPrevData()
	{
		TableData ret = null;
		if( null != mTableDataList && mCurPos > 0 && mCurPos < mTableDataList.size() )
		{
			mCurPos--;
			ret = mTableDataList.get( mCurPos );
		}
		
		return ret;
	}
	
	public TableData getNextData()
	{
		TableData ret = null;
		if( null != mTableDataList && (mCurPos+1) >= 0 && (mCurPos+1) < mTableDataList.size() )
		{
			mCurPos++;
			ret = mTableDataList.get( mCurPos );
		}
		
		return ret;
	}
	
	public boolean inputData( TableData td )
	{
		if( null != mTableDataList )
		{			
			// Example: with three entries and mCurPos 0, indexes 2 and then 1 are removed and the
			// loop stops at size 1. The new entry lands at index 1 with mCurPos 1.
			for( int size = mTableDataList.size();mCurPos < ( size - 1 );size = mTableDataList.size() )
			{
				mTableDataList.remove( size - 1 );
			}
	
			mTableDataList.add( td );
			mCurPos++;
			return true;
		}

		return false;
	}
	
	public boolean updateCurPosData( TableData td )
	{
		if( null != mTableDataList && mCurPos >= 0 && mCurPos < mTableDataList.size() )
		{
			mTableDataList.remove( mCurPos );
			mTableDataList.add( mCurPos, td );
			return true;
		}
		
		return false;
	}
	
	/**
	 * Same test as hasPrevData: true whenever the cursor is past the first entry.
	 */
	public boolean hasRootData()
	{
		if( null != mTableDataList && mCurPos > 0 )
		{
			return true;
		}
		
		return false;
	}
	
	public boolean hasPrevData()
	{
		if( null != mTableDataList && mCurPos > 0 )
		{
			return true;
		}
		
		return false;
	}
	
	public boolean hasNextData()
	{
		if( null != mTableDataList && (mCurPos + 1 ) < mTableDataList.size() )
		{
			return true;
		}
		
		return false;
	}
	
	public boolean hasDataInList()
	{
		if( null == mTableDataList )
		{
			return false;
		}
		
		int size = mTableDataList.size();
		if( size > 0 )
		{
			return true;
		}
		
		return false;
	}
	
	public void reset()
	{
		if( null != mTableDataList )
		{
			mTableDataList.clear();
		}
		mCurPos = -1;
	}
}
