/*
 * Lists the files directly inside a directory whose names end in an image suffix, using one shared
 * instance that is created on first request. The two suffix-based lookups return bare file names.
 * The suffix-free lookup returns full paths ending in .jpg or .jpeg, matched ignoring case. Each
 * lookup returns null, not an empty list, for a null argument, for a directory that can't be
 * listed, or for one with no entries.
 */
package com.velvimex.mutimedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiMediaManaCtrl {

	private static MultiMediaManaCtrl mCtrl = null;
	
	private MultiMediaManaCtrl()
	{
		
	}
	
	public static MultiMediaManaCtrl getInstance()
	{
		// The instance is created lazily on the first call, and later calls return the same
		// object.
		if( mCtrl == null )
		{
			mCtrl = new MultiMediaManaCtrl();
		}
		
		return mCtrl;
	}
	
	public List<String> getPictureFileList( String pictureDir ) 
	{
		return getFileListFromDirectory(pictureDir, ".jpeg");
	}
	
	public List<String> getVideoFileList( String videoDir )
	{
		return getFileListFromDirectory(videoDir, ".jpg");
	}
	
	public ArrayList<String> getFileList( String mFileDir )
	{
		return getFileListFromDirectory(mFileDir);
	}
	
	// private method
	
	private ArrayList<String> getFileListFromDirectory( String directory, String suffix )
	{
		if ( directory == null || suffix == null)
		{
			return null;
		}
		
		File mDir = new File(directory);
		File[] files = mDir.listFiles();
		
		if( files == null )
		{
			return null;
		}
		
		int fileSize = files.length;
		File file = null;
		if( fileSize > 0 )
		{
			ArrayList<String> fileList = new ArrayList<String>();
			for( int i = 0; i < fileSize; ++i )
			{
				file = files[i];
				String filePath = file.getName();
				int suffixLen = suffix.length();
				int filePathLen = filePath.length();
				// Names no longer than the suffix are skipped, so a file named exactly ".jpeg" is
				// never listed. For "a.JPEG" (6 characters), the last 5 characters match ignoring
				// case.
				if ( filePathLen > suffixLen ) 
				{
					String fileSuffix = filePath.substring(filePathLen - suffixLen);
					if( fileSuffix.equalsIgnoreCase(suffix) )
					{
						fileList.add(filePath);
					}
				}
			}
			
			return fileList;
		}
		
		return null;
	}
	
	private ArrayList<String> getFileListFromDirectory( String directory )
	{
		if ( directory == null )
		{
			return null;
		}
		
		File mDir = new File(directory);
		File[] files = mDir.listFiles();
		
		if( files == null )
		{
			return null;
		}
		
		int fileSize = files.length;
		File file = null;
		if( fileSize > 0 )
		{
			ArrayList<String> fileList = new ArrayList<String>();
			for( int i = 0; i < fileSize; ++i )
			{
				file = files[i];
				String filePath = file.getPath();
				
				// The four-character suffix is checked first. If it isn't .jpg, the last five
				// characters are compared with .jpeg, so "x/a.JPEG" is listed.
				String mFileSuffix = filePath.substring(filePath.length() - 4);
				
				
				if( mFileSuffix.equalsIgnoreCase(".jpg") )
				{
					fileList.add(filePath);
				}
				else
				{
					mFileSuffix = filePath.substring(filePath.length() - 5);
					if( mFileSuffix.equalsIgnoreCase(".jpeg"))
					{
						fileList.add(filePath);
					}
				}
			}
			
			return fileList;
		}
		
		return null;
	}
	
}
