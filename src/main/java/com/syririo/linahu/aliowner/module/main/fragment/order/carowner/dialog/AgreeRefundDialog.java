/*
 * Declares the same four ButterKnife-bound fields as AgreeRefundDialogNew, but has no layout or
 * listeners; its only constructor is protected and passes a null context to Dialog.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;

public class AgreeRefundDialog extends Dialog {

    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.tv_modify_date)
    TextView tvModifyDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected AgreeRefundDialog() {
        super(null);
    }
}
