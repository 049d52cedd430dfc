// Stand-in for Matisse (com.zhihu.android:matisse:0.5.2-beta4), which no registry serves here: reads the
// picked file paths from a picker's result Intent.
package com.zhihu.matisse;

import android.content.Intent;

import java.util.List;

public final class Matisse {

    /** ArrayList<String> extra of the result Intent: the picked files' paths. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
