package com.syririo.linahu.aliowner.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.syririo.linahu.aliowner.bean.User;

/**
 * The logged-in user: the token sent with every request and the last user info the server
 * returned, kept in SharedPreferences so a restart keeps the login. A null token means nobody is
 * logged in.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_SHOW_JOB_CENTRE = "showJobCentre";
    private static final String KEY_SWITCH_STATE = "switchState";

    /**
     * The user read from the prefs, kept so that changes callers make to it (e.g. a newly set pay
     * password) are seen by every later getUser().
     */
    private static User user;

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // null when no token is stored, which means nobody is logged in.
        return prefs().getString(KEY_TOKEN, null);
    }

    /**
     * null logs out: the token is removed.
     */
    public static void setToken(String token) {
        if (token == null) {
            // Only the token goes; the stored user stays until setUser(null).
            prefs().edit().remove(KEY_TOKEN).apply();
        } else {
            prefs().edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    /**
     * The stored user, or null when none was saved.
     */
    public static User getUser() {
        // Parsed once; later calls return the same object until setUser replaces it.
        if (user == null) {
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                user = new Gson().fromJson(json, User.class);
            }
        }
        return user;
    }

    public static User getUserInfo() {
        return getUser();
    }

    /**
     * null removes the stored user.
     */
    public static void setUser(User newUser) {
        // The cache is set first, so getUser returns newUser, or null, without reading the prefs.
        user = newUser;
        if (newUser == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            // Stored as JSON, which getUser parses back with Gson after a restart.
            prefs().edit().putString(KEY_USER, new Gson().toJson(newUser)).apply();
        }
    }

    public static void saveUser(User user) {
        setUser(user);
    }

    /**
     * The home screen's job-centre flag (1 = on), which also turns on the recruit rows of the
     * mine screen.
     */
    public static void setShowJobCentre(int showJobCentre) {
        prefs().edit().putInt(KEY_SHOW_JOB_CENTRE, showJobCentre).apply();
    }

    /**
     * Reads the flag written by setShowJobCentre; 0 (off) when it was never set.
     */
    public static int getRecruitSwitch() {
        return prefs().getInt(KEY_SHOW_JOB_CENTRE, 0);
    }

    /**
     * The settings screen's switch, 1 on and 0 off.
     */
    public static void setSwitchState(int switchState) {
        prefs().edit().putInt(KEY_SWITCH_STATE, switchState).apply();
    }
}
