package com.velvimex.cameralist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velvimex.demo.VMSNetSDKDemoActivityTest.await;
import static com.velvimex.demo.VMSNetSDKDemoActivityTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.velvimex.demo.VMSNetSDKDemoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import vms.VmsServer;

/**
 * Jobs 24 to 29 of the notes: the camera tree, opened by the main screen's login, against the VMS
 * server stand-in. The root unit has twelve sub-units, the regions Main building and Car park and
 * the cameras Front gate and Back gate.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraListViewTest {
	private static final List<String> ROOT_PAGE = Arrays.asList("North depot", "South depot", "East depot",
			"West depot", "Harbour", "Airport", "Station", "Stadium", "Hospital", "School");
	private static final List<String> NORTH_DEPOT = Arrays.asList("North depot yard", "North depot workshop",
			"Depot gate", "Depot office");

	private VmsServer mServer;
	private Intent mIntent;
	private CameraListView mActivity;
	private ListView mList;

	@Before
	public void setUp() throws Exception {
		mServer = VmsServer.start("stubs/vms/vms-data.xml");
		VMSNetSDKDemoActivity main = start();
		main.findViewById(com.velvimex.demo.R.id.btn_log_in).performClick();
		mIntent = shadowOf(main).getNextStartedActivity();
		await(() -> mActivity = Robolectric.buildActivity(CameraListView.class, mIntent).setup().get());
		mList = (ListView) mActivity.findViewById(R.id.Listview_Main);
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/** The rows the screen shows. */
	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		List<CameraListItemData> data = ReflectionHelpers.getField(mActivity, "mDataList");
		for (CameraListItemData item : data) {
			rows.add(item.text);
		}
		assertEquals(rows.size() + 2, mList.getAdapter().getCount());
		return rows;
	}

	private void tap(String text) {
		int position = rows().indexOf(text) + mList.getHeaderViewsCount();
		await(() -> mList.performItemClick(null, position, mList.getItemIdAtPosition(position)));
	}

	private String footer() {
		return ((TextView) mActivity.findViewById(R.id.TextView_Load)).getText().toString();
	}

	private void click(int id) {
		await(() -> mActivity.findViewById(id).performClick());
	}

	/** 24: the first page holds the root's first ten sub-units. */
	@Test
	public void firstLoadShowsRootUnits() {
		assertEquals(ROOT_PAGE, rows());
		assertEquals(mActivity.getString(R.string.LISTVIEW_LOADINGTIP), footer());
	}

	/** 25: a unit shows its units, regions and cameras; a region its regions, then its cameras. */
	@Test
	public void tapOpensUnitAndRegion() {
		tap("North depot");
		assertEquals(NORTH_DEPOT, rows());
		tap("Depot gate");
		assertEquals(Arrays.asList("Depot gate"), rows());
		assertEquals(mActivity.getString(R.string.LISTVIEW_NOMOREDATATIP), footer());
	}

	/** Scrolls to the footer, as the list reports it. */
	private void reachFooter() {
		AbsListView.OnScrollListener listener = shadowOf(mList).getOnScrollListener();
		int count = mList.getAdapter().getCount();
		listener.onScroll(mList, 0, count, count);
		await(() -> listener.onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE));
	}

	/** 26: pages load at the footer, units, then regions, then cameras, until there is no more. */
	@Test
	public void footerLoadsToTheEnd() {
		String noMore = mActivity.getString(R.string.LISTVIEW_NOMOREDATATIP);
		for (int i = 0; i < 10 && !noMore.equals(footer()); i++) {
			reachFooter();
		}
		List<String> rows = rows();
		assertEquals(16, rows.size());
		assertEquals(ROOT_PAGE, rows.subList(0, 10));
		assertEquals(Arrays.asList("Market", "Bridge", "Main building", "Car park", "Front gate", "Back gate"),
				rows.subList(10, 16));
		assertEquals(noMore, footer());
	}

	private MotionEvent touch(int action, float y) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
	}

	private void pull() {
		mActivity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		mActivity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40));
		mActivity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1000));
		await(() -> mActivity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1000)));
	}

	/**
	 * 27: a pull past the header reloads the level from its first page, in its place in the
	 * history; a failed reload empties the level and the header can be pulled again.
	 */
	@Test
	public void pullRefreshesLevel() {
		reachFooter();
		assertEquals(12, rows().size());
		pull();
		assertEquals(ROOT_PAGE, rows());
		assertFalse(mActivity.findViewById(R.id.ImageButton_Pre).isEnabled());
		mServer.stop();
		pull();
		assertEquals(0, rows().size());
		ProgressDialog dialog = ReflectionHelpers.getField(mActivity, "mWaitingDialog");
		assertFalse(dialog.isShowing());
		assertEquals(3, (int) ReflectionHelpers.getField(mActivity, "mState"));
	}

	/** 25: a row reused for a camera loses the arrow a unit row showed. */
	@Test
	public void cameraRowHasNoArrow() {
		CameraListItemData unit = new CameraListItemData();
		unit.dataType = 1;
		CameraListItemData camera = new CameraListItemData();
		camera.dataType = 3;
		CameraListViewAdapter adapter = new CameraListViewAdapter(mActivity, Arrays.asList(unit, camera), null);
		View row = adapter.getView(0, null, mList);
		assertNotNull(row.findViewById(R.id.status_icon).getBackground());
		assertNull(adapter.getView(1, row, mList).findViewById(R.id.status_icon).getBackground());
	}

	/** 28: Prev, Next and Root walk the levels opened, each showing that level alone. */
	@Test
	public void prevNextRootWalkHistory() {
		assertFalse(mActivity.findViewById(R.id.ImageButton_Pre).isEnabled());
		tap("North depot");
		tap("Depot gate");
		click(R.id.ImageButton_Pre);
		assertEquals(NORTH_DEPOT, rows());
		assertTrue(mActivity.findViewById(R.id.ImageButton_Next).isEnabled());
		click(R.id.ImageButton_Next);
		assertEquals(Arrays.asList("Depot gate"), rows());
		assertFalse(mActivity.findViewById(R.id.ImageButton_Next).isEnabled());
		click(R.id.ImageView_Root);
		assertEquals(ROOT_PAGE, rows());
		assertFalse(mActivity.findViewById(R.id.ImageView_Root).isEnabled());
	}

	/** 29: Return logs the session out and opens the main screen. */
	@Test
	public void returnLogsOut() {
		click(R.id.ImageButton_Return);
		assertEquals(VMSNetSDKDemoActivity.class.getName(),
				shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(VMSNetSDK.getInstance().getControlUnitList(mIntent.getStringExtra("serv_addr"),
				mIntent.getStringExtra("session_id"), 0, 1, 1, new ArrayList<ControlUnitInfo>()));
	}
}
