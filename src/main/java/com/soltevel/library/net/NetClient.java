/*
 * Builds okhttp requests and rewrites their base URL through a system property for tests. It
 * enqueues them on one shared client. Replies come back on okhttp's threads to ReplyHandler or
 * DownloadHandler, which parse or save them and hand the outcome to runOnMain for the main looper.
 */
package com.soltevel.library.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zhy.http.okhttp.callback.FileCallBack;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the app's requests with okhttp and hands replies to the callbacks on the main thread.
 */
public final class NetClient {
    private static final String API_BASE = "http://api.hotel-app.example/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all calls, so its connection pool and dispatcher are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NetClient() {
    }

    public static void request(Fragment fragment, String url, RequestCallback callback, JSONObject body) {
        post(url, callback, body);
    }

    public static void request(Activity activity, String url, RequestCallback callback, JSONObject body) {
        post(url, callback, body);
    }

    /**
     * Downloads url into the callback's file, reporting progress and the result on the main thread.
     */
    public static void download(Context context, String url, FileCallBack callback) {
        Request request = new Request.Builder().url(resolve(url)).build();
        CLIENT.newCall(request).enqueue(new DownloadHandler(callback));
    }

    /**
     * Posts the JSON body (an empty body for null) and parses the reply into the callback's type.
     */
    private static void post(String url, RequestCallback callback, JSONObject body) {
        // A null body still sends a POST, with zero bytes and no content type.
        RequestBody requestBody = body == null
                ? RequestBody.create(null, new byte[0])
                : RequestBody.create(JSON, body.toString());
        Request request = new Request.Builder().url(resolve(url)).post(requestBody).build();
        CLIENT.newCall(request).enqueue(new ReplyHandler(callback, beanType(callback)));
    }

    /**
     * With the system property api.base set, the API base (http or https) is replaced by its value.
     */
    static String resolve(String url) {
        String base = System.getProperty("api.base");
        // The https form is rewritten only for the comparison, so both schemes of the API base
        // match. For example, API_BASE followed by a path becomes the property's value followed by
        // the same path.
        String plain = url.replaceFirst("^https://", "http://");
        if (base != null && plain.startsWith(API_BASE)) {
            return base + plain.substring(API_BASE.length());
        }
        // A URL outside the API base, or any URL when the property is unset, is returned
        // unchanged, scheme included.
        return url;
    }

    /**
     * T of the callback's class, read from its RequestCallback or HttpCallback superclass.
     */
    static Type beanType(RequestCallback callback) {
        Class<?> type = callback.getClass();
        // Climbs until the direct superclass is RequestCallback or HttpCallback, so a subclass of
        // a subclass still finds the class that named T.
        while (type.getSuperclass() != RequestCallback.class && type.getSuperclass() != HttpCallback.class) {
            type = type.getSuperclass();
        }
        Type parent = type.getGenericSuperclass();
        if (parent instanceof ParameterizedType) {
            // For example, an anonymous new RequestCallback<UserInfoBean>() {} yields
            // UserInfoBean. A raw subclass has no type argument and falls through to Object.class.
            return ((ParameterizedType) parent).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    static void runOnMain(Runnable runnable) {
        // Posts to the main looper's queue, so deliveries run there in the order they were posted,
        // for example download progress before the final result.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
