/*
 * Shows the image files of a directory in a grid. onCreate reads the directory from the launching
 * intent's extras. init then asks the shared controller for the full paths, logs each one and
 * hands the list to a grid adapter.
 */
package com.velvimex.mutimedia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;

public class MultiMediaManaView extends Activity{
	
	private static final String TAG = "MultiMediaManaView";
	
	private GridView mMediaFileGV = null;
	
	private MediaFileAdapter mMediaFileAdapter = null;
	
	private String mMediaFileDir = null;
	
	private ArrayList<String> mMediaFileList = null;
	
	private MultiMediaManaCtrl mMultiMediaManaCtrl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_multimediamanaview);
		Bundle b = getIntent().getExtras(); 
		
		// A missing key gives a null directory, which the controller answers with null.
		mMediaFileDir = b.getString( "media_file_directory" );
		
		init();
	}
	
	private void init()
	{
		mMultiMediaManaCtrl = MultiMediaManaCtrl.getInstance();
		// The result is null for an empty, missing or unreadable directory: the grid is then empty.
		mMediaFileList = mMultiMediaManaCtrl.getFileList(mMediaFileDir);
		
		int count = mMediaFileList == null ? 0 : mMediaFileList.size();
		for( int i = 0 ; i < count; ++i )
		{
			Log.i(TAG,mMediaFileList.get(i));
		}
		
		// The adapter receives the list exactly as returned, so it may be null.
		mMediaFileAdapter = new MediaFileAdapter(this, mMediaFileList);
		
		mMediaFileGV = (GridView)findViewById(R.id.media_file_gv);
		
		mMediaFileGV.setAdapter(mMediaFileAdapter);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
