package com.syririo.linahu.aliowner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.standin.StandInBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for running the app under Robolectric against the stand-in backend. */
public final class AppRun {

    private AppRun() {
    }

    /** Tasks given to Schedulers.io() that have not finished yet (requests and their parsing). */
    private static final AtomicInteger backgroundTasks = new AtomicInteger();
    private static ExecutorService backgroundPool;

    /**
     * Makes Schedulers.io() run on a pool whose unfinished tasks settle waits for, so a slow first response
     * is still delivered before settle returns.
     */
    public static void trackBackgroundWork() {
        // Shuts down the previous test's pool so its threads do not pile up; tasks already running
        // still finish.
        if (backgroundPool != null) {
            backgroundPool.shutdown();
        }
        ExecutorService pool = Executors.newCachedThreadPool();
        backgroundPool = pool;
        backgroundTasks.set(0);
        Scheduler io = Schedulers.from(command -> {
            // The count goes up before the task is handed to the pool, so settle never sees zero
            // between scheduling and start.
            backgroundTasks.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    backgroundTasks.decrementAndGet();
                }
            });
        });
        // Replaces the io scheduler for everything that asks for Schedulers.io() after this call.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    /**
     * Runs the main looper until the app's requests have been answered and their results delivered: stops once no
     * new request has come for a while, no background task is unfinished and the looper has nothing left to do.
     */
    public static void settle(StandInBackend backend) {
        // After 8 s settle returns without failing, even if work is still going on.
        long end = System.currentTimeMillis() + 8000;
        int last = -1;
        int quiet = 0;
        // It needs 15 quiet rounds of at least 20 ms each, so about 300 ms with no new request, an
        // idle looper and no unfinished background task.
        while (quiet < 15 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = backend.received().size();
            // Any change resets the count to zero, so a late request restarts the wait.
            quiet = count == last && shadowOf(Looper.getMainLooper()).isIdle() && backgroundTasks.get() == 0
                    ? quiet + 1 : 0;
            last = count;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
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

    /** Taps the first view under the given one that shows the text and takes the tap; false when none did. */
    public static boolean tapText(View view, String text) {
        // The whole text must match exactly, with no trimming (unlike visibleTexts). Hidden views
        // are searched too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // performClick returns false when the view has no click listener, so the search goes
            // on to later views.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view under the given one that shows the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under the given one of the type (a TextView when text is given) showing the text, or null. */
    public static View find(View view, Class<?> type, String text) {
        // When text is given, the type must be TextView or a subclass, or the cast throws.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Skipping a view that is not VISIBLE also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out and the rest are trimmed, so "  x " is reported as "x".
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
