/*
 * Drives the account screens end to end in Robolectric against HotelApiServer. MainActivity's
 * account button leads to the login, register, password and account screens, each built as a
 * SingleFragmentActivity from the intent the tap started. Helpers type, tap and pump the main
 * looper until toasts, closing screens or sent codes appear. The tests switch the network off and
 * on through AppTestBase and check UserSession and the push alias.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.util.UserSession;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and out, register and passwords with a code, the account's profile. */
public class AccountJobsTest extends AppTestBase {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and builds the activity the tap started. */
    static Activity open(Activity a, int id) {
        a.findViewById(id).performClick();
        // Reads the activity start this tap queued and rebuilds it with setup, running its
        // create-to-resume lifecycle.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
    }

    static Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** MainActivity's account button: the login screen when logged out, else the account. */
    static Activity account() {
        return open(main(), R.id.main_account);
    }

    /** RegisterFragment: has the code sent, submits the password with a wrong code, then the right one. */
    static void submitCode(Activity r, String phone, int type, String password) {
        r.findViewById(R.id.botton_getCode).performClick();
        // The code appears on the server once the request reaches it. The tests pass type 1 when
        // registering, 2 when resetting and 3 when changing a password.
        waitFor(() -> server.getCode(phone, type) != null);
        type(r, R.id.password, password);
        type(r, R.id.confirm_password, password);
        // Appending 9 gives a code that cannot match the real one, so the rejection is checked
        // first.
        type(r, R.id.code, server.getCode(phone, type) + "9");
        // Clears earlier toasts so the wait below sees only this submit's reply.
        ShadowToast.reset();
        r.findViewById(R.id.submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(r, R.id.code, server.getCode(phone, type));
        r.findViewById(R.id.submit).performClick();
        // A successful submit closes the screen.
        waitFor(r::isFinishing);
    }

    /** Registers through the login screen's link; the new user is logged in. */
    static void register(String phone, String password) {
        Activity login = account();
        // submitCode looks up the code sent to this number, so the test depends on the register
        // screen taking the number typed here.
        type(login, R.id.login_phone, phone);
        Activity r = open(login, R.id.login_register);
        assertEquals("注册", text(r, R.id.submit));
        submitCode(r, phone, 1, password);
    }

    /** Logs in on a new login screen from main and waits for the reply. */
    static Activity login(Activity main, String phone, String password) {
        Activity login = open(main, R.id.main_account);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        ShadowToast.reset();
        login.findViewById(R.id.login_submit).performClick();
        // Either the login screen closes on success or a failure toast appears. The caller tells
        // the two apart with isFinishing.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void logInAndOut() {
        register("13950000001", "secret1");
        // register leaves the new user logged in, so the session is cleared before logging in
        // again.
        UserSession.clear(app());
        Activity main = main();
        networkDown();
        assertFalse(login(main, "13950000001", "secret1").isFinishing());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog must not be left showing after the failed request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Called directly to point api.base back at the running server.
        startServer();
        assertFalse(login(main, "13950000001", "wrong1").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(app()));

        assertTrue(login(main, "13950000001", "secret1").isFinishing());
        assertEquals("13950000001", UserSession.getMobile(app()));
        // A successful login also sets the push alias to the mobile number, and the logout below
        // clears it.
        assertEquals("13950000001", PushAgent.getInstance(app()).alias);

        Activity account = open(main, R.id.main_account);
        account.findViewById(R.id.account_logout).performClick();
        assertTrue(account.isFinishing());
        assertFalse(UserSession.isLoggedIn(app()));
        assertNull(PushAgent.getInstance(app()).alias);
    }

    @Test
    public void registerForgetAndChangePassword() {
        register("13950000002", "first1");
        assertEquals("13950000002", UserSession.getMobile(app()));

        UserSession.clear(app());
        Activity login = account();
        type(login, R.id.login_phone, "13950000002");
        Activity forget = open(login, R.id.login_forget);
        assertEquals("重置密码", text(forget, R.id.submit));
        networkDown();
        forget.findViewById(R.id.botton_getCode).performClick();
        // With the network down, even requesting a code fails with the connection toast.
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        startServer();
        submitCode(forget, "13950000002", 2, "second2");
        assertTrue(login(main(), "13950000002", "second2").isFinishing());

        Activity account = account();
        Activity change = open(account, R.id.row_password);
        // The change-password screen comes prefilled with the logged-in number.
        assertEquals("13950000002", text(change, R.id.et_phone));
        submitCode(change, "13950000002", 3, "third3");
        // Changing the password closes the account screen and logs the user out, so the new
        // password must then log in.
        assertTrue(account.isFinishing());
        assertFalse(UserSession.isLoggedIn(app()));
        assertTrue(login(main(), "13950000002", "third3").isFinishing());
    }

    @Test
    public void profileNicknameAndGender() {
        register("13950000003", "secret3");
        Activity account = account();
        waitFor(() -> text(account, R.id.mobile).equals("13950000003"));
        // The default nickname is the mobile number with its middle four digits masked, keeping
        // 139 and 0003.
        assertEquals("139****0003", text(account, R.id.nickname));
        assertEquals("男", text(account, R.id.gender));

        account.findViewById(R.id.row_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_edit)).setText("小明");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        waitFor(() -> text(account, R.id.nickname).equals("小明"));

        account.findViewById(R.id.row_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.row_gender_female).performClick();
        waitFor(() -> text(account, R.id.gender).equals("女"));

        UserInfoBean.ResultEntity saved = UserSession.getUserInfo(app());
        assertEquals("小明", saved.getNickname());
        // The female choice is stored as gender 1.
        assertEquals(1, saved.getGender());
        // A fresh account screen must show the saved values, not only the screen that edited them.
        Activity again = account();
        waitFor(() -> text(again, R.id.nickname).equals("小明") && text(again, R.id.gender).equals("女"));
    }
}
