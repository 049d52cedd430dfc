/*
 * Connects AheadSettlementDialog's six text-view fields to views in its layout. ButterKnife.bind
 * in the dialog's onCreate builds this class with the dialog's window view as source. Each lookup
 * throws an exception naming the field if its id is missing or the view is not a TextView. The
 * fields must stay non-private so these assignments compile.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class AheadSettlementDialog_ViewBinding implements Unbinder {
    @UiThread
    public AheadSettlementDialog_ViewBinding(AheadSettlementDialog target, View source) {
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_settlementMoney, "field 'tvSettlementMoney'", TextView.class);
        target.tvSettlementActual = Utils.findRequiredViewAsType(source, R.id.tv_settlementActual, "field 'tvSettlementActual'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
