/*
 * Renders one row per ally price application in a list, showing applicant, date, vehicle type and
 * tonnage, each current price beside its applied-for price, and the audit state. convert fills
 * each row from a VehiclePriceWithApply: it formats prices with MoneyFormatter and a 元 suffix, and
 * switches the price groups, tips block, agree and reject buttons and proportion block by audit
 * state and vehicle type id. Clicks on the agree and reject buttons go to the item child click
 * listener that the owning screen sets on the adapter.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.adapter;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;

/**
 * Keeps no fields of its own, so each row is built only from its item and the layout passed to the
 * superclass.
 */
public class VehiclePriceAllyApplyAdapter extends BaseQuickAdapter<VehiclePriceWithApply, BaseViewHolder> {
    public VehiclePriceAllyApplyAdapter() {
        super(R.layout.item_vehicle_price_apply);
    }

    /**
     * Runs for every bound row. Current prices show 未设置 when null, while applied-for prices show
     * --, so an unset old price and an absent request read differently. Any value that is present
     * goes through MoneyFormatter with 元 appended. Every view that varies is set on each call, in
     * both branches, so a recycled row keeps nothing from its previous item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehiclePriceWithApply item) {
        // tv_agree and tv_reject get the flag "state non-null and equal to 0", and ll_tips gets
        // its exact negation, so a null state is treated like any non-zero one. The vehicle type
        // flags pair up too: the price_change_2 groups get type==3 and the price_change_3 groups
        // get type!=3. price_change_1 gets type!=2, its half variant gets type!=8, and its
        // broken-month variant is true unless the type is 2 or 8, so type 2 gives false, true,
        // false. The two addOnClickListener calls register the buttons for the adapter's item
        // child click listener.
        helper.setText(R.id.tv_commit_user, item.getApply_user_name())
                .setText(R.id.tv_date, item.getCreate_time())
                .setText(R.id.tv_vehicle_type, item.getType_name())
                .setText(R.id.tv_tonnage, item.getVehicle_tonnage())
                .setText(R.id.tv_class_price_old, item.getClass_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getClass_money()))+"元")
                .setText(R.id.tv_class_price_half_old, item.getHalf_class_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getHalf_class_money()))+"元")
                .setText(R.id.tv_month_price_old, item.getMonth_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getMonth_money()))+"元")
                .setText(R.id.tv_month_night_price_old, item.getMonth_night_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getMonth_night_money()))+"元")
                .setText(R.id.tv_broken_class_price_old, item.getBroken_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getBroken_money()))+"元")
                .setText(R.id.tv_broken_month_price_old, item.getBroken_month_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getBroken_month_money()))+"元")
                .setText(R.id.tv_broken_night_price_old, item.getBroken_month_night_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getBroken_month_night_money()))+"元")
                .setText(R.id.tv_commander_price_old, item.getCommander_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getCommander_money()))+"元")
                .setText(R.id.tv_commander_price_half_old, item.getHalf_commander_money() == null ? "未设置" :
                        MoneyFormatter.format((item.getHalf_commander_money()))+"元")
                .setText(R.id.tv_class_price, item.getClass_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getClass_money_apply()))+"元")
                .setText(R.id.tv_class_price_half, item.getHalf_class_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getHalf_class_money_apply()))+"元")
                .setText(R.id.tv_month_price, item.getMonth_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getMonth_money_apply()))+"元")
                .setText(R.id.tv_month_night_price, item.getMonth_night_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getMonth_night_money_apply()))+"元")
                .setText(R.id.tv_broken_class_price, item.getBroken_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getBroken_money_apply()))+"元")
                .setText(R.id.tv_broken_month_price, item.getBroken_month_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getBroken_month_money_apply()))+"元")
                .setText(R.id.tv_broken_night_price, item.getBroken_month_night_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getBroken_month_night_money_apply()))+"元")
                .setText(R.id.tv_commander_price, item.getCommander_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getCommander_money_apply()))+"元")
                .setText(R.id.tv_commander_price_half, item.getHalf_commander_money_apply() == null ? "--" :
                        MoneyFormatter.format((item.getHalf_commander_money_apply()))+"元")
                .setText(R.id.tv_apply_status, OwnerHelper.auditStatusText(item.getAudit_state()))
                .setGone(R.id.ll_tips, item.getAudit_state() == null || item.getAudit_state() != 0)
                .setGone(R.id.tv_agree, item.getAudit_state() != null && item.getAudit_state() == 0)
                .setGone(R.id.tv_reject, item.getAudit_state() != null && item.getAudit_state() == 0)
                .setGone(R.id.price_change_1, item.getVehicle_type_id() != 2)
                .setGone(R.id.price_change_1_half, item.getVehicle_type_id() != 8)
                .setGone(R.id.price_change_1_broken_month,
                        item.getVehicle_type_id() != 2 && item.getVehicle_type_id() != 8)
                .setGone(R.id.price_change_2, item.getVehicle_type_id()==3)
                .setGone(R.id.price_change_2_half, item.getVehicle_type_id()==3)
                .setGone(R.id.price_change_2_half_broken, item.getVehicle_type_id()==3)
                .setGone(R.id.price_change_3, item.getVehicle_type_id()!=3)
                .setGone(R.id.price_change_3_half, item.getVehicle_type_id()!=3)
                .addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_reject)
        ;

        // These four applied-for price cells are fetched directly because alignment is not set
        // through the chained helper calls.
        TextView tvClassPrice = helper.getView(R.id.tv_class_price);
        TextView class_price_half = helper.getView(R.id.tv_class_price_half);
        TextView tv_month_price = helper.getView(R.id.tv_month_price);
        TextView tv_month_night_price = helper.getView(R.id.tv_month_night_price);
        // getAudit_state() is compared with == null here, so it is a boxed value; the comparisons
        // with 0 above check for null before unboxing it.
        tvClassPrice.setGravity(item.getAudit_state() == null?Gravity.CENTER:Gravity.RIGHT);
        class_price_half.setGravity(item.getAudit_state() == null?Gravity.CENTER:Gravity.RIGHT);
        tv_month_price.setGravity(item.getAudit_state() == null?Gravity.CENTER:Gravity.RIGHT);
        tv_month_night_price.setGravity(item.getAudit_state() == null?Gravity.CENTER:Gravity.RIGHT);

        // The proportion block is shown only for vehicle type 1 with a tonnage below 100, and is
        // set GONE in every other case.
        LinearLayout ll_proportion = helper.getView(R.id.ll_proportion);
        if (item.getVehicle_type_id() == 1 && item.getVehicle_tonnage() != null){
            // Tonnage is parsed as the text before "吨", so "50吨" gives 50 and "2.5吨" gives 2.5.
            // A value without a leading number throws NumberFormatException, and a null tonnage
            // hides the block.
            Double t = Double.valueOf(item.getVehicle_tonnage().split("吨")[0]);
            // Inside this branch only the tonnage decides: "50吨" gives 50 and shows the block,
            // while "120吨" and exactly "100吨" hide it.
            ll_proportion.setVisibility(item.getVehicle_type_id() == 1 && t <100?  View.VISIBLE: View.GONE);

        }else {
            // Set explicitly so that a recycled row which showed the block for an earlier type 1
            // item does not keep it.
            ll_proportion.setVisibility(View.GONE);
        }



    }
}
