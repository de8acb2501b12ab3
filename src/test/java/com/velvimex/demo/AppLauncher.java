package com.velvimex.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import vms.VmsServer;

/**
 * Starts the app on its host here, Robolectric: the VMS server stand-in on a loopback port, with
 * the proxy setting pointing the code's server addresses at it, then the manifest's launcher
 * activity. It clicks the views whose id names the "clicks" property lists, in order, following
 * each activity a click starts, then prints the app's log and saves the screen to
 * target/screen.png. Run it by name (see README.md); surefire's patterns leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void run() throws Exception {
		// start points the JVM's HTTP proxy setting at the stand-in
		VmsServer server = VmsServer.start("stubs/vms/vms-data.xml");
		try {
			Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity activity = start(intent);
			for (String name : System.getProperty("clicks", "").split(",")) {
				if (name.trim().length() == 0) {
					continue;
				}
				int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
				View view = activity.findViewById(id);
				if (view == null) {
					System.out.println("no view " + name + " on " + activity.getLocalClassName());
					continue;
				}
				view.performClick();
				settle();
				Intent next = shadowOf(activity).getNextStartedActivity();
				if (next != null) {
					activity = start(next);
				}
			}
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				System.out.println(item.tag + ": " + item.msg);
			}
			save(activity);
		} finally {
			server.stop();
		}
	}

	private static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** Runs the main looper until the app's own threads ("Thread-N") have ended, 30 s at most. */
	private static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(200);
		} while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getName().matches("Thread-\\d+")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void save(Activity activity) throws Exception {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png (" + activity.getLocalClassName() + ")");
	}
}
