package com.syririo.linahu.aliowner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.standin.StandInBackend;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for running the app under Robolectric against the stand-in backend. */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Runs the main looper until the app's requests have been answered and their results delivered: stops once no
     * new request has come for a while and the looper has nothing left to do.
     */
    public static void settle(StandInBackend backend) {
        long end = System.currentTimeMillis() + 8000;
        int last = -1;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = backend.received().size();
            quiet = count == last && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            last = count;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts that a person sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
