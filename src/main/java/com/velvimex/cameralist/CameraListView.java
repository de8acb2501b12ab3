/*
 * Shows a paged list of control units, regions and cameras fetched through CameraListCtrl, with
 * the user drilling down by tapping rows, a pull-down refresh header and a load-more footer on one
 * ListView. Fetches run on short-lived worker threads that store their result in mNewDataList and
 * post a message id. The Handler built in createHandler applies that result to mDataList on the UI
 * thread, then re-derives the Prev, Next and Root buttons and the footer text from the controller.
 * mDataList is the adapter's backing list, so it is only cleared or extended in place after init.
 * dispatchTouchEvent drives the header's state machine, and releasing in RELEASE_TO_REFRESH starts
 * handleRefresh.
 */
package com.velvimex.cameralist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.velvimex.demo.VMSNetSDKDemoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraListView extends Activity {

	private final String TAG = "VMSNetSDK";

	// Msg
	protected static final int MSG_START_LOAD_DATA = 999; // 开始加载
	/**
	 * Together with MSG_START_LOAD_DATA, these ids are posted through sendMessage and handled in
	 * createHandler's Handler. MSG_START_LOAD_DATA empties the list before a drill-down, and it is
	 * the only id after which the waiting dialog stays open.
	 */
	protected static final int MSG_FIRST_LOAD_DATA_RECV = 1000; // 首次加载数据
	protected static final int MSG_CTRL_UNIT_DATA_RECV = 1001; // 控制中心数据
	protected static final int MSG_REGION_DATA_RECV = 1002; // 区域数据
	protected static final int MSG_ROOT_DATA_RECV = 1003; // 根目录数据
	protected static final int MSG_PREV_DATA_RECV = 1004; // 上一页
	protected static final int MSG_NEXT_DATA_RECV = 1005; // 下一页
	protected static final int MSG_LOAD_MORE_DATA_RECV = 1006; // 加载更多
	protected static final int MSG_REFRESH_DATA_RECV = 1007; // 刷新
	protected static final int MSG_LOAD_MORE_FINISH = 1010; // 加载更多没有更多结果

	// Listview_Refresh

	private final static int RELEASE_TO_REFRESH = 0;
	/**
	 * Header states held in mState. While the finger moves, dispatchTouchEvent switches between
	 * DONE, PULL_TO_REFRESH and RELEASE_TO_REFRESH. ACTION_UP turns RELEASE_TO_REFRESH into
	 * REFRESHING, and MSG_REFRESH_DATA_RECV returns it to DONE.
	 */
	private final static int PULL_TO_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	// UI
	private ImageButton mReturnBtn = null;
	private ImageButton mPrevBtn = null;
	private ImageButton mNextBtn = null;
	private ImageButton mRootBtn = null;

	// Refresh
	private LinearLayout mRefreshLayout = null;
	/**
	 * Measured once in addRefreshToListView. A top padding of minus this height hides the header,
	 * and a drag of deltaY pixels reveals deltaY / RATIO of it. Example: with a height of 60 and
	 * RATIO 3, a 180-pixel drag is needed to reach RELEASE_TO_REFRESH.
	 */
	private int mRefreshLayoutHeight;
	private int mRefreshLayoutWidth;
	private ImageView mRefrshArrow = null;
	private ProgressBar mRefreshPB = null;
	private TextView mRefreshTipsTV;
	private TextView mRefreshLastUpdatedTV;
	/**
	 * Set once a touch has stored its start Y in mLastY while the first visible item index is 0,
	 * and reset on ACTION_UP. Until it is set, movement does not touch the header.
	 */
	private boolean mIsRecored = false;
	private int mState = DONE;
	/**
	 * Set when PULL_TO_REFRESH crosses into RELEASE_TO_REFRESH, so that a later fall back to
	 * PULL_TO_REFRESH plays reverseAnimation. It is cleared when used and on ACTION_UP.
	 */
	private boolean mIsBack = false;
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;

	// LoadMore
	private LinearLayout mLoadMoreLayout = null;
	private TextView mLoadMoreText = null;
	private ProgressBar mLoadingPD = null;

	private ListView mCameraListView = null;
	private ProgressDialog mWaitingDialog = null;
	private CameraListViewAdapter mCameraListViewAdapter = null;

	/**
	 * Backing list for the adapter, created once in init. replaceData and addNewData change it in
	 * place under the activity's monitor, so the adapter keeps the same instance.
	 */
	private List<CameraListItemData> mDataList = null;
	/**
	 * Hand-off slot: a worker thread writes the fetched page here just before posting a message,
	 * and the handler reads it later on the UI thread. Each message applies whatever the slot
	 * holds when the message is handled.
	 */
	List<CameraListItemData> mNewDataList = null;

	/**
	 * Read from the Intent extras and passed to the adapter.
	 */
	private List<String> mPlayingIdList = null; // 正在播放的摄像头ID列表

	/**
	 * Filled by onScroll. mLastItem is the first visible index plus the visible count, so it
	 * equals mItemCount only when the last row, the footer, is on screen. mFirstItem == 0 gates
	 * touch tracking for pull-to-refresh.
	 */
	private int mLastItem = 0; // 最后一项
	private int mFirstItem = 0; // 第一项
	private int mLastY; // 上一次的Y坐标
	private int mItemCount; // 总项数

	/**
	 * Controller obtained from CameraListCtrl.getInstace(). It is called from both the UI thread
	 * and worker threads, and its hasData and getCurData let onResume reuse a page it already
	 * holds.
	 */
	private CameraListCtrl mCameraListCtrl = null;
	private Handler mHandler = null;
	
	private String mServAddr = null;
	private String mSessionID = null;
	
	/**
	 * The extras must exist, because getExtras() returns null for an Intent without extras and b
	 * is used at once. mServAddr and mSessionID are read before init, which passes them to the
	 * controller.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cameralist);

		Bundle b = this.getIntent().getExtras();

		mPlayingIdList = b.getStringArrayList("playing_camera_id");
		
		mServAddr = b.getString("serv_addr");
		mSessionID = b.getString("session_id");
		
		this.init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// All three buttons start disabled on each resume; the handler re-enables them from the
		// controller once a message is handled.
		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);
		this.mRootBtn.setEnabled(false);

		if (this.mCameraListCtrl.hasData()) {
			this.mNewDataList = this.mCameraListCtrl.getCurData();
			if (this.mNewDataList != null) {
				this.sendMessage(MSG_FIRST_LOAD_DATA_RECV);
			}
		} else {
			// With no held page, a worker asks for control unit 0. A null result posts nothing, so
			// the list stays empty and the buttons stay disabled.
			new Thread(new Runnable() {
				@Override
				public void run() {
					CameraListView.this.mNewDataList = CameraListView.this.mCameraListCtrl
							.handleCtrlUnitItemClick(0);
					if (CameraListView.this.mNewDataList != null) {
						CameraListView.this
								.sendMessage(CameraListView.MSG_FIRST_LOAD_DATA_RECV);
					}
				}
			}).start();
		}
	}

	protected void handleReturnBtnClick() {
		// Logs out with the address and session id taken from the Intent, then starts the demo
		// activity; this activity is not finished here.
		VMSNetSDK vmsNetSDK = VMSNetSDK.getInstance();
		vmsNetSDK.logout(mServAddr, mSessionID, ""); // 登出操作
		
		Intent it = new Intent(this, VMSNetSDKDemoActivity.class);
		this.startActivity(it);
		return;
		
	}

	/**
	 * A null page disables only Prev. Otherwise the page replaces the list, and MSG_PREV_DATA_RECV
	 * appends nothing to it in the handler.
	 */
	protected void handlePrevBtnClick() {
		List<CameraListItemData> prevDataList = this.mCameraListCtrl
				.getPrevData();
		if (prevDataList == null) {
			this.mPrevBtn.setEnabled(false);
			return;
		}

		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);
		this.mRootBtn.setEnabled(false);

		this.replaceData(prevDataList);
		this.sendMessage(MSG_PREV_DATA_RECV);
	}

	/**
	 * Same flow as handlePrevBtnClick. A null page disables only Next; otherwise all three buttons
	 * are disabled, the page replaces mDataList, and MSG_NEXT_DATA_RECV makes the handler restore
	 * the buttons and notify the adapter.
	 */
	protected void hanldeNextBtnClick() {
		List<CameraListItemData> nextDataList = this.mCameraListCtrl
				.getNextData();
		if (nextDataList == null) {
			this.mNextBtn.setEnabled(false);
			return;
		}

		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);
		this.mRootBtn.setEnabled(false);

		this.replaceData(nextDataList);
		this.sendMessage(MSG_NEXT_DATA_RECV);
	}

	/**
	 * Unlike Prev and Next, a null root page leaves every button as it is.
	 */
	protected void handleRootBtnClick() {
		List<CameraListItemData> rootDataList = this.mCameraListCtrl
				.getRootData();
		if (rootDataList == null) {
			return;
		}

		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);
		this.mRootBtn.setEnabled(false);

		this.replaceData(rootDataList);
		this.sendMessage(MSG_ROOT_DATA_RECV);
	}

	/**
	 * The row id, not the position, indexes mDataList, so each data row's id must be its index in
	 * mDataList. Ids out of range are ignored, such as the -1 that ListView's header wrapper
	 * reports for the header and footer rows.
	 */
	protected void handleListItemClick(int positoin, long id) {
		if (id < 0 || id >= this.mDataList.size()) {
			return;
		}

		CameraListItemData data = this.mDataList.get((int) id);
		if (data == null) {
			return;
		}
		// 1: 控制中心, 2: 区域, 3: 监控点
		if (data.dataType == 1) {
			this.handleCtrlUnitItemClick(data.id);
		} else if (data.dataType == 2) {
			this.handleRegionItemClick(data.id);
		} else if (data.dataType == 3) {
			this.handleCameraItemClick(data.id, data.text);
		}
	}

	/**
	 * Called when scrolling stops with the footer in view. While the controller still has more to
	 * load, the footer shows the loading tip and a load-more fetch starts. Otherwise it shows the
	 * no-more-data tip and nothing is fetched.
	 */
	protected void handleListItemScroll() {
		boolean ret = this.mCameraListCtrl.isAllDataLoadFinish();
		if (!ret) {
			if (this.mLoadingPD != null) {
				this.mLoadingPD.setVisibility(View.VISIBLE);
			}
			if (this.mLoadMoreText != null) {
				this.mLoadMoreText.setText(this.getResources().getString(
						R.string.LISTVIEW_LOADINGTIP));
			}

			this.handleLoadMore();
		} else {
			if (this.mLoadingPD != null) {
				this.mLoadingPD.setVisibility(View.GONE);
			}
			if (this.mLoadMoreText != null) {
				this.mLoadMoreText.setText(this.getResources().getString(
						R.string.LISTVIEW_NOMOREDATATIP));
			}
		}
	}

	/**
	 * Order matters here. The handler and mDataList must exist before the adapter is built. The
	 * controller gets the session before any fetch. The header and footer are added before
	 * setAdapter, because older Android versions require addHeaderView and addFooterView to come
	 * first.
	 */
	private void init() {

		this.mHandler = this.createHandler();

		this.mDataList = new ArrayList<CameraListItemData>();

		this.mCameraListCtrl = CameraListCtrl.getInstace();
		this.mCameraListCtrl.init(this.mServAddr, this.mSessionID);

		this.mReturnBtn = (ImageButton) findViewById(R.id.ImageButton_Return);
		this.mPrevBtn = (ImageButton) findViewById(R.id.ImageButton_Pre);
		this.mNextBtn = (ImageButton) findViewById(R.id.ImageButton_Next);
		this.mRootBtn = (ImageButton) findViewById(R.id.ImageView_Root);

		this.mCameraListView = (ListView) findViewById(R.id.Listview_Main);

		this.mReturnBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraListView.this.handleReturnBtnClick();
			}
		});

		// Prev and Next start disabled. Root is left as it is here, and onResume disables it
		// before any data arrives.
		this.mPrevBtn.setEnabled(false);
		this.mPrevBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraListView.this.handlePrevBtnClick();
			}
		});

		this.mNextBtn.setEnabled(false);
		this.mNextBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraListView.this.hanldeNextBtnClick();
			}
		});

		mRootBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CameraListView.this.handleRootBtnClick();
			}
		});

		// add Refresh to ListView
		this.addRefreshToListView();

		// add Load More to ListView
		this.addLoadToListView();

		// set listview adapter
		this.mCameraListViewAdapter = new CameraListViewAdapter(this,
				this.mDataList, this.mPlayingIdList);
		this.mCameraListView.setAdapter(this.mCameraListViewAdapter);

		this.mCameraListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int positoin, long id) {
						CameraListView.this.handleListItemClick(positoin, id);
					}
				});

		this.mCameraListView
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
						CameraListView.this.mLastItem = firstVisibleItem
								+ visibleItemCount;
						CameraListView.this.mFirstItem = firstVisibleItem;
						CameraListView.this.mItemCount = totalItemCount;
					}

					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// Example: three data rows plus the header and footer give totalItemCount
						// 5. With rows 0 to 4 visible, mLastItem is 5, so an idle stop there
						// triggers the load-more check. Stops short of the footer do nothing.
						if (CameraListView.this.mLastItem == CameraListView.this.mItemCount
								&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							CameraListView.this.handleListItemScroll();
						}
					}
				});
	}

	/**
	 * Every result produced by a worker thread is applied here on the UI thread. After each
	 * message the Prev, Next and Root buttons are re-enabled from the controller's state, the
	 * adapter is refreshed, the footer text is updated and the waiting dialog is dismissed, except
	 * after MSG_START_LOAD_DATA, whose load is still running.
	 */
	private Handler createHandler() {
		// Created on the UI thread in init without a Looper argument, so it binds to the main
		// looper, and messages sent from worker threads are handled there.
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case MSG_START_LOAD_DATA:
					// Empties the list at once, so a drill-down does not keep showing the old
					// level while the fetch runs.
					CameraListView.this.replaceData(null);
					break;
				case MSG_FIRST_LOAD_DATA_RECV:
					CameraListView.this
							.replaceData(CameraListView.this.mNewDataList);
					break;
				case MSG_CTRL_UNIT_DATA_RECV:
					CameraListView.this
							.replaceData(CameraListView.this.mNewDataList);
					break;

				case MSG_REGION_DATA_RECV:
					CameraListView.this
							.replaceData(CameraListView.this.mNewDataList);
					break;

				// The click handlers already called replaceData with the root, previous or next
				// page; only a loaded page is appended to the current list.
				case MSG_ROOT_DATA_RECV:
				case MSG_PREV_DATA_RECV:
				case MSG_NEXT_DATA_RECV:
					break;
				// Appends instead of replacing, so loaded pages accumulate below the rows already
				// shown.
				case MSG_LOAD_MORE_DATA_RECV:
					CameraListView.this
							.addNewData(CameraListView.this.mNewDataList);
					break;
				// Returns the header to DONE, which hides it again, and replaces the list even
				// when the result is null, which leaves the list empty.
				case MSG_REFRESH_DATA_RECV: {
					CameraListView.this.mState = DONE; // 状态
					CameraListView.this
							.replaceData(CameraListView.this.mNewDataList);
					CameraListView.this.changeHeaderViewByState();
					break;
				}
				case MSG_LOAD_MORE_FINISH:
					// do nothing
					break;
				default:
					break;
				}

				// Button state is re-derived from the controller whatever message arrived, so a
				// click handler can disable all three and rely on this step to restore them.
				if (CameraListView.this.mCameraListCtrl.hasNextData()) {
					CameraListView.this.mNextBtn.setEnabled(true);
				} else {
					CameraListView.this.mNextBtn.setEnabled(false);
				}

				if (CameraListView.this.mCameraListCtrl.hasPrevData()) {
					CameraListView.this.mPrevBtn.setEnabled(true);
				} else {
					CameraListView.this.mPrevBtn.setEnabled(false);
				}

				if (CameraListView.this.mCameraListCtrl.hasRootData()) {
					CameraListView.this.mRootBtn.setEnabled(true);
				} else {
					CameraListView.this.mRootBtn.setEnabled(false);
				}

				// Needed because mDataList is changed in place; without this call the ListView
				// keeps drawing the old rows.
				CameraListView.this.mCameraListViewAdapter
						.notifyDataSetChanged();

				boolean ret = CameraListView.this.mCameraListCtrl
						.isAllDataLoadFinish();
				if (!ret) {
					if (CameraListView.this.mLoadingPD != null) {
						CameraListView.this.mLoadingPD
								.setVisibility(View.VISIBLE);
					}
					if (CameraListView.this.mLoadMoreText != null) {
						CameraListView.this.mLoadMoreText
								.setText(CameraListView.this.getResources()
										.getString(R.string.LISTVIEW_LOADINGTIP));
					}
				} else {
					if (CameraListView.this.mLoadingPD != null) {
						CameraListView.this.mLoadingPD.setVisibility(View.GONE);
					}

					// Once everything is loaded, the footer tells an empty level (no-data tip)
					// apart from a finished one (no-more-data tip).
					ret = CameraListView.this.mCameraListCtrl.hasCurData();
					if (ret) {
						if (CameraListView.this.mLoadMoreText != null) {
							CameraListView.this.mLoadMoreText
									.setText(CameraListView.this
											.getResources()
											.getString(
													R.string.LISTVIEW_NOMOREDATATIP));
						}
					} else {
						if (CameraListView.this.mLoadMoreText != null) {
							CameraListView.this.mLoadMoreText
									.setText(CameraListView.this
											.getResources()
											.getString(
													R.string.LISTVIEW_NODATATIP));
						}
					}
				}

				// MSG_START_LOAD_DATA is posted just before a drill-down opens the dialog, so
				// dismissing on it would close the dialog that was just shown.
				if (msg.what != MSG_START_LOAD_DATA) {
					CameraListView.this.showWaitingDialog(false);
				}
			}
		};
		return handler;
	}

	private void addLoadToListView() {
		this.mLoadMoreLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.listview_load, null);
		this.mLoadingPD = (ProgressBar) this.mLoadMoreLayout
				.findViewById(R.id.ProgressBar_Load);
		this.mLoadMoreText = (TextView) this.mLoadMoreLayout
				.findViewById(R.id.TextView_Load);
		// The footer is a list row and counts in totalItemCount, which the scroll listener's
		// last-row check depends on.
		this.mCameraListView.addFooterView(this.mLoadMoreLayout);

		this.mLoadMoreLayout.setVisibility(View.VISIBLE);
	}

	private void addRefreshToListView() {

		this.mRefreshLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.listview_refresh, null);
		this.mRefrshArrow = (ImageView) this.mRefreshLayout
				.findViewById(R.id.pull_to_refresh_image);
		this.mRefreshPB = (ProgressBar) this.mRefreshLayout
				.findViewById(R.id.pull_to_refresh_progress);
		this.mRefreshTipsTV = (TextView) this.mRefreshLayout
				.findViewById(R.id.pull_to_refresh_text);
		this.mRefreshLastUpdatedTV = (TextView) this.mRefreshLayout
				.findViewById(R.id.pull_to_refresh_updated_at);

		// The header has no parent yet, so it is measured by hand to learn its height. A negative
		// top padding of that height then hides it above the first row.
		this.measureView(this.mRefreshLayout);
		this.mRefreshLayoutWidth = this.mRefreshLayout.getMeasuredWidth();
		this.mRefreshLayoutHeight = this.mRefreshLayout.getMeasuredHeight();

		this.mRefreshLayout.setPadding(0, -1 * this.mRefreshLayoutHeight, 0, 0);
		this.mRefreshLayout.invalidate();

		Log.v("size", "width:" + this.mRefreshLayoutWidth + " height:"
				+ this.mRefreshLayoutHeight);
		this.mCameraListView.addHeaderView(this.mRefreshLayout);
		// animation turns the arrow from 0 to -180 degrees about its centre in 250 ms when
		// RELEASE_TO_REFRESH is reached. reverseAnimation turns it from 180 back to 0 in 200 ms.
		// setFillAfter keeps the end angle after each animation finishes.
		this.animation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		this.animation.setInterpolator(new LinearInterpolator());
		this.animation.setDuration(250);
		this.animation.setFillAfter(true);

		this.reverseAnimation = new RotateAnimation(180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		this.reverseAnimation.setInterpolator(new LinearInterpolator());
		this.reverseAnimation.setDuration(200);
		this.reverseAnimation.setFillAfter(true);
	}

	/**
	 * Posts MSG_START_LOAD_DATA first so the list is emptied, then fetches this control unit's
	 * children off the UI thread. id must parse as an int, and a null result posts no message.
	 */
	private void handleCtrlUnitItemClick(final String id) {
		this.sendMessage(MSG_START_LOAD_DATA);
		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);

		this.showWaitingDialog(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				CameraListView.this.mNewDataList = CameraListView.this.mCameraListCtrl
						.handleCtrlUnitItemClick(Integer.parseInt(id));
				if (CameraListView.this.mNewDataList != null) {
					CameraListView.this
							.sendMessage(CameraListView.MSG_CTRL_UNIT_DATA_RECV);
				}
			}
		}).start();
	}

	/**
	 * Same flow as handleCtrlUnitItemClick, but fetches a region's children and answers with
	 * MSG_REGION_DATA_RECV.
	 */
	private void handleRegionItemClick(final String id) {
		this.sendMessage(MSG_START_LOAD_DATA);
		this.mPrevBtn.setEnabled(false);
		this.mNextBtn.setEnabled(false);

		this.showWaitingDialog(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				CameraListView.this.mNewDataList = CameraListView.this.mCameraListCtrl
						.handleRegionItemClick(Integer.parseInt(id));
				if (CameraListView.this.mNewDataList != null) {
					CameraListView.this
							.sendMessage(CameraListView.MSG_REGION_DATA_RECV);
				}
			}
		}).start();
	}

	private void handleCameraItemClick(String id, String name) {
	}

	/**
	 * Runs the controller's load-more on a worker thread. A non-empty page posts
	 * MSG_LOAD_MORE_DATA_RECV so it is appended. A null or empty page posts MSG_LOAD_MORE_FINISH,
	 * which changes no rows but still refreshes the buttons, footer and dialog.
	 */
	private void handleLoadMore() {
		this.showWaitingDialog(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				CameraListView.this.mNewDataList = CameraListView.this.mCameraListCtrl
						.handelLoadMore();
				if (CameraListView.this.mNewDataList != null) {
					if (CameraListView.this.mNewDataList.size() > 0) {
						CameraListView.this
								.sendMessage(CameraListView.MSG_LOAD_MORE_DATA_RECV);
					} else {
						CameraListView.this
								.sendMessage(CameraListView.MSG_LOAD_MORE_FINISH);
					}
				} else {
					CameraListView.this
							.sendMessage(CameraListView.MSG_LOAD_MORE_FINISH);
				}
			}
		}).start();
	}

	/**
	 * Called on the UI thread from ACTION_UP after the header entered REFRESHING. It stamps the
	 * last-updated text with the current local time before the fetch starts.
	 */
	private void handleRefresh() {
		this.showWaitingDialog(true);
		this.mRefreshLastUpdatedTV.setText("最近更新:"
				+ new Date().toLocaleString());
		new Thread(new Runnable() {
			@Override
			public void run() {
				CameraListView.this.mNewDataList = CameraListView.this.mCameraListCtrl
						.handleRefresh();
				// The result is held back for 3 seconds before posting. A null or empty refresh
				// result is posted too: the header returns to DONE and the list is emptied.
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				CameraListView.this
						.sendMessage(CameraListView.MSG_REFRESH_DATA_RECV);
			}
		}).start();
	}

	/**
	 * Clears the list and then refills it in place, so a null or empty argument leaves mDataList
	 * empty. It synchronizes on the activity, as addNewData does; in this class both are called
	 * only on the UI thread.
	 */
	private void replaceData(List<CameraListItemData> newDataList) {
		synchronized (this) {
			if (mDataList != null) {
				mDataList.clear();
				if (newDataList != null && newDataList.size() > 0) {
					mDataList.addAll(newDataList);
				}
			}
		}
	}

	/**
	 * Appends only a non-empty list; a null or empty argument leaves the rows unchanged.
	 */
	private void addNewData(List<CameraListItemData> newDataList) {
		synchronized (this) {
			if (this.mDataList != null && newDataList != null
					&& newDataList.size() > 0) {
				this.mDataList.addAll(newDataList);
			}
		}
	}

	/**
	 * Builds the spinner dialog on the first show and reuses it afterwards; a hide before any show
	 * does nothing.
	 */
	private void showWaitingDialog(boolean isShow) {
		if (isShow) {
			if (this.mWaitingDialog == null) {
				this.mWaitingDialog = new ProgressDialog(this);
				this.mWaitingDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.mWaitingDialog.setMessage(this.getResources().getString(
						R.string.LISTVIEW_LOADINGTIP));
				this.mWaitingDialog.setIndeterminate(false);
			}
			this.mWaitingDialog.show();
		} else {
			if (this.mWaitingDialog != null) {
				this.mWaitingDialog.dismiss();
			}
		}
	}

	/**
	 * Safe to call from any thread; the message is queued and handled in order on the handler's
	 * looper thread.
	 */
	private void sendMessage(int msg) {
		Message message = new Message();
		message.what = msg;
		this.mHandler.sendMessage(message);
	}

	/**
	 * The width spec comes from getChildMeasureSpec with a parent size of zero. A height of zero
	 * or less (MATCH_PARENT or WRAP_CONTENT) is measured UNSPECIFIED, so the header reports its
	 * natural content height, while a fixed positive height is measured exactly.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Applies mState to the header views. REFRESHING sets the top padding to 0 so the whole header
	 * shows, and DONE hides the header again with a padding of minus its height. The two pull
	 * states leave the padding to dispatchTouchEvent.
	 */
	private void changeHeaderViewByState() {
		switch (this.mState) {
		case RELEASE_TO_REFRESH:
			this.mRefreshPB.setVisibility(View.GONE);
			this.mRefreshTipsTV.setVisibility(View.VISIBLE);
			this.mRefreshLastUpdatedTV.setVisibility(View.VISIBLE);
			this.mRefrshArrow.setVisibility(View.VISIBLE);

			this.mRefrshArrow.clearAnimation();
			this.mRefrshArrow.startAnimation(this.animation);

			this.mRefreshTipsTV.setText("松开刷新");
			break;
		case PULL_TO_REFRESH:
			this.mRefreshPB.setVisibility(View.GONE);
			this.mRefreshTipsTV.setVisibility(View.VISIBLE);
			this.mRefreshLastUpdatedTV.setVisibility(View.VISIBLE);

			// Only a fall back from RELEASE_TO_REFRESH turns the arrow back with reverseAnimation;
			// a fresh pull from DONE shows the arrow unrotated.
			this.mRefrshArrow.clearAnimation();
			this.mRefrshArrow.setVisibility(View.VISIBLE);
			// 是由RELEASE_TO_REFRESH状态转变来的
			if (this.mIsBack) {
				this.mIsBack = false;
				this.mRefrshArrow.clearAnimation();
				this.mRefrshArrow.startAnimation(this.reverseAnimation);

				this.mRefreshTipsTV.setText("下拉刷新");
			} else {
				this.mRefreshTipsTV.setText("下拉刷新");
			}
			break;
		case REFRESHING:
			this.mRefreshLayout.setPadding(0, 0, 0, 0);
			this.mRefreshPB.setVisibility(View.VISIBLE);
			this.mRefrshArrow.clearAnimation();
			this.mRefrshArrow.setVisibility(View.GONE);
			this.mRefreshTipsTV.setText("正在刷新...");
			this.mRefreshLastUpdatedTV.setVisibility(View.VISIBLE);
			break;
		case DONE:
			this.mRefreshLayout.setPadding(0, -1 * this.mRefreshLayoutHeight,
					0, 0);

			this.mRefreshPB.setVisibility(View.GONE);
			this.mRefreshPB.clearAnimation();
			this.mRefreshTipsTV.setText("下拉刷新");
			this.mRefreshLastUpdatedTV.setVisibility(View.VISIBLE);

			Log.v(TAG, "当前状态，done");
			break;
		}
	}

	/**
	 * Sees each touch before the list does and always passes it on, so the list still scrolls
	 * normally. y is read in the activity window's coordinates.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The start Y is recorded only when the first visible item index is 0.
			if (this.mFirstItem == 0 && !this.mIsRecored) {
				this.mIsRecored = true;
				this.mLastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release, a partial pull (PULL_TO_REFRESH) snaps the header shut and a full pull
			// starts the refresh. The first check sets DONE, not RELEASE_TO_REFRESH, so at most
			// one of the two checks fires.
			if (this.mState != REFRESHING && this.mState != LOADING) {
				if (this.mState == PULL_TO_REFRESH) {
					this.mState = DONE;
					this.changeHeaderViewByState();
				}
				if (this.mState == RELEASE_TO_REFRESH) {
					this.mState = REFRESHING;
					this.changeHeaderViewByState();

					this.handleRefresh();
				}
			}

			this.mIsRecored = false;
			this.mIsBack = false;

			break;

		case MotionEvent.ACTION_MOVE:
			if (this.mFirstItem == 0 && !this.mIsRecored) { // 按住时候的第一次load
				this.mIsRecored = true;
				this.mLastY = y;
			}
			// 按住移动
			int deltaY = y - this.mLastY;
			// deltaY is the downward distance since the recorded start. The header is left alone
			// while refreshing, or before a start Y has been recorded.
			if (this.mState != REFRESHING && this.mState != LOADING
					&& this.mIsRecored) {
				// 保证在设置padding的过程中，当前的位置一直是在head，否则如果当列表超出屏幕的话，当在上推的时候，列表会同时进行滚动

				// 可以松手去刷新了
				if (this.mState == RELEASE_TO_REFRESH) {

					// Keeps the list pinned at its first row while the header resizes, so the drag
					// moves the header instead of scrolling the list.
					this.mCameraListView.setSelection(0);

					// 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步
					if (((deltaY / RATIO) < this.mRefreshLayoutHeight)
							&& deltaY > 0) {
						// Example with a header height of 60 and RATIO 3: from RELEASE_TO_REFRESH,
						// dragging back to deltaY 150 gives 150 / 3 = 50, which is under 60, so
						// the state drops to PULL_TO_REFRESH. At deltaY 0 or less it goes straight
						// to DONE.
						this.mState = PULL_TO_REFRESH;
						this.changeHeaderViewByState();
					}
					// 一下子推到顶了
					else if ((y - this.mLastY) <= 0) {
						this.mState = DONE;
						this.changeHeaderViewByState();
					}
					// 往下拉了，或者还没有上推到屏幕顶部掩盖head的地步
					else {
						// 不用进行特别的操作，只用更新paddingTop的值就行了
					}
				}
				// 还没有到达显示松开刷新的时候,DONE或者是PULL_To_REFRESH状态
				if (this.mState == PULL_TO_REFRESH) {

					this.mCameraListView.setSelection(0);

					// 下拉到可以进入RELEASE_TO_REFRESH的状态
					if ((deltaY / RATIO) >= this.mRefreshLayoutHeight) {
						// A drag to deltaY 180 with a height of 60 gives 180 / 3 = 60, which is at
						// least 60, so the header switches to RELEASE_TO_REFRESH and sets mIsBack
						// for the arrow.
						this.mState = RELEASE_TO_REFRESH;
						this.mIsBack = true;
						this.changeHeaderViewByState();
					}
					// 上推到顶了
					else if (deltaY <= 0) {
						this.mState = DONE;
						this.changeHeaderViewByState();
					}
				}
				// done状态下
				if (this.mState == DONE) {
					// Any downward move from DONE starts a pull, and the padding update below
					// applies in the same event.
					if (deltaY > 0) {
						this.mState = PULL_TO_REFRESH;
						this.changeHeaderViewByState();
					}
				}
				// 更新headView的size
				if (this.mState == PULL_TO_REFRESH) {
					// The top padding rises from minus the height toward 0 as the pull grows. At
					// deltaY 90 and height 60 it is -60 + 30 = -30, so half the header shows.
					this.mRefreshLayout
							.setPadding(0, -1 * this.mRefreshLayoutHeight
									+ (deltaY / RATIO), 0, 0);
				}
				// 更新headView的paddingTop
				if (this.mState == RELEASE_TO_REFRESH) {
					// Past the threshold the padding turns positive. For example, deltaY 240 gives
					// 80 - 60 = 20, which pushes the header below the top of the list.
					this.mRefreshLayout.setPadding(0,
							(deltaY / RATIO) - this.mRefreshLayoutHeight, 0, 0);
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@SuppressWarnings("unused")
	private List<CameraListItemData> getControlUnitTestData() {
		// Builds ten rows with ids "0" to "9" and dataType 1, the type that handleListItemClick
		// routes to handleCtrlUnitItemClick.
		List<CameraListItemData> newDataList = new ArrayList<CameraListItemData>();
		for (int i = 0; i < 10; ++i) {
			CameraListItemData data = new CameraListItemData();
			data.id = i + "";
			data.text = "控制中心" + i;
			data.dataType = 1;
			newDataList.add(data);
		}
		return newDataList;
	}

	@SuppressWarnings("unused")
	private List<CameraListItemData> getRegionTestData() {
		// Same shape with dataType 2, which handleListItemClick treats as a region.
		List<CameraListItemData> newDataList = new ArrayList<CameraListItemData>();
		for (int i = 0; i < 10; ++i) {
			CameraListItemData data = new CameraListItemData();
			data.id = i + "";
			data.text = "区域" + i;
			data.dataType = 2;
			newDataList.add(data);
		}

		return newDataList;
	}

	@SuppressWarnings("unused")
	private List<CameraListItemData> getCameraTestData() {
		// Same shape with dataType 3, which handleListItemClick routes to handleCameraItemClick.
		List<CameraListItemData> newDataList = new ArrayList<CameraListItemData>();
		for (int i = 0; i < 10; ++i) {
			CameraListItemData data = new CameraListItemData();
			data.id = i + "";
			data.text = "监控点" + i;
			data.dataType = 3;
			newDataList.add(data);
		}

		return newDataList;
	}
}
