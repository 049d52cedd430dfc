/*
 * Binds each UserInvoiceApply to a list row showing order number, vehicle, plate, lease mode,
 * tonnage, address, work time, user, taxed total and deposit state. The showCheck flag switches
 * rows between two modes: a selectable mode with a check box and no deposit label, and a display
 * mode that is the other way round.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class UserInvoiceApplyAdapter extends BaseQuickAdapter<UserInvoiceApply, BaseViewHolder> {
    private boolean showCheck;


    public UserInvoiceApplyAdapter() {
        super(R.layout.item_view_user_invoice_apply);
    }

    /**
     * Takes effect only when rows are next bound, so the caller has to refresh them.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInvoiceApply item) {
        // A hire type of 0 reads as daily rent and any other value as monthly; an advance state of
        // 1 reads as deposit awaiting return and any other value as returned.
        helper.setText(R.id.tvSN, "订单编号：" + item.getOrder_number())
                .setText(R.id.tvVehicleType, OwnerHelper.vehicleTypeName(item.getVehicle_type_id()))
                .setText(R.id.tvPlate, item.getLicense_plate())
                .setText(R.id.tvLeaseMode, item.getHire_type() == 0 ? "日租" : "月租")
                .setText(R.id.tvSpecs, item.getVehicle_tonnage())
                .setText(R.id.tvAddress, item.getWork_address())
                .setText(R.id.tvDate, item.getWorkTime())
                .setText(R.id.tvUser, item.getUser_name())
                .setText(R.id.tvTotal, "¥" + MoneyFormatter.format(item.getTax_amount_with_invoice()))
                .setText(R.id.tvDeposit, item.getAdvance_state() == 1 ? "（待返还）" : "（已返还）")
                .setChecked(R.id.cbCheck, item.isCheck())
                .setGone(R.id.cbCheck, !showCheck)
                .setGone(R.id.tvDeposit, showCheck);
        ((TextView) helper.getView(R.id.tvDeposit)).setSelected(!(item.getAdvance_state() == 1));
    }
}
