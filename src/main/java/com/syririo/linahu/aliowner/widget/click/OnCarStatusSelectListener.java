package com.syririo.linahu.aliowner.widget.click;

import android.view.View;

/**
 * Choice in the car-status dialog; the view's id tells which status was tapped.
 */
public interface OnCarStatusSelectListener {
    /**
     * The tapped view is passed; branch on its getId().
     */
    void onCarStatusSelected(View view);
}
