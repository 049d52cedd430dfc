/*
 * Binds each Order into an item_my_order row of the equipment-fee deduction list. It builds a
 * work-time string, fills the text fields, switches the daily and monthly blocks by hire type and
 * loads the order's logo into an image. The only click it reports back is on tv_order_detail,
 * which the record screen handles through its child-click listener.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class EquipmentFeeDeductAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public EquipmentFeeDeductAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Order order) {
        // The work time starts from the date and appends each half-day range whose begin is set.
        // For example, date D with a morning of 08:00-12:00 and no afternoon gives "D
        // 08:00-12:00".
        String workTime = order.getWorkTime().getData().getDate();
        if (order.getWorkTime().getData().getAmBegin() != null) {
            workTime += " " + order.getWorkTime().getData().getAmBegin() + "-" + order.getWorkTime().getData().getAmEnd();
        }
        if (order.getWorkTime().getData().getPmBegin() != null) {
            workTime += " " + order.getWorkTime().getData().getPmBegin() + "-" + order.getWorkTime().getData().getPmEnd();
        }
        // Operator and trucker both show the user name when createUser is non-zero and the unknown
        // label otherwise. Hire type 0 is labelled daily and any other value monthly. A non-zero
        // isIncludeTax adds the tax-included suffix, and a null plate shows "-". The visibility of
        // llWorkTime follows hire type 0, and llMonth follows hire type 1.
        helper.setText(R.id.tvNumber, order.getOrderNumber())
                .setText(R.id.tvOperator, order.getCreateUser() == 0 ? "未知" : order.getUserName())
                .setText(R.id.tvTrucker, order.getCreateUser() != 0 ? order.getUserName() : "未知")
                .setText(R.id.tvWorkType, order.getTypeName())
                .setText(R.id.tvPlate, order.getLicensePlate() != null ? order.getLicensePlate() : "-")
                .setText(R.id.tvTon, order.getCarCraneTonnage())
                .setText(R.id.tvInsubance, OwnerHelper.insuranceTypeText(order.getVehicleState()))
                .setText(R.id.tvExpense, (order.getIsIncludeTax() == 0 ? "￥" + MoneyFormatter.format(order.getMoneyTotal()) : "￥" + MoneyFormatter.format(order.getMoneyTotal()) + "（含税）"))
                .setText(R.id.tvAddress, order.getWorkAddress())
                .setText(R.id.tv_type_name, order.getHireType() == 0 ? "日租" : "月租")
                .setGone(R.id.llWorkTime, order.getHireType() == 0)
                .setGone(R.id.llMonth, order.getHireType() == 1)
                .setGone(R.id.llMonthTime, order.getHireType() == 1 && order.getIsNight() == 0)
                .setText(R.id.tvWorkTime, workTime)
                .setText(R.id.tvMonthTime, order.getHireType() == 1 && order.getIsNight() == 0 ? order.getWorkTime().getData().getMonthBeginDate() : order.getWorkTime().getData().getMonthBeginDate() + " " + order.getWorkTime().getData().getMonthBeginTime())
                .setText(R.id.tvMonthTimeEnd, order.getHireType() == 1 && order.getIsNight() == 0 ? order.getWorkTime().getData().getMonthEndDate() : order.getWorkTime().getData().getMonthEndDate() + " " + order.getWorkTime().getData().getMonthEndTime())
                .setText(R.id.tvSixPrice, "¥" + MoneyFormatter.format(order.getDeductEquipmentAmount()))
                .addOnClickListener(R.id.tv_order_detail);
        // The logo is center-cropped into the certificate image using that view's own context.
        ImageView ivUploadCertificate = helper.getView(R.id.ivUploadCertificate);
        GlideUtils.loadCenterCrop(ivUploadCertificate.getContext(), order.getLogo(), ivUploadCertificate);
    }
}
