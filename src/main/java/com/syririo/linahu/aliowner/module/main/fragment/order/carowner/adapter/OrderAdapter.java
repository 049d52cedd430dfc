/*
 * Fills each row of an order list for a vehicle owner from an Order, and turns taps on the row
 * into screen navigation or into calls on an OnOrderOperateListener. The adapter creates one
 * OrderAdapterViewHolder per row and hands it the adapter itself, so the holder's click handlers
 * read adapter.listener at tap time. setListener must therefore run before any action control is
 * tapped. bind sets texts and visibilities from the order's state codes, then builds a fresh popup
 * menu, dialogs and click handlers that capture that order. Refund, postpone, cancel, close,
 * delete and settle decisions are passed to the listener rather than carried out here.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.adapter;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.module.map.LocationMapActivity;
import com.syririo.linahu.aliowner.module.map.LocationMapWithDeviceActivity;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.driver.add.AddDriverWithOrderActivity;
import com.syririo.linahu.aliowner.module.order.driver.change.ChangeDriverWithOrderActivity;
import com.syririo.linahu.aliowner.module.order.makeup.selectuser.SelectUserActivity;
import com.syririo.linahu.aliowner.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.OneEditTextDialog;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

public class OrderAdapter extends BaseRecyclerAdapter<Order, OrderAdapter.OrderAdapterViewHolder> {
    /**
     * Receives the actions of every row. It stays null until setListener runs, and a tap that
     * reaches it while still null throws NullPointerException.
     */
    OnOrderOperateListener listener;

    /**
     * Can be replaced at any time. Handlers already attached to rows pick up the new listener
     * because they read this field when tapped.
     */
    public void setListener(OnOrderOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Passes this adapter into each holder, which is the only way rows reach the listener.
     */
    @Override
    protected OrderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OrderAdapterViewHolder(parent, this);
    }

    /**
     * Holds the views of one list item and rebinds them for whichever order the row currently
     * shows.
     */
    public static final class OrderAdapterViewHolder extends BaseViewHolder2<Order> {
        /**
         * Each annotated field below is filled by OrderAdapter$OrderAdapterViewHolder_ViewBinding,
         * and the id given here must match the one used there.
         */
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;

        @BindView(R.id.iv_car)
        ImageView ivCar;

        @BindView(R.id.tv_user_real_name)
        TextView tvUserRealName;

        @BindView(R.id.tv_user_real_name2)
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

        @BindView(R.id.gp_is_night_shift)
        Group gp_isNightShift;

        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_day_time)
        TextView tvDayTime;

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

        @BindView(R.id.cl_driver)
        ConstraintLayout clDriver;

        @BindView(R.id.tv_driver_count)
        TextView tvDriverCount;

        @BindView(R.id.cl_refund)
        ConstraintLayout clRefund;

        @BindView(R.id.tv_refund_reason)
        TextView tvRefundReason;

        @BindView(R.id.tv_refund_amount)
        TextView tvRefundAmount;

        @BindView(R.id.btn_refuse_refund)
        TextView btnRefuseRefund;

        @BindView(R.id.btn_agree_refund)
        TextView btnAgreeRefund;

        @BindView(R.id.cl_continue)
        ConstraintLayout clContinue;

        @BindView(R.id.tv_postpone_time)
        TextView tvPostponeTime;

        @BindView(R.id.tv_mulit_status)
        TextView tvMulitStatus;

        @BindView(R.id.iv_more)
        ImageView ivMore;

        @BindView(R.id.btn_agree_continue)
        TextView btnAgreeContinue;

        @BindView(R.id.btn_refuse_continue)
        TextView btnRefuseContinue;

        @BindView(R.id.cl_order)
        ConstraintLayout clOrder;

        @BindView(R.id.cl_cancel)
        ConstraintLayout clCancel;

        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;

        @BindView(R.id.tv_cancel_amount)
        TextView tvCancelAmount;

        @BindView(R.id.btn_refuse_cancel)
        TextView btnRefuseCancel;

        @BindView(R.id.btn_agree_cancel)
        TextView btnAgreeCancel;

        @BindView(R.id.tv_to_set_work_time)
        TextView tvToSetWorkTime;

        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;

        @BindView(R.id.tv_remark)
        TextView tvRemark;

        @BindView(R.id.tv_navigation)
        TextView tvNavigation;

        @BindView(R.id.cl_order_from)
        ConstraintLayout clOrderFrom;

        @BindView(R.id.tv_order_from)
        TextView tvOrderFrom;

        @BindView(R.id.ll_finish_info)
        LinearLayout llFinishInfo;

        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;

        @BindView(R.id.tv_finish_user)
        TextView tvFinishUser;

        @BindView(R.id.tv_device_location)
        TextView tvDeviceLocation;

        @BindView(R.id.tv_total_settlement_pre)
        TextView tvTotalSettlementPre;

        @BindView(R.id.tv_platform_subsidy_pre)
        TextView tvPlatformSubsidyPre;

        @BindView(R.id.tv_total_settlement)
        TextView tvTotalSettlement;

        @BindView(R.id.tv_platform_subsidy)
        TextView tvPlatformSubsidy;

        @BindView(R.id.cl_settlement_time)
        ConstraintLayout clSettlementTime;

        @BindView(R.id.cl_settlement_time_actual)
        ConstraintLayout clSettlementTimeActual;

        @BindView(R.id.tv_settlement_time)
        TextView tvSettlementTime;

        @BindView(R.id.tv_settlement_time_actual)
        TextView tvSettlementTimeActual;

        @BindView(R.id.tv_settlement_ahead)
        TextView tvSettlementAhead;

        @BindView(R.id.tv_payment_date_pre)
        TextView tvPaymentDatePre;

        @BindView(R.id.tv_payment_date)
        TextView tvPaymentDate;

        @BindView(R.id.tv_payment_date_desc)
        TextView tvPaymentDateDesc;

        @BindView(R.id.tv_payment_date_actual_pre)
        TextView tvPaymentDateActualPre;

        @BindView(R.id.tv_payment_date_actual)
        TextView tvPaymentDateActual;

        @BindView(R.id.tv_original_status)
        TextView tvOriginalStatus;

        @BindView(R.id.v_line)
        View vLine;


        /**
         * Owning adapter, kept so the click handlers can reach adapter.listener.
         */
        OrderAdapter adapter;
        /**
         * Postpone confirmation dialog. It is replaced on every bind, so it always belongs to the
         * order bound last.
         */
        ConfirmDialog confirmDialog;

        public OrderAdapterViewHolder(ViewGroup parent, OrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;

        }

        @Override
        public int getLayoutId() {
            // layout resource of the order list item
            return R.layout.item_order;
        }

        /**
         * Runs each time the row shows an order. Views are reused between orders, so each text and
         * visibility written here replaces what the previous order left. All handlers created
         * below capture this order.
         */
        @Override
        public void bind(Order order, int position) {
            // A null partner name hides the source row and clears its text; an empty name still
            // shows the row.
            clOrderFrom.setVisibility(order.getPartnerName() == null ? View.GONE : View.VISIBLE);
            tvOrderFrom.setText(order.getPartnerName() == null ? "" : order.getPartnerName());

            tvOrderNo.setText(order.getOrderNumber());
            GlideUtils.loadCenterCrop(getContext(), order.getLogo(), ivCar);
            // A createUser of 0 shows the unknown label in both name views instead of the user
            // name. The same check replaces the total amount below.
            tvUserRealName.setText(order.getCreateUser() == 0 ? "未知" : order.getUserName());
            tvUserRealName2.setText(order.getCreateUser() == 0 ? "未知" : order.getUserName());
            tvType.setText(order.getTypeName());
            // A missing plate number is shown as a dash.
            if (order.getLicensePlate() != null) {
                tvPlateNumber.setText(order.getLicensePlate());
            } else {
                tvPlateNumber.setText("-");
            }

            tvWeight.setText(order.getCarCraneTonnage());
            tvCarStatus.setText(OwnerHelper.insuranceTypeText(order.getVehicleState()));
            // Chooses among three texts. createUser 0 gives the unknown label. Otherwise the total
            // is formatted with a currency sign, and any non-zero isIncludeTax appends the
            // tax-included suffix.
            tvTotalAmount.setText(order.getCreateUser() == 0 ? "未知" :
                    order.getIsIncludeTax() == 0 ? ("￥" + MoneyFormatter.format(order.getMoneyTotal())) :
                            ("￥" + MoneyFormatter.format(order.getMoneyTotal()) + "（含税）"));
            tvAddress.setText(order.getWorkAddress());
            // hireType 0 is day rent and shows the single-day time line; every other value is
            // treated as monthly rent here. Both branches read getWorkTime().getData(), so a null
            // work time fails for either kind.
            if (order.getHireType() == 0) {
                llDayTime.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                tvRentType.setText("日租");
                String time;
                // Builds the day text from the date plus each half-day span whose begin time is
                // present. For example, morning 08:00 to 12:00 with no afternoon begin gives the
                // date followed by " 08:00-12:00".
                time = order.getWorkTime().getData().getDate();
                if (order.getWorkTime().getData().getAmBegin() != null) {
                    time += " " + order.getWorkTime().getData().getAmBegin() + "-" + order.getWorkTime().getData().getAmEnd();
                }
                if (order.getWorkTime().getData().getPmBegin() != null) {
                    time += " " + order.getWorkTime().getData().getPmBegin() + "-" + order.getWorkTime().getData().getPmEnd();
                }
                tvDayTime.setText(time);
            } else {
                llDayTime.setVisibility(View.GONE);
                clMonthDate.setVisibility(View.VISIBLE);
                tvRentType.setText("月租");
                // For monthly rent, isNight 0 shows dates only and offers the link to set work
                // times. A night order appends the begin and end times to the dates and hides that
                // link.
                if (order.getIsNight() == 0) {
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate());
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                } else {
                    tvMonthStartDate.setText(order.getWorkTime().getData().getMonthBeginDate() + " " + order.getWorkTime().getData().getMonthBeginTime());
                    tvMonthEndDate.setText(order.getWorkTime().getData().getMonthEndDate() + " " + order.getWorkTime().getData().getMonthEndTime());
                    tvToSetWorkTime.setVisibility(View.GONE);
                }

            }
            // A new popup is built on each bind so that its items and handler match the current
            // order.
            PopupMenuView popupMenu = new PopupMenuView(getContext());

            // The add-driver item is always present. originalOrderState -1 adds select-user and
            // close, 0 adds only close, and any other state offers just add-driver.
            List<me.kareluo.ui.OptionMenu> menuItems = new ArrayList<>();
            menuItems.add(new me.kareluo.ui.OptionMenu("新增驾驶员"));
            if (order.getOriginalOrderState() == -1 || order.getOriginalOrderState() == 0) {
                if (order.getOriginalOrderState() == -1)
                    menuItems.add(new me.kareluo.ui.OptionMenu("选择用户"));
                menuItems.add(new me.kareluo.ui.OptionMenu("关闭订单"));
            }
            popupMenu.setMenuItems(menuItems);
            popupMenu.setOrientation(1);
            // Handlers match on the item title, so each title must read the same here and where
            // the item is added.
            popupMenu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int i, me.kareluo.ui.OptionMenu menu) {
                    if (menu.getTitle().equals("切换驾驶员")) {
                        JsonObject data = new JsonObject();
                        data.addProperty("orderId", order.getId());
                        data.addProperty("vehicleType", order.getTypeName());
                        Gson gson = new Gson();
                        String json = gson.toJson(order.getDriver());
                        data.add("driver", gson.fromJson(json, JsonArray.class));
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put2(data);
                        intentHelper.to(ChangeDriverWithOrderActivity.class);
                        intentHelper.start();
                    } else if (menu.getTitle().equals("新增驾驶员")) {
                        // The driver list is serialised with Gson and stored as a JSON string
                        // under "drivers", not as a nested array, next to the order id and type
                        // name.
                        JsonObject data = new JsonObject();
                        Gson gson = new Gson();
                        data.addProperty("drivers", gson.toJson(order.getDriver()));
                        data.addProperty("orderId", order.getId());
                        data.addProperty("vehicleType", order.getTypeName());
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put2(data);
                        intentHelper.to(AddDriverWithOrderActivity.class);
                        intentHelper.start();
                    } else if (menu.getTitle().equals("选择用户")) {
                        // Select-user passes FROM 2 and the order id in a Bundle, and starts the
                        // screen through ActivityUtils instead of IntentHelper.
                        Bundle bundle = new Bundle();
                        bundle.putInt("FROM", 2);
                        bundle.putLong("orderId", order.getId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, SelectUserActivity.class);
                    } else if (menu.getTitle().equals("关闭订单")) {
                        adapter.listener.closeOrder(order.getId());
                    }
                    // Returning true reports every item click as handled, whether or not a title
                    // matched.
                    return true;
                }
            });
            ivMore.setOnClickListener(v -> popupMenu.show(ivMore));
            // Requires a non-null driver list. The count gets a person suffix, so three drivers
            // show "3人".
            tvDriverCount.setText(order.getDriver().size() + "人");

            // Created before the status checks because the postpone branch sets its title.
            confirmDialog = new ConfirmDialog(getContext(), "确定", "取消", true);

            // orderState 0 is an open order, and its operateState picks the panel. 0 shows the
            // work status, 1 to 3 the postpone panel, 4 to 6 the refund panel and 7 to 9 the
            // cancel panel. Each branch shows at most one of the three panels.
            if (order.getOrderState() == 0) {
                if (order.getOperateState() == 0) {
                    // workStatus 0 and 1 have their own labels; every other value shows the
                    // finished label.
                    if (order.getWorkStatus() == 0) {
                        tvMulitStatus.setText("待作业");
                    } else if (order.getWorkStatus() == 1) {
                        tvMulitStatus.setText("作业中");
                    } else {
                        tvMulitStatus.setText("作业结束");

                    }
                    clContinue.setVisibility(View.GONE);
                    clRefund.setVisibility(View.GONE);
                    clCancel.setVisibility(View.GONE);
                } else if (order.getOperateState() == 1 || order.getOperateState() == 2 || order.getOperateState() == 3) {
                    //顺延
                    clContinue.setVisibility(View.VISIBLE);
                    clRefund.setVisibility(View.GONE);
                    clCancel.setVisibility(View.GONE);
                    // The postpone time appears both on the panel and in the dialog title, so the
                    // user confirms the same time that is displayed.
                    tvPostponeTime.setText("作业结束时间顺延至：" + order.getPostponeUpTime());
                    confirmDialog.setTitle("是否确认为该笔订单顺延1小时, 该笔订单的作业时间将延长至" + order.getPostponeUpTime());
                    if (order.getOperateState() == 1) {
                        tvMulitStatus.setText("顺延待审核");
                    } else if (order.getOperateState() == 2) {
                        tvMulitStatus.setText("同意顺延");
                    } else if (order.getOperateState() == 3) {
                        tvMulitStatus.setText("拒绝顺延");
                    }
                } else if (order.getOperateState() == 4 || order.getOperateState() == 5 || order.getOperateState() == 6) {
                    clContinue.setVisibility(View.GONE);
                    clRefund.setVisibility(View.VISIBLE);
                    clCancel.setVisibility(View.GONE);
                    //退款
                    tvRefundReason.setText(order.getRefundReason());
                    tvRefundAmount.setText("￥" + MoneyFormatter.format(order.getRefundMoney()));
                    if (order.getOperateState() == 4) {
                        tvMulitStatus.setText("退款待审核");
                    } else if (order.getOperateState() == 5) {
                        tvMulitStatus.setText("退款中");
                    } else if (order.getOperateState() == 6) {
                        tvMulitStatus.setText("不同意退款");
                    }
                } else if (order.getOperateState() == 7 || order.getOperateState() == 8 || order.getOperateState() == 9) {
                    clContinue.setVisibility(View.GONE);
                    clRefund.setVisibility(View.GONE);
                    clCancel.setVisibility(View.VISIBLE);
                    // The cancel panel reuses the order's refund reason and refund money.
                    tvCancelReason.setText(order.getRefundReason());
                    tvCancelAmount.setText("￥" + MoneyFormatter.format(order.getRefundMoney()));
                    if (order.getOperateState() == 7) {
                        tvMulitStatus.setText("取消待审核");
                    } else if (order.getOperateState() == 8) {
                        tvMulitStatus.setText("取消退款中");
                    } else if (order.getOperateState() == 9) {
                        tvMulitStatus.setText("不同意取消");
                    }
                }
            } else {
                // For orders that are no longer open, 1 is a completed trade with no panel. 2
                // shows the refund panel with its reason and amount, and 3 shows the cancel panel.
                if (order.getOrderState() == 1) {
                    //已完成
                    tvMulitStatus.setText("交易成功");
                    clRefund.setVisibility(View.GONE);
                    clContinue.setVisibility(View.GONE);
                    clCancel.setVisibility(View.GONE);
                } else if (order.getOrderState() == 2) {
                    tvMulitStatus.setText("退款成功");
                    clRefund.setVisibility(View.VISIBLE);
                    clContinue.setVisibility(View.GONE);
                    clCancel.setVisibility(View.GONE);
                    tvRefundReason.setText(order.getRefundReason());
                    tvRefundAmount.setText("￥" + MoneyFormatter.format(order.getRefundMoney()));
                } else if (order.getOrderState() == 3) {
                    //已取消
                    tvMulitStatus.setText("已取消");
                    clRefund.setVisibility(View.GONE);
                    clContinue.setVisibility(View.GONE);
                    clCancel.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(order.getRefundReason());
                    tvCancelAmount.setText("￥" + MoneyFormatter.format(order.getRefundMoney()));
                }
            }

            // Action buttons depend on operateState alone, not on orderState. The refund pair
            // appears only at 4, the postpone pair only at 1 and the cancel pair only at 7.
            if (order.getOperateState() == 4)

            {
                btnAgreeRefund.setVisibility(View.VISIBLE);
                btnRefuseRefund.setVisibility(View.VISIBLE);
            } else {
                btnAgreeRefund.setVisibility(View.GONE);
                btnRefuseRefund.setVisibility(View.GONE);
            }
            if (order.getOperateState() == 1) {
                btnAgreeContinue.setVisibility(View.VISIBLE);
                btnRefuseContinue.setVisibility(View.VISIBLE);
            } else {
                btnAgreeContinue.setVisibility(View.GONE);
                btnRefuseContinue.setVisibility(View.GONE);
            }
            if (order.getOperateState() == 7)

            {
                btnAgreeCancel.setVisibility(View.VISIBLE);
                btnRefuseCancel.setVisibility(View.VISIBLE);
            } else {
                btnAgreeCancel.setVisibility(View.GONE);
                btnRefuseCancel.setVisibility(View.GONE);
            }
            // The more menu appears only for open orders whose originalOrderState is not 2.
            if (order.getOrderState() == 0 && order.getOriginalOrderState() != 2)

            {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.GONE);
            }

            // Only the confirm button, with id tv_sure, forwards the postpone approval; other
            // dialog buttons do nothing here.
            confirmDialog.setListener(new OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // confirm button of the dialog
                    if (view.getId() == R.id.tv_sure) {
                        adapter.listener.agreePostpone(order);

                    }
                }
            });
            btnAgreeContinue.setOnClickListener(view ->

            {
                confirmDialog.show();
            });
            // The refuse dialogs pass the typed reason to the listener together with the order.
            OneEditTextDialog refusePostponeDialog = new OneEditTextDialog(getContext(), "请输入拒绝顺延的理由");
            refusePostponeDialog.setListener(msg -> {
                adapter.listener.refusePostpone(order, msg);
            });
            btnRefuseContinue.setOnClickListener(view ->

            {
                refusePostponeDialog.show();
            });
            OneEditTextDialog refuseRefundDialog = new OneEditTextDialog(getContext(), "请输入拒绝退款的理由");
            refuseRefundDialog.setListener(msg -> {
                adapter.listener.refuseRefund(order, msg);
            });
            btnRefuseRefund.setOnClickListener(view ->

            {
                refuseRefundDialog.show();
            });
            // Agreeing to a refund calls the listener at once, with no confirmation dialog.
            btnAgreeRefund.setOnClickListener(view ->

            {
                adapter.listener.agreeRefund(order);
            });
            // Agreeing to and refusing a cancel both ask for confirmation first. They then call
            // handleCancel with 1 for agree and 0 for refuse.
            ConfirmDialog agreeCancelDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            agreeCancelDialog.setTitle("是否确认与用车单位协商取消该笔订单，并对用车单位全额退款");
            agreeCancelDialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    adapter.listener.handleCancel(order, 1);

                }
            });
            btnAgreeCancel.setOnClickListener(view ->

            {
                agreeCancelDialog.show();
            });
            ConfirmDialog refuseCancelDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            refuseCancelDialog.setTitle("是否确认未曾与用车单位协商取消该笔订单");
            refuseCancelDialog.setSubInfo("温馨提示，请您尽快联系用车单位协商解决");
            refuseCancelDialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    adapter.listener.handleCancel(order, 0);

                }
            });
            btnRefuseCancel.setOnClickListener(view ->

            {
                refuseCancelDialog.show();
            });

            clOrder.setOnClickListener(view ->

            {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                // The detail screen receives the order id boxed as a Long. The work-time screen
                // below receives the order number string instead.
                intentHelper.put2(Long.valueOf(order.getId()));
                intentHelper.to(OrderDetailActivity.class);
                intentHelper.start();
            });
            tvToSetWorkTime.setOnClickListener(view ->

            {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(order.getOrderNumber());
                intentHelper.to(WorkTimeInfoWithMonthActivity.class);
                intentHelper.start();
            });
            // Delete is offered for orderState 1, 2 or 3, or when originalOrderState is 2.
            tvDeleteOrder.setVisibility(order.getOrderState() == 1 || order.getOrderState() == 2 || order.getOrderState() == 3 || order.getOriginalOrderState() == 2
                    ? View.VISIBLE : View.GONE);
            tvDeleteOrder.setOnClickListener(view ->

            {
                adapter.listener.deleteOrder(order.getId());
            });
            tvRemark.setText(order.getOtherDemand());
            tvNavigation.setOnClickListener(view ->

            {
                // Sends the work site's coordinates and address to the map screen.
                JsonObject data = new JsonObject();
                data.addProperty("longitude", order.getLongitude());
                data.addProperty("latitude", order.getLatitude());
                data.addProperty("address", order.getWorkAddress());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data);
                intentHelper.to(LocationMapActivity.class);
                intentHelper.start();
            });

            // The manual-finish block shows only for a completed day-rent order that was finished
            // by hand. Its texts are set for every order but stay hidden otherwise.
            // finishUserRoleType 0 names the orderer and any other value the driver.
            llFinishInfo.setVisibility((order.getHireType() == 0 && order.getOrderState() == 1 && order.getIsManualFinish() == 1) ? View.VISIBLE : View.GONE);
            tvFinishTime.setText("手动结束时间：" + order.getFinishTime());
            tvFinishUser.setText("结束方：" + (order.getFinishUserRoleType() == 0 ? "下单者" : "驾驶员"));
            tvDeviceLocation.setOnClickListener(view ->

            {
                JsonObject data = new JsonObject();
                // Sends the same location data as navigation, plus type 0 and the vehicle id, to
                // the map screen that also shows the device.
                data.addProperty("type", 0);
                data.addProperty("vehicleId", order.getVehicleId());
                data.addProperty("longitude", order.getLongitude());
                data.addProperty("latitude", order.getLatitude());
                data.addProperty("address", order.getWorkAddress());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data);
                intentHelper.to(LocationMapWithDeviceActivity.class);
                intentHelper.start();
            });
            // All four settlement views share one test: a day-rent order that is no longer open,
            // or settlementState 1 with hireType exactly 1. A hireType of 2 is treated as monthly
            // above but never shows these views.
            tvTotalSettlement.setVisibility((order.getOrderState() != 0 && order.getHireType() == 0) ||
                    (order.getSettlementState() == 1 && order.getHireType() == 1) ? View.VISIBLE : View.GONE);
            tvPlatformSubsidy.setVisibility(
                    (order.getOrderState() != 0 && order.getHireType() == 0) ||
                            (order.getSettlementState() == 1 && order.getHireType() == 1) ? View.VISIBLE : View.GONE
            );

            tvTotalSettlementPre.setVisibility((order.getOrderState() != 0 && order.getHireType() == 0) ||
                    (order.getSettlementState() == 1 && order.getHireType() == 1) ? View.VISIBLE : View.GONE);
            tvPlatformSubsidyPre.setVisibility(
                    (order.getOrderState() != 0 && order.getHireType() == 0) ||
                            (order.getSettlementState() == 1 && order.getHireType() == 1) ? View.VISIBLE : View.GONE
            );
            // The displayed total adds the platform subsidy to the settlement money before
            // formatting. Settlement 100 with subsidy 20 therefore shows the formatted 120, and
            // the subsidy is also shown on its own.
            tvTotalSettlement.setText("￥" + MoneyFormatter.format(order.getSettlementMoney() + order.getPlatformSubsidy()));
            tvPlatformSubsidy.setText("￥" + MoneyFormatter.format(order.getPlatformSubsidy()));

            // The planned settlement row needs pay type 1, day rent and settlement money above 0.
            // The actual row shows whenever isManualAheadSettlement is 1.
            clSettlementTime.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && order.getSettlementMoney() > 0 ? View.VISIBLE : View.GONE);
            clSettlementTimeActual.setVisibility(order.getIsManualAheadSettlement() == 1 ? View.VISIBLE : View.GONE);
            // The settle-ahead link shows only when showAhead is 1, and a tap hands the order to
            // the listener's settleAhead.
            tvSettlementAhead.setVisibility(order.getShowAhead() == 1 ? View.VISIBLE : View.GONE);
            // When isManualAheadSettlement is 1, the planned row shows the original settlement
            // time and the actual row shows the current one. Otherwise the planned row shows the
            // current settlement time.
            tvSettlementTime.setText(order.getIsManualAheadSettlement() == 0 ? order.getSettlementTime() : order.getSettlementTimeOriginal());
            tvSettlementTimeActual.setText(order.getSettlementTime());
            tvSettlementAhead.setOnClickListener(view -> {
                adapter.listener.settleAhead(order);
            });
            // Payment dates apply to day-rent orders with pay type 1. The due date shows for
            // originalOrderState 11 or 12, the days note only for 11 and the actual date only for
            // 12.
            tvPaymentDatePre.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && (order.getOriginalOrderState() == 11 || order.getOriginalOrderState() == 12) ? View.VISIBLE : View.GONE);
            tvPaymentDate.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && (order.getOriginalOrderState() == 11 || order.getOriginalOrderState() == 12) ? View.VISIBLE : View.GONE);
            tvPaymentDateDesc.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && order.getOriginalOrderState() == 11 ? View.VISIBLE : View.GONE);
            // A positive overdueDays reads as overdue by that many days. Zero or a negative value
            // reads as days left, using the absolute value: 3 gives "已逾期3天" and -5 gives "还剩5天".
            tvPaymentDateDesc.setText((order.getOverdueDays() > 0 ? ("已逾期" + order.getOverdueDays()) : ("还剩" + (order.getOverdueDays() < 0 ? (-order.getOverdueDays()) : order.getOverdueDays())))
                    + "天");
            tvPaymentDateActualPre.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && order.getOriginalOrderState() == 12? View.VISIBLE : View.GONE);
            tvPaymentDateActual.setVisibility(order.getOrderPayType() == 1 && order.getHireType() == 0 && order.getOriginalOrderState() == 12? View.VISIBLE : View.GONE);
            tvPaymentDate.setText(order.getPaymentDate());
            tvPaymentDateActual.setText(order.getPaymentDateActual());
            tvOriginalStatus.setText(OwnerHelper.orderStatusText(order.getOriginalOrderState(), order.getOrderPayType()));
            // originalOrderState 2 hides the combined status text and its divider line.
            tvMulitStatus.setVisibility(order.getOriginalOrderState() == 2 ? View.GONE : View.VISIBLE);
            vLine.setVisibility(order.getOriginalOrderState() == 2 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Actions that a row forwards to the owner of the list. Each call receives either the order id
     * or the full order captured when the row was bound.
     */
    public interface OnOrderOperateListener {
        void deleteOrder(long orderId);

        void closeOrder(long orderId);

        void agreePostpone(Order order);

        void refusePostpone(Order order, String message);

        void agreeRefund(Order order);

        void refuseRefund(Order order, String message);

        /**
         * status is 1 when the user agrees to cancel and 0 when refusing, as sent by the two
         * cancel confirmation dialogs.
         */
        void handleCancel(Order order, int status);

        void settleAhead(Order order);
    }
}
