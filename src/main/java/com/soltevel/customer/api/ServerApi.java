/*
 * Builds the JSON request bodies for the app's server calls and hands each one, with the calling
 * screen and a callback, to NetClient.request. No method returns a result, so replies arrive only
 * through the callback. getToken and getUserId read the stored login from UserSession through the
 * application instance on every call, and getSign supplies a fixed value, so most bodies carry the
 * current user's credentials without the caller passing them. queryHotelsPage, createOrder and
 * updateUser take a body the caller has already filled and add the shared fields to that same
 * object before sending. A JSON error while building a body is printed, and the request still goes
 * out.
 */
package com.soltevel.customer.api;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.soltevel.customer.TravelApplication;
import com.soltevel.customer.bean.BannerBean;
import com.soltevel.customer.bean.CityBean;
import com.soltevel.customer.bean.DistrictBean;
import com.soltevel.customer.bean.UserInfoBean.ResultEntity;
import com.soltevel.customer.util.UserSession;
import com.soltevel.customer.ui.fragment.HotelSearchConditionFragment;
import com.soltevel.library.net.NetClient;
import com.soltevel.library.net.RequestCallback;
import com.soltevel.library.net.parse.BaseBean;
import com.soltevel.library.util.PackageUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and keeps no state of its own, so it never needs an instance, and calls
 * from different screens share nothing but what UserSession stores.
 */
public class ServerApi {

    /**
     * Returns the same constant on every call. Every body with a sign field gets this value, so
     * changing it here changes all such requests at once.
     */
    public static String getSign() {
        return "1234";
    }

    /**
     * Reads the saved user info again on each call, so a login or logout stored in UserSession
     * shows up on the next request. With no saved user it returns an empty string, and requests
     * then carry an empty token rather than leaving the field out.
     */
    public static String getToken() {
        ResultEntity resultEntity = UserSession.getUserInfo(TravelApplication.getInstance());
        if (resultEntity != null) {
            return resultEntity.getToken();
        }
        return "";
    }

    /**
     * Does the same lookup as getToken but returns the id. It gives an empty string when nobody is
     * saved, and that is what userid fields then carry, except in queryHotelById, which checks the
     * login first.
     */
    public static String getUserId() {
        ResultEntity resultEntity = UserSession.getUserInfo(TravelApplication.getInstance());
        if(resultEntity != null){
            return resultEntity.getId();
        }
        return "";
    }

    /**
     * 检测更新
     */
    public static void checkAppUpdate(Activity activity, RequestCallback callback){

        // Sends the installed version code from PackageUtil so the reply can be judged against it.
        // The Activity is both the context for that lookup and the owner handed to NetClient.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("versioncode", PackageUtil.getVersionCode(activity));
        } catch (JSONException e) {
            // A failing put is only printed. The request below is still sent with the fields added
            // before the failure, and every method that follows uses the same pattern.
            e.printStackTrace();
        }
        NetClient.request(activity, "http://api.hotel-app.example/user/isAppNeedUpdate", callback, del);
    }

    /**
     * 城市列表
     */
    public static void queryCities(Fragment fragment,RequestCallback<CityBean> callback) {
        // Builds no body. The city list is requested with a null parameter object, and the
        // callback is typed for CityBean.
        NetClient.request(fragment, "http://api.hotel-app.example/city/cityList", callback, null);
    }

    /**
     * 酒店图片
     */
    public static void queryHotelPics(Fragment fragment, RequestCallback callback, String id) {
        // Takes the hotel id as a String, while queryHotelById takes an int. Both go into the body
        // under the key id.
        JSONObject del = new JSONObject();
        try {
            del.put("id", id);
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryHotelPics", callback, del);
    }


    /**
     * 商圈
     */
    public static void queryDistricts(Fragment fragment, String cityCode, String cityName, RequestCallback<DistrictBean> callback){
        // Sends only the city code and name, with no token or sign. A null argument leaves its key
        // out, because JSONObject.put with a null value removes the mapping instead of storing it.
        JSONObject del = new JSONObject();
        try {
            del.put("citycode", cityCode);
            del.put("cityname", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/city/distlist", callback, del);
    }

    /**
     * 热门地标
     */
    public static void queryItems(HotelSearchConditionFragment fragment, RequestCallback callback) {
        // Takes the concrete HotelSearchConditionFragment rather than any Fragment, so only that
        // screen can call it. The body holds just token and sign.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryItem", callback, del);
    }

    /**
     * 登陆
     */
    public static void login(Fragment fragment, RequestCallback callback, String name, String psd) {
        // Sends no token, since none exists before login. The username and password go into the
        // body exactly as passed in, next to the sign.
        JSONObject del = new JSONObject();
        try {
            del.put("sign", getSign());
            del.put("username", name);
            del.put("password", psd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "https://api.hotel-app.example/user/login", callback, del);
    }

      /**
     * 注册
     */
    public static void register(Fragment fragment, RequestCallback callback, String username, String psd, String code, int type) {
        // Sends type as a number, while sendCode sends its type as a string. randcode carries the
        // verification code argument unchanged.
        JSONObject del = new JSONObject();
        try {
            del.put("sign", getSign());
            del.put("type", type);
            del.put("username", username);
            del.put("password", psd);
            del.put("randcode", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "https://api.hotel-app.example/user/register", callback, del);
    }

    /**
     * 发送验证码
     */
    public static void sendCode(Fragment fragment, RequestCallback callback, String type,String username) {
        // type is a String here and goes into the body as text, so the caller must pass the
        // server's expected spelling.
        JSONObject del = new JSONObject();
        try {
            del.put("username", username);
            del.put("type", type);
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/user/sendCode", callback, del);
    }

    /**
     * 详情
     */
    public static void queryHotelInfo(Fragment fragment, RequestCallback callback, String id) {
        // Asks for one hotel's record by its String id, with the current token and sign.
        JSONObject del = new JSONObject();
        try {
            del.put("id", id);
            del.put("sign", getSign());
            del.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryHotelInfo", callback, del);
    }

    /**
     * 详情
     * starttime入住时间
     * endtime离开时间
     */
    public static void queryHotelById(Fragment fragment, RequestCallback callback, int id,String startTime,String endTime) {
        // Sends the stay dates as the caller formatted them. Nothing here checks that startTime
        // comes before endTime.
        JSONObject del = new JSONObject();
        try {

            del.put("id", id);
            del.put("starttime", startTime);
            // Adds userid only when UserSession reports a login. An anonymous request therefore
            // lacks the key entirely, instead of sending the empty id that getUserId would give.
            if (UserSession.isLoggedIn(TravelApplication.getInstance())) {
                del.put("userid", getUserId());
            }
            del.put("endtime", endTime);
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryHotelById", callback, del);
    }

    /**
     * 评论列表
     */
    public static void queryHotelComments(Fragment fragment, RequestCallback callback, int id,int page,int pagesize) {
        // Passes page and pagesize through unchanged. Whether pages count from 0 or 1 is decided
        // by the server, not here.
        JSONObject del = new JSONObject();
        try {

            del.put("id", id);
            del.put("page", page);
            del.put("pagesize", pagesize);
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryHotelComment", callback, del);
    }
    /**
     * 酒店收藏
     */
    public static void collectHotel(Fragment fragment, RequestCallback<BaseBean> callback, int id) {
        // Sends the hotel id as an int under hotelid, while cancelCollect sends it as a String.
        // Both also carry the user's id and token, so they need a saved login to mean anything.
        JSONObject del = new JSONObject();
        try {

            del.put("token", getToken());
            del.put("userid", getUserId());
            del.put("hotelid", id);
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/collect", callback, del);
    }
    /**
     * 查询收藏
     */
    public static void queryCollect(Fragment fragment,RequestCallback<? extends BaseBean> callback) {
        // Sends only the credentials, so the reply depends entirely on whichever user is saved
        // when it is called.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("userid", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryCollect", callback, del);
    }
    /**
     * 取消收藏
     */
    public static void cancelCollect(Fragment fragment,RequestCallback<? extends BaseBean> callback,String id) {
        // Uses the same key set as collectHotel, with hotelid passed as text.
        JSONObject del = new JSONObject();
        try {

            del.put("userid", getUserId());
            del.put("hotelid", id);
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/cancleCollect", callback, del);
    }

    /**
     *  酒店分页查询
     */
    public static void queryHotelsPage(Fragment fragment, RequestCallback callback, JSONObject del) {
        // Changes the caller's object: sign is added to, or replaces in, del itself, so a body
        // reused for the next page already carries it. A null del throws a NullPointerException,
        // which the catch below does not handle.
        try {
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/queryHotelsPage", callback, del);
    }
    /**
     * 订单列表
     */
    public static void queryOrders(Fragment fragment,RequestCallback callback,int status,int page,int pagesize) {
        JSONObject del = new JSONObject();
        try {

            // A negative status leaves the field out. For example, status -1, page 1, pagesize 10
            // sends only page, pagesize, token, userid and sign, while 0 and above are sent as
            // given.
            if (status >= 0){
                del.put("status", status);
            }
            del.put("page", page);
            del.put("pagesize", pagesize);
            del.put("token", getToken());
            del.put("userid", getUserId());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/order/queryOrder", callback, del);
    }

    /**
     * 查看订单详情
     */
    public static void queryOrder(Fragment fragment,String orderId,RequestCallback callback) {
        // Posts to the same endpoint as queryOrders, but sends orderid in place of the status and
        // paging fields.
        JSONObject del = new JSONObject();
        try {

            del.put("userid", getUserId());
            del.put("orderid", orderId);
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/order/queryOrder", callback, del);
    }
    /**
     * 修改订单的状态
     */
    public static void updateOrderStatus(Fragment fragment,RequestCallback callback,String orderId,int status) {
        // Sends both the order id and the user's id along with the new numeric status.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("orderid", orderId);
            del.put("userid", getUserId());
            del.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/order/updateOrderStatus", callback, del);
    }
    /**
     * 修改订单的状态
     */
    public static void updateOrderStatus2(Fragment fragment,RequestCallback callback,String orderId,int status) {
        // Identical to updateOrderStatus except that no userid is put in the body.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("orderid", orderId);
            del.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/order/updateOrderStatus", callback, del);
    }

    /**
     * 创建订单
     */
    public static void createOrder(Fragment fragment, RequestCallback callback, JSONObject del) {
        // Adds token, sign and userid to the caller's object, overwriting any of those keys it
        // already held. del must not be null.
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("userid", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/order/createOrder", callback, del);
    }
    /**
     * 创建评论
     */
    public static void createComment(Fragment fragment, RequestCallback callback, String hotelid, String orderid, String score, String content) {
        // Sends score as a String, so the caller decides its format. userid, token and sign come
        // from the saved login.
        JSONObject del = new JSONObject();
        try {
            del.put("hotelid", hotelid);
            del.put("orderid", orderid);
            del.put("score", score);
            del.put("content", content);
            del.put("userid", getUserId());
            del.put("token", getToken());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/hotel/createComment", callback, del);
    }

    /**
     * 根据ID查询用户信息
     */
    public static void queryUserById(Fragment fragment, RequestCallback callback) {
        // Puts the user id under the key id, not userid as most other calls do.
        JSONObject del = new JSONObject();
        try {
            del.put("token", getToken());
            del.put("sign", getSign());
            del.put("id", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/user/queryUserById", callback, del);
    }
    /**
     * 修改用户信息
     */
    public static void updateUser(Fragment fragment, RequestCallback callback, JSONObject del) {
        // Sets id from the logged-in user after the caller's fields are in place, so any id the
        // caller put in del is replaced.
        try {
            del.put("token", getToken());
            del.put("id", getUserId());
            del.put("sign", getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/user/updateUser", callback, del);
    }

    /**
     * 下载文件
     */
    public static void downloadFile(Context context, String url, FileCallBack fileCallBack) {
        // Passes the caller's full URL straight to NetClient.download with no shared fields. The
        // outcome comes back only through the FileCallBack.
        NetClient.download(context, url, fileCallBack);
    }

    /**
     * banner广告
     */
    public static void queryBanners(Fragment fragment, int sizeTag,RequestCallback<BannerBean> callback) {
        // Sends only the size tag, with no token or sign, so banners can load before login.
        JSONObject del = new JSONObject();
        try {
            del.put("sizetag",sizeTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.request(fragment, "http://api.hotel-app.example/extension/banner", callback, del);
    }
}
