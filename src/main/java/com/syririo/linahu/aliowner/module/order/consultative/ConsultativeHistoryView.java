/*
 * Shows one order's negotiation history. initView sets up the toolbar, status view and list, reads
 * the order id from the launching intent and asks the presenter to load it; the presenter answers
 * through showHistories or the status-page methods. Retry repeats the same load, and every
 * subscription the presenter hands over is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.order.consultative;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ConsultativeHistory;
import com.syririo.linahu.aliowner.module.order.consultative.adapter.ConsultativeHistoryAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The negotiation history of the order whose id (a Long) the launching intent carries.
 */
public class ConsultativeHistoryView extends BaseActivityView implements ConsultativeHistoryContractView {

    MultipleStatusView multiple_status_view;
    RecyclerView rcv_history;

    ConsultativeHistoryPresenter presenter;
    ConsultativeHistoryAdapter adapter;
    CompositeDisposable disposables;
    /**
     * Read once in initView and reused by retry, so a retry always asks for the same order.
     */
    long orderId;

    public ConsultativeHistoryView(Activity activity, ConsultativeHistoryPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultative_history;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("协商历史");
        toolBar.setBackListener(v -> getActivity().finish());

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        rcv_history = getRootView().findViewById(R.id.rcv_history);
        // Created before the first load below, because the presenter adds its observer to it
        // during that call.
        disposables = new CompositeDisposable();

        adapter = new ConsultativeHistoryAdapter();
        rcv_history.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_history.setAdapter(adapter);

        // The launching screen must put the id as a Long; the result is unboxed into the primitive
        // field.
        orderId = IntentHelper.from(getActivity()).get(Long.class);
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadHistories(orderId));
        // Loads straight away; the presenter shows the loading page first.
        presenter.loadHistories(orderId);
    }

    @Override
    public void showHistories(List<ConsultativeHistory> histories) {
        adapter.setNewData(histories);
        // An empty reply switches to the empty page after the adapter has been cleared with it.
        if (histories.isEmpty()) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
