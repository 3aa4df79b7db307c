/*
 * Drives the customer app's home screen under Robolectric against the local server at
 * server.getBase(). It checks start-up push registration and the update offer, the banner carousel
 * and its offline cache, the located city, and a push action that opens a hotel. The static
 * helpers app, home, closedBase, banner and pushHotel are also used by HomeRulesTest, so any
 * change to them affects both classes. Screens load asynchronously, so each check polls with
 * waitFor on a freshly built MainActivity. Once the api.base property points at closedBase(),
 * later requests in that test fail, and the tests expect the connection-failure toast.
 */
package com.soltevel.customer;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.customizeView.advertisement.AdvertisementController;
import com.umeng.message.PushAgent;
import com.umeng.message.a.a;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, home banner, locate, push to a hotel. */
public class HomeJobsTest extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity home() {
        // setup() runs Robolectric's create, start, resume and visible steps, so the views exist
        // when the activity is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A base on a port nothing listens on. */
    static String closedBase() throws Exception {
        // Binding to port 0 lets the OS pick a free port. Closing it at once leaves a port with no
        // listener, so connections to the returned base are refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** The banner pager, once the carousel is in. */
    static ViewPager banner(MainActivity home) {
        ViewGroup ads = (ViewGroup) home.findViewById(R.id.ad_container);
        // The carousel is added to ad_container later, so this waits until the first child is an
        // AdvertisementController before walking into it.
        waitFor(() -> ads.getChildAt(0) instanceof AdvertisementController);
        // Takes the first child three levels down to reach the pager. A different nesting inside
        // the controller fails here with a ClassCastException or a NullPointerException.
        return (ViewPager) ((ViewGroup) ((ViewGroup) ads.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    /** Clicks push's custom action {"type":2,"hotelid":id} and opens the screen it starts. */
    static SingleFragmentActivity pushHotel(int id) {
        a msg = new a();
        // For id 4 the action string is {"type":2,"hotelid":4}.
        msg.n = "{\"type\":2,\"hotelid\":" + id + "}";
        // Hands the message straight to the agent's click handler, so no notification is posted or
        // shown.
        PushAgent.getInstance(app()).clickHandler.dealWithCustomAction(app(), msg);
        // The handler only records the start intent; building SingleFragmentActivity from it is
        // what runs the hotel screen.
        return Robolectric.buildActivity(SingleFragmentActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void startRegistersPushAndDownloadsOfferedVersion() {
        // Saves a signed-in user before home starts; its mobile is what the test later expects as
        // the push alias.
        UserSession.save(app(), new Gson().fromJson("{\"id\":\"77\",\"mobile\":\"13910000001\"}", UserInfoBean.ResultEntity.class));
        PushAgent agent = PushAgent.getInstance(app());
        // Clearing the token first means the non-null check below can only pass if start-up
        // registered the device again.
        agent.deviceToken = null;
        MainActivity home = home();
        assertTrue(texts(home).contains("附近酒店"));
        assertNotNull(agent.deviceToken);
        assertEquals("13910000001", agent.alias);

        // The update offer appears some time after the home screen is up, so the dialog is polled
        // for.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
        // Accepting the offer is expected to write the downloaded bytes to filesDir/update.apk and
        // then show the 新版本已下载 toast.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "新版本已下载".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(home.getFilesDir(), "update.apk");
        assertEquals("placeholder package app-1.1.0.apk", new String(readAll(file)));
    }

    static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            // A missing or unreadable download fails the test with its cause, not with a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void bannerTurnsOpensItsPageAndFallsBackToCache() throws Exception {
        ViewPager pager = banner(home());
        assertEquals(2, pager.getAdapter().getCount());
        // Advancing the main looper by 4 seconds is enough for the carousel to turn once, from
        // item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(1).performClick();
        SingleFragmentActivity web = Robolectric.buildActivity(SingleFragmentActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // The banner's web page is the server base plus web/banner/12.
        assertEquals(server.getBase() + "web/banner/12",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // From here on requests go to a closed port. The count stays 2 because this test already
        // loaded the banners once, while the failure toast still shows.
        System.setProperty("api.base", closedBase());
        MainActivity offline = home();
        assertEquals(2, banner(offline).getAdapter().getCount());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void homeShowsLocatedCityOrFailure() {
        // Sets the static city and code on the CityGeocoder shadow that this test enables, before
        // the home screen locates.
        CityGeocoder.city = "上海";
        CityGeocoder.code = "200000";
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The fix becomes the GPS provider's last known location before home() builds the screen
        // that reads it.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity located = home();
        waitFor(() -> texts(located).contains("上海"));

        // With no fix and location off, the next home screen is expected to show 定位失败 instead of a
        // city.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(manager).setLocationEnabled(false);
        MainActivity failed = home();
        waitFor(() -> texts(failed).contains("定位失败"));
    }

    @Test
    public void pushActionOpensHotelDetail() {
        SingleFragmentActivity detail = pushHotel(4);
        waitFor(() -> texts(detail).contains("悦居酒店(陆家嘴店)"));
    }
}
