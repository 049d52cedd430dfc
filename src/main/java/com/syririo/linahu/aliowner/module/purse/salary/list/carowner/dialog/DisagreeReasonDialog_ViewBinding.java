/*
 * Binds the three view fields of DisagreeReasonDialog by ID. ButterKnife.bind(dialog) finds this
 * class by the target's name and passes the dialog's content view as the source.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class DisagreeReasonDialog_ViewBinding  implements Unbinder {
    @UiThread
    public DisagreeReasonDialog_ViewBinding(DisagreeReasonDialog target, View source) {
        // Each field is assigned directly, so it must stay non-private. findRequiredViewAsType
        // throws if the ID is absent or the view has another type.
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
