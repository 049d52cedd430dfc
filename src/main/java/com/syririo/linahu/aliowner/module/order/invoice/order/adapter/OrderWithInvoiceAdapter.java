/*
 * Binds each OrderWithInvoice to one row of item_order_with_invoice, filling the text fields and
 * the check box from the bean. The selectable flag only controls whether the check box is visible.
 * The check state itself lives on each item and is toggled by the owning screen.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class OrderWithInvoiceAdapter extends BaseQuickAdapter<OrderWithInvoice, BaseViewHolder> {
    /**
     * False by default, which hides cbCheck on every row until setSelectable(true) is called.
     */
    private boolean selectable;
    public OrderWithInvoiceAdapter(){
        super(R.layout.item_order_with_invoice);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderWithInvoice item) {
        // A hire_type of 0 picks the first hire label and any other value the second. An
        // order_type of 1 hides ll_price, and order_type 0 selects the settlement wording for
        // tvPrice while other types use the second prefix. tvInvoiceMoney goes through
        // MoneyFormatter, but tvPrice joins the raw double values.
        helper.setText(R.id.tvOrderNo,"订单编号："+item.getOrder_number())
                .setText(R.id.tvVehicleType, OwnerHelper.vehicleTypeName(item.getVehicle_type_id()))
                .setText(R.id.tvPlate,item.getLicense_plate())
                .setText(R.id.tvHireType,item.getHire_type()==0?"日租":"月租")
                .setText(R.id.tvTonnage,item.getVehicle_tonnage())
                .setText(R.id.tvWorkAddress,item.getWork_address())
                .setText(R.id.tvWorkTime,item.getWorkTime())
                .setText(R.id.tvAllyName,item.getAlly_name())
                .setText(R.id.tvPhone,item.getUser_name())
                .setText(R.id.tvAccount,item.getAlly_account())
                .setGone(R.id.ll_price,item.getOrder_type()==1)
                .setText(R.id.tvInvoiceMoney,"¥"+ MoneyFormatter.format(item.getInvoice_money()))
                .setText(R.id.tvPrice,item.getOrder_type()==0?("结算金额：¥"+item.getSettlement_money()+" 税金：¥"+ item.getTax_money()):
                        "推荐费：¥"+item.getSettlement_money()+" 税金：¥"+ item.getTax_money())
                .setChecked(R.id.cbCheck,item.isCheck())
                .setGone(R.id.cbCheck,!selectable);

    }
}
