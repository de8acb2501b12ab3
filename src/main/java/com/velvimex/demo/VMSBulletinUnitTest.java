/*
 * Runs one fixed sequence of VMSNetSDK calls against a single server and logs each outcome. The
 * sequence is the line list, then login, device registration and the unread message count. It goes
 * on to the message and message-detail lists with their history, one alarm detail and one camera's
 * extended information, and ends with logout. Login fills mServInfo, and its session ID is passed
 * to every later call, so login must succeed before anything else runs. Each call reports success
 * as a boolean and leaves its failure reason in getLastErrorCode and getLastErrorDesc, which are
 * logged before the test decides whether to stop.
 */
package com.velvimex.demo;

import android.util.Log;

import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.LineInfo;
import com.hikvision.vmsnetsdk.SDKAlarmBulletinDetail;
import com.hikvision.vmsnetsdk.SDKBulletin;
import com.hikvision.vmsnetsdk.SDKBulletinDetail;
import com.hikvision.vmsnetsdk.SDKUnBullentinCount;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.util.ArrayList;
import java.util.List;

public class VMSBulletinUnitTest
{
	
	private final String TAG = "VMSNetSDK";
	
	/**
	 * The SDK object, server address and account used by every call of the test.
	 */
	private VMSNetSDK mVMSNetSDK = null;
	private String mSerAddr = "http://10.64.57.86";
	private String mUserName = "admin";
    private String mPassword = "PASSWORD_PLACEHOLDER";
    
    /**
     * Filled by login; only its session ID is read afterwards.
     */
    private ServInfo mServInfo = null;
    
	/**
	 * Takes the SDK object from getInstance and creates the empty ServInfo that login will fill.
	 */
	public VMSBulletinUnitTest()
	{
		mVMSNetSDK = VMSNetSDK.getInstance();
		mServInfo = new ServInfo();
	}

	public void getAlarmDetailTest()
	{
    	
       List<LineInfo> lineInfoList = new ArrayList<LineInfo>();
       
       // The line list takes no session, so it is queried first; a failure is only logged and
       // login is still attempted.
       boolean ret = mVMSNetSDK.getLineList( mSerAddr, lineInfoList );
       Log.e( TAG, "REJ IS FALSE"+ ret );
       if( ret )
		{
			for( int i=0; i<lineInfoList.size(); i++ )
			{
			   LineInfo lineInfo = lineInfoList.get( i );
			   Log.i( TAG, "getLineList >>> line ID:"+lineInfo.lineID );
			   Log.i( TAG, "getLineList >>> line Name:"+lineInfo.lineName );
			}
		}
		else
		{
	       Log.e( TAG, "REJ IS FALSE" );
		}

		//user login
	    ret = mVMSNetSDK.login( mSerAddr, 
	    					    mUserName, 
	    					    mPassword,
	    					    0x01,
	    					    "bcsjbacjbckbkabkcbkcbk",
	    					    mServInfo );
	    
	    // Without a successful login there is no session ID, so the test ends here.
	    if( !ret )
        {
            Log.e( TAG, "login error code:"+mVMSNetSDK.getLastErrorCode() );
            Log.e( TAG, "login error desc:"+mVMSNetSDK.getLastErrorDesc() );
            return;
        }
	    String sessionID = mServInfo.sessionID; 
	    
		// Registers a fixed device identifier for this session; logout at the end is passed the
		// same identifier.
		ret = mVMSNetSDK.sendDeviceId( mSerAddr, 
   				  					   sessionID, 
   				  					   "5598fa62-554f-4cd3-9862-95eba9dc8cd7", 
   				  					   "5060" ); 
		if( !ret )
		{
			Log.e( TAG, "sendDeviceId error code:"+mVMSNetSDK.getLastErrorCode() );
            Log.e( TAG, "sendDeviceId error desc:"+mVMSNetSDK.getLastErrorDesc() );
            return;
		}
		
		// The count is written into msgCount; a failure here still ends the test, before any list
		// query.
		SDKUnBullentinCount msgCount = new SDKUnBullentinCount();
		ret = mVMSNetSDK.getUnreadMsgCount( mSerAddr, 
											sessionID, 
											msgCount );
		if( !ret )
		{
			Log.e( TAG, "getUnreadMsgCount error code:"+mVMSNetSDK.getLastErrorCode() );
            Log.e( TAG, "getUnreadMsgCount error desc:"+mVMSNetSDK.getLastErrorDesc() );
            return;
		}
		
       List<SDKBulletin> sdkBullentinList = new ArrayList<SDKBulletin>();
       ret = mVMSNetSDK.getMsgList( mSerAddr, 
    		   						sessionID, 
    		   						10, 
    		   						sdkBullentinList );
       if( !ret )
       {
    	   Log.e( TAG, "getMsgList error code:"+mVMSNetSDK.getLastErrorCode() );
           Log.e( TAG, "getMsgList error desc:"+mVMSNetSDK.getLastErrorDesc() );
           // From this call on, a failure ends the test only when the error code is not 160. With
           // 160 the test moves on to the next call with whatever its list holds.
           if( mVMSNetSDK.getLastErrorCode() != 160 )
           {
           	return;
           }
       }
       
       // Takes the last bulletin, when there is one, as the starting point for the history queries
       // below; without one (getMsgList may have failed with code 160) they are skipped.
       SDKBulletin sdkBulletin = sdkBullentinList.isEmpty() ? null : sdkBullentinList.get( sdkBullentinList.size() -1 );
       
       List<SDKBulletin> sdkBullentinHistoryList = new ArrayList<SDKBulletin>();
       if( null != sdkBulletin )
       {
       ret = mVMSNetSDK.getMsgHistoryList( mSerAddr, 
					    		   		   sessionID, 
					    		   		   sdkBulletin.id,
					    		   		   sdkBulletin.type,
						  				   10,
						  				   sdkBullentinHistoryList );
    if( !ret )
    {
    	    Log.e( TAG, "getMsgHistoryList error code:"+mVMSNetSDK.getLastErrorCode() );
			Log.e( TAG, "getMsgHistoryList error desc:"+mVMSNetSDK.getLastErrorDesc() );
    	    if( mVMSNetSDK.getLastErrorCode() != 160 )
            {
            	return;
            }
    }
       }
    
       // Unlike the history queries, the detail list does not depend on a bulletin from getMsgList
       // and runs even when that list is empty.
       List<SDKBulletinDetail> bltnDetailList = new ArrayList<SDKBulletinDetail>();
       ret = mVMSNetSDK.getMsgDetailList( mSerAddr, 
    		   						 	  sessionID, 
    		   						 	  "SM", 
    		   						 	  10, 
    		   						 	  bltnDetailList );
       if( !ret )
       {
    	   	  Log.e( TAG, "getMsgDetailList error code:"+mVMSNetSDK.getLastErrorCode() );
    	   	  Log.e( TAG, "getMsgDetailList error desc:"+mVMSNetSDK.getLastErrorDesc() );
    	   	  if( mVMSNetSDK.getLastErrorCode() != 160 )
              {
              	return;
              }
       }
       
       // Uses the same last bulletin's ID and type as getMsgHistoryList, and is skipped under the
       // same condition.
       List<SDKBulletinDetail> bltnDetailHistoryList = new ArrayList<SDKBulletinDetail>();
       if( null != sdkBulletin )
       {
       ret = mVMSNetSDK.getMsgDetailHistoryList( mSerAddr, 
					 	  			    		 sessionID, 
					 	  			    		 sdkBulletin.id,
					 	  			    		 sdkBulletin.type, 
					 						 	 10, 
					 						 	 bltnDetailHistoryList );
	   if( !ret )
	   {
		   	  Log.e( TAG, "getMsgDetailList error code:"+mVMSNetSDK.getLastErrorCode() );
		   	  Log.e( TAG, "getMsgDetailList error desc:"+mVMSNetSDK.getLastErrorDesc() );
		   	  if( mVMSNetSDK.getLastErrorCode() != 160 )
	          {
	          	return;
	          }
	   }
       }

	   // Queries one alarm detail by a fixed ID string into alarmBltnDetail.
	   SDKAlarmBulletinDetail alarmBltnDetail = new SDKAlarmBulletinDetail();
	   
	   ret = mVMSNetSDK.getAlarmMsgDetail( mSerAddr, 
										  sessionID, 
										  "device_alarm_20140102-57067", 
										  alarmBltnDetail );
	   if( !ret )
	   {
		   Log.e( TAG, "getAlarmMsgDetail error code:"+mVMSNetSDK.getLastErrorCode() );
		   Log.e( TAG, "getAlarmMsgDetail error desc:"+mVMSNetSDK.getLastErrorDesc() );
		   if( mVMSNetSDK.getLastErrorCode() != 160 )
         { 
         	return;
         }
	   }
	   
	   // Queries one camera's extended information by a fixed camera ID string.
	   CameraInfoEx cameraInfoEx = new CameraInfoEx();
	   ret = mVMSNetSDK.getCameraInfoEx( mSerAddr, 
			   						   sessionID, 
			   						   "81", 
			   						   cameraInfoEx );
	   if( !ret )
	   {
		   Log.e( TAG, "getCameraInfoEx error code:"+mVMSNetSDK.getLastErrorCode() );
		   Log.e( TAG, "getCameraInfoEx error desc:"+mVMSNetSDK.getLastErrorDesc() );
		   if( mVMSNetSDK.getLastErrorCode() != 160 )
         {
         	return;
         }
	   }
	   
	   // Logout is the last step, so returning or falling through after a failure ends the test
	   // the same way.
	   ret = mVMSNetSDK.logout( mSerAddr, 
				  				   sessionID, 
				  				   "5598fa62-554f-4cd3-9862-95eba9dc8cd7" );
	   if( !ret )
	   {
		   Log.e( TAG, "getCameraInfoEx error code:"+mVMSNetSDK.getLastErrorCode() );
		   Log.e( TAG, "getCameraInfoEx error desc:"+mVMSNetSDK.getLastErrorDesc() );
		   if( mVMSNetSDK.getLastErrorCode() != 160 )
         {
         	return;
         }
	   }
	   
	}
	
	
}
