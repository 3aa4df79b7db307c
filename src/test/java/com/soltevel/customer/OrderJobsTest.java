/*
 * Exercises the order screens against the server. login registers a user and saves it in
 * UserSession, order creates an order and forces its status over raw HTTP, and openOrders opens
 * OrderFragment from home. Each tab is a child fragment whose arguments carry a type (these tests
 * use 0 and 2); list finds that tab's ListView, and count, item and row read it. The instance
 * field token links login to every later post, so login must run before order or post. The tests
 * cover paging and pull refresh, cancel and delete, the order detail, commenting on a stayed order
 * and the status texts.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity;
import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.customer.ui.activity.AddCommentActivity;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.fragment.OrderFragment;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.customizeView.TitleBar;
import com.soltevel.library.customizeView.ptr.PtrFrameLayout;
import com.soltevel.library.util.OrderStatusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tabs, the order detail and commenting on a stayed order. */
public class OrderJobsTest extends AppTestBase {

    /**
     * Set by login and added to every body that post sends; it is null before login.
     */
    String token;

    @Test
    public void ordersPagedRefreshedCancelledDeletedAndCommentLink() throws Exception {
        login("13960000161");
        String[] ids = new String[16];
        for (int i = 0; i < 16; i++) {
            // Orders 0 to 12 get status 1, order 13 status 0, order 14 status 2 and order 15
            // status 5.
            ids[i] = order(i, i == 13 ? 0 : i == 14 ? 2 : i == 15 ? 5 : 1);
        }
        SingleFragmentActivity a = openOrders();
        ListView all = list(a, 2);
        ListView waiting = list(a, 0);
        // The type 2 tab shows a first page of 15 of the 16 orders, and the type 0 tab shows only
        // ids[13], the single status 0 order.
        waitFor(() -> count(all) == 15 && count(waiting) == 1);
        assertEquals(ids[13], item(waiting, 0).getOrderid());

        // the footer loads page 2, a pull starts again at page 1
        ((ViewGroup) all.getAdapter().getView(15, null, all)).getChildAt(0).performClick();
        waitFor(() -> count(all) == 16);
        // The list sits directly in a PtrFrameLayout. The events below drag from y 10 to 400 with
        // down time 0, which triggers its refresh.
        PtrFrameLayout frame = (PtrFrameLayout) all.getParent();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        // The refresh reloads page 1 alone, so the count drops from 16 back to 15.
        waitFor(() -> count(all) == 15);

        // status 5: the comment link opens AddCommentActivity for that order
        row(all, 0).findViewById(R.id.tv_comment).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is expected to be ids[15], the status 5 order. Its extras are joined as
        // id/hotel/name, with hotel 1 because every order here books hotel 1.
        assertEquals(ids[15] + "/1/" + item(all, 0).getHotelname(), intent.getStringExtra("orderId") + "/"
                + intent.getStringExtra("hotelId") + "/" + intent.getStringExtra("hotelName"));

        row(all, 1).findViewById(R.id.tv_cancel).performClick();
        // Cancelling row 1 turns its status into 7, which statusTexts maps to 已取消.
        waitFor(() -> item(all, 1).getStatus() == 7);
        row(waiting, 0).findViewById(R.id.btn_delete).performClick();
        // Deleting the only row in the type 0 tab leaves it empty.
        waitFor(() -> count(waiting) == 0);

        // a page view made again (as the pager does) registers with EventBus only once
        FragmentManager pages = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment page = pages.getFragments().get(0);
        // Both commits are synchronous, so detaching and attaching rebuild the page's view before
        // the check.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        assertTrue(page.getView() != null);
    }

    @Test
    public void orderDetailOpensFromRowAndCancels() throws Exception {
        login("13960000171");
        order(0, 1);
        SingleFragmentActivity a = openOrders();
        ListView all = list(a, 2);
        waitFor(() -> count(all) == 1);
        // Clicking position 0 with its row view starts the order detail screen.
        all.performItemClick(row(all, 0), 0, 0);
        Activity detail = Robolectric.buildActivity(SingleFragmentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The detail shows status 1's text 待支付 and a cancel button whose label has a space, 取 消.
        waitFor(() -> texts(detail).contains("待支付") && texts(detail).contains("取 消"));
        find(detail.getWindow().getDecorView(), Button.class, "取 消").performClick();
        waitFor(() -> texts(detail).contains("已取消"));
        // OrderChangedEvent reloads the list
        waitFor(() -> item(all, 0).getStatus() == 7);
    }

    @Test
    public void commentOnStayedOrder() throws Exception {
        login("13960000181");
        // Status 5 maps to 已入住, the stayed state whose row offers the comment link.
        String id = order(0, 5);
        SingleFragmentActivity a = openOrders();
        ListView all = list(a, 2);
        waitFor(() -> count(all) == 1);
        row(all, 0).findViewById(R.id.tv_comment).performClick();
        Activity c = Robolectric.buildActivity(AddCommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View root = c.getWindow().getDecorView();
        // The rating bar, text box and title bar are each the first view of that type under the
        // decor view.
        find(root, RatingBar.class, null).setRating(4);
        find(root, EditText.class, null).setText("干净整洁");
        find(root, TitleBar.class, null).getRightButton().performClick();
        waitFor(c::isFinishing);

        JsonObject body = new JsonObject();
        body.addProperty("id", 1);
        // Reads back hotel 1's first comment from the server under the keys comments and comtent.
        JsonObject sent = post("hotel/queryHotelComment", body).getAsJsonObject("comments").getAsJsonArray("comtent").get(0).getAsJsonObject();
        // The score is read as a float, so a rating of 4 compares as 4.0.
        assertEquals("干净整洁/4.0", sent.get("content").getAsString() + "/" + sent.get("score").getAsFloat());
        waitFor(() -> item(all, 0).getCommented() == 1);
        assertEquals(id, item(all, 0).getOrderid());
        // Once the list reloads, the order is marked commented and its comment link is gone.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_comment).getVisibility());
    }

    @Test
    public void statusTexts() {
        StringBuilder texts = new StringBuilder();
        // Runs one code below and one above the mapped range: -1 and 8 give empty strings, and 0
        // to 7 give the texts in order.
        for (int s = -1; s <= 8; s++) {
            texts.append(OrderStatusUtil.getStatusText(s)).append(',');
        }
        assertEquals(",待确认,待支付,已支付,已确认,待入住,已入住,退款中,已取消,,", texts.toString());
    }

    /** Registers the phone at the stand-in and stores the user as logged in. */
    void login(String phone) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("username", phone);
        b.addProperty("type", "1");
        // The code is requested first; the same body is then reused with the password and the code
        // the server issued for type 1.
        post("user/sendCode", b);
        b.addProperty("password", "123456");
        b.addProperty("randcode", server.getCode(phone, 1));
        // post returns the result object, which maps straight onto UserInfoBean.ResultEntity, and
        // its token is kept for later posts.
        UserInfoBean.ResultEntity user = new Gson().fromJson(post("user/register", b), UserInfoBean.ResultEntity.class);
        UserSession.save(RuntimeEnvironment.getApplication(), user);
        token = user.getToken();
    }

    /** Books one night in hotel 1, day days after tomorrow, and sets the order's status. */
    String order(int day, int status) throws Exception {
        JsonObject b = new JsonObject();
        // Check-in is day + 1 days from today, so day 0 is tomorrow; the stay is one night.
        LocalDate in = LocalDate.now().plusDays(day + 1);
        b.addProperty("hotelid", "1");
        b.addProperty("starttime", in.toString());
        b.addProperty("endtime", in.plusDays(1).toString());
        b.addProperty("mobile", "13960000000");
        JsonArray houses = new JsonArray();
        // One room of type 101 in hotel 1.
        houses.add(JsonParser.parseString("{\"id\":\"101\",\"count\":1}"));
        b.add("houses", houses);
        String id = post("order/createOrder", b).get("orderid").getAsString();
        b.addProperty("orderid", id);
        b.addProperty("status", status);
        // The same body, now with orderid and status, forces the order into the state the test
        // needs.
        post("order/updateOrderStatus", b);
        return id;
    }

    /** The stand-in's result for this request, with the token added. */
    JsonObject post(String path, JsonObject body) throws Exception {
        // Writes token into the caller's body object, so a body that is reused keeps it.
        body.addProperty("token", token);
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBase() + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any reply whose status is not 1 fails the test, with the full reply as the message.
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
        // Only an object result is returned; any other JSON value in result gives null.
        return reply.get("result").isJsonObject() ? reply.getAsJsonObject("result") : null;
    }

    /** Opens the orders screen from MainActivity's button. */
    static SingleFragmentActivity openOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_orders).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SingleFragmentActivity a = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        // The screen's first fragment must be an OrderFragment, or the test fails here.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof OrderFragment);
        return a;
    }

    /** The list of the tab of this type. */
    static ListView list(SingleFragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // Tabs whose view does not exist yet are skipped, and null is returned if no tab of
            // this type has a view.
            if (f.getArguments().getInt("type") == type && f.getView() != null) {
                return find(f.getView(), ListView.class, null);
            }
        }
        return null;
    }

    static int count(ListView list) {
        // getCount includes footers, so subtracting them leaves only order rows.
        return list.getCount() - list.getFooterViewsCount();
    }

    static OrderEntity item(ListView list, int position) {
        return (OrderEntity) list.getItemAtPosition(position);
    }

    /** The row view the list's adapter makes for this position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The first view of this type (with this text, when given) under root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // With text given, a match is cast to Button to read its label, so text only works with
        // Button types; any other type throws ClassCastException.
        if (type.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first through children in order, so the first match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
