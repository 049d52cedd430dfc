/*
 * Shows a list of Order records as rows, with one holder per row filled from one order. The
 * adapter only creates holders, and each holder names its row layout and receives its views
 * through package-private fields that the binding class assigns. bindData writes the order,
 * customer, vehicle, amount and address fields, picks the daily or monthly time block from the
 * hire type, and derives one status label from order state, operate state and original order
 * state. It also wires two clicks that open the monthly work-time screen and the location map.
 */
package com.syririo.linahu.aliowner.module.ally.order.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.module.map.LocationMapActivity;
import com.syririo.linahu.aliowner.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class AllyOrderAdapter extends BaseRecyclerAdapter<Order, AllyOrderAdapter.OrderAdapterViewHolder> {
    /**
     * Builds a fresh holder from parent on each call; nothing is cached here.
     */
    @Override
    protected OrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new OrderAdapterViewHolder(parent);
    }

    /**
     * Fields carry no access modifier so the binding class in the same package can assign them by
     * name; renaming one here means renaming it there too.
     */
    public static final class OrderAdapterViewHolder extends BaseViewHolder2<Order> {

        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_userRealName)
        TextView tvUserRealName;
        @BindView(R.id.tv_userRealName2)
        TextView tvUserRealName2;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_car_status)
        TextView tvCarStatus;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.iv_is_night_shift)
        ImageView ivIsNightShift;
        @BindView(R.id.gp_isNightShift)
        Group gp_isNightShift;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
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
        @BindView(R.id.cl_work_status)
        ConstraintLayout clWorkStatus;
        @BindView(R.id.tv_work_status)
        TextView tvWorkStatus;
        @BindView(R.id.cl_month_date)
        ConstraintLayout clMonthDate;
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_to_set_work_time)
        TextView tvToSetWorkTime;
        @BindView(R.id.tv_mulit_status)
        TextView tvMulitStatus;
        @BindView(R.id.tv_ally_name)
        TextView tvAllyName;
        @BindView(R.id.tv_ally_account)
        TextView tvAllyAccount;
        @BindView(R.id.tv_ally_amount)
        TextView tvAllyAmount;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_navigation)
        TextView tvNavigation;


        public OrderAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        /**
         * The row layout must contain every id bound above, or the required lookups throw.
         */
        @Override
        public int getLayoutId() {
            return R.layout.item_ally_order;
        }

        /**
         * Each call rewrites the same views from one order, so a view that no branch below sets
         * keeps whatever an earlier bind left in it; position is not read.
         */
        @Override
        public void bindData(Order order, int position) {
            tvOrderNo.setText(order.getOrderNumber());

            GlideUtils.loadCenterCrop(getContext(), order.getLogo(), ivCar);
            tvUserRealName.setText(order.getUserName());
            tvUserRealName2.setText(order.getUserName());
            tvType.setText(order.getTypeName());

            // Only null becomes a dash; an empty plate string is shown as is, leaving the view
            // blank.
            if (order.getLicensePlate() != null) {
                tvPlateNumber.setText(order.getLicensePlate());
            } else {
                tvPlateNumber.setText("-");
            }
            tvWeight.setText(order.getCarCraneTonnage());
            tvCarStatus.setText(OwnerHelper.insuranceTypeText(order.getVehicleState()));
            // Prefixes the fullwidth yuan sign, so if MoneyFormatter returns 100.00 the view shows
            // ￥100.00.
            tvTotalAmount.setText("￥" + MoneyFormatter.format(order.getMoneyTotal()));
            tvAddress.setText(order.getWorkAddress());

            // Hire type 0 is daily and any other value takes the monthly branch. Each branch shows
            // its own block and hides the other.
            if (order.getHireType() == 0) {
                llDayTime.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                tvRentType.setText("日租");
                tvDayDate.setText(order.getWorkTime().getData().getDate());
                if (order.getWorkTime().getData().getAmBegin() != null) {
                    // Joins begin and end with a dash, e.g. 08:00 and 12:00 give 08:00-12:00;
                    // otherwise the text is cleared so no earlier range stays.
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

                // isNight 0 shows dates only and shows the link to set work times. Any other value
                // appends each time after a space, e.g. a begin date plus 08:00 becomes the date,
                // a space, then 08:00, and hides the link.
                if (order.getIsNight() == 0) {
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate());
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                } else {
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate() + " " +
                            order.getWorkTime().getData().getMonthBeginTime());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate() + " " +
                            order.getWorkTime().getData().getMonthEndTime());
                    tvToSetWorkTime.setVisibility(View.GONE);
                }
            }

            //订单状态 0：操作中 1：已完成 2：退款
            if (order.getOrderState() == 0) {
                //操作状态 0：待处理 1：申请顺延 2：同意顺延 3：拒绝顺延 4：申请退款 5：同意退款 6：拒绝退款 7：申请取消 8：同意取消 9：拒绝取消
                if (order.getOperateState() == 0) {
                    // Original states -1, 0 and 2 each get a fixed label; every other value falls
                    // to the work-status label below.
                    if (order.getOriginalOrderState() == 0 || order.getOriginalOrderState() == -1 || order.getOriginalOrderState() == 2) {
                        if (order.getOriginalOrderState() == -1) {
                            tvMulitStatus.setText("待确认");
                        } else if (order.getOriginalOrderState() == 0) {
                            // Pay type 0 shows awaiting payment; every other pay type shows
                            // awaiting signature.
                            if (order.getOrderPayType() == 0) {
                                tvMulitStatus.setText("待付款");
                            } else {
                                tvMulitStatus.setText("待签单");
                            }
                        } else if (order.getOriginalOrderState() == 2) {
                            tvMulitStatus.setText("已关闭");
                        }
                    } else {
                        // Work status 0 maps to the waiting label and every other value to the
                        // in-progress label.
                        tvMulitStatus.setText(order.getWorkStatus() == 0 ? "待作业" : "作业中");
                    }

                } else if (order.getOperateState() == 1 || order.getOperateState() == 2 || order.getOperateState() == 3) {
                    // Operate states 1 to 3 cover extension, 4 to 6 refund and 7 to 9
                    // cancellation, each as pending, agreed and refused. An operate state outside
                    // 0 to 9 sets no label.
                    if (order.getOperateState() == 1) {
                        tvMulitStatus.setText("顺延待审核");
                    } else if (order.getOperateState() == 2) {
                        tvMulitStatus.setText("同意顺延");
                    } else if (order.getOperateState() == 3) {
                        tvMulitStatus.setText("拒绝顺延");
                    }
                } else if (order.getOperateState() == 4 || order.getOperateState() == 5 || order.getOperateState() == 6) {
                    if (order.getOperateState() == 4) {
                        tvMulitStatus.setText("退款待审核");
                    } else if (order.getOperateState() == 5) {
                        tvMulitStatus.setText("退款中");
                    } else if (order.getOperateState() == 6) {
                        tvMulitStatus.setText("不同意退款");
                    }
                } else if (order.getOperateState() == 7 || order.getOperateState() == 8 || order.getOperateState() == 9) {
                    if (order.getOperateState() == 7) {
                        tvMulitStatus.setText("取消待审核");
                    } else if (order.getOperateState() == 8) {
                        tvMulitStatus.setText("取消退款中");
                    } else if (order.getOperateState() == 9) {
                        tvMulitStatus.setText("不同意取消");
                    }
                }
            } else {
                // States 1, 2 and 3 give completed, refunded and cancelled; any other value leaves
                // the label unchanged.
                if (order.getOrderState() == 1) {
                    tvMulitStatus.setText("交易成功");
                } else if (order.getOrderState() == 2) {
                    tvMulitStatus.setText("退款成功");
                } else if (order.getOrderState() == 3) {
                    tvMulitStatus.setText("已取消");
                }
            }

            // Listeners are set again on every bind so each lambda captures the order now shown;
            // this one passes only the order number.
            tvToSetWorkTime.setOnClickListener((view) -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(order.getOrderNumber());
                intentHelper.to(WorkTimeInfoWithMonthActivity.class);
                intentHelper.start();
            });

            // Sends longitude, latitude and work address to the map screen as one JsonObject under
            // those three keys.
            tvNavigation.setOnClickListener((view) -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("longitude", order.getLongitude());
                jsonObject.addProperty("latitude", order.getLatitude());
                jsonObject.addProperty("address", order.getWorkAddress());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(jsonObject);
                intentHelper.to(LocationMapActivity.class);
                intentHelper.start();
            });

            tvAllyName.setText(order.getOwnerName());
            tvAllyAccount.setText(order.getOwnerMobile());
            // These two are opposites: while order state is 0 the tip shows and the ally amount is
            // hidden; for any other state it is the reverse.
            tvTip.setVisibility(order.getOrderState() == 0 ? View.VISIBLE : View.GONE);
            tvAllyAmount.setVisibility(order.getOrderState() == 0 ? View.GONE : View.VISIBLE);
            // The amount text is set even while hidden, using the ¥ sign rather than the fullwidth
            // ￥ used for the total.
            tvAllyAmount.setText("¥" + MoneyFormatter.format(order.getAllyAmount()));
        }

    }
}
