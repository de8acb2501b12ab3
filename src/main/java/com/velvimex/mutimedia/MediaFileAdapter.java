package com.velvimex.mutimedia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Adapter for the picture grid; each cell is an ImageView showing the picture file at that path.
 */
public class MediaFileAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<String> mMediaFileList = null;

	public MediaFileAdapter( Context context, List<String> mediaFileList )
	{
		mContext = context;
		mMediaFileList = mediaFileList;
	}

	public int getCount()
	{
		if( null != mMediaFileList )
		{
			return mMediaFileList.size();
		}
		else
		{
			return 0;
		}
	}

	public Object getItem( int position )
	{
		return mMediaFileList.get( position );
	}

	public long getItemId( int position )
	{
		return position;
	}

	public View getView( int position, View convertView, ViewGroup parent )
	{
		// Cells are recycled: a new ImageView is made only when none is offered.
		ImageView imageView = (ImageView)convertView;
		if( null == imageView )
		{
			imageView = new ImageView( mContext );
			imageView.setAdjustViewBounds( true );
		}

		imageView.setImageBitmap( BitmapFactory.decodeFile( mMediaFileList.get( position ) ) );
		return imageView;
	}
}
