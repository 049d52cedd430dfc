/*
 * Binds each VehiclePrice row of the price list. Every amount is shown as formatted money with a
 * yuan suffix, or as a fixed not-set label when it is null. Which amount rows appear depends on
 * the vehicle type id and, for the half-class row, on the tonnage text. The row's edit button is
 * reported through the adapter's child-click listener, which VehiclePriceView handles.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class VehiclePriceAdapter extends BaseQuickAdapter<VehiclePrice, BaseViewHolder> {

    public VehiclePriceAdapter() {
        super(R.layout.item_lay_price);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehiclePrice item) {
        // In setGone the second argument true keeps the view visible and false hides it. Traced by
        // type: 1 shows all rows except the two commander rows; 2 hides the month and class rows;
        // 3 hides the three broken rows and shows the commander rows; 8 hides the month-night and
        // class rows and shows the broken ones. The tax tip shows only when is_include_tax is 1,
        // and tvEdit is registered so its clicks reach the child-click listener.
        helper.setText(R.id.tvVehicleType, item.getType_name())
                .setText(R.id.tvTonnageModel, item.getVehicle_tonnage())
                .setText(R.id.tv_class_money,item.getClass_money() == null?"未设置": MoneyFormatter.format(item.getClass_money()) + "元")
                .setText(R.id.tv_half_class_money,item.getHalf_class_money() == null?"未设置":MoneyFormatter.format(item.getHalf_class_money())+"元")
                .setText(R.id.tv_month_money,item.getMonth_money() == null?"未设置":MoneyFormatter.format(item.getMonth_money()) + "元")
                .setText(R.id.tv_month_night_money,item.getMonth_night_money() == null?"未设置":MoneyFormatter.format(item.getMonth_night_money()) + "元")
                .setText(R.id.tv_broken_class_money,item.getBroken_money() == null?"未设置":MoneyFormatter.format(item.getBroken_money()) + "元")
                .setText(R.id.tv_broken_month_money,item.getBroken_month_money() == null?"未设置":MoneyFormatter.format(item.getBroken_month_money()) + "元")
                .setText(R.id.tv_broken_month_night_money,item.getBroken_month_night_money() == null?"未设置":MoneyFormatter.format(item.getBroken_month_night_money()) + "元")
                .setText(R.id.tv_commander_money,item.getCommander_money() == null?"未设置":MoneyFormatter.format(item.getCommander_money()) + "元")
                .setText(R.id.tv_half_commander_money,item.getHalf_commander_money() == null?"未设置":MoneyFormatter.format(item.getHalf_commander_money()) + "元")
                .setGone(R.id.tv_month_money,item.getVehicle_type_id()!=2)
                .setGone(R.id.tvMonthMoneyTitle,item.getVehicle_type_id()!=2)
                .setGone(R.id.tv_month_night_money,item.getVehicle_type_id()!=8)
                .setGone(R.id.tvMonthNightMoneyTitle,item.getVehicle_type_id()!=8)
                .setGone(R.id.tv_class_money,item.getVehicle_type_id()!=2&&item.getVehicle_type_id()!=8)
                .setGone(R.id.tvClassMoneyTitle,item.getVehicle_type_id()!=2&&item.getVehicle_type_id()!=8)
                .setGone(R.id.tv_broken_class_money,item.getVehicle_type_id()==3)
                .setGone(R.id.tvBrokenClassMoneyTitle,item.getVehicle_type_id()==3)
                .setGone(R.id.tv_broken_month_money,item.getVehicle_type_id()==3)
                .setGone(R.id.tvBrokenMonthMoneyTitle,item.getVehicle_type_id()==3)
                .setGone(R.id.tv_broken_month_night_money,item.getVehicle_type_id()==3)
                .setGone(R.id.tvBrokenMonthNightMoneyTitle,item.getVehicle_type_id()==3)
                .setGone(R.id.tv_commander_money,item.getVehicle_type_id()!=3)
                .setGone(R.id.tvCommanderMoneyTitle,item.getVehicle_type_id()!=3)
                .setGone(R.id.tv_half_commander_money,item.getVehicle_type_id()!=3)
                .setGone(R.id.tvHalfCommanderMoneyTitle,item.getVehicle_type_id()!=3)
                .setGone(R.id.layTipInclideTax,item.getIs_include_tax() == 1)
                .addOnClickListener(R.id.tvEdit);

        // The half-class row is decided here, after the chain. It is shown only for type 1 with a
        // tonnage below 100, and is hidden when the tonnage is null or the type is anything else.
        TextView tvHalfClassMoney = helper.getView(R.id.tv_half_class_money);
        TextView tvHalfClassMoneyTitle = helper.getView(R.id.tv_half_class_money_title);
        if(item.getVehicle_type_id() == 1 && item.getVehicle_tonnage() != null){
            // Tonnage is read as the number before the first "吨", e.g. "80吨" gives 80 and shows
            // the half-class row, "120吨" gives 120 and hides it, "2.5吨" gives 2.5. Text that does
            // not start with digits throws NumberFormatException.
            Double tonage = Double.valueOf(item.getVehicle_tonnage().split("吨")[0]);
            tvHalfClassMoney.setVisibility((item.getVehicle_type_id() == 1 && tonage < 100)?View.VISIBLE:View.GONE);
            tvHalfClassMoneyTitle.setVisibility((item.getVehicle_type_id() == 1 && tonage < 100)?View.VISIBLE:View.GONE);
        }
        else{
            tvHalfClassMoney.setVisibility(View.GONE);
            tvHalfClassMoneyTitle.setVisibility(View.GONE);
        }

    }
}
