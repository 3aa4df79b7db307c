/*
 * Every method opens the same private preferences file, and strings are written with apply, which
 * queues the write. putObject serializes, Base64-encodes and stores the result as text; getObject
 * reverses each step.
 */
package com.soltevel.customer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's stored settings; objects are kept Java-serialized as Base64 text.
 */
public class SpUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("customer", Context.MODE_PRIVATE);
    }

    /**
     * The stored text under key; "" when nothing is stored.
     */
    public static <T> T get(Context context, String key, Class<T> type) {
        // The stored value is always text, so type must be String or a supertype of it; any other
        // class makes cast throw ClassCastException.
        return type.cast(prefs(context).getString(key, ""));
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putObject(Context context, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // value must be Serializable; otherwise writeObject throws NotSerializableException,
            // an IOException that is caught below, so nothing is stored.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP here must match the flag used in getObject's decode.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by putObject; null when nothing (or nothing readable) is stored.
     */
    public static Object getObject(Context context, String key) {
        String text = prefs(context).getString(key, "");
        // Returning early avoids building an ObjectInputStream over no bytes.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
