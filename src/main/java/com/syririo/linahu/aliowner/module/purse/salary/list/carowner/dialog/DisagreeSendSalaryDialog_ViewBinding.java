/*
 * Binds the reason input, the counter and the two action texts of DisagreeSendSalaryDialog by ID
 * when onCreate calls ButterKnife.bind.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class DisagreeSendSalaryDialog_ViewBinding implements Unbinder {
    @UiThread
    public DisagreeSendSalaryDialog_ViewBinding(DisagreeSendSalaryDialog target, View source) {
        // Each lookup throws if the source lacks the ID or the view has another type. Each result
        // is assigned straight into the target's non-private field.
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
