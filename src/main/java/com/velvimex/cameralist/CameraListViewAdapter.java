/*
 * Binds a list of CameraListItemData entries to rows of the cameralist_row layout for a list view,
 * one row per entry. getCount sizes the list from the item list. getView reuses rows through a
 * ViewHolder kept in each row's tag, picks the row icon and the arrow icon from the entry's
 * dataType and cameraType, and sets the row text from its text field. The constructor stores the
 * item list by reference, so rows show whatever that list holds when they are next drawn.
 */
package com.velvimex.cameralist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CameraListViewAdapter extends BaseAdapter 
{
	
	private List<CameraListItemData> mItemDataList = null;
	private List<String> mPlayingIdList = null;
	
    private LayoutInflater mListContainer = null;
    /**
     * Caches a row's three child views, so findViewById runs only when a row is first inflated and
     * not each time it is reused.
     */
    public final class ViewHolder
    {
    	public ImageView	icon;
    	public TextView 	text;
    	public ImageView	statusIcon;
    }

    public CameraListViewAdapter( Context context, List<CameraListItemData> itemList,List<String> playingIdList )
    {
    	mItemDataList = itemList;
    	mPlayingIdList = playingIdList;
    	mListContainer = LayoutInflater.from( context );
    }

    /**
     * A null item list counts as empty, so the list shows no rows.
     */
    public int getCount()
    {
    	if( null != mItemDataList )
    	{
    		return mItemDataList.size();
    	}
    	else
    	{
    		return 0;
    	}
    }
    
    /**
     * Returns the position itself, boxed, rather than the entry at that position.
     */
    public Object getItem( int position )
    {
    	return position;
        
    }
    
    public long getItemId( int position )
    {
    	return position;
    }

    public View getView( int position, View convertView, ViewGroup parent )
    {
		ViewHolder 			holder = null;
		
		if( null == convertView )
		{
			holder = new ViewHolder();
			convertView = mListContainer.inflate( R.layout.cameralist_row, null );
			holder.icon = (ImageView)convertView.findViewById( R.id.icon );
			holder.text = (TextView)convertView.findViewById( R.id.text );
			holder.statusIcon = (ImageView)convertView.findViewById( R.id.status_icon );
			
			convertView.setTag( holder );
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		
		final CameraListItemData cameraInfo = mItemDataList.get( position );
		if( null != cameraInfo )
		{
			// dataType 1 and 2 get a navigation arrow; type 3 clears it, as a recycled row may
			// still show one from its earlier use.
			if( cameraInfo.dataType == 1 )
			{
				holder.icon.setBackgroundResource(R.drawable.elt_map_covunit);
				holder.statusIcon.setBackgroundResource( R.drawable.elt_list_arrow );
			}
			else if( cameraInfo.dataType == 2 )
			{
				holder.icon.setBackgroundResource(R.drawable.elt_map_region);
				holder.statusIcon.setBackgroundResource( R.drawable.elt_list_arrow );
			}
			else if( cameraInfo.dataType == 3 )
			{
				holder.statusIcon.setBackgroundResource( 0 );
				// cameraType 1 and 2 pick their own icons; every other value, including 0, falls
				// back to the camera icon.
				if( cameraInfo.cameraType == 1 )
					holder.icon.setBackgroundResource(R.drawable.elt_map_decoder);
				else if( cameraInfo.cameraType == 2 )
					holder.icon.setBackgroundResource(R.drawable.elt_map_alarminput);
				else
					holder.icon.setBackgroundResource(R.drawable.elt_map_camera);
			}
			
			holder.text.setText( cameraInfo.text );
		}
    	return convertView;
    }
}
