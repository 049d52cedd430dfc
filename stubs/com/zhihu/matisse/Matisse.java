// Stand-in for Matisse (com.zhihu.android:matisse:0.5.2-beta4), which no registry serves here: starts a
// picture picker for a result and reads the picked file paths from the result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public final class Matisse {

    /** ArrayList<String> extra of the result Intent: the picked files' paths. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts building a picker limited to the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }

    public static List<String> obtainPathResult(Intent data) {
        // Null after the system chooser, which never sets this extra; Matisse's own picker does.
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
