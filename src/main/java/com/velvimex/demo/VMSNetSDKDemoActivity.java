/*
 * Wires the start screen's buttons to other screens and to an SDK session. The login button logs
 * in synchronously and, only on success, hands the server address and the session ID from
 * mServInfo to the camera list screen. The back key logs that session out and ends the process.
 * onCreate also starts the bulletin test on its own thread. The private helpers below exercise
 * locking between threads, runtime class names and the SDK unit test.
 */
package com.velvimex.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hikvision.GISDemo.BMapActivity;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.velvimex.cameralist.CameraListView;
import com.velvimex.mutimedia.MultiMediaManaView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Entry screen of the demo: opens the camera tree after login, the picture grid and the
 * extra-interface and map test screens, and runs the bulletin test on startup.
 */
public class VMSNetSDKDemoActivity extends Activity implements View.OnClickListener
{
	private final String TAG = "VMSNetSDK";
	private Button mLoginBtn = null;
	private Button mImageBtn = null;
	
	private String mServAddr = "http://203.0.113.10";
    private String mUserName = "admin";
    private String mPassword = "PASSWORD_PLACEHOLDER";
    private String mMediaFileDir = "mnt/sdcard/DCIM/100MEDIA";
   
    /**
     * Filled by a successful login; onClick and onKeyDown read its session ID.
     */
    ServInfo mServInfo = new ServInfo();
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Only these two buttons get this activity as click listener here. The
        // btn_added_interface_test and btn_gis_map_test cases in onClick run only if those views
        // are also given this listener.
        mLoginBtn = (Button)findViewById( R.id.btn_log_in );
        mLoginBtn.setOnClickListener( this );
        
        mImageBtn = (Button)findViewById( R.id.btn_image_unit_test );
        mImageBtn.setOnClickListener( this );
        
        // testBulletin returns at once because the test runs on a new thread, keeping its SDK
        // calls off the UI thread; each onCreate starts another run.
        testBulletin();
        
        Calendar dateCalendar = Calendar.getInstance();     //得到日历  
        dateCalendar.setTimeInMillis(1389925872l);
        Date date = dateCalendar.getTime();					//得到日期  
        
        SimpleDateFormat sfd = new SimpleDateFormat("MM-DD HH:MM");
        sfd.format(date);
        
    }
    
    private void testBulletin()
    {
    	new Thread()
    	{
			public void run()
			{
				new VMSBulletinUnitTest().getAlarmDetailTest();
			}
    	}.start();
    }
    
    /** 多线程测试 */
    private void threadTest() 
    {
    	// Each test method starts a thread and returns at once, so the three threads run
    	// concurrently.
    	test1();
    	test2();
    	test3();
    }

 	private void test1() 
 	{
 		new Thread(new Runnable() 
 		{
 			public void run() 
 			{
 				Log.i( TAG, "thread 1 running...." );
 				fun1( 1 );
 			}
 		}).start();
 	}

 	private void test2() 
 	{
 		new Thread(new Runnable() 
 		{
 			public void run() 
 			{
 				Log.i( TAG, "thread 2 running...." );
 				fun2( 2 );
 			}
 		}).start();
 	}
 	
 	private void test3() 
 	{
 		new Thread(new Runnable() 
 		{
 			public void run() 
 			{
 				Log.i( TAG, "thread 3 running...." );
 				fun3( 3 );
 			}
 		}).start();
 	}
 	
 	/**
 	 * fun1, fun2 and fun3 all lock the activity itself, so only one of them sleeps its 2000 ms at
 	 * a time. Three threads take about 6 seconds in all, logging in the order they get the lock.
 	 */
 	private void fun1(final int i) 
 	{
 		synchronized( this )
 		{
 	 		Log.i( TAG, "fun1 i="+i );
 	 		try
 			{
 				Thread.sleep( 2000 );
 			} 
 	 		catch (InterruptedException e)
 			{
 				e.printStackTrace();
 			}
 		}
 		
 	}
 	
 	private void fun2(final int i) 
 	{
 		synchronized( this )
 		{
 			Log.i( TAG, "fun2 i="+i );
 			try 
 			{
 				Thread.sleep( 2000 );
 			} 
 	 		catch (InterruptedException e) 
 			{
 				e.printStackTrace();
 			}
 		}
 	}
 	
 	private void fun3(final int i) 
 	{
 		synchronized( this )
 		{
 	 		Log.i( TAG, "fun3 i="+i );
 	 		try 
 			{
 				Thread.sleep( 2000 );
 			} 
 	 		catch (InterruptedException e) 
 			{
 				e.printStackTrace();
 			}
 		}
 	}
 	
 	/**
 	 * Logs the runtime class of the first element by full name, simple name and toString. An empty
 	 * list makes get(0) throw IndexOutOfBoundsException, and a null first element makes getClass
 	 * throw NullPointerException.
 	 */
 	private void test( List<?> list )
 	{
 		Object oj = list.get( 0 );
 		Class<?> name = oj.getClass();
 		
 		Log.i( TAG, "name:"+name.getName() );
 		Log.i( TAG, "name:"+name.getSimpleName() );
 		Log.i( TAG, "name:"+name.toString() );
 		
 	}
    
 	private void UnitTest()
 	{
 		VMSNetSDKUnitTest unitTestObj = new VMSNetSDKUnitTest();
		unitTestObj.normalTest();		
 	}
	
	public void onClick( View view )
	{
		Intent intent = null;
		switch( view.getId() )
		{
			case R.id.btn_log_in:
				VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
				// login runs synchronously on the UI thread and fills mServInfo; on failure the
				// error is logged and no screen is opened.
				if( !vmsNetSDK.login( mServAddr, mUserName, mPassword, 1, "", mServInfo ) )
				{
					Log.e( TAG, "login error code:"+vmsNetSDK.getLastErrorCode() );
					Log.e( TAG, "login error desc:"+vmsNetSDK.getLastErrorDesc() );
					break;
				}
				intent = new Intent( this, CameraListView.class );
				intent.putExtra( "serv_addr", mServAddr );
				intent.putExtra( "session_id", mServInfo.sessionID );
				startActivity( intent );
				break;
				
			case R.id.btn_image_unit_test:
				intent = new Intent( this, MultiMediaManaView.class );
				intent.putExtra( "media_file_directory", mMediaFileDir );
				startActivity( intent );
				break;
				
			case R.id.btn_added_interface_test:
				intent = new Intent( this, AddInterfaceTestActivity.class );
				startActivity( intent );
				break;
				
			case R.id.btn_gis_map_test:
				intent = new Intent( this, BMapActivity.class );
				startActivity( intent );
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Only the back key is handled; other keys return false without passing through the superclass
	 * handler.
	 */
	public boolean onKeyDown( int keycode,KeyEvent event )
    { 
    	//按下的如果是BACK
    	if( keycode == KeyEvent.KEYCODE_BACK)
    	{
    		VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
    		// mServInfo holds the session of the last login from btn_log_in; without one, the
    		// session ID passed here is whatever a new ServInfo holds.
    		vmsNetSDK.logout(  mServAddr, 
						   mServInfo.sessionID, 
						   "" );
    		// Ends the whole process right after logout, without the usual activity finish.
    		System.exit( 0 );
    		return true;
    	}
     
    	return false;
    }
    
	
}
