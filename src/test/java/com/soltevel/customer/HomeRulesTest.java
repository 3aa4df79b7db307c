/*
 * Checks edge rules behind the home and push flows, reusing HomeJobsTest's static helpers. The
 * first rule is how PushManager treats non-positive notification counts. The second is what the
 * hotel and home screens show when the server rejects a request or cannot be reached.
 */
package com.soltevel.customer;

import com.soltevel.customer.push.PushManager;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.soltevel.customer.HomeJobsTest.app;
import static com.soltevel.customer.HomeJobsTest.banner;
import static com.soltevel.customer.HomeJobsTest.closedBase;
import static com.soltevel.customer.HomeJobsTest.home;
import static com.soltevel.customer.HomeJobsTest.pushHotel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules under the home and push jobs: the notification count, the callbacks' error paths. */
public class HomeRulesTest extends AppTestBase {

    @Test
    public void notificationNumberFallsBackToFive() {
        PushAgent agent = PushAgent.getInstance(app());
        // Any positive count is passed through to the agent, while 0 and every negative value
        // become 5.
        PushManager.getInstance().setNotificationNumber(3);
        assertEquals(3, agent.displayNotificationNumber);
        PushManager.getInstance().setNotificationNumber(0);
        assertEquals(5, agent.displayNotificationNumber);
        PushManager.getInstance().setNotificationNumber(-1);
        assertEquals(5, agent.displayNotificationNumber);
    }

    @Test
    public void rejectedAndFailedRepliesReachTheScreen() throws Exception {
        // status 0: the server's message is shown, the detail falls to its empty view
        SingleFragmentActivity unknown = pushHotel(9999);
        // Hotel 9999 does not exist on the server, so the message is 酒店不存在.
        waitFor(() -> "酒店不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(unknown).contains("暂无数据"));

        // nothing listening: onError / onFailure
        System.setProperty("api.base", closedBase());
        SingleFragmentActivity offline = pushHotel(4);
        // Both the rejected and the unreachable detail end on the same empty view, 暂无数据.
        waitFor(() -> texts(offline).contains("暂无数据"));
        MainActivity home = home();
        // No banner load has succeeded earlier in this test, and the pager holds 1 page, not the 2
        // seen after a successful load in HomeJobsTest.
        assertEquals(1, banner(home).getAdapter().getCount());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        settle();
        // After settle(), no alert dialog exists, so the failed version request raised no update
        // offer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
