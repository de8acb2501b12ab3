/*
 * Tests searching in two ways. One runs each search through the activity's Serach object, read by
 * reflection. The other calls SearchListener's callbacks directly with hand-built results. The
 * checks look at toasts, ShadowLog entries, the map's overlays and the controller's centre.
 */
package com.hikvision.GISDemo;

import static com.hikvision.GISDemo.BMapActivityTest.logged;
import static com.hikvision.GISDemo.BMapActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKSuggestionInfo;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 36 and 37 of the notes: Serach's calls and SearchListener's handling of results. */
@RunWith(RobolectricTestRunner.class)
public class SearchListenerTest {

	/**
	 * Counting toasts before and after makes the check fail unless the search shows exactly one
	 * new toast, so an older toast that is still the latest can't pass it.
	 */
	private static void assertToast(String text, Runnable search) {
		int shown = ShadowToast.shownToastCount();
		search.run();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** 36: the search service refuses the key, and each search ends in the listener's handling. */
	@Test
	public void eachSearchEndsInListenerHandling() {
		BMapActivity activity = open();
		// mSearch is private, so it is read by reflection.
		Serach search = ReflectionHelpers.getField(activity, "mSearch");
		GeoPoint pt = new GeoPoint(39915000, 116404000);
		// With the key refused, the three POI searches end in the same toast. The two geocode
		// calls show error number 300, and the suggestion search shows its no-result toast.
		assertToast("搜索出错啦..", () -> search.SearchBounds());
		assertToast("搜索出错啦..", () -> search.SearchInCity("北京", "KFC"));
		assertToast("搜索出错啦..", () -> search.SearchNearBy("KFC", pt, 1000));
		assertToast("错误号：300", () -> search.geocode("天安门", "北京"));
		assertToast("错误号：300", () -> search.reverseGeocode(pt));
		assertToast("抱歉，未找到结果", () -> search.suggestionSearch("天安"));
		// The driving and walking searches show no toast, so they are checked through their log
		// lines. For driving, the check also confirms that no overlay was added.
		search.drivingSearch(pt, pt);
		assertTrue(logged("SearchListener", "返回驾乘路线搜索结果"));
		assertTrue(activity.getMapView().getOverlays().isEmpty());
		search.walkingSearch(pt, pt);
		assertTrue(logged("SearchListener", "返回步行路线搜索结果"));
	}

	/** 37: an address, a driving route, POIs and suggestions as the search service would send them. */
	@Test
	public void handlesResults() {
		BMapActivity activity = open();
		MapView map = activity.getMapView();
		// Built on its own, so each callback sees exactly the result made here and not one from a
		// search.
		SearchListener listener = new SearchListener(activity, null);

		MKAddrInfo addr = new MKAddrInfo();
		addr.geoPt = new GeoPoint(32031999, 118799000);
		// Error 0 with a point moves the centre to that same object. The toast shows the point in
		// degrees, for example 32031999 / 10^6 = 32.031999.
		listener.onGetAddrResult(addr, 0);
		assertSame(addr.geoPt, ReflectionHelpers.getField(map.getController(), "mCenter"));
		assertEquals("纬度：32.031999 经度：118.799000\r\n", ShadowToast.getTextOfLatestToast());

		// A driving search that found no route draws nothing.
		listener.onGetDrivingRouteResult(new MKDrivingRouteResult(), 4);
		// Error 4 adds nothing, which keeps the overlay list empty for the route check below.
		assertTrue(map.getOverlays().isEmpty());
		// A plan holding one route, with error 0, puts a RouteOverlay at index 0.
		listener.onGetDrivingRouteResult(new MKDrivingRouteResult(new MKRoutePlan(new MKRoute())), 0);
		assertTrue(map.getOverlays().get(0) instanceof RouteOverlay);

		// A bus line has no point: the map moves to the next POI.
		MKPoiInfo busLine = new MKPoiInfo();
		MKPoiInfo kfc = new MKPoiInfo();
		kfc.pt = new GeoPoint(39901375, 116329099);
		listener.onGetPoiResult(new MKPoiResult(busLine, kfc), 0, 0);
		// The list holds one overlay and it is a PoiOverlay, so handling the POIs removed the
		// route overlay added above.
		assertEquals(1, map.getOverlays().size());
		assertTrue(map.getOverlays().get(0) instanceof PoiOverlay);
		// busLine has no pt, so the centre moves to kfc's point, the same object.
		assertSame(kfc.pt, ReflectionHelpers.getField(map.getController(), "mCenter"));

		MKSuggestionInfo suggestion = new MKSuggestionInfo();
		suggestion.city = "北京";
		suggestion.key = "天安门";
		// The suggestion is logged at index 0 as its city followed by its key.
		listener.onGetSuggestionResult(new MKSuggestionResult(suggestion), 0);
		assertTrue(logged("SearchListener", "mStrSuggestions0:北京天安门"));
	}
}
