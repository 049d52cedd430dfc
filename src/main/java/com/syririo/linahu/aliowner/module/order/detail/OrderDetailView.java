/*
 * Runs the order detail screen. initView reads an order id from the launching intent and asks the
 * presenter to load that order. The presenter then calls back through the OrderDetailUi methods,
 * mainly showOrderDetail, which stores the OrderDetail in a field. The click listeners read that
 * stored order when they fire, so each of them needs a completed load. The postpone, refund,
 * cancel and payment-date actions build JsonObject bodies from the stored order and hand them to
 * presenter submit methods. Reloads come from pull-to-refresh, the retry view, refreshOrderDetail
 * and a "refreshOrderDetail" EventBus message, and presenter subscriptions collect in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.DriverWithOrder;
import com.syririo.linahu.aliowner.bean.Leader;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.OrderDetail;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
import com.syririo.linahu.aliowner.bean.WorkTimeDay;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog.AgreeRefundDialogNew;
import com.syririo.linahu.aliowner.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliowner.module.order.detail.adapter.DriverWithOrderDetailAdapter;
import com.syririo.linahu.aliowner.module.order.detail.adapter.ToolsPriceAdapter;
import com.syririo.linahu.aliowner.module.order.detail.dialog.MoreLeaderDialog;
import com.syririo.linahu.aliowner.module.order.makeup.selectuser.SelectUserActivity;
import com.syririo.linahu.aliowner.module.order.paydetail.DownPaymentDetailActivity;
import com.syririo.linahu.aliowner.module.order.refund.RefundDetailActivity;
import com.syririo.linahu.aliowner.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.OneEditTextDialog;
import com.syririo.linahu.aliowner.widget.SelectPaymentDateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of an MVP pair. It owns the widgets and dialogs. All loading and submitting goes
 * through the presenter given to the constructor, which reports back through the OrderDetailUi
 * callbacks implemented here.
 */
public class OrderDetailView extends BaseActivityView implements OrderDetailUi {
    /**
     * Created in initView and attached to rcvToolsPrice before the first load. showOrderDetail
     * fills it only when the order has tools and its original order state is not -1.
     */
    ToolsPriceAdapter toolsPriceAdapter;
    /**
     * Supplied by the constructor. Every load and every decision the user submits on this screen
     * goes through it.
     */
    OrderDetailPresenter presenter;
    /**
     * The last order passed to showOrderDetail, and null until then. Listeners and
     * showRefundDateDialog read it when they run, so they always see the latest load.
     */
    OrderDetail orderDetail;
    /**
     * Created once in initView. showOrderDetail gives it the contacts list on each load, and the
     * ivDown click shows it when there is more than one contact.
     */
    MoreLeaderDialog moreLeaderDialog;
    /**
     * Contacts list from the last load. It is only reassigned when the loaded list is non-empty,
     * so a later load with no contacts keeps the previous list here.
     */
    List<Leader> leaders;
    /**
     * Read from the launching intent in initView. It is the key for every reload and is passed to
     * the refund detail, down payment and select-user screens.
     */
    long orderId;
    /**
     * Created at the start of initView so addDisposable has a target before the first request. It
     * is disposed once in onDestroy.
     */
    CompositeDisposable disposables;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.cl_select_user)
    ConstraintLayout cl_select_user;
    @BindView(R.id.tv_select_user)
    TextView tvSelectUser;
    @BindView(R.id.cl_leader)
    ConstraintLayout cl_leader;
    @BindView(R.id.tv_user_realName)
    TextView tvUserRealName;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_work_tonnage)
    TextView tvWorkTonnage;
    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceNumber;
    @BindView(R.id.tv_copy_sequence_number)
    TextView tvCopySequenceNumber;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.btn_refuse_continue)
    TextView btnRefuseContinue;
    @BindView(R.id.btn_agree_continue)
    TextView btnAgreeContinue;
    /**
     * Postpone review panel with the agree and refuse buttons. It is visible only when the order
     * state is 0 and the operate state is 1.
     */
    @BindView(R.id.cl_continue)
    ConstraintLayout clContinue;
    @BindView(R.id.rcv_tools_price)
    RecyclerView rcvToolsPrice;
    @BindView(R.id.tv_pay_detail)
    TextView tvPayDetail;
    @BindView(R.id.tv_postpone_time)
    TextView tvPostponeTime;
    /**
     * Refund review panel. showOrderDetail shows it only for order state 0 with operate state 4,
     * and clears its reason and amount texts otherwise.
     */
    @BindView(R.id.cl_refund)
    ConstraintLayout clRefund;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.iv_driver2)
    ImageView ivDriver2;
    @BindView(R.id.tv_driver2)
    TextView tvDriver2;
    @BindView(R.id.btn_refuse_refund)
    TextView btnRefuseRefund;
    @BindView(R.id.btn_agree_refund)
    TextView btnAgreeRefund;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    @BindView(R.id.tv_to_set_work_time)
    TextView tvToSetWorkTime;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    /**
     * Four option rows. showOrderDetail relabels and shows them per vehicle type, so the same row
     * carries a different flag for each type.
     */
    @BindView(R.id.ll_option_4)
    LinearLayout llOption4;
    @BindView(R.id.ll_option_3)
    LinearLayout llOption3;
    @BindView(R.id.ll_option_2)
    LinearLayout llOption2;
    @BindView(R.id.ll_option_1)
    LinearLayout llOption1;
    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.iv_option3)
    ImageView ivOption3;
    @BindView(R.id.tv_option3)
    TextView tvOption3;
    @BindView(R.id.iv_option4)
    ImageView ivOption4;
    @BindView(R.id.tv_option4)
    TextView tvOption4;
    /**
     * Per-day block used when the hire type is 0. clMonthDate below is used for every other hire
     * type, and the two are toggled as a pair.
     */
    @BindView(R.id.ll_day_date_time)
    LinearLayout llDayDateTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.cl_month_date)
    ConstraintLayout clMonthDate;
    @BindView(R.id.tv_month_start_date)
    TextView tvMonthStartDate;
    @BindView(R.id.tv_month_end_date)
    TextView tvMonthEndDate;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_am_time)
    TextView tvAMTime;
    @BindView(R.id.tv_day_date)
    TextView tvDayDate;
    @BindView(R.id.tv_pm_time)
    TextView tvPMTime;

    @BindView(R.id.btn_agree_cancel)
    TextView btnAgreeCancel;
    @BindView(R.id.btn_refuse_cancel)
    TextView btnRefuseCancel;
    /**
     * Cancel review panel. It is visible only when the order state is 0 and the operate state is
     * 7.
     */
    @BindView(R.id.cl_cancel)
    ConstraintLayout clCancel;
    @BindView(R.id.tv_refund_detail)
    TextView tvRefundDetail;
    @BindView(R.id.tv_consultative_history)
    TextView tvConsultativeHistory;
    /**
     * Fee rows. Each one is hidden when its amount is exactly zero, while the matching text view
     * is still filled.
     */
    @BindView(R.id.ll_class_fee)
    LinearLayout llClassFee;
    @BindView(R.id.ll_super_up_fee)
    LinearLayout llSuperUpFee;
    @BindView(R.id.ll_tower_fee)
    LinearLayout llTowerFee;
    @BindView(R.id.ll_commander_fee)
    LinearLayout llCommanderFee;
    @BindView(R.id.ll_freight_fee)
    LinearLayout llFreightFee;
    @BindView(R.id.ll_in_out_fee)
    LinearLayout llInOutFee;
    @BindView(R.id.ll_over_time_fee)
    LinearLayout llOverTimeFee;
    @BindView(R.id.ll_section_fee)
    LinearLayout llSectionFee;
    @BindView(R.id.tv_section_fee)
    TextView tvSectionFee;
    @BindView(R.id.tv_class_fee)
    TextView tvClassFee;
    @BindView(R.id.tv_over_time_fee)
    TextView tvOverTimeFee;
    @BindView(R.id.tv_super_up_fee)
    TextView tvSuperUpFee;
    @BindView(R.id.tv_tower_fee)
    TextView tvTowerFee;
    @BindView(R.id.tv_commander_fee)
    TextView tvCommanderFee;
    @BindView(R.id.tv_in_out_fee)
    TextView tvInOutFee;
    @BindView(R.id.tv_freight_fee)
    TextView tvFreightFee;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy_order_no)
    TextView tvCopyOrderNo;
    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_driver_fee)
    LinearLayout llDriverFee;
    @BindView(R.id.tv_driver_fee)
    TextView tvDriverFee;
    @BindView(R.id.tv_cancel_amount)
    TextView tvCancelAmount;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_use_name)
    TextView tvUseName;
    /**
     * Visible only for pay type 1, hire type 0 and original order state 11. Tapping it opens the
     * payment date editor set up in initListeners.
     */
    @BindView(R.id.tv_pay_desc)
    TextView tvPaymentDesc;
    @BindView(R.id.tv_select_bill_info)
    TextView tvBillInfo;
    @BindView(R.id.tv_partner_name_pre)
    TextView tvPartnerNamePre;
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;
    /**
     * Deduction, refund and settlement rows. Their visibility depends on the order, settlement and
     * hire states worked out in showOrderDetail.
     */
    @BindView(R.id.ll_deduct_money)
    LinearLayout llDeductMoney;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.ll_settle_info)
    LinearLayout llSettleInfo;
    @BindView(R.id.tv_deduct_money)
    TextView tvDeductMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_settle_money)
    TextView tvSettleMoney;
    @BindView(R.id.tv_settle_state)
    TextView tvSettleState;
    /**
     * Flow layout of tool tags. It gets a new adapter on each load that has tools.
     */
    @BindView(R.id.tf_tools)
    TagFlowLayout tfTools;
    /**
     * Settlement time rows. When the manual early-settlement flag is 1, this row shows the
     * original time and the "actual" row shows the current settlement time.
     */
    @BindView(R.id.ll_settlement_time)
    LinearLayout llSettlementTime;
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;
    @BindView(R.id.ll_settlement_interest)
    LinearLayout llSettlementInterest;
    @BindView(R.id.tv_settlement_interest)
    TextView tvSettlementInterest;
    @BindView(R.id.ll_settlement_time_actual)
    LinearLayout llSettlementTimeActual;
    @BindView(R.id.tv_settlement_time_actual)
    TextView tvSettlementTimeActual;

    /**
     * Ally amount and agent bonus rows. showOrderDetail shows the ally row only under the
     * settlement condition with a positive amount, and hides the agent bonus row unconditionally.
     */
    @BindView((R.id.ll_ally_amount))
    LinearLayout llAllyAmount;
    @BindView(R.id.tv_ally_amount)
    TextView tvAllyAmount;
    @BindView((R.id.ll_agent_bonus))
    LinearLayout llAgentBonus;
    @BindView(R.id.tv_agent_bonus)
    TextView tvAgentBonus;

    /**
     * Payment date labels and values. They appear only for pay type 1, hire type 0 and original
     * order states 11 or 12.
     */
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

    /**
     * Equipment deduction row. It is shown only when settlement state is 1 and the amount is
     * positive.
     */
    @BindView(R.id.ll_deduct_equipment_fee)
    LinearLayout llDeductEquipmentFee;
    @BindView(R.id.tv_deduct_equipment_fee)
    TextView tvDeductEquipmentFee;

    @BindView(R.id.ll_deduct_coupon_amount)
    LinearLayout llDeductCouponAmount;
    @BindView(R.id.tv_deduct_coupon_amount)
    TextView tvDeductCouponAmount;

    @BindView(R.id.ll_tax_money)
    LinearLayout llTaxMoney;
    @BindView(R.id.tv_tax_money)
    TextView tvTaxMoney;

    @BindView(R.id.ll_platform_subsidy)
    LinearLayout llPlatformSubsidy;
    @BindView(R.id.tv_platform_subsidy)
    TextView tvPlatformSubsidy;


    /**
     * Stores the presenter. The activity goes to BaseActivityView, which getActivity later
     * returns.
     */
    public OrderDetailView(Activity context, OrderDetailPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Order matters here. The disposable set, the order id and toolsPriceAdapter must exist before
     * loadOrderDetail runs, because the presenter's callbacks use them. The EventBus registration
     * is undone in onDestroy. The load flag is true here and in the retry handler, and false for
     * pull-to-refresh, events and refreshOrderDetail.
     */
    @Override
    protected void initView() {
        super.initView();
        disposables = new CompositeDisposable();
        // The result is unboxed into a long field, so the launching intent must carry this value.
        orderId = IntentHelper.from(getActivity()).get(Long.class);
        EventBus.getDefault().register(this);
        // Toolbar back button finishes the host activity. The title text is fixed here.
        ToolBarHelper.ToolBar create = ToolBarHelper.create(getContentView());
        create.setBackListener(v -> getActivity().finish());
        create.setTitle("订单详情");
        initListeners();
        // The dialog is created after initListeners. The ivDown listener only reads the field when
        // tapped, so it is set by then.
        moreLeaderDialog = new MoreLeaderDialog(getActivity());
        toolsPriceAdapter = new ToolsPriceAdapter();
        rcvToolsPrice.setAdapter(toolsPriceAdapter);
        presenter.loadOrderDetail(true, orderId);

    }

    /**
     * Returns this view as the BaseView. The getUi call has no effect on the result.
     */
    @Override
    public BaseView getBaseView() {
        getUi();
        return this;
    }


    /**
     * Unregistering stops EventBus from delivering to a destroyed view. Disposing ends any
     * presenter subscriptions still in the set, so their callbacks cannot reach the released
     * widgets.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * Wires every click, refresh and retry handler once. The refuse-reason and cancel-confirm
     * dialogs are created here and reused for each tap. Handlers read orderDetail when they fire,
     * not when they are built.
     */
    public void initListeners() {
        // Both copy buttons put the raw string from the stored order on the clipboard, then show a
        // fixed confirmation toast.
        tvCopyOrderNo.setOnClickListener(v -> {
            MoneyFormatter.copyToClipboard(getActivity(), orderDetail.getOrderNumber());
            ToastUtil.show("复制成功");
        });
        tvCopySequenceNumber.setOnClickListener(v -> {
            MoneyFormatter.copyToClipboard(getActivity(), orderDetail.getSequenceNumber());
            ToastUtil.show("复制成功");
        });
        // Pull-to-refresh reloads with the flag false. The spinner stops in showDrivers or
        // finishRefresh.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderDetail(false, orderId);
            }
        });
        // The refund detail and down payment screens are keyed by orderId. The work-time screen
        // gets the order number, and consultative history gets the loaded order's own id.
        tvRefundDetail.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put2(orderId);
            intentHelper.to(RefundDetailActivity.class);
            intentHelper.start();
        });
        tvToSetWorkTime.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put2(orderDetail.getOrderNumber());
            intentHelper.to(WorkTimeInfoWithMonthActivity.class);
            intentHelper.start();
        });
        tvConsultativeHistory.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put2(orderDetail.getId());
            intentHelper.to(ConsultativeHistoryActivity.class);
            intentHelper.start();
        });
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                presenter.loadOrderDetail(true, orderId);
            }
        });


        // Shows the contact picker only with two or more contacts. This matches showOrderDetail,
        // which shows ivDown only in that case.
        ivDown.setOnClickListener(v -> {
            if (leaders.size()>1)
            {
                moreLeaderDialog.show();
            }
        });

        // Offers a call to the first contact only. It does nothing when no contacts have been
        // loaded.
        ivPhone.setOnClickListener(v -> {
            if (leaders == null || leaders.isEmpty()) {
                return;
            }
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity());
            callPhoneDialog.setPhone(leaders.get(0).getMobile());
            callPhoneDialog.show();
        });
        // The confirm title embeds the postponed end time from the stored order. The dialog's
        // result is handled by an OrderDetailClickListener built around this view.
        btnAgreeContinue.setOnClickListener(v -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", true);
            confirmDialog.setTitle("是否确认为该笔订单顺延1小时, 该笔订单的作业时间将延长至" + orderDetail.getPostponeUpTime());
            confirmDialog.setListener(new OrderDetailClickListener(this));
            confirmDialog.show();
        });
        // Refuse-postpone reason dialog. The typed text is sent with the order's id to
        // submitPostponeDecision, for example id 42 and reason "busy" give
        // {"id":42,"reason":"busy"}.
        OneEditTextDialog oneEditTextDialog = new OneEditTextDialog(getActivity(), "请输入拒绝顺延的理由");
        oneEditTextDialog.setListener(s -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", orderDetail.getId());
            jsonObject.addProperty("reason", s);
            presenter.submitPostponeDecision(jsonObject);
        });
        btnRefuseContinue.setOnClickListener(v -> {
            oneEditTextDialog.show();
        });
        // Refuse-refund reason dialog. It builds the same id/reason body but sends it to
        // submitRefundDecision.
        OneEditTextDialog oneEditTextDialog2 = new OneEditTextDialog(getActivity(), "请输入拒绝退款的理由");
        oneEditTextDialog2.setListener(s -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", orderDetail.getId());
            jsonObject.addProperty("reason", s);
            presenter.submitRefundDecision(jsonObject);
        });
        btnRefuseRefund.setOnClickListener(v -> {
            oneEditTextDialog2.show();
        });
        // For hire type 0 the cancel-date dialog is built here at once. For any other hire type
        // the presenter first fetches a refund date range and then calls showRefundDateDialog,
        // which builds the same dialog.
        btnAgreeRefund.setOnClickListener(v -> {
            if (orderDetail.getHireType() == 0) {
                AgreeRefundDialogNew dialogNew = new AgreeRefundDialogNew(getActivity());
                // A new Order carries only the hire type, work time and night flag from the detail
                // into the dialog.
                Order order = new Order();
                order.setHireType(orderDetail.getHireType());
                order.setWorkTime(orderDetail.getWorkTime());
                order.setIsNight(orderDetail.getIsNight());
                dialogNew.setOrder(order);
                // Drops the last three characters of the fault time. A value ending "09:30:45" is
                // passed as ending "09:30", and the result listener appends ":00" to restore a
                // seconds field.
                dialogNew.setDate(orderDetail.getFaultTime().substring(0, orderDetail.getFaultTime().length() - 3));
                dialogNew.setListener(ret -> {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("id", orderDetail.getId());
                    // A picked value ending "14:15" is sent as ending "14:15:00", together with
                    // the order's id, to submitCancelDecision.
                    jsonObject.addProperty("date", ret + ":00");
                    presenter.submitCancelDecision(jsonObject);
                });
                dialogNew.show();
            } else {
                presenter.loadRefundDate(orderDetail.getOrderNumber());
            }

        });
        // State 1 means cancelling by agreement with full refund, and state 0 (line 476 vs 488)
        // means no agreement was made. The listener sees every button, so only tv_sure submits.
        ConfirmDialog confirmDialog1 = new ConfirmDialog(getActivity(), "确定", "取消", false);
        confirmDialog1.setTitle("是否确认与用车单位协商取消该笔订单，并对用车单位全额退款");
        confirmDialog1.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", orderDetail.getId());
                jsonObject.addProperty("state", 1);
                presenter.submitPaymentDecision(jsonObject);
            }
        });
        // Each cancel button only shows its prebuilt dialog. The dialogs send the same id/state
        // body shape, differing only in the state value.
        btnAgreeCancel.setOnClickListener(v -> confirmDialog1.show());
        ConfirmDialog confirmDialog2 = new ConfirmDialog(getActivity(), "确定", "取消", false);
        confirmDialog2.setTitle("是否确认未曾与用车单位协商取消该笔订单");
        confirmDialog2.setSubInfo("温馨提示，请您尽快联系用车单位协商解决");
        confirmDialog2.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", orderDetail.getId());
                jsonObject.addProperty("state", 0);
                presenter.submitPaymentDecision(jsonObject);
            }
        });
        btnRefuseCancel.setOnClickListener(v -> confirmDialog2.show());
        // Opens the down payment detail for this order id. showOrderDetail shows the button only
        // when the original type is 1.
        tvPayDetail.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put2(orderId);
            intentHelper.to(DownPaymentDetailActivity.class);
            intentHelper.start();
        });
        // Starts the select-user screen with FROM set to 3 and the order id in a Bundle. Its row,
        // cl_select_user, is visible only when the original order state is -1.
        tvSelectUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM", 3);
            bundle.putLong("orderId", orderId);
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, SelectUserActivity.class);
        });
        // Editing the payment date is refused with a toast while the order state is 0. Otherwise
        // the dialog opens on the current payment date.
        tvPaymentDesc.setOnClickListener(v -> {
            if (orderDetail.getOrderState() == 0) {
                ToastUtils.showShort("该订单还未完成，不能修改还款日期");
                return;
            }
            // The array holds the single original order id and is captured when the dialog opens.
            // Original id 7 and a picked date d give {"orderIds":[7],"paymentDate":d}, which goes
            // to modifyOrder.
            JsonArray orderIds = new JsonArray();
            orderIds.add(orderDetail.getOriginalOrderId());
            String paymentDate = orderDetail.getPaymentDate();

            SelectPaymentDateDialog dialog = new SelectPaymentDateDialog(getActivity());
            dialog.setDate(paymentDate);
            dialog.setListener(data -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("orderIds", orderIds);
                jsonObject.addProperty("paymentDate", data);
                presenter.modifyOrder(jsonObject);

            });
            dialog.show();
        });
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it triggers run on the UI
     * thread. Messages other than "refreshOrderDetail" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("refreshOrderDetail")) {
            presenter.loadOrderDetail(false, orderId);
        }
    }

    /**
     * Stops both refresh indicators, then installs a new layout manager and a new adapter on every
     * call. Each load therefore replaces the driver list instead of adding to it.
     */
    public void showDrivers(OrderDetail orderDetail) {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list scrolls with the outer content. Making it
        // non-focusable keeps it from taking focus and scrolling the page to itself.
        rcv_driver.setNestedScrollingEnabled(false);
        rcv_driver.setFocusable(false);
        BaseRecyclerAdapter<DriverWithOrder, DriverWithOrderDetailAdapter.DriverWithOrderDetailAdapterViewHolder> adapter =
                new DriverWithOrderDetailAdapter();
        rcv_driver.setAdapter(adapter);
        adapter.setData(orderDetail.getDriver());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * The view is its own OrderDetailUi.
     */
    public OrderDetailUi getUi() {
        return this;
    }

    /**
     * Loading dialog calls are passed to the host activity.
     */
    @Override
    public void showLoadingDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        getActivity().hideLoadingDialog();
    }

    /**
     * Stops both the header refresh and the footer load-more animations, including when a load
     * ends without reaching showDrivers.
     */
    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    /**
     * Quiet reload (flag false) of the same order.
     */
    @Override
    public void refreshOrderDetail() {
        presenter.loadOrderDetail(false, orderId);
    }

    /**
     * Callback after loadRefundDate for hire types other than 0. It builds the same dialog as the
     * hire-type-0 path, but first passes the section's begin time to onDateChanged and only then
     * sets the fault-time date. It needs orderDetail to be loaded already.
     */
    @Override
    public void showRefundDateDialog(RefundDateSection refundDateSection) {
        AgreeRefundDialogNew dialogNew = new AgreeRefundDialogNew(getActivity());
        Order order = new Order();
        order.setHireType(orderDetail.getHireType());
        order.setWorkTime(orderDetail.getWorkTime());
        order.setIsNight(orderDetail.getIsNight());
        dialogNew.setOrder(order);

        dialogNew.onDateChanged(refundDateSection.getBegin_time());
        // Same trimming as the hire-type-0 path: the last three characters are cut here and ":00"
        // is added back in the listener.
        dialogNew.setDate(orderDetail.getFaultTime().substring(0, orderDetail.getFaultTime().length() - 3));
        dialogNew.setListener(ret -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", orderDetail.getId());
            jsonObject.addProperty("date", ret + ":00");
            presenter.submitCancelDecision(jsonObject);
        });
        dialogNew.show();
    }

    /**
     * Swaps the status view to its content layer. showLoadingView, showErrorView and
     * showNoNetworkView switch it to its other states.
     */
    @Override
    public void showContentView() {
        multiple_status_view.showContent();
    }

    /**
     * Sets the status label and the consultative-history and refund-detail links from order state,
     * operate state and original order state. For example, order state 0, operate 0, original 0
     * and pay type 1 give "待签单" with both links hidden. Order states other than 0–3 leave the
     * label and links as the previous load left them.
     */
    public void updateOrderStatus(OrderDetail orderDetail) {
        if (orderDetail.getOrderState() == 0) {
            // Default label from the work status. Some branches below overwrite it.
            tvOrderStatus.setText(orderDetail.getWorkStatus() == 0 ? "待作业" : "作业中");
            if (orderDetail.getOperateState() == 0) {
                // Only original states -1, 0 and 2 replace the default label. Any other original
                // state falls back to the same work-status label.
                if (orderDetail.getOriginalOrderState() == 0 || orderDetail.getOriginalOrderState() == -1 || orderDetail.getOriginalOrderState() == 2) {
                    if (orderDetail.getOriginalOrderState() == -1) {
                        tvOrderStatus.setText("待确认");
                    } else if (orderDetail.getOriginalOrderState() == 0) {
                        if (orderDetail.getOrderPayType() == 0) {
                            tvOrderStatus.setText("待付款");
                        } else {
                            tvOrderStatus.setText("待签单");
                        }
                    } else if (orderDetail.getOriginalOrderState() == 2) {
                        tvOrderStatus.setText("已关闭");
                    }
                } else {
                    tvOrderStatus.setText(orderDetail.getWorkStatus() == 0 ? "待作业" : "作业中");
                }
                tvConsultativeHistory.setVisibility(View.GONE);
                tvRefundDetail.setVisibility(View.GONE);
            } else if (orderDetail.getOperateState() == 1 || orderDetail.getOperateState() == 2 || orderDetail.getOperateState() == 3) {
                tvConsultativeHistory.setVisibility(View.VISIBLE);
                tvRefundDetail.setVisibility(View.GONE);
                if (orderDetail.getOperateState() == 1) {
                    tvOrderStatus.setText("顺延待审核");
                } else if (orderDetail.getOperateState() == 2) {
                    tvOrderStatus.setText("同意顺延");
                } else if (orderDetail.getOperateState() == 3) {
                    tvOrderStatus.setText("拒绝顺延");
                }
            } else if (orderDetail.getOperateState() == 4 || orderDetail.getOperateState() == 5 || orderDetail.getOperateState() == 6) {
                tvConsultativeHistory.setVisibility(View.GONE);
                tvRefundDetail.setVisibility(View.VISIBLE);
                if (orderDetail.getOperateState() == 4) {
                    tvOrderStatus.setText("退款待审核");
                } else if (orderDetail.getOperateState() == 5) {
                    tvOrderStatus.setText("退款中");
                } else if (orderDetail.getOperateState() == 6) {
                    tvOrderStatus.setText("不同意退款");
                }
            } else if (orderDetail.getOperateState() == 7 || orderDetail.getOperateState() == 8 || orderDetail.getOperateState() == 9) {
                tvConsultativeHistory.setVisibility(View.GONE);
                tvRefundDetail.setVisibility(View.GONE);
                if (orderDetail.getOperateState() == 7) {
                    tvOrderStatus.setText("取消待审核");
                } else if (orderDetail.getOperateState() == 8) {
                    tvOrderStatus.setText("同意取消");
                    tvRefundDetail.setVisibility(View.VISIBLE);
                } else if (orderDetail.getOperateState() == 9) {
                    tvOrderStatus.setText("不同意取消");
                }
            }
        } else if (orderDetail.getOrderState() == 1) {
            tvOrderStatus.setText("交易成功");
            tvConsultativeHistory.setVisibility(View.GONE);
            tvRefundDetail.setVisibility(View.GONE);
        } else if (orderDetail.getOrderState() == 2) {
            tvOrderStatus.setText("退款成功");
            tvConsultativeHistory.setVisibility(View.GONE);
            tvRefundDetail.setVisibility(View.VISIBLE);
        } else if (orderDetail.getOrderState() == 3) {
            tvOrderStatus.setText("已取消");
            tvConsultativeHistory.setVisibility(View.GONE);
            tvRefundDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetworkView() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * The field is assigned first because later lines read it through
     * OrderDetailView.this.orderDetail and expect the same object as the parameter. The listeners
     * set in initListeners also start working from here.
     */
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        updateOrderStatus(orderDetail);
        tvCarType.setText(orderDetail.getVehicleType());
        tvWeight.setText(orderDetail.getTonnageModel());
        tvCarStatus.setText(OwnerHelper.getVehicleStateName(orderDetail.getVehicleState()));
        // A missing plate shows as "-".
        if (orderDetail.getLicensePlate() != null)
            tvPlateNumber.setText(orderDetail.getLicensePlate());
        else
            tvPlateNumber.setText("-");

        // The vehicle type decides which option rows are visible and which flags they show.
        // INVISIBLE keeps a row's space in the layout, while GONE would collapse it. An unmatched
        // type leaves the rows as the previous load set them.
        if (orderDetail.getVehicleType().equals("挖机")) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.INVISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(orderDetail.getIsBroken() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption1.setText("破碎");
                ivOption2.setImageResource(orderDetail.getIsNight() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption2.setText("夜班");

        } else if (orderDetail.getVehicleType().equals("汽车吊")) {

                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.VISIBLE);
                ivOption1.setImageResource(orderDetail.getIsSuperlift() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption1.setText("超起");
                ivOption2.setImageResource(orderDetail.getIsTakuang() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(orderDetail.getIsCommander() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption3.setText("指挥工");
            ivOption4.setImageResource(orderDetail.getIsNight() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            tvOption4.setText("夜班");
        } else if (orderDetail.getVehicleType().equals("履带吊")) {

                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(orderDetail.getIsSuperlift() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption1.setText("超起");
                ivOption2.setImageResource(orderDetail.getIsTakuang() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(orderDetail.getIsNight() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption3.setText("夜班");

        } else if (orderDetail.getVehicleType().equals("塔吊")) {

                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                // The driver option is read from a boolean, while the other options compare int
                // flags with 1.
                ivOption1.setImageResource(OrderDetailView.this.orderDetail.isDriverNeed() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption1.setText("驾驶员");
                ivOption2.setImageResource(OrderDetailView.this.orderDetail.getIsCommander() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption2.setText("指挥工");
                ivOption3.setImageResource(OrderDetailView.this.orderDetail.getIsNight() == 1 ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                tvOption3.setText("夜班");
        }

        // Hire type 0 shows one day with optional morning and afternoon ranges. A range whose
        // begin is null is skipped, so its text keeps whatever it held before.
        if (orderDetail.getHireType() == 0) {
            llDayDateTime.setVisibility(View.VISIBLE);
            clMonthDate.setVisibility(View.GONE);
            WorkTimeDay workTimeDay = orderDetail.getWorkTime().getData();
            tvDayDate.setText(workTimeDay.getDate());
            if (workTimeDay.getAmBegin() != null) {
                tvAMTime.setText(workTimeDay.getAmBegin() + "-" + workTimeDay.getAmEnd());
            }
            if (workTimeDay.getPmBegin() != null) {
                tvPMTime.setText(workTimeDay.getPmBegin() + "-" + workTimeDay.getPmEnd());
            }
        } else {
            llDayDateTime.setVisibility(View.GONE);
            clMonthDate.setVisibility(View.VISIBLE);
            // Monthly non-night orders show dates only and offer the work-time link. Night orders
            // add begin and end times to the dates and hide the link.
            if (orderDetail.getIsNight() == 0) {
                tvMonthStartDate.setText(orderDetail.getWorkTime().getData().getMonthBeginDate());
                tvMonthEndDate.setText(orderDetail.getWorkTime().getData().getMonthEndDate());
                tvToSetWorkTime.setVisibility(View.VISIBLE);
            } else {
                tvMonthStartDate.setText(orderDetail.getWorkTime().getData().getMonthBeginDate() + " " + orderDetail.getWorkTime().getData().getMonthBeginTime());
                tvMonthEndDate.setText(orderDetail.getWorkTime().getData().getMonthEndDate() + " " + orderDetail.getWorkTime().getData().getMonthEndTime());
                tvToSetWorkTime.setVisibility(View.GONE);
            }

        }
        tvAddress.setText(orderDetail.getWorkAddress());
        // A fee row is hidden only when its amount is exactly zero, so negative amounts are still
        // shown.
        llClassFee.setVisibility(orderDetail.getClassMoney() == 0 ? View.GONE : View.VISIBLE);
        llSuperUpFee.setVisibility(orderDetail.getSuperliftMoney() == 0 ? View.GONE : View.VISIBLE);
        llTowerFee.setVisibility(orderDetail.getTakuangMoney() == 0 ? View.GONE : View.VISIBLE);
        llCommanderFee.setVisibility(orderDetail.getCommandMoney() == 0 ? View.GONE : View.VISIBLE);
        llInOutFee.setVisibility(orderDetail.getEntryExitMoney() == 0 ? View.GONE : View.VISIBLE);
        llFreightFee.setVisibility(orderDetail.getFreightMoney() == 0 ? View.GONE : View.VISIBLE);
        llDriverFee.setVisibility(orderDetail.getDriverMoney() == 0 ? View.GONE : View.VISIBLE);
        llSectionFee.setVisibility(orderDetail.getSectionMoney() == 0 ? View.GONE : View.VISIBLE);
        llOverTimeFee.setVisibility(orderDetail.getOverTimeMoney() == 0 ? View.GONE : View.VISIBLE);
        tvDriverFee.setText("￥" + MoneyFormatter.format(orderDetail.getDriverMoney()));
        tvSectionFee.setText("￥" + MoneyFormatter.format(orderDetail.getSectionMoney()));
        tvClassFee.setText("￥" + MoneyFormatter.format(orderDetail.getClassMoney()));
        tvOverTimeFee.setText("￥" + MoneyFormatter.format(orderDetail.getOverTimeMoney()));
        tvSuperUpFee.setText("￥" + MoneyFormatter.format(orderDetail.getSuperliftMoney()));
        tvTowerFee.setText("￥" + MoneyFormatter.format(orderDetail.getTakuangMoney()));
        tvCommanderFee.setText("￥" + MoneyFormatter.format(orderDetail.getCommandMoney()));
        tvInOutFee.setText("￥" + MoneyFormatter.format(orderDetail.getEntryExitMoney()));
        tvFreightFee.setText("￥" + MoneyFormatter.format(orderDetail.getFreightMoney()));
        // Distance is formatted with the money formatter and given a "km" suffix.
        tvDistance.setText(MoneyFormatter.format(orderDetail.getDistance()) + "km");
        // An order with createUser 0 shows "未知" in place of the total.
        tvTotalAmount.setText(orderDetail.getCreateUser() == 0 ? "未知" : "￥" + MoneyFormatter.format(orderDetail.getMoneyTotal()));
        tvOrderNo.setText(orderDetail.getOrderNumber());
        tvCreatedOn.setText(orderDetail.getOrderCreateTime());
        // A null extra-need text shows as "无".
        tvRemark.setText(orderDetail.getExtNeed() == null ? "无" : orderDetail.getExtNeed());
        // The select-user row and the leader row are mutually exclusive, and the choice turns on
        // original order state -1.
        cl_select_user.setVisibility(OrderDetailView.this.orderDetail.getOriginalOrderState() == -1 ? View.VISIBLE : View.GONE);
        cl_leader.setVisibility(OrderDetailView.this.orderDetail.getOriginalOrderState() == -1 ? View.GONE : View.VISIBLE);
        tvWorkTonnage.setText(orderDetail.getWorkTonnageModel());
        // Contact texts, the picker list and leaders are only updated when the list is non-empty.
        // The first contact's name and mobile fill the summary.
        if (orderDetail.getContactsUser() != null && orderDetail.getContactsUser().size() > 0) {
            tvUserRealName.setText(orderDetail.getContactsUser().get(0).getUserName() + " "
                    + orderDetail.getContactsUser().get(0).getMobile());
            tvMobile.setText(orderDetail.getContactsUser().get(0).getMobile());
            moreLeaderDialog.setLeaders(orderDetail.getContactsUser());
            leaders = orderDetail.getContactsUser();
            if (leaders.size() > 1) {
                ivDown.setVisibility(View.VISIBLE);
            } else {
                ivDown.setVisibility(View.GONE);
            }
        }
        showDrivers(orderDetail);
        // The refund, cancel and postpone panels each need order state 0 plus operate state 4, 7
        // or 1. When a panel is hidden, its texts are cleared to "".
        clRefund.setVisibility(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 4 ? View.VISIBLE : View.GONE);
        tvRefundReason.setText(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 4 ? orderDetail.getRefundReason() : "");
        tvRefundAmount.setText(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 4 ? "￥" + MoneyFormatter.format(orderDetail.getRefundMoney()) : "");
        clCancel.setVisibility(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 7 ? View.VISIBLE : View.GONE);
        tvCancelReason.setText(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 7 ? orderDetail.getRefundReason() : "");
        tvCancelAmount.setText(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 7 ? "￥" + MoneyFormatter.format(orderDetail.getRefundMoney()) : "");
        clContinue.setVisibility(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 1 ? View.VISIBLE : View.GONE);
        tvPostponeTime.setText(orderDetail.getOrderState() == 0 && orderDetail.getOperateState() == 1 ? "作业结束时间顺延至：" + orderDetail.getPostponeUpTime() : "");
        tvSequenceNumber.setText(OrderDetailView.this.orderDetail.getSequenceNumber());
        tvUseName.setText(OrderDetailView.this.orderDetail.getUserName());
        tvPayDetail.setVisibility(OrderDetailView.this.orderDetail.getOriginalType() == 1 ? View.VISIBLE : View.GONE);
        // Deduction and refund rows appear only for order states 2 or 3, and only with a positive
        // amount.
        llDeductMoney.setVisibility((orderDetail.getOrderState() == 2 || orderDetail.getOrderState() == 3) && orderDetail.getDeductMoney() > 0 ? View.VISIBLE : View.GONE);
        llRefundMoney.setVisibility((orderDetail.getOrderState() == 2 || orderDetail.getOrderState() == 3) && orderDetail.getRefundMoney() > 0 ? View.VISIBLE : View.GONE);

        // && binds tighter than ||, so the condition is (order state not 0 and hire type 0) or
        // (settlement state 1 and hire type 1). For example, hire type 1 with order state 1 but
        // settlement 0 hides the row.
        llSettleInfo.setVisibility(orderDetail.getOrderState() != 0 && (orderDetail.getHireType() == 0) || orderDetail
                .getSettlementState() == 1 && (orderDetail.getHireType() == 1) ? View.VISIBLE : View.GONE);
        // The ally, tax and subsidy rows use that settlement condition plus a positive amount of
        // their own.
        llAllyAmount.setVisibility((orderDetail.getOrderState() != 0 && (orderDetail.getHireType() == 0) ||
                orderDetail.getSettlementState() == 1 && (orderDetail.getHireType() == 1)) && orderDetail.getAllyAmount() > 0 ? View.VISIBLE : View.GONE);

        llTaxMoney.setVisibility((orderDetail.getOrderState() != 0 && (orderDetail.getHireType() == 0) ||
                orderDetail.getSettlementState() == 1 && (orderDetail.getHireType() == 1)) && orderDetail.getTaxMoney() > 0 ? View.VISIBLE : View.GONE);
        llPlatformSubsidy.setVisibility((orderDetail.getOrderState() != 0 && (orderDetail.getHireType() == 0) ||
                orderDetail.getSettlementState() == 1 && (orderDetail.getHireType() == 1)) && orderDetail.getPlatformSubsidy() > 0 ? View.VISIBLE : View.GONE);
        llAgentBonus.setVisibility(View.GONE);

        tvDeductMoney.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getDeductMoney()));
        // When a tax-balance amount is positive, the text becomes "¥<tax>(从税金余额扣除¥<balance>)".
        // Otherwise it is just "¥<tax>".
        tvTaxMoney.setText("¥" + (OrderDetailView.this.orderDetail.getTaxMoneyWithBalance() > 0 ? MoneyFormatter.format(OrderDetailView.this.orderDetail.getTaxMoney())
                + "(从税金余额扣除¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getTaxMoneyWithBalance()) + ")" : MoneyFormatter.format(OrderDetailView.this.orderDetail.getTaxMoney())));
        tvRefundMoney.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getRefundMoney()));
        tvAllyAmount.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getAllyAmount()));
        tvPlatformSubsidy.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getPlatformSubsidy()));
        // The shown settlement is settlement money plus platform subsidy. For example, 500 and 20
        // are formatted as 520.
        tvSettleMoney.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getSettlementMoney() + OrderDetailView.this.orderDetail.getPlatformSubsidy()));
        tvSettleState.setText(OrderDetailView.this.orderDetail.getSettlementState() == 0 ? "未结算" : "已结算");
        // The selected state matches the text: true when settled, false when settlement state is
        // 0.
        tvSettleState.setSelected(OrderDetailView.this.orderDetail.getSettlementState() == 0 ? false : true);

        // A new tag adapter is built per load. Each tag shows "<name>:" and "x<count>". With no
        // tools the previous adapter stays in place.
        if (orderDetail.getOrderTools() != null && orderDetail.getOrderTools().size() > 0) {
            TagAdapter<OrderDetail.OrderToolsBean> equipmentAdapter = new TagAdapter<OrderDetail.OrderToolsBean>(orderDetail.getOrderTools()) {
                @Override
                public View getView(FlowLayout parent, int position, OrderDetail.OrderToolsBean model) {
                    View tagview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_equipment, null);
                    TextView tv_tools_name = tagview.findViewById(R.id.tv_tools_name);
                    TextView tv_tools_count = tagview.findViewById(R.id.tv_tools_count);
                    tv_tools_name.setText(model.getTools_name() + ":");
                    tv_tools_count.setText("x" + model.getCount());
                    return tagview;
                }
            };
            tfTools.setAdapter(equipmentAdapter);
        }
        // The tool price list is filled only when the original order state is not -1, and only
        // when there are tools.
        if (OrderDetailView.this.orderDetail.getOriginalOrderState() != -1) {
            if (orderDetail.getOrderTools() != null && orderDetail.getOrderTools().size() > 0) {
                toolsPriceAdapter.replaceData(orderDetail.getOrderTools());
            }
        }
        // The partner label and value are hidden together when the partner name is null.
        tvPartnerNamePre.setVisibility(orderDetail.getPartnerName() == null ? View.GONE : View.VISIBLE);
        tvPartnerName.setVisibility(orderDetail.getPartnerName() == null ? View.GONE : View.VISIBLE);
        tvPartnerName.setText(orderDetail.getPartnerName() == null ? "" : orderDetail.getPartnerName());
        // The settlement time row hides for a null or empty time. The actual-time and interest
        // rows appear only when the manual early-settlement flag is 1.
        llSettlementTime.setVisibility(orderDetail.getSettlementTime() == null ||
                orderDetail.getSettlementTime().isEmpty() ? View.GONE : View.VISIBLE);
        llSettlementTimeActual.setVisibility(orderDetail.getIsManualAheadSettlement() == 1 ? View.VISIBLE : View.GONE);
        llSettlementInterest.setVisibility(orderDetail.getIsManualAheadSettlement() == 1 ? View.VISIBLE : View.GONE);

        // With the flag at 0 this shows the settlement time. With any other value it shows the
        // original time, and the actual row below shows the current settlement time.
        tvSettlementTime.setText(orderDetail.getIsManualAheadSettlement() == 0 ? orderDetail.getSettlementTime() :
                orderDetail.getSettlementTimeOriginal());
        tvSettlementTimeActual.setText(orderDetail.getSettlementTime());
        tvSettlementInterest.setText("¥" + MoneyFormatter.format(OrderDetailView.this.orderDetail.getSettlementInterest()));


        // Pay type 1 and hire type 0 with original state 11 or 12 show the planned payment date.
        // State 11 adds the editable description, and state 12 adds the actual payment date
        // instead.
        tvPaymentDatePre.setVisibility(orderDetail.getOrderPayType() == 1 && orderDetail.getHireType() == 0 &&
                (orderDetail.getOriginalOrderState() == 11 || orderDetail.getOriginalOrderState() == 12) ? View.VISIBLE : View.GONE);
        tvPaymentDate.setVisibility(orderDetail.getOrderPayType() == 1 && orderDetail.getHireType() == 0 &&
                (orderDetail.getOriginalOrderState() == 11 || orderDetail.getOriginalOrderState() == 12) ? View.VISIBLE : View.GONE);
        tvPaymentDesc.setVisibility(orderDetail.getOrderPayType() == 1 && orderDetail.getHireType() == 0 &&
                orderDetail.getOriginalOrderState() == 11 ? View.VISIBLE : View.GONE);
        tvPaymentDateActualPre.setVisibility(orderDetail.getOrderPayType() == 1 && orderDetail.getHireType() == 0 &&
                orderDetail.getOriginalOrderState() == 12 ? View.VISIBLE : View.GONE);
        tvPaymentDateActual.setVisibility(orderDetail.getOrderPayType() == 1 && orderDetail.getHireType() == 0 &&
                orderDetail.getOriginalOrderState() == 12 ? View.VISIBLE : View.GONE);
        tvPaymentDate.setText(OrderDetailView.this.orderDetail.getPaymentDate());
        tvPaymentDateActual.setText(OrderDetailView.this.orderDetail.getPaymentDateActual());
        // The signature row follows pay type 1 and original state 11 or 12. The image is loaded
        // only when a URL is present, so a null URL leaves the old image.
        llSign.setVisibility(orderDetail.getOrderPayType() == 1 && (orderDetail.getOriginalOrderState() == 11 || orderDetail.getOriginalOrderState() == 12) ? View.VISIBLE : View.GONE);
        if (orderDetail.getSignImageUrl() != null) {
            GlideUtils.loadImage(getActivity(),orderDetail.getSignImageUrl(),ivSign);
        }
        // Equipment deduction is shown only once settled (state 1) with a positive amount.
        llDeductEquipmentFee.setVisibility(orderDetail.getSettlementState() == 1 && orderDetail.getDeductEquipmentAmount() > 0 ? View.VISIBLE : View.GONE);
        tvDeductEquipmentFee.setText("¥" + MoneyFormatter.format(orderDetail.getDeductEquipmentAmount()));
        // The coupon deduction is hidden while the order state is 0. After that it is shown only
        // when the amount is positive.
        llDeductCouponAmount.setVisibility(orderDetail.getOrderState() == 0 ? View.GONE : orderDetail.getDeductCouponAmount() > 0 ? View.VISIBLE : View.GONE);
        tvDeductCouponAmount.setText("¥" + MoneyFormatter.format(orderDetail.getDeductCouponAmount()));
    }




    /**
     * Shows the status view's loading layer.
     */
    @Override
    public void showLoadingView() {
        multiple_status_view.showLoading();
    }


    /**
     * Subscriptions from the presenter are kept so onDestroy can dispose them together.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Shows the status view's error layer. Its retry listener reloads with the flag true.
     */
    @Override
    public void showErrorView() {
        multiple_status_view.showError();
    }
}
