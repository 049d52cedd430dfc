package com.syririo.linahu.aliowner;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.UtilsInitProvider;
import com.google.gson.Gson;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.standin.StandInBackend;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test runs the app's own screens against a fresh stand-in backend on 127.0.0.1,
 * with nobody logged in unless the test calls {@link #login}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected StandInBackend backend;

    /** The activities the test opened, ended after it so that none stays subscribed to events or timers. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // The manifest's start-up provider, which Robolectric does not create by itself.
        Robolectric.setupContentProvider(UtilsInitProvider.class);
        AppRun.trackBackgroundWork();
        backend = new StandInBackend(RuntimeEnvironment.getApplication());
        backend.start();
        UserSession.setUser(null);
        UserSession.setToken(null);
    }

    @After
    public void stopBackend() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // the test finished or destroyed it itself
            }
        }
        backend.shutdown();
    }

    /** Logs in as the user the JSON describes (the fields of bean.User), with token "t1". */
    protected User login(String userJson) {
        User user = new Gson().fromJson(userJson, User.class);
        UserSession.setToken("t1");
        UserSession.setUser(user);
        return user;
    }

    /** Starts the activity with the intent, as its caller would, and lets its first requests finish. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Lets the app's requests be answered and their results be shown. */
    protected void settle() {
        AppRun.settle(backend);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the next activity the given one started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
