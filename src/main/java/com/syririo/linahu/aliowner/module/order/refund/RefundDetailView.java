/*
 * Refund-detail screen: it reads the order id from the launching intent, asks the presenter to
 * load that order's refund, and renders the result into bound text views. A status layer switches
 * between loading, content, error and no-network, and its retry reloads the same id. Requests the
 * presenter starts are registered through addDisposable and are disposed together when the screen
 * is destroyed. Two actions lead to the consultative history screen for the order and to customer
 * service.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.RefundDetail;
import com.syririo.linahu.aliowner.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RefundDetailView extends BaseActivityView implements RefundDetailContractView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;

    @BindView(R.id.tv_consultative_history)
    TextView tvConsultativeHistory;
    
    @BindView(R.id.ll_call_servicer)
    LinearLayout llCallServicer;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_deducted_amount)
    TextView tvDeductedAmount;

    @BindView(R.id.tv_refund_amount_2)
    TextView tvRefundAmount2;

    /**
     * Read once from the launching intent in onViewCreated and reused by the retry button and the
     * history link.
     */
    long orderId;
    /**
     * Created in onViewCreated before the first load and disposed in onDestroy.
     */
    CompositeDisposable disposables;
    RefundDetailPresenter presenter;
    
    public RefundDetailView(Activity activity, RefundDetailPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void onViewCreated() {
        // disposables must exist before loadRefundDetail runs, because the presenter calls
        // addDisposable synchronously inside it.
        super.onViewCreated();
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("退款详情");
        // The screen expects a Long id put into the intent by its caller, the same way the history
        // link below passes it on with put(orderId).
        orderId = IntentHelper.from(getActivity()).get(Long.class);
        presenter.loadRefundDetail(orderId);
        // Retry repeats the request with the same stored orderId.
        multiple_status_view.setOnRetryClickListener(c -> presenter.loadRefundDetail(orderId));
        // The history screen receives this screen's order id through IntentHelper.put before it
        // starts.
        tvConsultativeHistory.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.put(orderId);
            intentHelper.to(ConsultativeHistoryActivity.class);
            intentHelper.start();
        });

        llCallServicer.setOnClickListener(c -> {
            OwnerHelper.openCustomerService(getActivity());
        });
    }

    @Override
    public BaseView asBaseView() {
        // Returns this same object through asRefundView, typed as the contract.
        return asRefundView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels every request still registered, so no pending callback
        // updates this finished screen.
        disposables.dispose();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showRefundDetail(RefundDetail refundDetail) {
        // Each amount goes through MoneyFormatter and gets a ￥ prefix. The refund amount is set
        // twice: here, and in tvRefundAmount2 next to the total and deducted amounts.
        tvRefundAmount.setText("￥" + MoneyFormatter.format(refundDetail.getRefundMoney()));
        tvApplyTime.setText(refundDetail.getApplyDate());
        tvRefundDesc.setText(refundDetail.getRefundExplain());
        tvRefundReason.setText(refundDetail.getRefundReason());
        tvRefundAccount.setText(refundDetail.getRefundAccount());
        // The status label is the text that OwnerHelper.refundStatusText returns for the refund
        // process value.
        tvRefundStatus.setText(OwnerHelper.refundStatusText(refundDetail.getRefundProcess()));
        // The consultative history link shows only when refundType is 0; any other type sets it to
        // GONE, so it takes no layout space.
        tvConsultativeHistory.setVisibility(refundDetail.getRefundType() == 0 ? View.VISIBLE : View.GONE);
        tvDeductedAmount.setText("￥" + MoneyFormatter.format(refundDetail.getDeductMoney()));
        tvTotalAmount.setText("￥" + MoneyFormatter.format(refundDetail.getMoneyTotal()));
        tvRefundAmount2.setText("￥" + MoneyFormatter.format(refundDetail.getRefundMoney()));
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Called by the presenter once per request. A CompositeDisposable that is already disposed
        // disposes any newly added item at once.
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * Returns this object as the contract type.
     */
    public RefundDetailContractView asRefundView() {
        return this;
    }
}
