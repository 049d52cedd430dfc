/*
 * Fills one card per order with vehicle details, hire period, option ticks that depend on the
 * vehicle type, the order's leaders, rating, complaint state and action buttons. Each bind re-sets
 * the views and click listeners from the given order, so a recycled card does not keep another
 * order's handlers. Navigation, complaint and work time taps start other screens directly through
 * IntentHelper. Apply-open, open and delete taps are forwarded to a Listener set on the adapter,
 * which the holder reaches through its stored adapter reference.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;
import com.syririo.linahu.aliowner.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliowner.module.map.LocationMapActivity;
import com.syririo.linahu.aliowner.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class OrderDriverAdapter extends BaseRecyclerAdapter<OrderWithDriver, OrderDriverAdapter.OrderDriverAdapterViewHolder> {
    /**
     * Read only when a button is tapped, so setListener may come after the cards are bound, but it
     * must come before any apply-open, open or delete tap; with no listener set, such a tap throws
     * NullPointerException.
     */
    OrderDriverAdapter.Listener listener;

    public void setListener(OrderDriverAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected OrderDriverAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder keeps this adapter so it can read the listener at tap time.
        return new OrderDriverAdapterViewHolder(parent, this);
    }

    /**
     * Static, so it has no outer instance and reaches the listener through the adapter field.
     */
    public static final class OrderDriverAdapterViewHolder extends BaseViewHolder2<OrderWithDriver> {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_user_realname)
        TextView tvUserRealName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_day_date)
        TextView tvDayDate;
        @BindView(R.id.tv_a_m_time)
        TextView tvAMTime;
        @BindView(R.id.tv_p_m_time)
        TextView tvPMTime;
        @BindView(R.id.tv_month_start_date)
        TextView tvMonthStartDate;
        @BindView(R.id.tv_month_end_date)
        TextView tvMonthEndDate;
        @BindView(R.id.cl_month_date)
        ConstraintLayout clMonthDate;
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_goto_set_work_time)
        TextView tvToSetWorkTime;
        @BindView(R.id.ll_option_1)
        LinearLayout llOption1;
        @BindView(R.id.iv_option_1)
        ImageView ivOption1;
        @BindView(R.id.tv_option_1)
        TextView tvOption1;
        @BindView(R.id.ll_option_2)
        LinearLayout llOption2;
        @BindView(R.id.iv_option_2)
        ImageView ivOption2;
        @BindView(R.id.tv_option_2)
        TextView tvOption2;
        @BindView(R.id.ll_option_3)
        LinearLayout llOption3;
        @BindView(R.id.iv_option_3)
        ImageView ivOption3;
        @BindView(R.id.tv_option_3)
        TextView tvOption3;
        @BindView(R.id.ll_option_4)
        LinearLayout llOption4;
        @BindView(R.id.iv_option_4)
        ImageView ivOption4;
        @BindView(R.id.tv_option_4)
        TextView tvOption4;
        @BindView(R.id.cl_comment)
        ConstraintLayout clComment;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_complain)
        TextView tvComplain;
        @BindView(R.id.rcv_leader)
        RecyclerView rcv_leader;
        /**
         * Replaced by a new leader adapter on every bind.
         */
        LeaderWithOrderAdapter leaderAdapter;
        @BindView(R.id.cl_address)
        ConstraintLayout clAddress;
        @BindView(R.id.tv_apply_open)
        TextView tvApplyOpen;
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.tv_applying)
        TextView tvApplying;
        @BindView(R.id.tv_navigation)
        TextView tvNavigation;
        @BindView(R.id.cl_apply_open)
        ConstraintLayout clOpen;
        @BindView(R.id.cl_delete_order)
        ConstraintLayout clDelete;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        /**
         * Set once in the constructor and used only by the apply-open, open and delete handlers.
         */
        OrderDriverAdapter adapter;

        public OrderDriverAdapterViewHolder(ViewGroup parent, OrderDriverAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.content_item_rcv_order_driver;
        }

        @Override
        public void bind(final OrderWithDriver order, int position) {
            tvOrderNo.setText(order.getOrderNumber());
            GlideUtils.loadCenterCrop(getContext(), order.getLogo(), ivCar);
            tvUserRealName.setText(order.getUserName());
            tvType.setText(order.getVehicleType());
            tvWeight.setText(order.getTonnageModel());
            // A null plate shows a dash instead of empty text.
            if (order.getLicensePlate() != null) {
                tvPlateNumber.setText(order.getLicensePlate());
            } else {
                tvPlateNumber.setText("-");
            }
            // This helper text is replaced in the hire-type branch further down, which sets daily
            // or monthly text for every hire type.
            tvRentType.setText(OwnerHelper.employmentStatusText(order.getHireType()));
            // The vehicle type picks which option rows show and what they mean. Excavator shows
            // breaking and night shift; truck crane shows superlift, tower condition, commander
            // worker and night shift; crawler crane drops the commander worker; tower crane shows
            // driver, commander worker and night shift. A flag of exactly 1 shows the selected
            // icon, and any other value shows the unselected one. A null type throws here, and a
            // type that matches no branch leaves the option rows as a previous bind set them.
            if (order.getVehicleType().equals("挖机")) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of unused rows instead of collapsing
                // it.
                llOption3.setVisibility(View.INVISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(order.getIsBroken() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption1.setText("破碎");
                ivOption2.setImageResource(order.getIsNight() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption2.setText("夜班");
            } else if (order.getVehicleType().equals("汽车吊")) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.VISIBLE);
                ivOption1.setImageResource(order.getIsSuperlift() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption1.setText("超起");
                ivOption2.setImageResource(order.getIsTakuang() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(order.getIsCommander() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption3.setText("指挥工");
                ivOption4.setImageResource(order.getIsNight() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption4.setText("夜班");
            } else if (order.getVehicleType().equals("履带吊")) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(order.getIsSuperlift() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption1.setText("超起");
                ivOption2.setImageResource(order.getIsTakuang() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(order.getIsNight() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption3.setText("夜班");
            } else if (order.getVehicleType().equals("塔吊")) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                // Tower crane reads the driver option from a boolean, unlike the 0/1 flags
                // elsewhere.
                ivOption1.setImageResource(order.isDriverNeed() ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption1.setText("驾驶员");
                ivOption2.setImageResource(order.getIsCommander() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption2.setText("指挥工");
                ivOption3.setImageResource(order.getIsNight() == 1 ? R.drawable.content_ic_select : R.drawable.content_ic_unselect);
                tvOption3.setText("夜班");
            }
            tvAddress.setText(order.getWorkAddress());
            // Hire type 0 is daily; any other value takes the monthly branch.
            if (order.getHireType() == 0) {
                llDayTime.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                tvRentType.setText("日租");
                // Each call re-reads the work time data, so a null value from getWorkTime or
                // getData throws here.
                tvDayDate.setText(order.getWorkTime().getData().getDate());
                // A range shows as begin, a dash and end, such as 08:00-12:00 for begin 08:00 and
                // end 12:00. Only a null begin blanks the text, and setting "" clears what a
                // recycled card showed.
                if (order.getWorkTime().getData().getAmBegin() != null) {
                    tvAMTime.setText(order.getWorkTime().getData().getAmBegin() + "-" + order.getWorkTime().getData().getAmEnd());
                } else {
                    tvAMTime.setText("");
                }
                if (order.getWorkTime().getData().getPmBegin() != null) {
                    tvPMTime.setText(order.getWorkTime().getData().getPmBegin() + "-" + order.getWorkTime().getData().getPmEnd());
                } else {
                    tvPMTime.setText("");
                }
            } else {
                llDayTime.setVisibility(View.GONE);
                clMonthDate.setVisibility(View.VISIBLE);
                tvRentType.setText("月租");
                // Without night shift the card shows bare dates and offers the link to set work
                // times; with night shift it appends each day's time after a space and hides that
                // link.
                if (order.getIsNight() == 0) {   // 如果不要有夜班
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate());
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                } else {
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate() + " " + order.getWorkTime().getData().getMonthBeginTime());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate() + " " + order.getWorkTime().getData().getMonthEndTime());
                    tvToSetWorkTime.setVisibility(View.GONE);
                }
            }
            // Set on every bind even while the link is hidden, so it always carries the current
            // order number to the month work time screen.
            tvToSetWorkTime.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(order.getOrderNumber());
                intentHelper.to(WorkTimeInfoWithMonthActivity.class);
                intentHelper.start();
            });
            // A fresh layout manager and leader adapter are made per bind. Turning off focus and
            // nested scrolling keeps the inner list from taking focus and from nested scrolling
            // with its parent.
            rcv_leader.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_leader.setFocusable(false);
            rcv_leader.setNestedScrollingEnabled(false);
            leaderAdapter = new LeaderWithOrderAdapter(getContext());
            rcv_leader.setAdapter(leaderAdapter);
            leaderAdapter.setData(order.getContactsUser());
            // Order state 1 is the only state that shows the rating block, and it is also one of
            // the three states that show delete.
            if (order.getOrderState() == 1) {
                clComment.setVisibility(View.VISIBLE);
            } else {
                clComment.setVisibility(View.GONE);
            }
            // Evaluate 0 shows "none yet" and hides the icon; 1 to 4 map to very satisfied,
            // satisfied, dissatisfied and very poor, each with its own icon. Any other non-zero
            // value makes the icon visible but keeps the text and image from an earlier bind.
            if (order.getEvaluate() != 0) {
                ivLevel.setVisibility(View.VISIBLE);
                if (order.getEvaluate() == 1) {
                    tvComment.setText("非常满意");
                    ivLevel.setImageResource(R.drawable.dialog_ic_finish);
                } else if (order.getEvaluate() == 2) {
                    tvComment.setText("满意");
                    ivLevel.setImageResource(R.drawable.dialog_ic_cry);
                } else if (order.getEvaluate() == 3) {
                    tvComment.setText("不满意");
                    ivLevel.setImageResource(R.drawable.dialog_ic_no_finish);
                } else if (order.getEvaluate() == 4) {
                    tvComment.setText("很差");
                    ivLevel.setImageResource(R.drawable.dialog_ic_do_not_received);
                }
            } else {
                tvComment.setText("暂无");
                ivLevel.setVisibility(View.GONE);
            }
            // The complaint screen gets the order id, the order's creator as id, and role 3,
            // packed into one JSON object.
            tvComplain.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                params.addProperty("orderId", order.getId());
                params.addProperty("id", order.getCreateUser());
                params.addProperty("role", 3);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.to(ComplainActivity.class);
                intentHelper.start();
            });
            // Coordinates and address go to the map screen as one JSON object.
            tvNavigation.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                params.addProperty("longitude", order.getLongitude());//经度
                params.addProperty("latitude", order.getLatitude());//纬度
                params.addProperty("address", order.getWorkAddress());//地址
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.to(LocationMapActivity.class);
                intentHelper.start();
            });
            // Work status 1 shows the open block with only the open button among its three inner
            // views; other statuses hide the block.
            if (order.getWorkStatus() == 1) {
                clOpen.setVisibility(View.VISIBLE);
                tvApplyOpen.setVisibility(View.GONE);
                tvApplying.setVisibility(View.GONE);
                tvOpen.setVisibility(View.VISIBLE);
            } else {
                clOpen.setVisibility(View.GONE);
            }
            // These three handlers forward the order, or just its id for delete, to the listener,
            // which is read at tap time.
            tvApplyOpen.setOnClickListener(v -> {
                adapter.listener.onApplyOpen(order);
            });
            tvOpen.setOnClickListener(v -> {
                adapter.listener.onOpen(order);
            });
            // The delete block shows for order states 1, 2 and 3 and hides for all others,
            // including 0.
            clDelete.setVisibility(order.getOrderState() == 1 || order.getOrderState() == 2 || order.getOrderState() == 3 ? View.VISIBLE : View.GONE);
            tvDeleteOrder.setOnClickListener(v -> adapter.listener.onDelete(order.getId()));
            // A null remark clears the text, since TextView treats null as empty.
            tvRemark.setText(order.getOtherDemand());
            // Complaint 0 means none filed, so the button stays tappable and black and reads
            // "complain"; any other value disables it and shows "complained" in the primary color.
            tvComplain.setEnabled(order.getComplaint() == 0);
            tvComplain.setText(order.getComplaint() == 0 ? "投诉" : "已投诉");
            // Color and enabled state follow the same flag, so they change together on a recycled
            // card.
            tvComplain.setTextColor(order.getComplaint() == 0 ? getContext().getResources().getColor(R.color.black) : getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Callbacks for card actions that the adapter does not handle itself; each method runs on a
     * tap and receives the bound order or its id.
     */
    public interface Listener {
        void onApplyOpen(OrderWithDriver orderWithDriver);

        void onOpen(OrderWithDriver orderWithDriver);

        void onDelete(long orderId);
    }
}
