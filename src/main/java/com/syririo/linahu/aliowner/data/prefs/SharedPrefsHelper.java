package com.syririo.linahu.aliowner.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syririo.linahu.aliowner.util.AppContext;

/**
 * The app's local settings store (e.g. the account with fingerprint login turned on, under the
 * key ""), shared by the settings and the fingerprint screens.
 */
public class SharedPrefsHelper {

    private static final String PREFS = "app_prefs";
    private static SharedPrefsHelper instance;

    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Built on first call under the class lock, so concurrent first calls still share one instance
     * backed by the AppContext context.
     */
    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper(AppContext.get());
        }
        return instance;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Same as putString; kept so both names work.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * The stored value, or null when the key was never stored.
     */
    public Object get(String key) {
        // The value comes back as whatever type was stored, so callers must cast; getAll() is read
        // on each call.
        return prefs.getAll().get(key);
    }
}
