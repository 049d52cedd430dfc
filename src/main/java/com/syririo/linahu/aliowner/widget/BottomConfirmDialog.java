/*
 * Dialog holding two bound text views; its protected no-argument constructor passes a null context
 * to Dialog.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;

public class BottomConfirmDialog extends Dialog {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected BottomConfirmDialog() {
        super(null);
    }
}
