package com.hikvision.vmsnetsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vms.VmsServer;

/**
 * The SDK's own rules, against the VMS server stand-in.
 */
public class VMSNetSDKTest {
	private static final String ADDR = "http://203.0.113.10";
	private VMSNetSDK mSDK = VMSNetSDK.getInstance();
	private VmsServer mServer;
	private String mSessionID;

	@Before
	public void setUp() throws Exception {
		mServer = VmsServer.start("stubs/vms/vms-data.xml");
		ServInfo servInfo = new ServInfo();
		assertTrue(mSDK.login(ADDR, "admin", "PASSWORD_PLACEHOLDER", 1, "", servInfo));
		mSessionID = servInfo.sessionID;
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/** A list holding items from before gets only the page asked for. */
	private List<CameraInfo> filledList() {
		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();
		cameraList.add(new CameraInfo());
		return cameraList;
	}

	/** An argument out of range fails before any request and still empties the list. */
	@Test
	public void parameterError() {
		List<CameraInfo> cameraList = filledList();
		assertFalse(mSDK.getAllCameraList(ADDR, mSessionID, 10, 0, cameraList));
		assertEquals(VMSNetSDK.ERR_PARAM, mSDK.getLastErrorCode());
		assertTrue(cameraList.isEmpty());
	}

	/** An answer other than 200, and no server at all. */
	@Test
	public void networkError() {
		List<LineInfo> lineList = new ArrayList<LineInfo>();
		assertFalse(mSDK.getLineList("http://0.0.7.51", lineList));
		assertEquals(VMSNetSDK.ERR_NETWORK, mSDK.getLastErrorCode());
		assertEquals("HTTP 502", mSDK.getLastErrorDesc());
		mServer.stop();
		assertFalse(mSDK.getLineList(ADDR, lineList));
		assertEquals(VMSNetSDK.ERR_NETWORK, mSDK.getLastErrorCode());
	}

	@Test
	public void serverErrorPassedOn() {
		assertFalse(mSDK.login(ADDR, "admin", "wrong", 1, "", new ServInfo()));
		assertEquals(101, mSDK.getLastErrorCode());
		assertEquals("wrong user name or password", mSDK.getLastErrorDesc());
	}

	/** One page per call; 161 past the last item, 160 when nothing matches. */
	@Test
	public void paging() {
		List<CameraInfo> cameraList = filledList();
		assertTrue(mSDK.getAllCameraList(ADDR, mSessionID, 10, 3, cameraList));
		assertEquals(9, cameraList.size());
		assertEquals("105", cameraList.get(8).cameraID);
		assertFalse(mSDK.getAllCameraList(ADDR, mSessionID, 10, 4, cameraList));
		assertEquals(161, mSDK.getLastErrorCode());
		assertTrue(cameraList.isEmpty());
		assertFalse(mSDK.getCameraListFromRegion(ADDR, mSessionID, 2, 10, 1, cameraList));
		assertEquals(160, mSDK.getLastErrorCode());
	}
}
