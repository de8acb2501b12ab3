package com.velvimex.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import vms.VmsServer;

/**
 * Jobs 7 to 16 of the notes: the buttons of AddInterfaceTestActivity, against the VMS server
 * stand-in, read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AddInterfaceTestActivityTest {
	private VmsServer mServer;
	private AddInterfaceTestActivity mActivity;

	@Before
	public void setUp() throws Exception {
		mServer = VmsServer.start("stubs/vms/vms-data.xml");
		mActivity = Robolectric.buildActivity(AddInterfaceTestActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/** The messages logged under the scenarios' tag. */
	static List<String> log() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VMSNetSDK")) {
			lines.add(item.msg);
		}
		return lines;
	}

	private void click(int id) {
		mActivity.findViewById(id).performClick();
	}

	/** 7: the line list is logged, then the login on the last line succeeds. */
	@Test
	public void loginListsLinesAndLogsIn() {
		click(R.id.btn_log_in);
		assertTrue(log().contains("REJ IS FALSEtrue"));
		assertTrue(log().contains("getLineList >>> line Name:Telecom"));
		assertTrue(log().contains("getLineList >>> line ID:2"));
		VMSNetSDKUnitTest scenarios = ReflectionHelpers.getField(mActivity, "mUnitTestObj");
		ServInfo servInfo = ReflectionHelpers.getField(scenarios, "mServInfo");
		assertNotNull(servInfo.sessionID);
		assertEquals("203.0.113.31", servInfo.ptzProxyInfo.servAddr);
	}

	/** 8: the record query for today, on the shared session, succeeds. */
	@Test
	public void logOutButtonQueriesRecords() {
		click(R.id.btn_log_in);
		click(R.id.btn_log_out);
		assertEquals(VMSNetSDK.NO_ERROR, VMSNetSDK.getInstance().getLastErrorCode());
	}

	/** 11: the collected cameras with their devices. */
	@Test
	public void collectedCameraList() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_binded_camera_list);
		assertTrue(log().contains("getCollectedCameraList >>> Camera ID:81"));
		assertTrue(log().contains("getCollectedCameraList >>> Device IP:192.0.2.11"));
		assertTrue(log().contains("**************getCollectedCameraList size:3****************"));
	}

	/** 9: the first collected camera is collected. */
	@Test
	public void collectCamera() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_binded_camera_list);
		click(R.id.btn_collect_camera1);
		assertTrue(log().contains("collectCamera success"));
	}

	/** 10: the first collected camera leaves the collected list. */
	@Test
	public void discollectCamera() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_binded_camera_list);
		click(R.id.btn_collect_camera2);
		assertTrue(log().contains("discollectCamera >>> discollectCamera success"));
		click(R.id.btn_get_binded_camera_list);
		assertTrue(log().contains("**************getCollectedCameraList size:2****************"));
	}

	/** 12: all the GIS cameras. */
	@Test
	public void gisCameraList() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_care_camera_list1);
		assertTrue(log().contains("**************mGisCameraList size:5****************"));
	}

	/** 13: the GIS cameras of type 6. */
	@Test
	public void gisCameraListByName() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_care_camera_list2);
		assertTrue(log().contains("getGISCameraListByName >>> Camera ID:104"));
		assertTrue(log().contains("**************getGISCameraListByName size:3****************"));
	}

	/** 14: the GIS cameras within 100 m of the point. */
	@Test
	public void gisCameraListByPosition() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_care_camera_list3);
		assertTrue(log().contains("getGISCameraListByPostion >>> Camera ID:83"));
		assertTrue(log().contains("**************getGISCameraListByPostion size:3****************"));
	}

	/** 15: no button fills the camera list it needs, so that runs first; then camera 104. */
	@Test
	public void cameraInfoEx() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_camera_info_list1);
		assertTrue(log().contains("getCameraInfoExTest >>> mCameraList is null"));
		VMSNetSDKUnitTest scenarios = ReflectionHelpers.getField(mActivity, "mUnitTestObj");
		scenarios.getCameraListTest();
		click(R.id.btn_get_camera_info_list1);
		assertTrue(log().contains("getCameraInfoEx >>> Camera Name:Depot gate"));
		assertTrue(log().contains("getCameraInfoEx >>> latitude:43485000"));
		assertTrue(log().contains("getCameraInfoEx >>> recordPos:4"));
	}

	/** 16: device 111's track points of that hour. */
	@Test
	public void gpsTrack() {
		click(R.id.btn_log_in);
		click(R.id.btn_get_camera_info_list2);
		assertTrue(log().contains("轨迹点个数是：4"));
		assertTrue(log().contains("纬度是：43483800"));
	}
}
