/*
 * Exercises hotel-detail flows end to end against the server. The flows are toggling a favourite,
 * which first sends the user through sign-in; removing it from the favourites list with the
 * network down and then up; booking rooms through the order form; and the information, image and
 * comment tabs. The shared user PHONE and PASSWORD is registered once and tracked in the static
 * flag registered, and signIn only logs in after that. The helpers next, click, type and text
 * drive activities by view id. The helpers post and addComments seed server data over raw HTTP.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.soltevel.customer.ui.activity.HotelDetailActivity;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.fragment.ImageViewerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the hotel detail: favourites, the hotel's information pages, booking. */
public class HotelJobsTest extends AppTestBase {

    static final String PHONE = "13940000001", PASSWORD = "secret1";
    /**
     * Static, so it survives across test methods in the same JVM; once true, signIn skips
     * registration and only logs in.
     */
    static boolean registered;

    @Test
    public void favouritesFromDetailAndList() throws Exception {
        Activity detail = detail(6);
        ImageView heart = (ImageView) detail.findViewById(R.id.detail_hotel_favorite);
        // The first tap while signed out opens the login screen; signIn completes it, and only the
        // second tap toggles the heart.
        click(detail, R.id.detail_hotel_favorite_layout);
        signIn(detail);
        click(detail, R.id.detail_hotel_favorite_layout);
        waitFor(() -> shows(heart, R.drawable.detail_hotel_favorite_checked));
        click(detail, R.id.detail_hotel_favorite_layout);
        waitFor(() -> shows(heart, R.drawable.detail_hotel_favorite));
        click(detail, R.id.detail_hotel_favorite_layout);
        // Each tap flips the heart, so three taps after signing in leave it checked.
        waitFor(() -> shows(heart, R.drawable.detail_hotel_favorite_checked));
        ImageView reopened = (ImageView) detail(6).findViewById(R.id.detail_hotel_favorite);
        // A newly built detail for hotel 6 shows it checked too, so the state comes back from the
        // server, not from the previous view.
        assertTrue(shows(reopened, R.drawable.detail_hotel_favorite_checked));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_favorites);
        Activity list = next(main);
        waitFor(() -> texts(list).contains("锦程酒店(徐家汇店)"));
        assertTrue(texts(list).contains("上海"));
        // With the network down, confirming removal shows 取消收藏失败 and still closes the dialog,
        // while the row stays.
        networkDown();
        list.findViewById(R.id.row_child).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "取消收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        startServer();
        list.findViewById(R.id.row_child).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // With the server back, the same long press and confirm remove the only favourite, and the
        // empty text 无收藏的酒店 appears.
        waitFor(() -> texts(list).contains("无收藏的酒店"));
        assertFalse(texts(list).contains("锦程酒店(徐家汇店)"));
    }

    @Test
    public void bookChosenRooms() throws Exception {
        Activity detail = detail(2);
        click(detail, R.id.total_book_button);
        // Booking with no room chosen stops at a toast and opens nothing.
        assertEquals("请先选择房间", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.detail_hotel_room_add);
        // Two taps on add choose two of the first room type, which the form lists as 经济房 x2.
        click(detail, R.id.detail_hotel_room_add);
        click(detail, R.id.total_book_button);
        // Booking while signed out leads to login, which signIn completes.
        signIn(detail);
        // a failed submit whose reply comes after the form has gone changes nothing
        click(detail, R.id.total_book_button);
        // Keeps the form's fragment manager so the form fragment can be removed while its submit
        // is still pending.
        FragmentManager gone = ((FragmentActivity) next(detail)).getSupportFragmentManager();
        networkDown();
        gone.getFragments().get(0).getView().findViewById(R.id.order_form_submit).performClick();
        // commitNow removes the fragment synchronously, before the failed reply is handled; settle
        // then lets that reply arrive after the form is gone.
        gone.beginTransaction().remove(gone.getFragments().get(0)).commitNow();
        settle();
        startServer();
        click(detail, R.id.total_book_button);
        Activity form = next(detail);
        // The form's total text is kept to compare with the created order.
        String total = text(form, R.id.order_form_total);
        assertEquals(PHONE, text(form, R.id.order_form_mobile));
        assertEquals("经济房 x2", text(form, R.id.order_form_rooms));
        // Paying online is expected to show as payment method 2 on the order screen.
        click(form, R.id.order_form_pay_online);
        click(form, R.id.order_form_submit);
        // After a successful submit the form finishes itself and starts the order screen.
        waitFor(form::isFinishing);
        Activity order = next(form);
        assertTrue(texts(order).contains("支付方式：2"));
        assertTrue(texts(order).contains("预留电话：" + PHONE));
        // The form shows 共 N 元 and the order shows 订单总金额：N元. The replacements turn, for example,
        // 订单总金额：300元 into 共 300 元.
        assertEquals(total, text(order, R.id.tv_total).replace("订单总金额：", "共 ").replace("元", " 元"));
    }

    @Test
    public void hotelInformation() throws Exception {
        // Seeds 21 comments first so the comment tab has more than one page.
        addComments(21);
        Activity detail = detail(6);
        click(detail, R.id.detail_hotel_info_tab_layout);
        Activity info = next(detail);
        waitFor(() -> texts(info).contains("021-64000006"));
        click(info, R.id.tv_contact);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping tv_contact starts a dial intent with a tel: URI built from hotel 6's number, not
        // a call.
        assertEquals("tel:021-64000006", dial.getDataString());

        click(info, R.id.tab_images);
        GridView grid = (GridView) info.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 3);
        grid.performItemClick(null, 1, 1);
        // Hotel 6 has three images; clicking position 1 opens the viewer on the second one, titled
        // 大堂 2/3.
        assertTrue(texts(next(info)).contains("大堂 2/3"));
        SingleFragmentActivity.start(info, ImageViewerFragment.class, new Bundle());
        // Started with an empty Bundle, the viewer has no images and its pager holds 0 pages.
        assertEquals(0, ((ViewPager) next(info).findViewById(R.id.pager_layout_pager)).getAdapter().getCount());

        // 20 rows and the footer a page; paging appends page 2, a pull starts again at page 1
        click(info, R.id.tab_comment);
        ListView comments = (ListView) info.findViewById(R.id.hotel_commit_list);
        waitFor(() -> comments.getCount() == 21);
        // This is the expected count after page 2: the header's comment count, capped at 40 for
        // two pages, plus the footer. For example, 21条评论 gives 1 + 21 = 22, and 45条评论 gives 41.
        int all = 1 + Math.min(40, Integer.parseInt(text(info, R.id.hotel_comment_count_text).replace("条评论", "")));
        // Position 20 is the footer row, and its first child loads the next page.
        View footer = ((ViewGroup) comments.getAdapter().getView(20, null, comments)).getChildAt(0);
        footer.performClick();
        waitFor(() -> comments.getCount() == all);
        // After the pull resets to page 1, the same footer view still loads page 2.
        pull(info.findViewById(R.id.hotel_comment_refersh_layout));
        waitFor(() -> comments.getCount() == 21);
        footer.performClick();
        waitFor(() -> comments.getCount() == all);
    }

    /** Pulls the view down far enough to refresh. */
    static void pull(View view) {
        // All events share one down time. Actions 0, 2, 2, 1 are MotionEvent's DOWN, MOVE, MOVE,
        // UP, and y goes from 10 to 500, a 490-pixel drag at x 10.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{0, 10}, {2, 100}, {2, 500}, {1, 500}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    /** A second user books hotel 6 on n nights and comments on each stay. */
    static void addComments(int n) throws Exception {
        // A second phone is used so the comments are not tied to PHONE.
        String phone = "13940000002";
        post("user/sendCode", "username", phone, "type", "1");
        String token = post("user/register", "username", phone, "type", "1", "password", PASSWORD,
                "randcode", server.getCode(phone, 1)).getAsJsonObject("result").get("token").getAsString();
        for (int i = 0; i < n; i++) {
            // Each stay is one night starting 100 + i days ahead, so the n orders fall on
            // different days.
            LocalDate day = LocalDate.now().plusDays(100 + i);
            String order = post("order/createOrder", "token", token, "hotelid", "6", "mobile", phone,
                    "starttime", "" + day, "endtime", "" + day.plusDays(1), "houses", "[{\"id\":\"601\"}]")
                    .getAsJsonObject("result").get("orderid").getAsString();
            // Each new order id is then commented on with score 4 and content 评论0, 评论1 and so on.
            post("hotel/createComment", "token", token, "orderid", order, "score", "4", "content", "评论" + i);
        }
    }

    /** Posts the key-value pairs (a value starting with '[' as JSON) to the stand-in. */
    static JsonObject post(String path, String... pairs) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Values that start with [ are parsed as JSON, so houses goes as an array; all others
            // become JSON strings, so hotelid goes as "6".
            body.add(pairs[i], pairs[i + 1].startsWith("[") ? JsonParser.parseString(pairs[i + 1])
                    : new JsonPrimitive(pairs[i + 1]));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBase() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST. The reply is parsed without checking
        // its status, unlike OrderJobsTest.post.
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Opens the hotel's detail and waits for it to load. */
    static Activity detail(int hotelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class);
        // The hotel id is passed as a String extra.
        Activity detail = Robolectric.buildActivity(HotelDetailActivity.class, intent.putExtra("hotelId", "" + hotelId))
                .setup().get();
        // The room add button appears only once the detail has loaded, so its presence marks the
        // end of loading.
        waitFor(() -> detail.findViewById(R.id.detail_hotel_room_add) != null);
        return detail;
    }

    /** Signs in on the login screen that from opened: registers the first time, logs in after. */
    static void signIn(Activity from) throws Exception {
        // from must have just started the login screen, which next builds.
        Activity login = next(from);
        type(login, R.id.login_phone, PHONE);
        int password = R.id.login_password, submit = R.id.login_submit;
        // On the first call the register screen is used instead, and its password and submit ids
        // replace the login ones.
        if (!registered) {
            click(login, R.id.login_register);
            login = next(login);
            click(login, R.id.botton_getCode);
            // The code is polled for until the server has issued it for PHONE and type 1.
            waitFor(() -> server.getCode(PHONE, 1) != null);
            type(login, R.id.code, server.getCode(PHONE, 1));
            type(login, R.id.confirm_password, PASSWORD);
            password = R.id.password;
            submit = R.id.submit;
            registered = true;
        }
        type(login, password, PASSWORD);
        click(login, submit);
        // Sign-in is done once the screen finishes itself.
        waitFor(login::isFinishing);
    }

    /** Builds the activity that from started last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so this works for any activity; an
        // intent without a component throws here.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether the image shows that drawable resource. */
    static boolean shows(ImageView image, int drawable) {
        // Drawables loaded from the same resource share one constant state, so comparing identity
        // tells which resource the image shows.
        return image.getDrawable().getConstantState() == image.getContext().getDrawable(drawable).getConstantState();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
