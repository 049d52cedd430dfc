package com.syririo.linahu.aliowner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.blankj.utilcode.util.UtilsInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.standin.StandInBackend;
import com.syririo.linahu.aliowner.util.UserSession;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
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
        // This must come before any activity starts, so that every Schedulers.io() task is
        // counted.
        AppRun.trackBackgroundWork();
        backend = new StandInBackend(RuntimeEnvironment.getApplication());
        backend.start();
        // The session is static, so a login from an earlier test would otherwise carry over.
        UserSession.setUser(null);
        UserSession.setToken(null);
    }

    @After
    public void stopBackend() throws Exception {
        // Ends activities newest first, the way back navigation would.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // the test finished or destroyed it itself
            }
        }
        // The backend stops only after the activities have ended.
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
        // setup() takes the activity through create, start, resume and visible, so requests made
        // in those steps are settled below.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The controller is recorded before settle, so it is still ended if settle or the test
        // fails.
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

    /** Taps the view and lets what it asks for be answered. */
    protected void tap(View view) {
        view.performClick();
        settle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the next activity the given one started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the photo in the picker (Matisse) the activity just started. */
    protected void pickPhoto(Activity activity, File photo) {
        Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        // nextStarted removes the intent it returns, so any earlier start that was not read would
        // be matched instead of the picker.
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, picked);
    }

    /** Picks the place on the address map (code 99) the activity just started. */
    protected void pickAddress(Activity activity, String prov, String city, String dist, String title,
                               double latitude, double longitude) {
        JsonObject address = new JsonObject();
        address.addProperty("prov", prov);
        address.addProperty("city", city);
        address.addProperty("dist", dist);
        // The key is "getTitle", not "title".
        address.addProperty("getTitle", title);
        address.addProperty("latitude", latitude);
        address.addProperty("longitude", longitude);
        // 99 is passed as the result code; the request code comes from the started intent it is
        // matched with.
        shadowOf(activity).receiveResult(nextStarted(activity), 99, new Intent().putExtra("addressInfo", address.toString()));
    }

    /** Gives the phone contacts (name, number, name, number...), as the contacts provider would, and the permission to read them. */
    protected static void giveContacts(final String... namesAndNumbers) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // MatrixCursor.addRow needs exactly as many values as the projection has columns,
                // so the query must ask for two columns, name then number.
                MatrixCursor cursor = new MatrixCursor(projection);
                // The arguments come in pairs; an odd count makes the last name's missing number
                // throw.
                for (int i = 0; i < namesAndNumbers.length; i += 2) {
                    cursor.addRow(new Object[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
                }
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // The permission stays granted for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // ContactLoadTask reads them at once instead of on a thread that settle() does not wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }
}
