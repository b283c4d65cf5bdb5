/*
 * Every method goes through the single private file named after the package plus "_preferences".
 * Values are turned into JSON by App.GSON, and lists are read back with a type built from the item
 * class.
 */
package com.brarotec.kilometertaxi;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarotec.kilometertaxi.core.App;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Objects and lists kept as JSON in the app's default shared preferences, by key.
 */
public class SharedPreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static <T> void setListObjectSharedPreferenceData(Context context, String key, List<T> list) {
        setObjectSharedPreferenceData(context, key, list);
    }

    public static <T> List<T> getListObjectSharedPreferenceData(Context context, String key, Class<T> itemClass) {
        // A parameterized List type lets Gson build items of itemClass rather than generic maps.
        return getObjectSharedPreferenceData(context, key, TypeToken.getParameterized(List.class, itemClass).getType());
    }

    /**
     * A null value removes the key.
     */
    public static void setObjectSharedPreferenceData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, App.GSON.toJson(value));
        }
        // apply() writes to disk in the background, but later reads already see the new value.
        editor.apply();
    }

    /**
     * Null when the key is not set.
     */
    public static <T> T getObjectSharedPreferenceData(Context context, String key, Type type) {
        String json = getPreferences(context).getString(key, null);
        // The JSON is parsed again on each read, so every call returns a new object.
        return json == null ? null : App.GSON.fromJson(json, type);
    }
}
