/*
 * Browses a tree of control units, regions and cameras through VMSNetSDK and turns the results
 * into CameraListItemData rows. Results come ten per request, and each fetch appends to the shared
 * mCurTableData and advances its paging status. A click on a control unit or region resets that
 * table and loads control units, then regions, then cameras, moving to the next kind only once the
 * previous kind's isEnd is set; handelLoadMore resumes at the first unfinished kind. Each click
 * pushes a snapshot into mTableDataMan, which the root/prev/next getters walk, copying the chosen
 * entry back into mCurTableData. Every SDK request uses the address and session stored by init.
 */
package com.velvimex.cameralist;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.RegionInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.util.ArrayList;
import java.util.List;

public class CameraListCtrl {

	/**
	 * Page size for every list request; a reply holding exactly this many items is taken to mean
	 * another page may follow.
	 */
	private final int DATA_NUM_PER_ONCE = 10;
	/**
	 * History of visited levels; init resets it when the server or session changes.
	 */
	private TableDataMan mTableDataMan = new TableDataMan();
	private VMSNetSDK mVMSNetSDK = VMSNetSDK.getInstance();
	
	private String mServAddr = null;
	private String mSessionID = null;
	
	/**
	 * The level currently shown; the fetch helpers append to its lists and move its per-kind page
	 * and end flags.
	 */
	TableData mCurTableData = new TableData();
	
	/** Set while handleRefresh reloads the current level, whose history entry is then replaced. */
	private boolean mIsRefreshing = false;
	
	/**
	 * Created on the first getInstace call and reused afterwards.
	 */
	private static CameraListCtrl cameraListCtrl = null;
	
	private CameraListCtrl() {
	}
	
	public static CameraListCtrl getInstace() {
		if (cameraListCtrl == null) {
			cameraListCtrl = new CameraListCtrl();
		}
		return cameraListCtrl;
	}

	/**
	 * A null argument is ignored and the old values stay. Matching is case-insensitive, so a
	 * change only in letter case keeps the cache. On the first call mServAddr is null,
	 * equalsIgnoreCase(null) is false, and the lists and history are cleared.
	 */
	public void init(String servAddr, String sessionID) {
		if (servAddr == null || sessionID == null) {
			return;
		}
		if (!servAddr.equalsIgnoreCase(mServAddr) || !sessionID.equalsIgnoreCase(mSessionID)) {
			mCurTableData.clearListData();
			mTableDataMan.reset();
		}
		mServAddr = servAddr;
		mSessionID = sessionID;
	}
	
	/**
	 * Fetches the next camera page under a control unit. On success with items, it adds rows and
	 * cameras and then checks the count: 10 items move curPage from 1 to 2 and keep the list open,
	 * while 7 items end it. An empty reply ends the list. A failed call ends the list only for
	 * error codes 160 or 161; otherwise isEnd is left as is, so the next load-more retries the
	 * same page.
	 */
	private void getCameraDataFromCtrlUnit(int ctrlUnitID,
			List<CameraListItemData> itemDataList) {
		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();
		boolean ret = mVMSNetSDK.getCameraListFromCtrlUnit(mServAddr, mSessionID, ctrlUnitID, 
				DATA_NUM_PER_ONCE, mCurTableData.mCameraStatus.curPage, cameraList);
		if (ret) {
			int recvSize = cameraList.size();
			if (recvSize > 0) {
				addDataToItemList(cameraList, itemDataList);
				mCurTableData.mCameraList.addAll(cameraList);
				if (recvSize == DATA_NUM_PER_ONCE) {
					mCurTableData.mCameraStatus.curPage++;
					mCurTableData.mCameraStatus.isEnd = false;
				} else {
					mCurTableData.mCameraStatus.isEnd = true;
				}
			} else {
				mCurTableData.mCameraStatus.isEnd = true;
			}
		} else {
			if (160 == mVMSNetSDK.getLastErrorCode() || 161 == mVMSNetSDK.getLastErrorCode()) {
				mCurTableData.mCameraStatus.isEnd = true;
			}
		}
	}
	
	/**
	 * Same paging rules as the camera fetch, applied to regions under a control unit.
	 */
	private void getRegionDataFromCtrlUnit(int ctrlUnitID,
			List<CameraListItemData> itemDataList) {
		List<RegionInfo> regionList = new ArrayList<RegionInfo>();
		boolean ret = mVMSNetSDK.getRegionListFromCtrlUnit(mServAddr, mSessionID, ctrlUnitID, 
				DATA_NUM_PER_ONCE, mCurTableData.mRegionStatus.curPage, regionList);
		if (ret) {
			int recvSize = regionList.size();
			if (recvSize > 0) {
				addDataToItemList(regionList, itemDataList);
				mCurTableData.mRegionList.addAll(regionList);
				if (recvSize == DATA_NUM_PER_ONCE) {
					mCurTableData.mRegionStatus.curPage++;
					mCurTableData.mRegionStatus.isEnd = false;
				} else {
					mCurTableData.mRegionStatus.isEnd = true;
				}
			}else {
				mCurTableData.mRegionStatus.isEnd = true;
			}
		} else {
			if (160 == mVMSNetSDK.getLastErrorCode() || 161 == mVMSNetSDK.getLastErrorCode()) {
				mCurTableData.mRegionStatus.isEnd = true;
			}
		}
	}

	/**
	 * ID 0 is resolved first to the single top-level control unit by requesting one item on page
	 * 1; that unit becomes the level's parent, whose regions and cameras follow. If that does not
	 * return exactly one unit, nothing is loaded and isEnd keeps its prior value.
	 */
	private void getCtrlUnitDataFromCtrlUnit(int ctrlUnitID,
			List<CameraListItemData> itemDataList) {
		// After this resolution mParentID holds the real ID, so later load-more calls skip this
		// branch.
		if (ctrlUnitID == 0) {
			List<ControlUnitInfo> controlUnitList = new ArrayList<ControlUnitInfo>();
			// Parent 0, page size 1, page 1: only the first top-level unit is asked for.
			boolean ret = mVMSNetSDK.getControlUnitList(mServAddr, mSessionID, 0, 1, 1, controlUnitList);
			if (ret && controlUnitList.size() == 1) {
				ControlUnitInfo ctrlUnitInfo = controlUnitList.get(0);
				ctrlUnitID = ctrlUnitInfo.controlUnitID;
				mCurTableData.mParentID = ctrlUnitID;
			} else {
				controlUnitList = null;
				return;
			}
		}
		List<ControlUnitInfo> controlUnitList = new ArrayList<ControlUnitInfo>();
		controlUnitList.clear();
		boolean ret = mVMSNetSDK.getControlUnitList(mServAddr, mSessionID, ctrlUnitID,
				DATA_NUM_PER_ONCE, mCurTableData.mCtrlUnitStatus.curPage, controlUnitList);
		// Unlike the region and camera fetches, an empty successful reply is still processed here;
		// with 0 items the count is not 10, so the list ends.
		if (ret) {
			int recvSize = controlUnitList.size();
			addDataToItemList(controlUnitList, itemDataList);
			mCurTableData.mCtrlUnitList.addAll(controlUnitList);
			if (recvSize == DATA_NUM_PER_ONCE) {
				mCurTableData.mCtrlUnitStatus.curPage++;
				mCurTableData.mCtrlUnitStatus.isEnd = false;
			} else {
				mCurTableData.mCtrlUnitStatus.isEnd = true;
			}
		} else {
			if (160 == mVMSNetSDK.getLastErrorCode() || 161 == mVMSNetSDK.getLastErrorCode()) {
				mCurTableData.mCtrlUnitStatus.isEnd = true;
			}
		}
	}
	
	/**
	 * During a refresh nothing is pushed and true is returned, so handleRefresh can overwrite the
	 * current history entry instead of adding one. Otherwise a TableData built from the current
	 * table is pushed. False is returned only when mTableDataMan is null.
	 */
	private boolean saveCurPageData() {
		if (mIsRefreshing) {
			return true;
		}
		if (mTableDataMan != null) {
			TableData data = new TableData(mCurTableData);
			mTableDataMan.inputData(data);
			return true;
		}
		return false;
	}
	
	/**
	 * The runtime class name picks the row kind: 1 for a control unit, 2 for a region, 3 for a
	 * camera. The ID is turned into a decimal string. Only cameras set cameraType; other rows keep
	 * 0. A subclass name does not match. The first element of any other class returns at once, so
	 * it and every element after it get no row.
	 */
	private void addDataToItemList(List<?> cameraList, List<CameraListItemData> itemList) {
		if (cameraList == null || cameraList.size() <= 0
				|| itemList == null) {
			return;
		}
		int size = cameraList.size();
		for (int i = 0; i < size; i++) {
			CameraListItemData data = new CameraListItemData();
			Object oj = cameraList.get(i);
			String className = oj.getClass().getName();
			if (className.equalsIgnoreCase("com.hikvision.vmsnetsdk.ControlUnitInfo")) {
				ControlUnitInfo ctrlUnitInfo = (ControlUnitInfo)oj;
				data.dataType = 1;
				data.id = ctrlUnitInfo.controlUnitID + "";
				data.text = ctrlUnitInfo.name;
			}
			else if (className.equalsIgnoreCase("com.hikvision.vmsnetsdk.RegionInfo")) {
				RegionInfo regionInfo = (RegionInfo)oj;
				data.dataType = 2;
				data.id = regionInfo.regionID + "";
				data.text = regionInfo.name;
			}
			else if (className.equalsIgnoreCase("com.hikvision.vmsnetsdk.CameraInfo")) {
				CameraInfo cameraInfo = (CameraInfo)oj;
				data.dataType = 3;
				data.id = cameraInfo.cameraID+ "";
				data.text = cameraInfo.name;
				data.cameraType = cameraInfo.cameraType;
			} else {
				return;
			}
			itemList.add(data);
		}
	}
	
	/**
	 * Same paging rules as the camera fetch under a control unit, but keyed by region ID.
	 */
	private void getCameraDataFromRegion(int regionID,
			List<CameraListItemData> itemDataList) {
		List<CameraInfo> cameraList = new ArrayList<CameraInfo>();
		boolean ret = mVMSNetSDK.getCameraListFromRegion(mServAddr, mSessionID, regionID, 
				DATA_NUM_PER_ONCE, mCurTableData.mCameraStatus.curPage, cameraList);
		if (ret) {
			int recvSize = cameraList.size();
			if (recvSize > 0) {
				addDataToItemList(cameraList, itemDataList);
				mCurTableData.mCameraList.addAll(cameraList);
				if (recvSize == DATA_NUM_PER_ONCE) {
					mCurTableData.mCameraStatus.curPage++;
					mCurTableData.mCameraStatus.isEnd = false;
				} else {
					mCurTableData.mCameraStatus.isEnd = true;
				}
			} else {
				mCurTableData.mCameraStatus.isEnd = true;
			}
		} else {
			if (160 == mVMSNetSDK.getLastErrorCode() || 161 == mVMSNetSDK.getLastErrorCode()) {
				mCurTableData.mCameraStatus.isEnd = true;
			}
		}
	}

	/**
	 * Region paging under a parent region, with the same page-size and error-code rules.
	 */
	private void getRegionDataFromRegion(int regionID,
			List<CameraListItemData> itemDataList) {
		List<RegionInfo> regionList = new ArrayList<RegionInfo>();
		boolean ret = mVMSNetSDK.getRegionListFromRegion(mServAddr, mSessionID, regionID, 
				DATA_NUM_PER_ONCE, mCurTableData.mRegionStatus.curPage, regionList);
		if (ret) {
			int recvSize = regionList.size();
			if (recvSize > 0) {
				addDataToItemList(regionList, itemDataList);
				mCurTableData.mRegionList.addAll(regionList);
				if (recvSize == DATA_NUM_PER_ONCE) {
					mCurTableData.mRegionStatus.curPage++;
					mCurTableData.mRegionStatus.isEnd = false;
				}else{
					mCurTableData.mRegionStatus.isEnd = true;
				}
			} else {
				mCurTableData.mRegionStatus.isEnd = true;
			}
		} else {
			if (160 == mVMSNetSDK.getLastErrorCode() || 161 == mVMSNetSDK.getLastErrorCode()) {
				mCurTableData.mRegionStatus.isEnd = true;
			}
		}
	}

	/**
	 * A negative ID returns null and leaves all state untouched. If the control units fill a whole
	 * page, regions and cameras are not fetched yet; for example, 10 units leave them for
	 * handelLoadMore, while 3 units let the first region page load in the same call.
	 */
	public List<CameraListItemData> handleCtrlUnitItemClick(int ctrlUnitID) {
		synchronized(this) {
			if (ctrlUnitID < 0) {
				return null;
			}
			mCurTableData.mType = 1;
			mCurTableData.mParentID = ctrlUnitID;
			mCurTableData.clearListData();
			mCurTableData.resetStatus();
			List<CameraListItemData> itemDataList = new ArrayList<CameraListItemData>();
			//get ctrl unit data
			getCtrlUnitDataFromCtrlUnit(ctrlUnitID, itemDataList);
			if (mCurTableData.mCtrlUnitStatus.isEnd) {
				// This uses mParentID rather than ctrlUnitID because an ID of 0 was replaced by
				// the resolved top-level unit.
				getRegionDataFromCtrlUnit(mCurTableData.mParentID, itemDataList);
				if (mCurTableData.mRegionStatus.isEnd) {
					getCameraDataFromCtrlUnit(mCurTableData.mParentID, itemDataList);
					if (mCurTableData.mCameraStatus.isEnd) {
						mCurTableData.mIsAllDataLoadFinish = true;
					}
				}
			}
			// This pushes a history entry, except during a refresh.
			boolean ret = saveCurPageData();
			if (!ret) {
				return null;
			}
			return itemDataList;
		}
	}
	
	/**
	 * A negative ID returns null without touching state. Regions hold no control units, so that
	 * kind is marked finished at once and handelLoadMore goes straight to regions.
	 */
	public List<CameraListItemData> handleRegionItemClick(int regionID) {
		synchronized(this) {
			if (regionID < 0) {
				return null;
			}
			mCurTableData.mType = 2;
			mCurTableData.mParentID = regionID;
			mCurTableData.clearListData();
			mCurTableData.resetStatus();
			mCurTableData.mCtrlUnitStatus.curPage = 1;
			mCurTableData.mCtrlUnitStatus.isEnd = true;
			List<CameraListItemData> itemDataList = new ArrayList<CameraListItemData>();
			getRegionDataFromRegion(regionID, itemDataList);
			if(mCurTableData.mRegionStatus.isEnd){
				getCameraDataFromRegion(regionID, itemDataList);
				if (mCurTableData.mCameraStatus.isEnd) {
					mCurTableData.mIsAllDataLoadFinish = true;
				}
			}
			boolean ret = saveCurPageData();
			if (!ret) {
				return null;
			}
			return itemDataList;
		}
	}
	
	/**
	 * Reloads the current parent from the first page. The click handlers re-enter this monitor,
	 * which Java allows, and push no history entry while it runs; the current position is then
	 * overwritten with the reloaded table. An empty result returns null.
	 */
	public List<CameraListItemData> handleRefresh() {
		synchronized (this) {
			// This is cleared here and again inside the click handler, because both paths share
			// mCurTableData.
			mCurTableData.clearListData();
			mCurTableData.resetStatus();
			List<CameraListItemData> itemDataList = null;
			// This must be set before the click handlers run, so that saveCurPageData skips its
			// push.
			mIsRefreshing = true;
			// If mType is neither 1 nor 2, no reload happens and null is returned.
			if (mCurTableData.mType == 1) {
				itemDataList = handleCtrlUnitItemClick(mCurTableData.mParentID);
			} else if (mCurTableData.mType == 2) {
				itemDataList = handleRegionItemClick(mCurTableData.mParentID);
			}
			// This is reset before returning, so later clicks push history again.
			mIsRefreshing = false;
			if (itemDataList != null && itemDataList.size() > 0) {
				TableData data = new TableData(mCurTableData);
				mTableDataMan.updateCurPosData(data);
				return itemDataList;
			} else {
				return null;
			}
		}
	}

	/**
	 * When drag to the bottom to load the additional data
	 * @return Get a list of added data
	 */
	public List<CameraListItemData> handelLoadMore() {
		// Each call loads at most one page of one kind. When a page ends its kind, the next kind
		// is fetched only on the following call. For example, with regions at 10 then 4, one call
		// adds the 4 regions, and the next call fetches camera page 1. The all-loaded flag is set
		// only by a call that finds all three kinds ended, and that call returns null. An empty
		// result, including a failed request, returns null and leaves history unchanged.
		synchronized (this) {
			List<CameraListItemData> itemDataList = new ArrayList<CameraListItemData>();
			// For region levels this status is always ended, because handleRegionItemClick set it.
			if (!mCurTableData.mCtrlUnitStatus.isEnd) {//control units not fully loaded yet
				if (mCurTableData.mType == 1) {
					getCtrlUnitDataFromCtrlUnit(mCurTableData.mParentID, itemDataList);
				}//control units are only listed under a control unit
			}
			else if (!mCurTableData.mRegionStatus.isEnd) {//regions not fully loaded yet
				if (mCurTableData.mType == 1) {
					getRegionDataFromCtrlUnit(mCurTableData.mParentID, itemDataList);
				} else if (mCurTableData.mType == 2) {
					getRegionDataFromRegion(mCurTableData.mParentID, itemDataList);
				}
			} 
			else if (!mCurTableData.mCameraStatus.isEnd) {//cameras not fully loaded yet
				if (mCurTableData.mType == 1) {
					getCameraDataFromCtrlUnit(mCurTableData.mParentID, itemDataList);
				} else if (mCurTableData.mType == 2) {
					getCameraDataFromRegion(mCurTableData.mParentID, itemDataList);
				}
			} else {
				mCurTableData.mIsAllDataLoadFinish = true;
			}
			// Only a non-empty page updates the current history entry with the grown table.
			if (itemDataList.size() > 0) {
				TableData data = new TableData(mCurTableData);
				mTableDataMan.updateCurPosData(data);
				return itemDataList;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Rebuilds rows from the root history entry in loading order (control units, regions, cameras)
	 * and makes that entry the current table. It returns null when there is no root.
	 */
	public List<CameraListItemData> getRootData() {
		if (mTableDataMan == null) {
			return null;
		}
		List<CameraListItemData> itemList = new ArrayList<CameraListItemData>();
		TableData data = mTableDataMan.getRootData();
		if (data != null) {
			addDataToItemList(data.mCtrlUnitList, itemList);
			addDataToItemList(data.mRegionList, itemList);
			addDataToItemList(data.mCameraList, itemList);
			mCurTableData.setData(data);
			return itemList;
		}
		return null;
	}
	
	/**
	 * Rebuilds rows from the lists already loaded, with no network request.
	 */
	public List<CameraListItemData> getCurData() {
		if (mCurTableData != null) {
			List<CameraListItemData> itemList = new ArrayList<CameraListItemData>();
			addDataToItemList(mCurTableData.mCtrlUnitList, itemList);
			addDataToItemList(mCurTableData.mRegionList, itemList);
			addDataToItemList(mCurTableData.mCameraList, itemList);
			return itemList;
		}
		return null;
	}
	
	/**
	 * Steps back in history and makes that entry current; it returns null when there is nothing
	 * before it.
	 */
	public List<CameraListItemData> getPrevData() {
		if (mTableDataMan == null) {
			return null;
		}
		List<CameraListItemData> itemList = new ArrayList<CameraListItemData>();
		TableData data = mTableDataMan.getPrevData();
		if (data != null) {
			addDataToItemList(data.mCtrlUnitList, itemList);
			addDataToItemList(data.mRegionList, itemList);
			addDataToItemList(data.mCameraList, itemList);
			mCurTableData.setData(data);
			return itemList;
		}
		return null;
	}
	
	/**
	 * Steps forward in history and makes that entry current; it returns null when there is nothing
	 * after it.
	 */
	public List<CameraListItemData> getNextData() {
		if (mTableDataMan == null) {
			return null;
		}
		List<CameraListItemData> itemList = new ArrayList<CameraListItemData>();
		TableData data = mTableDataMan.getNextData();
		if (data != null) {
			addDataToItemList(data.mCtrlUnitList, itemList);
			addDataToItemList(data.mRegionList, itemList);
			addDataToItemList(data.mCameraList, itemList);
			mCurTableData.setData(data);
			return itemList;
		}
		return null;
	}

	public boolean hasRootData() {
		if (mTableDataMan != null) {
			return mTableDataMan.hasRootData();
		} else {
			return false;
		}
	}
	
	/**
	 * True when any of the three loaded lists holds at least one item.
	 */
	public boolean hasCurData() {
		if (mCurTableData != null) {
			int size = mCurTableData.mCtrlUnitList.size();
			if (size > 0) {
				return true;
			}
			size = mCurTableData.mRegionList.size();
			if (size > 0) {
				return true;
			}
			size = mCurTableData.mCameraList.size();
			if (size > 0) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}
	
	public boolean hasPrevData() {
		if (mTableDataMan != null) {
			return mTableDataMan.hasPrevData();
		} else {
			return false;
		}
	}
	
	public boolean hasNextData() {
		if (mTableDataMan != null) {
			return mTableDataMan.hasNextData();
		} else {
			return false;
		}
	}
	

	/**
	 * Delegates to the history store's own check.
	 */
	public boolean hasData() {
		if (mTableDataMan == null) {
			return false;
		} else {
			return mTableDataMan.hasDataInList();
		}
	}

	/**
	 * Set by a click handler when all three kinds end during the first fetch, or by the
	 * handelLoadMore call that finds nothing left.
	 */
	public boolean isAllDataLoadFinish() {
		return mCurTableData.mIsAllDataLoadFinish;
	}
}
