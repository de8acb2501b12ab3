package com.velvimex.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.hikvision.GISDemo.BMapActivity;
import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.velvimex.cameralist.CameraListView;
import com.velvimex.mutimedia.MultiMediaManaView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vms.VmsServer;

/**
 * Jobs 2 to 6 of the notes: the main screen's buttons and its Back key, against the VMS server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VMSNetSDKDemoActivityTest {
	private VmsServer mServer;
	private VMSNetSDKDemoActivity mActivity;

	@Before
	public void setUp() throws Exception {
		mServer = VmsServer.start("stubs/vms/vms-data.xml");
		mActivity = start();
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/** Runs the action, waits for the app's threads it starts and hands their messages to the screen. */
	public static void await(Runnable action) {
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		action.run();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				try {
					thread.join(10000);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the main screen and lets its bulletin thread finish. */
	public static VMSNetSDKDemoActivity start() {
		VMSNetSDKDemoActivity[] activity = new VMSNetSDKDemoActivity[1];
		await(() -> activity[0] = Robolectric.buildActivity(VMSNetSDKDemoActivity.class).setup().get());
		return activity[0];
	}

	/** Clicks the button and returns the activity it started. */
	private Intent click(int id) {
		mActivity.findViewById(id).performClick();
		return shadowOf(mActivity).getNextStartedActivity();
	}

	/** 2: the added-interface screen opens. */
	@Test
	public void addedInterfaceButtonOpensScreen() {
		assertEquals(AddInterfaceTestActivity.class.getName(),
				click(R.id.btn_added_interface_test).getComponent().getClassName());
	}

	/** 3: the map screen opens. */
	@Test
	public void mapButtonOpensScreen() {
		assertEquals(BMapActivity.class.getName(), click(R.id.btn_gis_map_test).getComponent().getClassName());
	}

	/** 5: the picture screen opens on its folder. */
	@Test
	public void pictureButtonOpensScreenOnFolder() {
		Intent pictures = click(R.id.btn_image_unit_test);
		assertEquals(MultiMediaManaView.class.getName(), pictures.getComponent().getClassName());
		assertEquals("mnt/sdcard/DCIM/100MEDIA", pictures.getStringExtra("media_file_directory"));
	}

	/** 4: the login opens the camera tree with the server address and the new session. */
	@Test
	public void logInOpensCameraTree() {
		Intent intent = click(R.id.btn_log_in);
		assertEquals(CameraListView.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://203.0.113.10", intent.getStringExtra("serv_addr"));
		assertEquals(mActivity.mServInfo.sessionID, intent.getStringExtra("session_id"));
		assertTrue(VMSNetSDK.getInstance().getControlUnitList("http://203.0.113.10",
				intent.getStringExtra("session_id"), 0, 1, 1, new ArrayList<ControlUnitInfo>()));
	}

	/** 4: a failed login logs the SDK's error and the screen stays. */
	@Test
	public void failedLogInStays() {
		mServer.stop();
		assertNull(click(R.id.btn_log_in));
		assertTrue(AddInterfaceTestActivityTest.log().contains("login error code:" + VMSNetSDK.ERR_NETWORK));
	}

	/** 6: Back logs the session out, then ends the process. */
	@Test
	public void backLogsOutAndExits() {
		String session = click(R.id.btn_log_in).getStringExtra("session_id");
		SecurityManager manager = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the process goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(manager);
		}
		assertFalse(VMSNetSDK.getInstance().getControlUnitList("http://203.0.113.10", session, 0, 1, 1,
				new ArrayList<ControlUnitInfo>()));
	}
}
