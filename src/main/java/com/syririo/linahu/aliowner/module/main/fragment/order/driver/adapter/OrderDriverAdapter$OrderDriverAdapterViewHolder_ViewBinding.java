/*
 * Binds an order row holder to its layout by finding each view id inside the row view and storing
 * it, cast to its expected type, in the holder's field. The lookups run once per holder in the
 * constructor, so the holder's bind code can use every field without checks. A missing id or a
 * view of another type makes the lookup throw with the quoted field name in the message, which
 * stops construction at that field. unbind leaves all fields in place.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class OrderDriverAdapter$OrderDriverAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public OrderDriverAdapter$OrderDriverAdapterViewHolder_ViewBinding(OrderDriverAdapter.OrderDriverAdapterViewHolder target, View source) {
        // Header views: order number, vehicle picture, user name, vehicle type, plate, tonnage and
        // rent type.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_realname, "field 'tvUserRealName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        // Work address text; the holder also sends this address to the map screen on a navigation
        // tap.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Daily hire views: the date and the morning and afternoon ranges, filled only for daily
        // hire, when the holder shows llDayTime.
        target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
        target.tvAMTime = Utils.findRequiredViewAsType(source, R.id.tv_a_m_time, "field 'tvAMTime'", TextView.class);
        target.tvPMTime = Utils.findRequiredViewAsType(source, R.id.tv_p_m_time, "field 'tvPMTime'", TextView.class);
        // Monthly hire start and end texts, shown when the holder shows the clMonthDate block
        // looked up next.
        target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
        target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
        // The id and field names differ here (goto versus To), so a search by either name alone
        // misses the other.
        target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_goto_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
        // Four option rows follow, each made of a container, an icon and a label numbered 1 to 4;
        // the holder shows or hides whole containers and sets the icon and label per vehicle type.
        target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option_1, "field 'llOption1'", LinearLayout.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option_1, "field 'ivOption1'", ImageView.class);
        target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option_1, "field 'tvOption1'", TextView.class);
        target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option_2, "field 'llOption2'", LinearLayout.class);
        target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option_2, "field 'ivOption2'", ImageView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option_2, "field 'tvOption2'", TextView.class);
        target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option_3, "field 'llOption3'", LinearLayout.class);
        target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option_3, "field 'ivOption3'", ImageView.class);
        target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option_3, "field 'tvOption3'", TextView.class);
        target.llOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option_4, "field 'llOption4'", LinearLayout.class);
        target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option_4, "field 'ivOption4'", ImageView.class);
        target.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option_4, "field 'tvOption4'", TextView.class);
        // Rating block with its icon and text, then the complain button.
        target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
        // Nested list of the order's leaders, filled by a leader adapter in the holder.
        target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
        target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
        // Apply, open and applying buttons, which the holder toggles together with clOpen, whose
        // id is cl_apply_open.
        target.tvApplyOpen = Utils.findRequiredViewAsType(source, R.id.tv_apply_open, "field 'tvApplyOpen'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvApplying = Utils.findRequiredViewAsType(source, R.id.tv_applying, "field 'tvApplying'", TextView.class);
        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        target.clOpen = Utils.findRequiredViewAsType(source, R.id.cl_apply_open, "field 'clOpen'", ConstraintLayout.class);
        // Delete block and its button; the block's id is cl_delete_order while its field is
        // clDelete.
        target.clDelete = Utils.findRequiredViewAsType(source, R.id.cl_delete_order, "field 'clDelete'", ConstraintLayout.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        // Free-text remark of the order.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
