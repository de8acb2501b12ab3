/*
 * Robolectric tests that build BMapActivity, drive its lifecycle and input, and check the outcome
 * through toasts, ShadowLog entries and private fields read by reflection. Each test opens its own
 * activity. The helpers logged and open are static so SearchListenerTest can import and reuse
 * them.
 */
package com.hikvision.GISDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 32 to 35 and 38 of the notes: the map screen on the map SDK stand-in, whose engine refuses
 * every key.
 */
@RunWith(RobolectricTestRunner.class)
public class BMapActivityTest {

	/**
	 * Looks only at the entries under tag and needs the whole message to match exactly; a tag with
	 * no entries gives false.
	 */
	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * setup() runs create, start and resume, so the activity is resumed and its creation-time work
	 * has run before any check.
	 */
	static BMapActivity open() {
		return Robolectric.buildActivity(BMapActivity.class).setup().get();
	}

	/** 32: the key toast, the map centred and zoomed, and the lifecycle driving the engine. */
	@Test
	public void opensCentredAndDrivesEngine() {
		ActivityController<BMapActivity> screen = Robolectric.buildActivity(BMapActivity.class).setup();
		BMapActivity activity = screen.get();
		// The key toast must be the latest one, so nothing else may show a toast later during
		// setup.
		assertEquals("请在BMapApiDemoApp.java文件输入正确的授权Key！", ShadowToast.getTextOfLatestToast());
		MapController controller = activity.getMapView().getController();
		// The centre and zoom are read from the controller's private fields, as they were set
		// during creation.
		GeoPoint center = ReflectionHelpers.getField(controller, "mCenter");
		// Latitude is in degrees times 10^6: 39915000 is 39.915 degrees.
		assertEquals(39915000, center.getLatitudeE6());
		assertEquals(116404000, center.getLongitudeE6());
		assertEquals(5, (int) ReflectionHelpers.getField(controller, "mZoom"));

		BMapManager engine = ReflectionHelpers.getField(activity, "mBMapMan");
		assertTrue((Boolean) ReflectionHelpers.getField(engine, "mStarted"));
		// The flag is checked after each step because pause must stop the engine and resume must
		// start it again.
		screen.pause();
		assertFalse((Boolean) ReflectionHelpers.getField(engine, "mStarted"));
		screen.resume();
		assertTrue((Boolean) ReflectionHelpers.getField(engine, "mStarted"));
		// The lifecycle needs pause and stop before destroy; after it the engine is marked
		// destroyed and the activity's reference to it is null.
		screen.pause().stop().destroy();
		assertTrue((Boolean) ReflectionHelpers.getField(engine, "mDestroyed"));
		assertNull(ReflectionHelpers.getField(activity, "mBMapMan"));
	}

	/** 33: a tap on the map reaches the activity's gesture callbacks. */
	@Test
	public void tapReachesGestureCallbacks() {
		BMapActivity activity = open();
		// Both events use t as their down time, and the up comes 50 ms later at the same point, so
		// the gesture stays a tap, not a move.
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 160, 300, 0));
		assertTrue(logged("BMapActivity", "onDown"));
		assertTrue(logged("BMapActivity", "onSingleTapUp"));
	}

	/** 34: centring the map on opening, and an animation, reach the map-view callbacks. */
	@Test
	public void movesReachMapViewCallbacks() {
		BMapActivity activity = open();
		// The centring done while opening already counts as a move, so this holds with no user
		// action.
		assertTrue(logged("BMapActivity", "onMapMoveFinish"));
		activity.getMapView().getController().animateTo(new GeoPoint(32031999, 118799000));
		assertTrue(logged("BMapActivity", "onMapAnimationFinish"));
	}

	/** 35: with no map app installed, navigation's exception is caught and printed. */
	@Test
	public void navigationExceptionIsPrinted() {
		BMapActivity activity = open();
		// System.err goes to a buffer and is put back in finally, so later tests get the real
		// stream even if the call throws.
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			// Null arguments are enough here; mapNavigation has to catch the exception, or the
			// test ends on the throw instead of reading the buffer.
			activity.mapNavigation(null, null);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("BaiduMapAppNotSupportNaviException"));
	}

	/** 38: both CameraOverlay calls give an overlay. */
	@Test
	public void cameraOverlayCallsGiveOverlays() {
		MapView map = open().getMapView();
		// The same point the map is centred on when it opens.
		GeoPoint camera = new GeoPoint(39915000, 116404000);
		assertNotNull(new CameraOverlay().DrawCameraOverlay(map, camera));
		assertNotNull(new CameraOverlay().DrawCircleOverlay(map, camera, 1000));
	}
}
