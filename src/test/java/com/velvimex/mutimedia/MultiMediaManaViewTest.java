/*
 * Writes two JPEG pictures of widths 30 and 40 and one text file into a temporary folder, then
 * checks the picture grid screen and the controller's list calls against that folder. The grid
 * test passes the folder in the "media_file_directory" extra, adds up the bitmap widths its cells
 * show, then reopens the screen on a folder that does not exist.
 */
package com.velvimex.mutimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 30 and 31 of the notes: the picture grid and the controller's list calls, on a folder with
 * two pictures and a file that isn't one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiMediaManaViewTest {
	/**
	 * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so each test sees
	 * only the three files setUp writes.
	 */
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private String mDir;

	@Before
	public void setUp() throws Exception {
		mDir = mFolder.getRoot().getPath();
		picture("a.jpg", 30);
		picture("b.JPEG", 40);
		mFolder.newFile("notes.txt");
	}

	/**
	 * Every picture is 20 pixels high; only the width tells them apart.
	 */
	private void picture(String name, int width) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		Files.write(new File(mDir, name).toPath(), jpeg.toByteArray());
	}

	/** 30: one cell a picture, showing that picture; a missing folder gives an empty grid. */
	@Test
	public void gridShowsEachPicture() {
		Intent intent = new Intent().putExtra("media_file_directory", mDir);
		MultiMediaManaView activity = Robolectric.buildActivity(MultiMediaManaView.class, intent).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.media_file_gv);
		assertEquals(2, grid.getAdapter().getCount());
		int widths = 0;
		for (int i = 0; i < 2; i++) {
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			widths += ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth();
		}
		// 30 + 40 = 70 shows both pictures are drawn, whichever order the grid puts them in.
		assertEquals(70, widths);

		// Reuses the intent, replacing the extra with a subfolder that does not exist.
		intent.putExtra("media_file_directory", mDir + "/none");
		activity = Robolectric.buildActivity(MultiMediaManaView.class, intent).setup().get();
		grid = (GridView) activity.findViewById(R.id.media_file_gv);
		assertEquals(0, grid.getAdapter().getCount());
	}

	/**
	 * Sorts in place and returns the same list, so the order getFileList returns does not matter;
	 * "a.jpg" sorts before "b.JPEG".
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	/** 31: .jpeg names, .jpg names, and the paths of both, whatever their case. */
	@Test
	public void listCalls() {
		MultiMediaManaCtrl ctrl = MultiMediaManaCtrl.getInstance();
		// The upper-case "b.JPEG" is still matched, so the extension check ignores case.
		assertEquals(Arrays.asList("b.JPEG"), ctrl.getPictureFileList(mDir));
		assertEquals(Arrays.asList("a.jpg"), ctrl.getVideoFileList(mDir));
		assertEquals(Arrays.asList(mDir + "/a.jpg", mDir + "/b.JPEG"), sorted(ctrl.getFileList(mDir)));
		// A missing folder gives null here, not an empty list.
		assertTrue(ctrl.getFileList(mDir + "/none") == null);
	}
}
