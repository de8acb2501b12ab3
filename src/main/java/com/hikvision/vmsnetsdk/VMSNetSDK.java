package com.hikvision.vmsnetsdk;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Client of the video management server. Each call is one HTTP GET of
 * servAddr/vms/call?arguments, answered with XML: a root element whose attributes code and desc
 * tell the outcome (code 0 is success), holding one element per object, whose attributes (and,
 * for an object field, the child element of its name) carry the public fields of the info class.
 * A call returns true on success and fills what it was given; each list it is given is emptied
 * first. On failure getLastErrorCode and getLastErrorDesc tell why: one of the SDK's codes below,
 * or the server's own code and text, such as 160 (nothing matches) or 161 (page past the last
 * item).
 */
public class VMSNetSDK {
	public static final int NO_ERROR = 0;
	/** An argument is null or out of range; no request was made */
	public static final int ERR_PARAM = 1;
	/** The server could not be reached or did not answer HTTP 200 */
	public static final int ERR_NETWORK = 2;
	/** The answer could not be read */
	public static final int ERR_REPLY = 3;

	private static VMSNetSDK instance = new VMSNetSDK();
	private int mLastErrorCode = NO_ERROR;
	private String mLastErrorDesc = "";

	private VMSNetSDK() {
	}

	public static VMSNetSDK getInstance() {
		return instance;
	}

	/** Code of the last call's outcome */
	public int getLastErrorCode() {
		return mLastErrorCode;
	}

	public String getLastErrorDesc() {
		return mLastErrorDesc;
	}

	/** Lists the lines of the platform; needs no session */
	public boolean getLineList(String servAddr, List<LineInfo> lineList) {
		return valid(true, servAddr, lineList)
				&& call(lineList, LineInfo.class, servAddr, "getLineList");
	}

	/** Logs in on a line; fills servInfo with the new session and the line's servers */
	public boolean login(String servAddr, String userName, String password, int lineID,
			String macAddr, ServInfo servInfo) {
		return valid(true, servAddr, userName, password, macAddr, servInfo)
				&& call(servInfo, null, servAddr, "login", "userName", userName, "password", password,
						"lineID", lineID, "macAddr", macAddr);
	}

	/** Ends the session; deviceID is the device registered by sendDeviceId, or "" */
	public boolean logout(String servAddr, String sessionID, String deviceID) {
		return valid(true, servAddr, sessionID, deviceID)
				&& call(null, null, servAddr, "logout", "sessionID", sessionID, "deviceID", deviceID);
	}

	/** Needs no session */
	public boolean getServerVersion(String servAddr, ServerVersionInfo servVersionInfo) {
		return valid(true, servAddr, servVersionInfo)
				&& call(servVersionInfo, null, servAddr, "getServerVersion");
	}

	/** One page of the control units under a unit (0 for the root, -1 for any) */
	public boolean getControlUnitList(String servAddr, String sessionID, int controlUnitID,
			int numPerOnce, int curPage, List<ControlUnitInfo> controlUnitList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, controlUnitList)
				&& call(controlUnitList, ControlUnitInfo.class, servAddr, "getControlUnitList",
						"sessionID", sessionID, "controlUnitID", controlUnitID,
						"numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** One page of the top-level regions of a control unit (-1 for any) */
	public boolean getRegionListFromCtrlUnit(String servAddr, String sessionID, int controlUnitID,
			int numPerOnce, int curPage, List<RegionInfo> regionList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, regionList)
				&& call(regionList, RegionInfo.class, servAddr, "getRegionListFromCtrlUnit",
						"sessionID", sessionID, "controlUnitID", controlUnitID,
						"numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** One page of the regions under a region (-1 for any) */
	public boolean getRegionListFromRegion(String servAddr, String sessionID, int regionID,
			int numPerOnce, int curPage, List<RegionInfo> regionList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, regionList)
				&& call(regionList, RegionInfo.class, servAddr, "getRegionListFromRegion",
						"sessionID", sessionID, "regionID", regionID,
						"numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** One page of the cameras right under a control unit (-1 for all cameras) */
	public boolean getCameraListFromCtrlUnit(String servAddr, String sessionID, int controlUnitID,
			int numPerOnce, int curPage, List<CameraInfo> cameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, cameraList)
				&& call(cameraList, CameraInfo.class, servAddr, "getCameraListFromCtrlUnit",
						"sessionID", sessionID, "controlUnitID", controlUnitID,
						"numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** One page of the cameras of a region (-1 for any) */
	public boolean getCameraListFromRegion(String servAddr, String sessionID, int regionID,
			int numPerOnce, int curPage, List<CameraInfo> cameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, cameraList)
				&& call(cameraList, CameraInfo.class, servAddr, "getCameraListFromRegion",
						"sessionID", sessionID, "regionID", regionID,
						"numPerOnce", numPerOnce, "curPage", curPage);
	}

	public boolean getAllCameraList(String servAddr, String sessionID, int numPerOnce, int curPage,
			List<CameraInfo> cameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, cameraList)
				&& call(cameraList, CameraInfo.class, servAddr, "getAllCameraList",
						"sessionID", sessionID, "numPerOnce", numPerOnce, "curPage", curPage);
	}

	public boolean getCollectedCameraList(String servAddr, String sessionID, int numPerOnce,
			int curPage, List<CameraInfo> cameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, cameraList)
				&& call(cameraList, CameraInfo.class, servAddr, "getCollectedCameraList",
						"sessionID", sessionID, "numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** Adds the camera to the user's collected cameras, in the given group */
	public boolean collectCamera(String servAddr, String sessionID, String cameraID, int groupID) {
		return valid(true, servAddr, sessionID, cameraID)
				&& call(null, null, servAddr, "collectCamera", "sessionID", sessionID,
						"cameraID", cameraID, "groupID", groupID);
	}

	public boolean discollectCamera(String servAddr, String sessionID, String cameraID, int groupID) {
		return valid(true, servAddr, sessionID, cameraID)
				&& call(null, null, servAddr, "discollectCamera", "sessionID", sessionID,
						"cameraID", cameraID, "groupID", groupID);
	}

	public boolean getCameraInfoEx(String servAddr, String sessionID, String cameraID,
			CameraInfoEx cameraInfoEx) {
		return valid(true, servAddr, sessionID, cameraID, cameraInfoEx)
				&& call(cameraInfoEx, null, servAddr, "getCameraInfoEx", "sessionID", sessionID,
						"cameraID", cameraID);
	}

	public boolean getDeviceInfo(String servAddr, String sessionID, String deviceID,
			DeviceInfo deviceInfo) {
		return valid(true, servAddr, sessionID, deviceID, deviceInfo)
				&& call(deviceInfo, null, servAddr, "getDeviceInfo", "sessionID", sessionID,
						"deviceID", deviceID);
	}

	/** Live video addresses of a camera on the session's line; streamType 0 is the main stream */
	public boolean getRealPlayURL(String servAddr, String sessionID, String cameraID, int streamType,
			RealPlayURL realPlayURL) {
		return valid(true, servAddr, sessionID, cameraID, realPlayURL)
				&& call(realPlayURL, null, servAddr, "getRealPlayURL", "sessionID", sessionID,
						"cameraID", cameraID, "streamType", streamType);
	}

	/** Finds a camera's recordings between two times; recordPos lists the places to search, as "1,2" */
	public boolean queryCameraRecord(String servAddr, String sessionID, String cameraID,
			String recordPos, String recordType, ABS_TIME startTime, ABS_TIME endTime,
			RecordInfo recordInfo) {
		return valid(true, servAddr, sessionID, cameraID, recordPos, recordType, startTime, endTime,
				recordInfo)
				&& call(recordInfo, null, servAddr, "queryCameraRecord", "sessionID", sessionID,
						"cameraID", cameraID, "recordPos", recordPos, "recordType", recordType,
						"startTime", time(startTime), "endTime", time(endTime));
	}

	/** One page of the cameras that have a map position */
	public boolean getGISCameraList(String servAddr, String sessionID, int numPerOnce, int curPage,
			List<GISCameraInfo> gisCameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, gisCameraList)
				&& call(gisCameraList, GISCameraInfo.class, servAddr, "getGISCameraList",
						"sessionID", sessionID, "numPerOnce", numPerOnce, "curPage", curPage);
	}

	/** As getGISCameraList, of those whose name holds name and of the given type */
	public boolean getGISCameraListByName(String servAddr, String sessionID, int numPerOnce,
			int curPage, String name, String type, List<GISCameraInfo> gisCameraList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, name, type, gisCameraList)
				&& call(gisCameraList, GISCameraInfo.class, servAddr, "getGISCameraListByName",
						"sessionID", sessionID, "numPerOnce", numPerOnce, "curPage", curPage,
						"name", name, "type", type);
	}

	/** As getGISCameraList, of those whose name holds name within distance metres of a point (degrees times 10^6) */
	public boolean getGISCameraListByPostion(String servAddr, String sessionID, String name,
			int numPerOnce, int curPage, String latitude, String longitude, int distance,
			List<GISCameraInfo> gisCameraList) {
		return valid(numPerOnce > 0 && curPage > 0 && distance > 0, servAddr, sessionID, name,
				latitude, longitude, gisCameraList)
				&& call(gisCameraList, GISCameraInfo.class, servAddr, "getGISCameraListByPostion",
						"sessionID", sessionID, "name", name, "numPerOnce", numPerOnce,
						"curPage", curPage, "latitude", latitude, "longitude", longitude,
						"distance", distance);
	}

	/** One page of a device's track points between two times, in milliseconds since 1970 */
	public boolean getDeviceGPSTrackInfoByIndex(String servAddr, String sessionID, String deviceID,
			int numPerOnce, int curPage, String startTime, String endTime,
			List<GISTrackPoint> trackList) {
		return valid(numPerOnce > 0 && curPage > 0, servAddr, sessionID, deviceID, startTime,
				endTime, trackList)
				&& call(trackList, GISTrackPoint.class, servAddr, "getDeviceGPSTrackInfoByIndex",
						"sessionID", sessionID, "deviceID", deviceID, "numPerOnce", numPerOnce,
						"curPage", curPage, "startTime", startTime, "endTime", endTime);
	}

	/** Registers the phone as a device of the session, for messages */
	public boolean sendDeviceId(String servAddr, String sessionID, String deviceID, String port) {
		return valid(true, servAddr, sessionID, deviceID, port)
				&& call(null, null, servAddr, "sendDeviceId", "sessionID", sessionID,
						"deviceID", deviceID, "port", port);
	}

	public boolean getUnreadMsgCount(String servAddr, String sessionID, SDKUnBullentinCount count) {
		return valid(true, servAddr, sessionID, count)
				&& call(count, null, servAddr, "getUnreadMsgCount", "sessionID", sessionID);
	}

	/** The newest num messages */
	public boolean getMsgList(String servAddr, String sessionID, int num, List<SDKBulletin> bulletinList) {
		return valid(num > 0, servAddr, sessionID, bulletinList)
				&& call(bulletinList, SDKBulletin.class, servAddr, "getMsgList",
						"sessionID", sessionID, "numPerOnce", num);
	}

	/** The newest num messages of a type older than message id */
	public boolean getMsgHistoryList(String servAddr, String sessionID, String id, String type,
			int num, List<SDKBulletin> bulletinList) {
		return valid(num > 0, servAddr, sessionID, id, type, bulletinList)
				&& call(bulletinList, SDKBulletin.class, servAddr, "getMsgHistoryList",
						"sessionID", sessionID, "id", id, "type", type, "numPerOnce", num);
	}

	/** The newest num messages of a type, with their text */
	public boolean getMsgDetailList(String servAddr, String sessionID, String type, int num,
			List<SDKBulletinDetail> detailList) {
		return valid(num > 0, servAddr, sessionID, type, detailList)
				&& call(detailList, SDKBulletinDetail.class, servAddr, "getMsgDetailList",
						"sessionID", sessionID, "type", type, "numPerOnce", num);
	}

	/** As getMsgHistoryList, with the messages' text */
	public boolean getMsgDetailHistoryList(String servAddr, String sessionID, String id, String type,
			int num, List<SDKBulletinDetail> detailList) {
		return valid(num > 0, servAddr, sessionID, id, type, detailList)
				&& call(detailList, SDKBulletinDetail.class, servAddr, "getMsgDetailHistoryList",
						"sessionID", sessionID, "id", id, "type", type, "numPerOnce", num);
	}

	public boolean getAlarmMsgDetail(String servAddr, String sessionID, String alarmID,
			SDKAlarmBulletinDetail alarmDetail) {
		return valid(true, servAddr, sessionID, alarmID, alarmDetail)
				&& call(alarmDetail, null, servAddr, "getAlarmMsgDetail", "sessionID", sessionID,
						"alarmID", alarmID);
	}

	private boolean setError(int code, String desc) {
		mLastErrorCode = code;
		mLastErrorDesc = desc;
		return code == NO_ERROR;
	}

	/** Empties each list argument; then a parameter error unless inRange and no argument is null */
	private boolean valid(boolean inRange, Object... args) {
		for (Object arg : args) {
			if (arg instanceof List) {
				((List<?>) arg).clear();
			}
		}
		for (Object arg : args) {
			if (arg == null) {
				inRange = false;
			}
		}
		if (!inRange) {
			return setError(ERR_PARAM, "parameter error");
		}
		return true;
	}

	private static String time(ABS_TIME t) {
		return String.format("%04d%02d%02dT%02d%02d%02d", t.year, t.month, t.day, t.hour, t.minute,
				t.second);
	}

	/**
	 * Makes the request with the name and value pairs in args and reads the answer into out: into
	 * a new itemClass object per element when out is a list, else into out itself.
	 */
	@SuppressWarnings("unchecked")
	private boolean call(Object out, Class<?> itemClass, String servAddr, String call,
			Object... args) {
		try {
			StringBuilder url = new StringBuilder(servAddr + "/vms/" + call + "?");
			for (int i = 0; i < args.length; i += 2) {
				url.append(args[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(args[i + 1]), "UTF-8")).append('&');
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return setError(ERR_NETWORK, "HTTP " + conn.getResponseCode());
			}
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(conn.getInputStream()).getDocumentElement();
			int code = Integer.parseInt(root.getAttribute("code"));
			if (code != NO_ERROR) {
				return setError(code, root.getAttribute("desc"));
			}
			for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element && out instanceof List) {
					Object item = itemClass.getConstructor().newInstance();
					fill(item, (Element) node);
					((List<Object>) out).add(item);
				} else if (node instanceof Element && out != null) {
					fill(out, (Element) node);
				}
			}
			return setError(NO_ERROR, "");
		} catch (IOException e) {
			return setError(ERR_NETWORK, e.toString());
		} catch (Exception e) {
			return setError(ERR_REPLY, e.toString());
		}
	}

	/** Sets each public field of obj from the child element or else the attribute of its name */
	private static void fill(Object obj, Element element) throws Exception {
		for (Field field : obj.getClass().getFields()) {
			String name = field.getName();
			NodeList children = element.getElementsByTagName(name);
			if (children.getLength() > 0) {
				fill(field.get(obj), (Element) children.item(0));
			} else if (element.hasAttribute(name)) {
				field.set(obj, value(field.getType(), element.getAttribute(name)));
			}
		}
	}

	/** Text as a field value: an int, a boolean, a list of ints written "1,2,4", or the text */
	private static Object value(Class<?> type, String text) {
		if (type == int.class) {
			return Integer.valueOf(text);
		}
		if (type == boolean.class) {
			return Boolean.valueOf(text);
		}
		if (type == List.class) {
			List<Integer> list = new ArrayList<Integer>();
			for (String item : text.split(",")) {
				list.add(Integer.valueOf(item.trim()));
			}
			return list;
		}
		return text;
	}
}
