package com.syririo.linahu.aliowner.util;

import com.syririo.linahu.aliowner.base.BaseActivitySimple;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Logs in with a token the server has just issued (e.g. right after registering).
 */
public class LoginHelper {

    /**
     * Keeps the token, then loads the user and closes the screen as after any login; the caller's
     * loading indicator stays up until the user has loaded.
     */
    public static void loginByToken(BaseActivitySimple activity, CompositeDisposable disposables, String token) {
        // The token is stored first, since fetchUserInfo reads it from UserSession.
        UserSession.saveToken(token);
        // false: no "safeLoginSuccess" event is posted.
        OwnerHelper.fetchUserInfo(activity, disposables, false);
    }
}
