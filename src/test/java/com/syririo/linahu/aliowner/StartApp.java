package com.syririo.linahu.aliowner;

import com.syririo.linahu.aliowner.module.main.MainActivity;
import com.syririo.linahu.aliowner.standin.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.io.Reader;

/**
 * The start (README): runs the manifest's launcher activity, MainActivity, under Robolectric against the stand-in
 * backend loaded with stubs/seed/start.json, and prints what its first screen shows. Not part of `mvn test`
 * (Surefire's default names leave it out); run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = new StandInBackend(RuntimeEnvironment.getApplication());
        try (Reader seed = new FileReader(System.getProperty("seed", "stubs/seed/start.json"))) {
            backend.load(seed);
        }
        backend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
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
