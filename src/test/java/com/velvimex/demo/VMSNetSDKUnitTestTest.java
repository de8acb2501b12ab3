package com.velvimex.demo;

import static com.velvimex.demo.AddInterfaceTestActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vms.VmsServer;

/**
 * Job 1 (the bulletin scenario the launcher runs on its own thread) and jobs 17 to 23 (the
 * VMSNetSDKUnitTest scenarios no button runs), against the VMS server stand-in, read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class VMSNetSDKUnitTestTest {
	private VmsServer mServer;
	private VMSNetSDKUnitTest mScenarios = new VMSNetSDKUnitTest();

	@Before
	public void setUp() throws Exception {
		mServer = VmsServer.start("stubs/vms/vms-data.xml");
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/** The logged messages that start with prefix. */
	private static List<String> logged(String prefix) {
		List<String> lines = new ArrayList<String>();
		for (String line : log()) {
			if (line.startsWith(prefix)) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** 1: the scenario runs through to its logout with no error logged. */
	@Test
	public void launchRunsBulletinScenario() throws Exception {
		VMSNetSDKDemoActivityTest.start();
		assertTrue(log().contains("REJ IS FALSEtrue"));
		assertTrue(log().contains("getLineList >>> line Name:Unicom"));
		for (String line : log()) {
			assertFalse(line, line.contains("error"));
		}
		assertEquals(VMSNetSDK.NO_ERROR, VMSNetSDK.getInstance().getLastErrorCode());
	}

	/** 1: with no messages, the scenario skips the history queries and goes on to the alarm detail. */
	@Test
	public void bulletinScenarioWithoutMessages() throws Exception {
		mServer.stop();
		File data = File.createTempFile("vms-data", ".xml");
		data.deleteOnExit();
		List<String> lines = Files.readAllLines(Paths.get("stubs/vms/vms-data.xml"));
		lines.removeIf(line -> line.contains("<message "));
		Files.write(data.toPath(), lines);
		mServer = VmsServer.start(data.getPath());
		new VMSBulletinUnitTest().getAlarmDetailTest();
		assertTrue(log().contains("getMsgList error code:160"));
		assertTrue(log().contains("getAlarmMsgDetail error code:104"));
	}

	/** 17: a play URL pair for each of the 29 cameras, through the line's VTDU and MAG. */
	@Test
	public void realPlayURLs() {
		mScenarios.getRealPlayURLTest();
		assertEquals(29, logged("url1:").size());
		assertTrue(log().contains("url1:rtsp://203.0.113.23:554/realplay/7/0"));
		assertTrue(log().contains("url2:rtsp://203.0.113.22:554/realplay/104/0"));
	}

	/** 18: page 0, a unit with no regions, all top-level regions, region 2's one by one, page 0. */
	@Test
	public void regionLists() {
		mScenarios.getRegionListTest();
		List<String> codes = new ArrayList<String>();
		codes.add("error code:1");
		codes.add("error code:160");
		codes.add("error code:161");
		codes.add("error code:1");
		assertEquals(codes, logged("error code:"));
		List<String> regions = new ArrayList<String>();
		for (String id : new String[] { "1", "2", "6", "3", "4", "5" }) {
			regions.add("region ID:" + id);
		}
		assertEquals(regions, logged("region ID:"));
	}

	/** 19: the first sub-unit of unit 2. */
	@Test
	public void controlUnitList() {
		mScenarios.getControlUnitListTest();
		assertTrue(log().contains("control unit ID:14"));
		assertTrue(log().contains("control unit parent ID:2"));
	}

	/** 20: the four cases come out as the log lines expect, and each line logs in. */
	@Test
	public void lineCases() {
		mScenarios.getLineTest();
		assertTrue(log().contains("param error test OK"));
		assertTrue(log().contains("invalid addr test OK"));
		assertTrue(log().contains("5000 platform addr test OK"));
		assertTrue(log().contains("PTZ IP:203.0.113.21"));
		assertTrue(log().contains("PTZ IP:203.0.113.31"));
	}

	/** 21: the collected cameras with their devices, then the shared session is logged out. */
	@Test
	public void normalListsCollectedAndLogsOut() {
		mScenarios.loginTest();
		mScenarios.normalTest();
		assertTrue(log().contains("getCollectedCameraList >>> Camera ID:12"));
		assertTrue(log().contains("getCollectedCameraList >>> acsPort:8000"));
		assertTrue(log().contains("getCollectedCameraList >>> Device Supplier:Velvimex"));
		mScenarios.getCollectedCameraListTest();
		assertTrue(log().contains("getCollectedCameraList fail"));
	}

	/** 22: the versions, with no session. */
	@Test
	public void serverVersion() {
		mScenarios.getServerVersion();
		assertTrue(log().contains("getServerVersion >>> MAG Version:1.3.2"));
	}

	/** 23: all cameras, ten a page. */
	@Test
	public void cameraList() {
		mScenarios.loginTest();
		mScenarios.getCameraListTest();
		assertTrue(log().contains("getAllCameraList >>> Camera Name:Side door"));
		assertTrue(log().contains("************************mCameraList camera num :29**********************"));
	}
}
