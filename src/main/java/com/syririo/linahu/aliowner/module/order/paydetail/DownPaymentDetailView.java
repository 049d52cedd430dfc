/*
 * Installment-detail view: reads the order id from the launching intent, asks the presenter for
 * that order's pay record, and renders the total, paid and unpaid amounts plus the record list. It
 * also hosts the status page and the pull-to-refresh layout, whose states the presenter switches
 * through the contract methods. Retry from the status page reloads with the loading page;
 * pull-to-refresh reloads without it.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.PayRecord;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class DownPaymentDetailView extends BaseActivityView implements DownPaymentDetailContractView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvUnPaid)
    TextView tvUnPaid;
    @BindView(R.id.tvPaid)
    TextView tvPaid;
    @BindView(R.id.rcvPayRecord)
    RecyclerView rcvPayRecord;

    PayRecordAdapter payRecordAdapter;
    /**
     * Holds the subscriptions the presenter registers through addDisposable.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Set from the intent extras in initView and reused for every reload.
     */
    long orderId;
    DownPaymentDetailPresenter presenter;

    public DownPaymentDetailView(Activity activity,DownPaymentDetailPresenter presenter) {
        super(activity);
        this.presenter=presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_down_pay_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar=ToolBarHelper.create(getRootView());
        toolBar.setTitle("分期明细");
        toolBar.setBackListener(v->{
            getActivity().finish();
        });
        // Created before loadPayRecords below, since the presenter calls addDisposable within that
        // same call and would hit a null field otherwise.
        compositeDisposable=new io.reactivex.disposables.CompositeDisposable();
        orderId=IntentHelper.from(getActivity()).get(Long.class);
        payRecordAdapter=new PayRecordAdapter();
        rcvPayRecord.setAdapter(payRecordAdapter);

        // First load passes true so the presenter switches the status view to its loading page
        // before the request.
        presenter.loadPayRecords(true,orderId);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getViewInterface();
    }

    public DownPaymentDetailContractView getViewInterface() {
        return this;
    }

     public void bindListeners() {
        // Retry passes true so the status page switches to loading again.
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadPayRecords(true,orderId);
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false, so the presenter only stops the refresh indicator
                // and updates the content.
                presenter.loadPayRecords(false,orderId);
            }
        });
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showPayRecord(PayRecord data) {
        // Each amount is formatted by MoneyFormatter and prefixed with the yuan sign; the list
        // replaces the adapter's data rather than appending to it.
        tvTotalAmount.setText("¥"+ MoneyFormatter.format(data.getTotal_money()));
        tvPaid.setText("¥"+MoneyFormatter.format(data.getPay_money()));
        tvUnPaid.setText("¥"+MoneyFormatter.format(data.getSurplus_money()));
        payRecordAdapter.replaceData(data.getList());
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Adds to the composite created in initView; calling this before initView would fail on
        // the null field.
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
