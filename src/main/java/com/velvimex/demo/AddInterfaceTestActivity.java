/*
 * Screen that runs one VMSNetSDKUnitTest method for each test button clicked, dispatching on the
 * clicked view's ID. IDs it does not list do nothing.
 */
package com.velvimex.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AddInterfaceTestActivity extends Activity implements View.OnClickListener
{
	private VMSNetSDKUnitTest mUnitTestObj = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.added_interface_test_layout);
		
		// One test object serves every button for the lifetime of this activity, so any state it
		// keeps carries over between clicks.
		mUnitTestObj = new VMSNetSDKUnitTest();
		
	}
	
	public void onClick( View v )
	{
		// Each test runs synchronously inside the click handler, on the thread that delivers the
		// click.
		switch ( v.getId() )
		{
			//用户登入
			case R.id.btn_log_in:
				mUnitTestObj.loginTest();
				break;

			//用户登出
			case R.id.btn_log_out:
				mUnitTestObj.logoutTest();
				break;
		
			//用户绑定的关注摄像头
			case R.id.btn_collect_camera1:
				mUnitTestObj.collectCameraTest();
				break;
		
			case R.id.btn_collect_camera2:
				mUnitTestObj.disCollectCameraTest();
				break;
			
			//获取绑定的关注摄像头列表
			case R.id.btn_get_binded_camera_list:
				mUnitTestObj.getCollectedCameraListTest();
				break;
				
			//获取生命安全关注摄像头列表	
			case R.id.btn_get_care_camera_list1:
				mUnitTestObj.getGISCameraListTest();
				break;
				
			//通过生命安全帐号筛选关注摄像头列表	
			case R.id.btn_get_care_camera_list2:
				mUnitTestObj.getGISCameraListByNameTest();
				break;
				
			//通过位置信息筛选出巡检企业的摄像头列表为地图展示提供图标位置信息	
			case R.id.btn_get_care_camera_list3:
				mUnitTestObj.getGISCameraListByPostionTest();
				break;
			
			//获取摄像头相关信息，用于地图展示摄像头信息	
			case R.id.btn_get_camera_info_list1:
				mUnitTestObj.getCameraInfoExTest();
				break;
				
			case R.id.btn_get_camera_info_list2:
				mUnitTestObj.getDeviceGPSTrackInfoByNameTest();
				break;
				
			default:
				break;
		}
	}
	
}
