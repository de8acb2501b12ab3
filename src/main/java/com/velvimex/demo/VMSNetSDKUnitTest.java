/*
 * Exercises the VMSNetSDK client against a video management server. Each method makes one kind of
 * SDK query and writes every returned field to the Android log. Some methods are self-contained:
 * they log in with their own address and credentials, run their queries with the session ID that
 * login leaves in a local ServInfo, and log out. The others share the singleton in mVMSNetSDK, the
 * address in mSerAddr and the session in mServInfo, and fill member lists that later methods read.
 * So getCameraListTest must run before getCameraInfoExTest, and getCollectedCameraListTest before
 * collectCameraTest or disCollectCameraTest. Paged queries repeat with a growing start index until
 * a page comes back short.
 */
package com.velvimex.demo;

import android.util.Log;

import com.hikvision.vmsnetsdk.ABS_TIME;
import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.DeviceInfo;
import com.hikvision.vmsnetsdk.GISCameraInfo;
import com.hikvision.vmsnetsdk.GISTrackPoint;
import com.hikvision.vmsnetsdk.LineInfo;
import com.hikvision.vmsnetsdk.RealPlayURL;
import com.hikvision.vmsnetsdk.RecordInfo;
import com.hikvision.vmsnetsdk.RegionInfo;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.ServerVersionInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each public method is a standalone scenario that a caller invokes directly. Results appear only
 * as log output, never as return values or assertions.
 */
public class VMSNetSDKUnitTest {
	/**
	 * Log tag shared by every message, so all output from these scenarios can be filtered
	 * together.
	 */
	private final String TAG="VMSNetSDK";
	
	/**
	 * Set once in the constructor from VMSNetSDK.getInstance(). The null checks at the top of
	 * several methods guard against that call having returned null.
	 */
	private VMSNetSDK mVMSNetSDK=null;
    
    /**
     * Server address used by every member-based method; the self-contained methods build their own
     * address strings instead.
     */
    private String mSerAddr = "http://203.0.113.15";
    /**
     * Credentials paired with mSerAddr; getControlUnitListTest and loginTest pass them to login.
     */
    private String mUserName = "admin";
    private String mPassword = "<password>";
    
    /**
     * Shared session holder. Member-based methods pass mServInfo.sessionID to each call as is, so
     * their results depend on this object already holding a live session; only normalTest logs
     * that session out.
     */
    private ServInfo mServInfo = null;
    
    /**
     * Accumulates every camera from getCameraListTest across all pages; getCameraInfoExTest
     * returns early while it is empty.
     */
    private List<CameraInfo> mCameraList = null;
    /**
     * Index into mCollectedCameraList used by collectCameraTest and disCollectCameraTest. It stays
     * 0 within this class, so both act on the first collected camera and need at least one entry.
     */
    private int mCollectedPos = 0;
    
    /**
     * Cleared and refilled by each of the three GIS list methods, so it only holds the result of
     * the last one run.
     */
    private List<GISCameraInfo> mGisCameraList = null;
    
    /**
     * Filled by getCollectedCameraListTest and read by the collect and discollect methods.
     */
    private List<CameraInfo> mCollectedCameraList = null;
	
	/**
	 * Creates the member lists up front so the methods can call clear() and add() on them without
	 * null checks; mServInfo starts as a new, unfilled ServInfo.
	 */
	public VMSNetSDKUnitTest()
	{
		mVMSNetSDK=VMSNetSDK.getInstance();
		mServInfo=new ServInfo();
        mCameraList = new ArrayList<CameraInfo>();
        mGisCameraList = new ArrayList<GISCameraInfo>();
        mCollectedCameraList = new ArrayList<CameraInfo>();
	}
	
	/**
	 * Logs in with line ID 1, asks for a camera list with the arguments -1, 100 and 1, then
	 * requests the real-time play URLs for each camera in turn and logs both returned URLs.
	 */
	public void getRealPlayURLTest()
	{
	    VMSNetSDK vmsNetSDK=VMSNetSDK.getInstance();
	    String strUserName="admin";
	    String strPassword="<password>";
	    String strAddr="http://203.0.113.72";
	    ServInfo servInfo=new ServInfo();
	    // The empty string goes in as the fifth argument. On success, the session ID that login
	    // leaves in servInfo is reused by every later call here.
	    boolean ret= vmsNetSDK.login(strAddr, strUserName, strPassword, 1, "", servInfo);
        // On login failure only the SDK's last error code and description are logged; no logout is
        // attempted because there is no session.
        if(!ret)
        {
            Log.e(TAG, "error code:"+vmsNetSDK.getLastErrorCode());
            Log.e(TAG, "error desc:"+vmsNetSDK.getLastErrorDesc());
        }
        else{
            List<String> cameraIDList = new ArrayList<String>();
            List<CameraInfo> cameraList=new ArrayList<CameraInfo>();
            ret=vmsNetSDK.getCameraListFromCtrlUnit(strAddr, servInfo.sessionID, -1, 100, 1, cameraList);
            if(ret)
            {
                int size=cameraList.size();
                for(int i=0;i<size;i++)
                {
                    CameraInfo camInfo=cameraList.get(i);
                    Log.i(TAG, "cameraID:"+camInfo.cameraID);
                    cameraIDList.add(camInfo.cameraID);
                    // Each camera gets its own RealPlayURL, so a failed request never logs values
                    // left over from the previous camera.
                    RealPlayURL realPlayURL=new RealPlayURL();
                    // The 0 argument is the same for every camera; a failed request is skipped
                    // silently and the loop moves on.
                    ret=vmsNetSDK.getRealPlayURL(strAddr, servInfo.sessionID, camInfo.cameraID, 0, realPlayURL);
                    if(ret)
                    {
                        Log.i(TAG, "url1:"+realPlayURL.url1);
                        Log.i(TAG, "url2:"+realPlayURL.url2);
                    }
                    realPlayURL=null;
                }
            }
            cameraList.clear();
            cameraList=null;
            // Logout reuses the address and session ID of the queries and runs whether or not the
            // camera list call succeeded.
            vmsNetSDK.logout(strAddr, servInfo.sessionID, "");
        }
	}

    /**
     * Logs in and then runs five region queries in sequence, all writing into the same regionList.
     * Every returned region's ID, name, parent ID and control unit ID is logged, and the SDK error
     * is logged after each failed call.
     */
    public void getRegionListTest() {
        VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
        String strUserName = "admin";
        String strPassword = "<password>";
        String strAddr = "http://203.0.113.8:82";
        ServInfo servInfo = new ServInfo();
        boolean ret = vmsNetSDK.login(strAddr, strUserName, strPassword, 1, "", servInfo);
        if (!ret) {
            Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
            Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
        } else {
            
            int size = 0;
            List<RegionInfo> regionList = new ArrayList<>();
            int loop = 1;
            // First query: one call with the arguments 0, 100 and 0.
            ret = vmsNetSDK.getRegionListFromCtrlUnit(strAddr, servInfo.sessionID, 0, 100, 0, regionList);
            if (ret) {
                size = regionList.size();
                for (int i = 0; i < size; i++) {
                    RegionInfo regionInfo = regionList.get(i);
                    Log.i(TAG, "*******************");
                    Log.i(TAG, "region ID:" + regionInfo.regionID);
                    Log.i(TAG, "region name:" + regionInfo.name);
                    Log.i(TAG, "region parent ID:" + regionInfo.parentID);
                    Log.i(TAG, "control Unit ID:" + regionInfo.controlUnitID);
                }
            } else {
                Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
                Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
            }
            // This loop has no size test: it calls with a fourth argument of 1, 2, 3 and so on and
            // stops only when a call returns false. For example, if calls with loop 1 to 4 succeed
            // and loop 5 fails, five calls are made and the fifth call's error is logged before
            // the loop exits.
            do {
                ret = vmsNetSDK.getRegionListFromCtrlUnit(strAddr, servInfo.sessionID, 0, 1, loop, regionList);
                if (ret) {
                    size = regionList.size();
                    for (int i = 0; i < size; i++) {
                        RegionInfo regionInfo = regionList.get(i);
                        Log.i(TAG, "*******************");
                        Log.i(TAG, "region ID:" + regionInfo.regionID);
                        Log.i(TAG, "region name:" + regionInfo.name);
                        Log.i(TAG, "region parent ID:" + regionInfo.parentID);
                        Log.i(TAG, "control Unit ID:" + regionInfo.controlUnitID);
                    }
                } else {
                    Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
                    Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
                }
                // loop is incremented even on the failing call, so afterwards it is one past the
                // last value tried.
                loop++;
            } while (ret);
            // Single call with -1, 100 and 1, the same arguments as the camera query in
            // getRealPlayURLTest.
            ret = vmsNetSDK.getRegionListFromCtrlUnit(strAddr, servInfo.sessionID, -1, 100, 1, regionList);
            if (ret) {
                size = regionList.size();
                for (int i = 0; i < size; i++) {
                    RegionInfo regionInfo = regionList.get(i);
                    Log.i(TAG, "*******************");
                    Log.i(TAG, "region ID:" + regionInfo.regionID);
                    Log.i(TAG, "region name:" + regionInfo.name);
                    Log.i(TAG, "region parent ID:" + regionInfo.parentID);
                    Log.i(TAG, "control Unit ID:" + regionInfo.controlUnitID);
                }
            } else {
                Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
                Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
            }
            // The reset is needed because the previous loop left loop past its failing value;
            // without it this loop would begin at that stale value instead of 1.
            loop = 1;
            do {
                // Same stop-on-failure pattern as above: the arguments 2 and 1 stay fixed and only
                // the third argument advances.
                ret = vmsNetSDK.getRegionListFromRegion(strAddr, servInfo.sessionID, 2, 1, loop, regionList);
                if (ret) {
                    size = regionList.size();
                    for (int i = 0; i < size; i++) {
                        RegionInfo regionInfo = regionList.get(i);
                        Log.i(TAG, "*******************");
                        Log.i(TAG, "region ID:" + regionInfo.regionID);
                        Log.i(TAG, "region name:" + regionInfo.name);
                        Log.i(TAG, "region parent ID:" + regionInfo.parentID);
                        Log.i(TAG, "control Unit ID:" + regionInfo.controlUnitID);
                    }
                } else {
                    Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
                    Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
                }
                loop++;
            } while (ret);
            // Final region call, with 0 for all three numeric arguments.
            ret = vmsNetSDK.getRegionListFromRegion(strAddr, servInfo.sessionID, 0, 0, 0, regionList);
            if (ret) {
                size = regionList.size();
                for (int i = 0; i < size; i++) {
                    RegionInfo regionInfo = regionList.get(i);
                    Log.i(TAG, "*******************");
                    Log.i(TAG, "region ID:" + regionInfo.regionID);
                    Log.i(TAG, "region name:" + regionInfo.name);
                    Log.i(TAG, "region parent ID:" + regionInfo.parentID);
                    Log.i(TAG, "control Unit ID:" + regionInfo.controlUnitID);
                }
            } else {
                Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
                Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
            }
            // The list is emptied before logout; the result of logout is not checked.
            regionList.clear();
            regionList = null;

            vmsNetSDK.logout(strAddr, servInfo.sessionID, "");
        }
    }
   
    /**
     * Logs in with mSerAddr, mUserName and mPassword rather than the local strings declared above.
     * It then fetches control units with the arguments 2, 20 and 1, logs only the first unit
     * returned and logs the session out.
     */
    public void getControlUnitListTest() {
        VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
        String strUserName = "admin";
        String strPassword = "<password>";
        String strAddr = "http://203.0.113.51";
        ServInfo servInfo = new ServInfo();
        boolean ret = vmsNetSDK.login(mSerAddr, mUserName, mPassword, 1, "", servInfo);
        if (!ret) {
            Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
            Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
            // Returns before any query when login fails, so nothing runs with an empty session.
            return;
        }
        int rootControlUnitID = 0 ;
        List<ControlUnitInfo> ctrlUnitList = new ArrayList<ControlUnitInfo>();
        ret = vmsNetSDK.getControlUnitList(mSerAddr, servInfo.sessionID, 2, 20, 1, ctrlUnitList);
        if (!ret) {
            Log.e(TAG, "error code:" + vmsNetSDK.getLastErrorCode());
            Log.e(TAG, "error desc:" + vmsNetSDK.getLastErrorDesc());
            vmsNetSDK.logout(mSerAddr, servInfo.sessionID, "");
            // Returns before touching the list, so its size is never read after a failed call.
            return;
        }
        // An empty result is allowed: the block is skipped and rootControlUnitID keeps its
        // starting 0.
        if (ctrlUnitList.size() > 0) {
            ControlUnitInfo ctrlUnit = ctrlUnitList.get(0);
            Log.i(TAG, "*******************");
            Log.i(TAG, "control unit ID:" + ctrlUnit.controlUnitID);
            Log.i(TAG, "control unit name:" + ctrlUnit.name);
            Log.i(TAG, "control unit parent ID:" + ctrlUnit.parentID);
            rootControlUnitID = ctrlUnit.controlUnitID;
        }
        vmsNetSDK.logout(mSerAddr, servInfo.sessionID, "");
    }
	
	/**
	 * Queries camera records for one whole day using the shared session. It builds today's
	 * midnight and the last second before the next midnight, then passes both to queryCameraRecord
	 * with the string arguments "7", "1,2,4,16" and "2". The boolean result and the filled
	 * RecordInfo are not inspected.
	 */
	public void logoutTest() {

        Calendar currentTimeCalendar = Calendar.getInstance();		
		// Zeroing hour, minute, second and millisecond keeps today's date from
		// Calendar.getInstance() but moves the time to 00:00:00.000 local time.
		currentTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
		currentTimeCalendar.set(Calendar.MINUTE, 0);
		currentTimeCalendar.set(Calendar.SECOND, 0);
		currentTimeCalendar.set(Calendar.MILLISECOND, 0);
		
		// startTimeCalendar is the same object as currentTimeCalendar, not a copy, so a later
		// change to one would show in the other.
		Calendar startTimeCalendar = currentTimeCalendar;
		ABS_TIME startTime = new ABS_TIME(startTimeCalendar);
		
		// end of the same day, one second before midnight
		Calendar endTimeCalendar = Calendar.getInstance();
		// 86400000 ms is 24 hours, and taking away 1000 ms gives 86399000 ms. For a start of
		// 00:00:00.000 the end is therefore 23:59:59.000 on the same date.
		endTimeCalendar.setTimeInMillis(startTimeCalendar.getTimeInMillis()  + 86400000L     - 1000L );
		
		ABS_TIME endTime = new ABS_TIME(endTimeCalendar);
		
		RecordInfo recordInfo = new RecordInfo();
		mVMSNetSDK.queryCameraRecord(mSerAddr, mServInfo.sessionID,"7","1,2,4,16","2",startTime,endTime,recordInfo);
				
	}
	
	/**
	 * Fetches the line list for mSerAddr, which needs no session, and logs each line's ID and
	 * name. It then logs in on the last line listed, into the shared mServInfo.
	 */
	public void loginTest(){
		int lineID = 0;
		boolean ret=false;
		List<LineInfo> lineInfoList = new ArrayList<LineInfo>();
		ret = mVMSNetSDK.getLineList(mSerAddr, lineInfoList);
		// Logs the raw result on every call, whether it succeeded or failed.
		Log.e(TAG, "REJ IS FALSE" + ret);
		if (ret) {
			for (int i = 0; i < lineInfoList.size(); i++) {

				LineInfo lineInfo = lineInfoList.get(i);
				lineID = lineInfo.lineID;
				Log.i(TAG, "getLineList >>> line ID:" + lineInfo.lineID);
				Log.i(TAG, "getLineList >>> line Name:" + lineInfo.lineName);

			}

		}else {
			Log.e(TAG, "REJ IS FALSE");
			return;
		}

		ret = mVMSNetSDK.login(mSerAddr, mUserName, mPassword, lineID, "", mServInfo);
		if (!ret) {
			Log.e(TAG, "login error code:" + mVMSNetSDK.getLastErrorCode());
			Log.e(TAG, "login error desc:" + mVMSNetSDK.getLastErrorDesc());
		}
	}
	
	/**
	 * Pulls GPS track points for device "111" between the two fixed millisecond strings through
	 * getDeviceGPSTrackInfoByIndex. It logs the point count of each call and every point's
	 * lantuide and lontuide fields.
	 */
	public void getDeviceGPSTrackInfoByNameTest(){
		boolean ret=false;		
		   List<GISTrackPoint> trackList = new ArrayList<GISTrackPoint>();
		 
		int begIndex =1 ;

		// fetch pages of 1000 track points until a shorter page comes back
		do {
			// begIndex++ passes the current value and then advances it, so successive calls use 1,
			// 2, 3 and so on. With pages of 1000, 1000 and 400 points, three calls are made and
			// the loop stops because 400 is not 1000.
			ret = mVMSNetSDK.getDeviceGPSTrackInfoByIndex(mSerAddr,
					mServInfo.sessionID, "111", 1000, begIndex++,
					"1377309600000", "1377313200000", trackList);
			if (ret) {
				Log.e(TAG, "轨迹点个数是：" + trackList.size());
				for (int i = 0; i < trackList.size(); i++) { 
					Log.e(TAG, "纬度是：" + trackList.get(i).lantuide);
					Log.i(TAG, "经度是：" + trackList.get(i).lontuide);
				}
			}
		} while (trackList.size() == 1000);
		
	}
	
	/**
	 * Walks getLineList through four cases: null arguments, an address expected to fail, an
	 * address whose successful reply must be empty, and a working address whose lines are then
	 * each used to log in. The outcome of each case is judged only by log text, and a case that
	 * behaves unexpectedly does not stop the method.
	 */
	public void getLineTest(){
		VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
		// Both arguments null: a false result is the expected outcome and is logged along with the
		// SDK error.
		boolean ret = vmsNetSDK.getLineList(null, null);
		if(!ret){
			Log.e(TAG,"param error test OK");
	         Log.e(TAG, "error code:"+ vmsNetSDK.getLastErrorCode());
	         Log.e(TAG, "error desc:"+ vmsNetSDK.getLastErrorDesc());
		}
		
        List<LineInfo> lineList = new ArrayList<LineInfo>();
        // The same lineList is passed to this and every following call, so the final loop sees
        // whatever the last getLineList call left in it.
        ret = vmsNetSDK.getLineList("http://0.0.7.51", lineList);
        if(!ret){
        	 Log.e(TAG,"invalid addr test OK");
	         Log.e(TAG, "error code:"+ vmsNetSDK.getLastErrorCode());
	         Log.e(TAG, "error desc:"+ vmsNetSDK.getLastErrorDesc());
        }
        
        ret = vmsNetSDK.getLineList("http://203.0.113.17", lineList);
        // For this address a successful call must return no lines: any line is logged as failure,
        // an empty list as success.
        if(ret){
        	if(lineList.size()>0)
        		Log.e(TAG,"5000 platform addr test fail");
        	else
        		Log.e(TAG,"5000 platform addr test OK");
        }else{
       	 Log.e(TAG, "error code:"+ vmsNetSDK.getLastErrorCode());
          Log.e(TAG, "error desc:"+ vmsNetSDK.getLastErrorDesc());       	
        }
		
        ret = vmsNetSDK.getLineList("http://203.0.113.51", lineList);
        if(ret){
	        for(int i=0; i<lineList.size(); i++)
	        {
	        	LineInfo aLineInfo = lineList.get(i);
	        	Log.i(TAG, "lineID:" + aLineInfo.lineID);
		        Log.i(TAG, "lineName:"+ aLineInfo.lineName);
	        }	        	
        }
        
        // Logs in once per returned line, passing that line's ID. It then logs the PTZ proxy, MAG,
        // VTDU and picture server addresses and ports from the filled ServInfo.
        for(int i=0; i<lineList.size(); i++)
        {
        	LineInfo aLineInfo = lineList.get(i);
            // A fresh ServInfo per line keeps one line's server addresses from showing up under
            // another line.
            ServInfo servInfo = new ServInfo();
            ret= vmsNetSDK.login("http://203.0.113.51", "admin", "<password>", aLineInfo.lineID, "", servInfo);
	        if(ret)	{   
	        	Log.i(TAG,"********************************");
	        	Log.i(TAG, "linID:"+aLineInfo.lineID +"  lineName:"+ aLineInfo.lineName);
	        	Log.i(TAG,"PTZ IP:"+ servInfo.ptzProxyInfo.servAddr);
	        	Log.i(TAG,"PTZ port:"+ servInfo.ptzProxyInfo.servPort);
	        	Log.i(TAG,"MAG IP:"+ servInfo.magInfo.servAddr);
	        	Log.i(TAG,"MAG port:"+ servInfo.magInfo.servPort);
	        	Log.i(TAG,"VTDU IP:"+ servInfo.vtduInfo.servAddr);
	        	Log.i(TAG,"VTUD port:"+ servInfo.vtduInfo.servPort);
	        	Log.i(TAG,"PIC IP:"+ servInfo.picServerInfo.servAddr);
	        	Log.i(TAG,"PIC port:"+ servInfo.picServerInfo.servPort);  
	        	Log.i(TAG,"********************************");
	        }
	        else{
	        	 Log.e(TAG, "error code:"+ vmsNetSDK.getLastErrorCode());
	             Log.e(TAG, "error desc:"+ vmsNetSDK.getLastErrorDesc()); 
	        }
            // Logout runs even when login failed; in that case it receives whatever session ID a
            // new ServInfo holds.
            vmsNetSDK.logout("http://203.0.113.51", servInfo.sessionID, "");
        }
        
        lineList.clear();
        lineList = null;
	}
	
	/**
	 * Pages through the collected camera list ten at a time with the shared session and logs each
	 * camera's fields. It also looks up and logs each camera's device details, then logs the
	 * shared session out.
	 */
	public void normalTest() {
		// Without the SDK instance nothing can be called, so the method returns before any paging.
		if (mVMSNetSDK == null) {
			return;
		}

		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();
		cameraList.clear();

		int beginLoc = 1;
		int sizeOnce = 10;
		int recvNum = 0;
		String deviceID = null;
		do {

			boolean ret = mVMSNetSDK.getCollectedCameraList(mSerAddr,
					mServInfo.sessionID, sizeOnce, beginLoc, cameraList);
			// recvNum drives the loop condition below. The per-camera getDeviceInfo calls reassign
			// ret but never change when paging stops.
			recvNum = cameraList.size();
			// beginLoc advances before the result is checked, so a failed page is not retried; any
			// next pass asks for the following position.
			beginLoc++;
			if (ret) {
				for (int i = 0; i < recvNum; i++) {
					CameraInfo cameraInfo = cameraList.get(i);

					Log.i(TAG, "getCollectedCameraList >>> Camera ID:"
							+ cameraInfo.cameraID);
					Log.i(TAG, "getCollectedCameraList >>> Camera Name:"
							+ cameraInfo.name);
					Log.i(TAG, "getCollectedCameraList >>> Camera Type:"
							+ cameraInfo.cameraType);
					Log.i(TAG, "getCollectedCameraList >>> Is Online:"
							+ cameraInfo.isOnline);
					Log.i(TAG, "getCollectedCameraList >>> Is PTZ:"
							+ cameraInfo.isPTZControl);
					Log.i(TAG, "getCollectedCameraList >>> Device ID:"
							+ cameraInfo.deviceID);
					Log.i(TAG, "getCollectedCameraList >>> Channel No:"
							+ cameraInfo.channelNo);
					Log.i(TAG, "getCollectedCameraList >>> collectedFlag:"
							+ cameraInfo.collectedFlag);
					Log.i(TAG, "getCollectedCameraList >>> groupID:"
							+ cameraInfo.groupID);
					Log.i(TAG, "getCollectedCameraList >>> cascadeFlag:"
							+ cameraInfo.cascadeFlag);

					// userCapability and recordPos may be null, so each is checked before its
					// entries are logged.
					if (cameraInfo.userCapability != null) {
						for (int j = 0; j < cameraInfo.userCapability.size(); j++) {
							Log.i(TAG, "getCollectedCameraList >>> userCapability:"
									+ cameraInfo.userCapability.get(j));
						}
					}
					if (cameraInfo.recordPos != null) {
						for (int k = 0; k < cameraInfo.recordPos.size(); k++) {
							Log.i(TAG, "getCollectedCameraList >>> recordPos:"
									+ cameraInfo.recordPos.get(k));
						}
					}

					Log.i(TAG, "getCollectedCameraList >>> acsIP:"
							+ cameraInfo.acsIP);
					Log.i(TAG, "getCollectedCameraList >>> acsPort:"
							+ cameraInfo.acsPort);
					
					// deviceID links the camera to its device record, which getDeviceInfo fills
					// into a new DeviceInfo for every camera.
					deviceID = cameraInfo.deviceID;

					DeviceInfo deviceInfo = new DeviceInfo();
					ret = mVMSNetSDK.getDeviceInfo(mSerAddr,
							mServInfo.sessionID, deviceID, deviceInfo);
					if(ret)
					{
						Log.i(TAG, "getCollectedCameraList >>> Device IP:"
								+ deviceInfo.deviceIP);
						Log.i(TAG, "getCollectedCameraList >>> Device Port:"
								+ deviceInfo.devicePort);
						Log.i(TAG, "getCollectedCameraList >>> User Name:"
								+ deviceInfo.userName);
						// The device password is never logged: a non-null value shows as six
						// asterisks and a null one as the text null.
						Log.i(TAG, "getCollectedCameraList >>> Password:"
								+ (deviceInfo.password != null ? "******" : null));
						Log.i(TAG, "getCollectedCameraList >>> Device Type:"
								+ deviceInfo.deviceType);
						Log.i(TAG, "getCollectedCameraList >>> Device Supplier:"
								+ deviceInfo.deviceSupplier);					
					}								

				}
			} else {
				Log.d(TAG, "getCollectedCameraList fail");
			}

		} while (recvNum == sizeOnce);

		// Logging out here ends the session in mServInfo that every other member-based method
		// reuses, so this method belongs after them in any sequence.
		mVMSNetSDK.logout(mSerAddr, mServInfo.sessionID, "");
	}
	
	/**
	 * Reads the server's version fields using only mSerAddr, with no session, and logs them when
	 * the call succeeds. A failure produces no output.
	 */
	public void getServerVersion() {
		
		if (mVMSNetSDK == null) {
			return;
		}

		ServerVersionInfo servVersionInfo = new ServerVersionInfo();		
		boolean ret = mVMSNetSDK.getServerVersion(mSerAddr, servVersionInfo);
		if(ret){
			Log.i(TAG, "getServerVersion >>> PlatformID:"
					+ servVersionInfo.platformID);
			Log.i(TAG, "getServerVersion >>> Platform Version:"
					+ servVersionInfo.platformVersion);
			Log.i(TAG, "getServerVersion >>> MSP Version:"
					+ servVersionInfo.MSPVersion);
			Log.i(TAG, "getServerVersion >>> MAG Version:"
					+ servVersionInfo.MAGVersion);
			Log.i(TAG, "getServerVersion >>> VTDU Version:"
					+ servVersionInfo.VTDUVersion);
			Log.i(TAG, "getServerVersion >>> PTZ Version:"
					+ servVersionInfo.PTZProxyVersion);
			Log.i(TAG, "getServerVersion >>> VMS Version:"
					+ servVersionInfo.VMSVersion);
		}
	}

	/**
	 * Collects every camera on the server into mCameraList, ten per call, and logs each camera's
	 * fields along the way.
	 */
	public void getCameraListTest() {
		if (mVMSNetSDK == null) {
			return;
		}
		Log.d(TAG, "************************mCameraList Begin**********************");
		// Clearing first means a repeated run replaces the stored cameras rather than duplicating
		// them.
		mCameraList.clear();

		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();

		int loc = 1;
		int sizeOnce = 10;
		int recvNum = 0;
		do {			
			// The scratch list is cleared before each call so recvNum counts only this page. With
			// 25 cameras the pages hold 10, 10 and 5, and the loop stops after three calls. With
			// exactly 20, a third call returns 0 and ends the loop. A failed call also leaves 0
			// and ends it.
			cameraList.clear();
			boolean ret = mVMSNetSDK.getAllCameraList(mSerAddr,
					mServInfo.sessionID, sizeOnce, loc, cameraList);
			recvNum = cameraList.size();
			loc++;
			if (ret) {
				for (int i = 0; i < recvNum; i++) {
					CameraInfo cameraInfo = cameraList.get(i);

					// The CameraInfo objects are shared between the page list and mCameraList.
					// Clearing the page list drops its references but leaves the entries in
					// mCameraList intact.
					mCameraList.add(cameraInfo);

					Log.i(TAG, "getAllCameraList >>> Camera ID:"
							+ cameraInfo.cameraID);
					Log.i(TAG, "getAllCameraList >>> Camera Name:"
							+ cameraInfo.name);
					Log.i(TAG, "getAllCameraList >>> Camera Type:"
							+ cameraInfo.cameraType);
					Log.i(TAG, "getAllCameraList >>> Is Online:"
							+ cameraInfo.isOnline);
					Log.i(TAG, "getAllCameraList >>> Is PTZ:"
							+ cameraInfo.isPTZControl);
					Log.i(TAG, "getAllCameraList >>> Device ID:"
							+ cameraInfo.deviceID);
					Log.i(TAG, "getAllCameraList >>> Channel No:"
							+ cameraInfo.channelNo);
					Log.i(TAG, "getAllCameraList >>> collectedFlag:"
							+ cameraInfo.collectedFlag);
					Log.i(TAG, "getAllCameraList >>> groupID:"
							+ cameraInfo.groupID);
					Log.i(TAG, "getAllCameraList >>> cascadeFlag:"
							+ cameraInfo.cascadeFlag);

					if (cameraInfo.userCapability != null) {
						for (int j = 0; j < cameraInfo.userCapability.size(); j++) {
							Log.i(TAG, "getAllCameraList >>> userCapability:"
									+ cameraInfo.userCapability.get(j));
						}
					}
					if (cameraInfo.recordPos != null) {
						for (int k = 0; k < cameraInfo.recordPos.size(); k++) {
							Log.i(TAG, "getAllCameraList >>> recordPos:"
									+ cameraInfo.recordPos.get(k));
						}
					}

					Log.i(TAG, "getAllCameraList >>> acsIP:"
							+ cameraInfo.acsIP);
					Log.i(TAG, "getAllCameraList >>> acsPort:"
							+ cameraInfo.acsPort);
				}
			} else {
				Log.d(TAG, "getAllCameraList fail");
			}

		} while (recvNum == sizeOnce);

		Log.d(TAG, "************************mCameraList camera num :"
				+ mCameraList.size() + "**********************");
	}

	/**
	 * Marks one camera, the entry at mCollectedPos in mCollectedCameraList, through collectCamera
	 * with a final argument of 0, and logs whether the call succeeded.
	 */
	public void collectCameraTest() {
		if (mVMSNetSDK == null) {
			return;
		}

		// Requires getCollectedCameraListTest to have run and found at least one camera. With
		// mCollectedPos at 0, this check keeps the get calls in range.
		if (mCollectedCameraList == null
				|| mCollectedCameraList.size() == 0) {
			Log.i(TAG, "collectCamera >>> mCollectedCameraList is null");
			return;
		}

		Log.d(TAG, "**************collectCamera Begin****************");
		Log.d(TAG, "mSerAddr:" + mSerAddr);
		Log.d(TAG,
				"mServInfo.sessionID:"
						+ mServInfo.sessionID);
		Log.d(TAG, "mCollectedCameraList.get(mCollectedPos).cameraID:"
				+ mCollectedCameraList.get(mCollectedPos).cameraID);
		
		boolean ret = mVMSNetSDK.collectCamera(mSerAddr, mServInfo.sessionID,
				mCollectedCameraList.get(mCollectedPos).cameraID, 0);
		if (!ret) {
			Log.i(TAG, "collectCamera camera:"
					+ mCollectedCameraList.get(mCollectedPos).name + " fail");
		}
		else
		{
			Log.i(TAG, "collectCamera success");
		}
		Log.d(TAG, "**************collectCamera END****************");
	}
	
	/**
	 * Sends the same camera ID and 0 as collectCameraTest, but to discollectCamera, and logs the
	 * outcome.
	 */
	public void disCollectCameraTest() {
		if (mVMSNetSDK == null) {
			return;
		}
		
		// Same precondition as collectCameraTest: mCollectedCameraList must hold an entry at
		// mCollectedPos.
		if (mCollectedCameraList == null
				|| mCollectedCameraList.size() == 0) {
			Log.i(TAG, "disCollectCamera >>> mCameraList is null");
			return;
		}

		Log.d(TAG, "**************discollectCamera Begin****************");
		Log.d(TAG, "mSerAddr:" + mSerAddr);
		Log.d(TAG,
				"mServInfo.sessionID:"
						+ mServInfo.sessionID);
		Log.d(TAG, "mCollectedCameraList.get(mCollectedPos).cameraID:"
				+ mCollectedCameraList.get(mCollectedPos).cameraID);
		
		boolean ret = mVMSNetSDK.discollectCamera(mSerAddr, mServInfo.sessionID,
				mCollectedCameraList.get(mCollectedPos).cameraID, 0);
		if (!ret) {
			Log.i(TAG, "discollectCamera >>> discollectCamera camera:"
					+ mCollectedCameraList.get(mCollectedPos).name + " fail");
		}
		else
			Log.i(TAG, "discollectCamera >>> discollectCamera success");
		Log.d(TAG, "**************discollectCamera END****************");
	}
	
	/**
	 * Rebuilds mCollectedCameraList page by page, ten per call, and also fetches and logs each
	 * camera's device record. The collect and discollect methods read the result.
	 */
	public void getCollectedCameraListTest() {
		if (mVMSNetSDK == null) {
			return;
		}
		
		Log.d(TAG, "**************getCollectedCameraList Begin****************");
		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();

		mCollectedCameraList.clear();
		
		int beginLoc = 1;
		int sizeOnce = 10;
		int recvNum = 0;
		String deviceID = null;
		do {

			// Cleared per call, as in getCameraListTest, so recvNum reflects this page alone and a
			// failed call ends the loop with 0.
			cameraList.clear();
			boolean ret = mVMSNetSDK.getCollectedCameraList(mSerAddr,
					mServInfo.sessionID, sizeOnce, beginLoc, cameraList);
			recvNum = cameraList.size();
			beginLoc++;
			if (ret) {
				for (int i = 0; i < recvNum; i++) {
					CameraInfo cameraInfo = cameraList.get(i);

					mCollectedCameraList.add(cameraInfo);

					Log.i(TAG, "getCollectedCameraList >>> Camera ID:"
							+ cameraInfo.cameraID);
					Log.i(TAG, "getCollectedCameraList >>> Camera Name:"
							+ cameraInfo.name);
					Log.i(TAG, "getCollectedCameraList >>> Camera Type:"
							+ cameraInfo.cameraType);
					Log.i(TAG, "getCollectedCameraList >>> Is Online:"
							+ cameraInfo.isOnline);
					Log.i(TAG, "getCollectedCameraList >>> Is PTZ:"
							+ cameraInfo.isPTZControl);
					Log.i(TAG, "getCollectedCameraList >>> Device ID:"
							+ cameraInfo.deviceID);
					Log.i(TAG, "getCollectedCameraList >>> Channel No:"
							+ cameraInfo.channelNo);
					Log.i(TAG, "getCollectedCameraList >>> collectedFlag:"
							+ cameraInfo.collectedFlag);
					Log.i(TAG, "getCollectedCameraList >>> groupID:"
							+ cameraInfo.groupID);
					Log.i(TAG, "getCollectedCameraList >>> cascadeFlag:"
							+ cameraInfo.cascadeFlag);

					if (cameraInfo.userCapability != null) {
						for (int j = 0; j < cameraInfo.userCapability.size(); j++) {
							Log.i(TAG, "getCollectedCameraList >>> userCapability:"
									+ cameraInfo.userCapability.get(j));
						}
					}
					if (cameraInfo.recordPos != null) {
						for (int k = 0; k < cameraInfo.recordPos.size(); k++) {
							Log.i(TAG, "getCollectedCameraList >>> recordPos:"
									+ cameraInfo.recordPos.get(k));
						}
					}

					Log.i(TAG, "getCollectedCameraList >>> acsIP:"
							+ cameraInfo.acsIP);
					Log.i(TAG, "getCollectedCameraList >>> acsPort:"
							+ cameraInfo.acsPort);
					
					deviceID = cameraInfo.deviceID;

					DeviceInfo deviceInfo = new DeviceInfo();
					// ret is reused for the device lookup. Paging depends only on recvNum, so a
					// failed lookup just skips that camera's device lines.
					ret = mVMSNetSDK.getDeviceInfo(mSerAddr,
							mServInfo.sessionID, deviceID, deviceInfo);
					if(ret)
					{
						Log.i(TAG, "getCollectedCameraList >>> Device IP:"
								+ deviceInfo.deviceIP);
						Log.i(TAG, "getCollectedCameraList >>> Device Port:"
								+ deviceInfo.devicePort);
						Log.i(TAG, "getCollectedCameraList >>> User Name:"
								+ deviceInfo.userName);
						Log.i(TAG, "getCollectedCameraList >>> Password:"
								+ (deviceInfo.password != null ? "******" : null));
						Log.i(TAG, "getCollectedCameraList >>> Device Type:"
								+ deviceInfo.deviceType);
						Log.i(TAG, "getCollectedCameraList >>> Device Supplier:"
								+ deviceInfo.deviceSupplier);					
					}								

				}
			} else {
				Log.d(TAG, "getCollectedCameraList fail");
			}

		} while (recvNum == sizeOnce);

		Log.d(TAG, "**************getCollectedCameraList size:"
				+ mCollectedCameraList.size() + "****************");
	}
	
	/**
	 * Rebuilds mGisCameraList from getGISCameraList two cameras per call, logging each camera's
	 * longitude, latitude and user capabilities.
	 */
	public void getGISCameraListTest() {
		if (mVMSNetSDK == null || mGisCameraList == null) {
			return;
		}

		Log.d(TAG, "**************getGISCameraList Begin****************");
		mGisCameraList.clear();
		
		List<GISCameraInfo> gisCameraList = new ArrayList<GISCameraInfo>();
		
		int beginLoc = 1;
		// With a page size of 2, five cameras arrive as pages of 2, 2 and 1, and the short third
		// page ends the loop.
		int sizeOnce = 2;
		int recvNum = 0;
		do {

			gisCameraList.clear();
			boolean ret = mVMSNetSDK.getGISCameraList(mSerAddr, mServInfo.sessionID,
					sizeOnce, beginLoc, gisCameraList);
			recvNum = gisCameraList.size();
			
			
			// The page size is logged before the success check, so every call's count appears,
			// including that of a failed call.
			Log.e(TAG, recvNum+"");
			beginLoc++;
			if(ret){
				for(int i=0; i<recvNum; i++) {
					
					GISCameraInfo giscameraInfo = gisCameraList.get(i);
					
					mGisCameraList.add(giscameraInfo);
					
					Log.i(TAG, "getGISCameraList >>> longitude:" + giscameraInfo.longitude);
					Log.i(TAG, "getGISCameraList >>> latitude:" + giscameraInfo.latitude);
					
					// userCapability may be null, so it is checked before its entries are logged.
					if(giscameraInfo.userCapability != null){
						for(int j=0; j<giscameraInfo.userCapability.size(); j++){
							Log.i(TAG, "getGISCameraList >>> userCapability:" + giscameraInfo.userCapability.get(j));		
						}
					}
				}
			} else {
				Log.d(TAG, "getGISCameraList fail");
			}
			
		}while(recvNum == sizeOnce);
		
		Log.d(TAG, "**************mGisCameraList size:" + mGisCameraList.size() + "****************");
	}
	
	/**
	 * Rebuilds mGisCameraList from getGISCameraListByName, ten per call, passing an empty string
	 * and "6" as the two filter arguments. It logs each camera's identity, status, position and
	 * device fields.
	 */
	public void getGISCameraListByNameTest() {
		if (mVMSNetSDK == null || mGisCameraList == null) {
			return;
		}

		Log.d(TAG, "**************getGISCameraListByName Begin****************");
		mGisCameraList.clear();
		
		List<GISCameraInfo> gisCameraList = new ArrayList<GISCameraInfo>();
		
		int beginLoc = 1;
		int sizeOnce = 10;
		int recvNum = 0;
		do {

			gisCameraList.clear();
			boolean ret = mVMSNetSDK.getGISCameraListByName(mSerAddr, mServInfo.sessionID,
					sizeOnce, beginLoc, "",  "6", gisCameraList);
			recvNum = gisCameraList.size();
			
			beginLoc++;
			
			Log.e(TAG, "getGISCameraListByName >>> recvNum SIZE:" + recvNum);
			
			if(ret){
				for(int i=0; i<recvNum; i++) {
					
					GISCameraInfo giscameraInfo = gisCameraList.get(i);
					
					mGisCameraList.add(giscameraInfo);
					Log.i(TAG, "getGISCameraListByName >>> Camera ID:"
							+ giscameraInfo.cameraID);
					Log.i(TAG, "getGISCameraListByName >>> Camera Name:"
							+ giscameraInfo.name);
					Log.i(TAG, "getGISCameraList >>> type:" + giscameraInfo.type);
					Log.i(TAG, "getGISCameraListByName >>> Is Online:"
							+ giscameraInfo.isOnline);
					Log.i(TAG, "getGISCameraListByName >>> longitude:" + giscameraInfo.longitude);
					Log.i(TAG, "getGISCameraListByName >>> latitude:" + giscameraInfo.latitude);
					
					Log.e(TAG, "getGISCameraList >>> pointType:" + giscameraInfo.pointType);
					Log.e(TAG, "getGISCameraList >>> deviceName:" + giscameraInfo.deviceName);
					Log.e(TAG, "getGISCameraList >>> deviceID:" + giscameraInfo.deviceID);
					if(giscameraInfo.userCapability != null){
						for(int j=0; j<giscameraInfo.userCapability.size(); j++){
							Log.i(TAG, "getGISCameraListByName >>> userCapability:" + giscameraInfo.userCapability.get(j));		
						}
					}
				}
			} else {
				Log.d(TAG, "getGISCameraListByName fail");
			}
			
		}while(recvNum == sizeOnce);
		
		Log.d(TAG, "**************getGISCameraListByName size:" + mGisCameraList.size() + "****************");
	}
	
	/**
	 * Rebuilds mGisCameraList from getGISCameraListByPostion, ten per call. It passes an empty
	 * string, the two fixed numeric strings and 100 alongside the paging arguments, and logs each
	 * camera's identity, status and position.
	 */
	public void getGISCameraListByPostionTest() {
		if (mVMSNetSDK == null || mGisCameraList == null) {
			return;
		}

		Log.d(TAG, "**************getGISCameraListByPostion Begin****************");
		mGisCameraList.clear();
		
		List<GISCameraInfo> gisCameraList = new ArrayList<GISCameraInfo>();
		
		int beginLoc = 1;
		int sizeOnce = 10;
		int recvNum = 0;
		do {

			gisCameraList.clear();
			boolean ret = mVMSNetSDK.getGISCameraListByPostion(mSerAddr, mServInfo.sessionID,
					"", sizeOnce, beginLoc, "43479720", "10959840", 100, gisCameraList);
			recvNum = gisCameraList.size();
			
			beginLoc++;
			
			if(ret){
				for(int i=0; i<recvNum; i++) {
					
					GISCameraInfo giscameraInfo = gisCameraList.get(i);
					
					mGisCameraList.add(giscameraInfo);
					Log.i(TAG, "getGISCameraListByPostion >>> Camera ID:"
							+ giscameraInfo.cameraID);
					Log.i(TAG, "getGISCameraListByPostion >>> Camera Name:"
							+ giscameraInfo.name);
					Log.i(TAG, "getGISCameraList >>> type:" + giscameraInfo.type);
					Log.i(TAG, "getGISCameraListByPostion >>> Is Online:"
							+ giscameraInfo.isOnline);
					Log.i(TAG, "getGISCameraListByPostion >>> longitude:" + giscameraInfo.longitude);
					Log.i(TAG, "getGISCameraListByPostion >>> latitude:" + giscameraInfo.latitude);
					
					if(giscameraInfo.userCapability != null){
						for(int j=0; j<giscameraInfo.userCapability.size(); j++){
							Log.i(TAG, "getGISCameraListByPostion >>> userCapability:" + giscameraInfo.userCapability.get(j));		
						}
					}
				}
			} else {
				// Unlike the other GIS methods, a failure here also logs the SDK's last error
				// code.
				Log.d(TAG, "getGISCameraListByPostion fail, last error:" + mVMSNetSDK.getLastErrorCode());
			}
			
		}while(recvNum == sizeOnce);
		
		Log.d(TAG, "**************getGISCameraListByPostion size:" + mGisCameraList.size() + "****************");
	}
	
	/**
	 * Fetches and logs the extended record of one camera, including its longitude and latitude,
	 * through getCameraInfoEx.
	 */
	public void getCameraInfoExTest() {
		if (mVMSNetSDK == null) {
			return;
		}

		// The guard requires getCameraListTest to have filled mCameraList. The ID actually queried
		// is the fixed string "104", not an entry taken from that list.
		if (mCameraList == null || mCameraList.size() == 0) {
			Log.i(TAG, "getCameraInfoExTest >>> mCameraList is null");
			return;
		}

		Log.d(TAG, "**************getCameraInfoEx Begin****************");
		CameraInfoEx cameraInfoEx = new CameraInfoEx();
		boolean ret = mVMSNetSDK.getCameraInfoEx(mSerAddr, mServInfo.sessionID,
				"104", cameraInfoEx);
		if (ret) {

			Log.i(TAG, "getCameraInfoEx >>> Camera ID:" + cameraInfoEx.cameraID);
			Log.i(TAG, "getCameraInfoEx >>> Camera Name:" + cameraInfoEx.name);
			Log.i(TAG, "getCameraInfoEx >>> Camera Type:"
					+ cameraInfoEx.cameraType);
			Log.i(TAG, "getCameraInfoEx >>> Is Online:" + cameraInfoEx.isOnline);
			Log.i(TAG, "getCameraInfoEx >>> Is PTZ:" + cameraInfoEx.isPTZControl);
			Log.i(TAG, "getCameraInfoEx >>> Device ID:" + cameraInfoEx.deviceID);
			Log.i(TAG, "getCameraInfoEx >>> Channel No:"
					+ cameraInfoEx.channelNo);
			Log.i(TAG, "getCameraInfoEx >>> collectedFlag:"
					+ cameraInfoEx.collectedFlag);
			Log.i(TAG, "getCameraInfoEx >>> groupID:" + cameraInfoEx.groupID);
			Log.i(TAG, "getCameraInfoEx >>> cascadeFlag:"
					+ cameraInfoEx.cascadeFlag);
			Log.i(TAG, "getCameraInfoEx >>> longitude:" + cameraInfoEx.longitude);
			Log.i(TAG, "getCameraInfoEx >>> latitude:" + cameraInfoEx.latitude);

			// userCapability and recordPos may be null, so each is checked before its entries are
			// logged, as in the camera list methods.
			if (cameraInfoEx.userCapability != null) {
				for (int j = 0; j < cameraInfoEx.userCapability.size(); j++) {
					Log.i(TAG, "getCameraInfoEx >>> userCapability:"
							+ cameraInfoEx.userCapability.get(j));
				}
			}
			if (cameraInfoEx.recordPos != null) {
				for (int k = 0; k < cameraInfoEx.recordPos.size(); k++) {
					Log.i(TAG, "getCameraInfoEx >>> recordPos:"
							+ cameraInfoEx.recordPos.get(k));
				}
			}

			Log.i(TAG, "getCameraInfoEx >>> acsIP:" + cameraInfoEx.acsIP);
			Log.i(TAG, "getCameraInfoEx >>> acsPort:" + cameraInfoEx.acsPort);
		} else {
			Log.i(TAG, "getCameraInfoEx fail");
		}
		Log.d(TAG, "**************getCameraInfoEx End****************");
	}
}
