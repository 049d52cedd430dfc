package com.syririo.linahu.aliowner;

import android.Manifest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.module.main.MainActivity;
import com.syririo.linahu.aliowner.standin.AMapGeocoder;
import com.syririo.linahu.aliowner.standin.AMapInputtips;
import com.syririo.linahu.aliowner.standin.AMapPlaces;
import com.syririo.linahu.aliowner.standin.Gps;
import com.syririo.linahu.aliowner.standin.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.Reader;
import java.io.StringReader;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the manifest's launcher activity, MainActivity, under Robolectric against the stand-in
 * backend loaded with stubs/seed/start.json, and prints what its first screen shows. The seed's "standIns" entry
 * gives the phone's position and the places AMap's web services know (README). Not part of `mvn test`
 * (Surefire's default names leave it out); run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Gps.class, AMapGeocoder.class, AMapInputtips.class},
        instrumentedPackages = {"com.amap.api.location", "com.amap.api.services.geocoder", "com.amap.api.services.help"})
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = new StandInBackend(RuntimeEnvironment.getApplication());
        JsonObject seed;
        // The system property "seed" overrides the path, e.g. -Dseed=stubs/seed/other.json. The
        // path is relative to the working directory.
        try (Reader file = new FileReader(System.getProperty("seed", "stubs/seed/start.json"))) {
            seed = new JsonParser().parse(file).getAsJsonObject();
        }
        // not a path: the data of the phone's position and of AMap's web services
        JsonObject standIns = seed.has("standIns") ? seed.remove("standIns").getAsJsonObject() : new JsonObject();
        if (standIns.has("position")) {
            // Loaded before the activity is built, so the first position read already finds it.
            Gps.load(standIns.getAsJsonObject("position"));
            // a phone that reports its position lets the app read it
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (standIns.has("places")) {
            AMapPlaces.load(standIns.get("places"));
        }
        // The seed is written back to text without "standIns" and loaded before start(), so the
        // first request is already answered.
        backend.load(new StringReader(seed.toString()));
        backend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // trackBackgroundWork is not called here, so settle waits only on the request count and
        // the looper.
        AppRun.settle(backend);
        System.out.println("== MainActivity shows:");
        for (String text : AppRun.visibleTexts(controller.get())) {
            System.out.println(text);
        }
        System.out.println("== requests the app made:");
        for (StandInBackend.Received r : backend.received()) {
            System.out.println(r.method + " " + r.path + " " + r.params);
        }
        controller.pause().stop().destroy();
        backend.shutdown();
    }
}
