/*
 * Binds each OrderWithModifyPaymentDate to a row showing order details, formatted amounts, the
 * payment date, overdue days and change count, plus a selection checkbox. Two flags set from
 * outside, checkVisible and editable, change how the rows look. They are read only in convert, so
 * rows already bound keep their old look until they are bound again.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class OrderWithModifyPaymentDateAdapter extends BaseQuickAdapter<OrderWithModifyPaymentDate, BaseViewHolder> {
    public OrderWithModifyPaymentDateAdapter() {
        super(R.layout.item_order_with_modify_payment_date);
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
    }

    private boolean checkVisible;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private boolean editable;
    @Override
    protected void convert(@NonNull BaseViewHolder helper,OrderWithModifyPaymentDate item) {

        helper.setText(R.id.tv_OrderNumber,"订单编号："+item.getOrder_number())
                .setText(R.id.tv_LeaserName,item.getUser_name())
                .setText(R.id.tv_WorkTime,item.getWorkTime())
                .setText(R.id.tv_Address,item.getWork_address())
                .setText(R.id.tv_MoneyTotal,"¥"+ MoneyFormatter.format(item.getMoneyTotal()))
                .setText(R.id.tv_SettlementMoney,"¥"+MoneyFormatter.format(item.getSettlement_money()))
                .setText(R.id.tv_PaymentDate,item.getPayment_date())
                .setText(R.id.tv_OverdueDays,item.getOverdue_days()>0?item.getOverdue_days()+"天":"0天")
                .setText(R.id.tv_ModifyCount,item.getModify_count()+"次")
                .setEnabled(R.id.cb_ValidOrder,item.getCan_modify()==1)
                .setGone(R.id.tv_TookEnable,editable&&item.getCan_modify()==0)
                .setGone(R.id.tv_ModifyRecord,item.getModify_count()>0)
                .setChecked(R.id.cb_ValidOrder,item.isIs_checked())
                .setGone(R.id.cb_ValidOrder,!checkVisible)
                .addOnClickListener(R.id.tv_ModifyRecord)
                .addOnClickListener(R.id.tv_Modify)
        ;
        // In editable mode the checkbox background also shows whether the order can be changed:
        // the check selector for can_modify 1, and the failed drawable otherwise.
        if(editable)
        {
            CheckBox cbValidOrder=helper.getView(R.id.cb_ValidOrder);
            cbValidOrder.setBackground(item.getCan_modify()==1? cbValidOrder.getContext().getResources()
                    .getDrawable(R.drawable.pay_valid_date_check_selector): cbValidOrder.getContext().getResources()
                    .getDrawable(R.drawable.modify_failed_check));
        }
    }
}
