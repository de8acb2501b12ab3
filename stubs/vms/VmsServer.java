/*
 * A plain stand-in for the video management server, the server that commands the cameras; it is
 * not a rebuild of it. It answers the calls of the app's VMSNetSDK from the data in vms-data.xml:
 * GET /vms/<call>?<arguments>, answered with <vms code="0" desc=""> holding the data elements the
 * call asks for, or with the error code and text. A host it does not serve gets HTTP 502.
 *
 * Tests and the launcher start it in-process (start, stop); start points http.proxyHost and
 * http.proxyPort at it, so the addresses the app names reach it. By hand:
 * java stubs/vms/VmsServer.java 8080 stubs/vms/vms-data.xml
 */
package vms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class VmsServer {
	private final HttpServer server;
	private final Element data;
	/** Live sessions and their lines */
	private final Map<String, Element> sessions = new HashMap<String, Element>();

	private VmsServer(int port, String dataFile) throws Exception {
		data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataFile))
				.getDocumentElement();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/vms/", this::handle);
		server.start();
	}

	/** Starts a server on a free loopback port and points the JVM's HTTP proxy setting at it */
	public static VmsServer start(String dataFile) throws Exception {
		VmsServer server = new VmsServer(0, dataFile);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public static void main(String[] args) throws Exception {
		VmsServer server = new VmsServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("VMS server stand-in on 127.0.0.1:" + server.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** A server error, answered with its code and text */
	private static class Failure extends Exception {
		final int code;

		Failure(int code, String desc) {
			super(desc);
			this.code = code;
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		String call = exchange.getRequestURI().getPath().substring("/vms/".length());
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> args = new HashMap<String, String>();
		for (String pair : (query == null ? "" : query).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				args.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		int status = 200;
		byte[] body = null;
		try {
			if (!Arrays.asList(data.getAttribute("hosts").split(" ")).contains(host)) {
				status = 502;
			} else {
				body = reply(host, call, args);
				status = body == null ? 404 : 200;
			}
		} catch (Exception e) {
			status = 500;
		}
		exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/** The answer to a call as XML, or null for a call it doesn't know */
	private byte[] reply(String host, String call, Map<String, String> args) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("vms");
		doc.appendChild(root);
		try {
			List<Element> items = answer(host, call, args);
			if (items == null) {
				return null;
			}
			for (Element item : items) {
				root.appendChild(doc.importNode(item, true));
			}
			root.setAttribute("code", "0");
			root.setAttribute("desc", "");
		} catch (Failure f) {
			root.setAttribute("code", String.valueOf(f.code));
			root.setAttribute("desc", f.getMessage());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toByteArray();
	}

	/** The elements answering a call, or null for a call it doesn't know */
	private List<Element> answer(String host, String call, Map<String, String> args) throws Failure {
		List<Element> none = new ArrayList<Element>();
		String sessionID = args.get("sessionID");
		if (!Arrays.asList("getLineList", "login", "getServerVersion").contains(call)
				&& !sessions.containsKey(sessionID)) {
			throw new Failure(103, "session not valid");
		}
		switch (call) {
			case "getLineList":
				return host.equals(data.getAttribute("noLines")) ? none : select("line");
			case "login":
				return login(host, args);
			case "logout":
				sessions.remove(sessionID);
				return none;
			case "sendDeviceId":
				return none;
			case "getServerVersion":
				return select("version");
			case "getControlUnitList":
				return page(select("unit", "parentID", any(args.get("controlUnitID"))), args);
			case "getRegionListFromCtrlUnit":
				return page(select("region", "controlUnitID", any(args.get("controlUnitID")), "parentID", "0"), args);
			case "getRegionListFromRegion":
				return page(select("region", "parentID", any(args.get("regionID"))), args);
			case "getCameraListFromCtrlUnit":
				return page(select("camera", "controlUnitID", any(args.get("controlUnitID"))), args);
			case "getCameraListFromRegion":
				return page(select("camera", "regionID", any(args.get("regionID"))), args);
			case "getAllCameraList":
				return page(select("camera"), args);
			case "getCollectedCameraList":
				return page(select("camera", "collectedFlag", "true"), args);
			case "collectCamera":
			case "discollectCamera":
				Element camera = camera(args).get(0);
				camera.setAttribute("collectedFlag", String.valueOf(call.equals("collectCamera")));
				camera.setAttribute("groupID", args.get("groupID"));
				return none;
			case "getCameraInfoEx":
				return camera(args);
			case "getDeviceInfo":
				return found(select("device", "deviceID", args.get("deviceID")), "device");
			case "getRealPlayURL":
				return realPlayURL(sessions.get(sessionID), camera(args).get(0), args);
			case "queryCameraRecord":
				return record(sessions.get(sessionID), camera(args).get(0), args);
			case "getGISCameraList":
			case "getGISCameraListByName":
			case "getGISCameraListByPostion":
				return page(gisCameras(args), args);
			case "getDeviceGPSTrackInfoByIndex":
				return page(track(args), args);
			case "getUnreadMsgCount":
				Element count = data.getOwnerDocument().createElement("count");
				count.setAttribute("count", String.valueOf(select("message").size()));
				return Arrays.asList(count);
			case "getMsgList":
				return page(select("message"), args);
			case "getMsgDetailList":
				return page(select("message", "type", args.get("type")), args);
			case "getMsgHistoryList":
			case "getMsgDetailHistoryList":
				return page(older(args), args);
			case "getAlarmMsgDetail":
				return found(select("message", "id", args.get("alarmID")), "alarm");
			default:
				return null;
		}
	}

	/** Checks the account and the line, and opens a session with the line's servers */
	private List<Element> login(String host, Map<String, String> args) throws Failure {
		if (select("user", "userName", args.get("userName"), "password", args.get("password")).isEmpty()) {
			throw new Failure(101, "wrong user name or password");
		}
		List<Element> lines = select("line", "lineID", args.get("lineID"));
		if (lines.isEmpty() || host.equals(data.getAttribute("noLines"))) {
			throw new Failure(102, "no such line");
		}
		String sessionID = UUID.randomUUID().toString();
		sessions.put(sessionID, lines.get(0));
		Element servInfo = data.getOwnerDocument().createElement("ServInfo");
		servInfo.setAttribute("sessionID", sessionID);
		for (Node node = lines.get(0).getFirstChild(); node != null; node = node.getNextSibling()) {
			servInfo.appendChild(node.cloneNode(true));
		}
		return Arrays.asList(servInfo);
	}

	/** Live addresses of the camera, through the line's VTDU and through its MAG */
	private List<Element> realPlayURL(Element line, Element camera, Map<String, String> args) {
		String path = "/realplay/" + camera.getAttribute("cameraID") + "/" + args.get("streamType");
		Element url = data.getOwnerDocument().createElement("RealPlayURL");
		url.setAttribute("url1", "rtsp://" + server(line, "vtduInfo") + path);
		url.setAttribute("url2", "rtsp://" + server(line, "magInfo") + path);
		return Arrays.asList(url);
	}

	/** The places asked for where the camera records, with a playback address for the times */
	private List<Element> record(Element line, Element camera, Map<String, String> args) throws Failure {
		List<String> places = new ArrayList<String>(Arrays.asList(camera.getAttribute("recordPos").split(",")));
		places.retainAll(Arrays.asList(args.get("recordPos").split(",")));
		if (places.isEmpty()) {
			throw new Failure(160, "no record");
		}
		Element record = data.getOwnerDocument().createElement("RecordInfo");
		record.setAttribute("recordPos", String.join(",", places));
		record.setAttribute("playURL", "rtsp://" + server(line, "vtduInfo") + "/playback/"
				+ camera.getAttribute("cameraID") + "?type=" + args.get("recordType") + "&begin="
				+ args.get("startTime") + "&end=" + args.get("endTime"));
		return Arrays.asList(record);
	}

	/** Cameras with a map position, by type, name and distance in metres when the call gives them */
	private List<Element> gisCameras(Map<String, String> args) {
		List<Element> cameras = new ArrayList<Element>();
		String name = args.containsKey("name") ? args.get("name") : "";
		for (Element camera : select("camera", "type", args.get("type"))) {
			if (camera.hasAttribute("latitude") && camera.getAttribute("name").contains(name)
					&& (!args.containsKey("distance") || distance(camera, args) <= Double.parseDouble(args.get("distance")))) {
				cameras.add(camera);
			}
		}
		return cameras;
	}

	/** Metres from the camera to the point asked, positions in degrees times 10^6 */
	private static double distance(Element camera, Map<String, String> args) {
		double latitude = Double.parseDouble(args.get("latitude")) / 1e6;
		double north = Double.parseDouble(camera.getAttribute("latitude")) / 1e6 - latitude;
		double east = Double.parseDouble(camera.getAttribute("longitude")) / 1e6
				- Double.parseDouble(args.get("longitude")) / 1e6;
		return 111320 * Math.hypot(north, east * Math.cos(Math.toRadians(latitude)));
	}

	/** The device's track points between the two times */
	private List<Element> track(Map<String, String> args) {
		List<Element> points = new ArrayList<Element>();
		for (Element point : select("track", "DeviceID", args.get("deviceID"))) {
			long time = Long.parseLong(point.getAttribute("trackTime"));
			if (time >= Long.parseLong(args.get("startTime")) && time <= Long.parseLong(args.get("endTime"))) {
				points.add(point);
			}
		}
		return points;
	}

	/** Messages of the type older than message id */
	private List<Element> older(Map<String, String> args) {
		List<Element> messages = new ArrayList<Element>();
		boolean older = false;
		for (Element message : select("message")) {
			if (older && message.getAttribute("type").equals(args.get("type"))) {
				messages.add(message);
			}
			older |= message.getAttribute("id").equals(args.get("id"));
		}
		return messages;
	}

	private static String server(Element line, String name) {
		Element server = (Element) line.getElementsByTagName(name).item(0);
		return server.getAttribute("servAddr") + ":" + server.getAttribute("servPort");
	}

	private static String any(String id) {
		return "-1".equals(id) ? null : id;
	}

	private List<Element> camera(Map<String, String> args) throws Failure {
		return found(select("camera", "cameraID", args.get("cameraID")), "camera");
	}

	private static List<Element> found(List<Element> items, String what) throws Failure {
		if (items.isEmpty()) {
			throw new Failure(104, what + " not found");
		}
		return items;
	}

	/** The data elements of the tag whose attributes have the values of the name and value pairs; null matches any */
	private List<Element> select(String tag, String... pairs) {
		List<Element> items = new ArrayList<Element>();
		NodeList nodes = data.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element item = (Element) nodes.item(i);
			boolean match = true;
			for (int j = 0; j < pairs.length; j += 2) {
				match &= pairs[j + 1] == null || pairs[j + 1].equals(item.getAttribute(pairs[j]));
			}
			if (match) {
				items.add(item);
			}
		}
		return items;
	}

	/** Page curPage (1 when not given) of numPerOnce items: 160 when there are none, 161 past the last */
	private static List<Element> page(List<Element> items, Map<String, String> args) throws Failure {
		int num = Integer.parseInt(args.get("numPerOnce"));
		int from = (Integer.parseInt(args.getOrDefault("curPage", "1")) - 1) * num;
		if (items.isEmpty()) {
			throw new Failure(160, "no data");
		}
		if (from >= items.size()) {
			throw new Failure(161, "no more data");
		}
		return items.subList(from, Math.min(from + num, items.size()));
	}
}
