package com.syririo.linahu.aliowner.widget.click;

import android.view.View;

/**
 * Click on one of a dialog's buttons; the listener tells the buttons apart by the view's id.
 */
public interface OnDialogClickListener {
    /**
     * One listener serves every button, so branch on view.getId().
     */
    void onClick(View view);
}
