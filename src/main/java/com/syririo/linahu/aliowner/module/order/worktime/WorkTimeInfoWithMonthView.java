/*
 * Screen showing an order's work time grouped by month. initView reads the order number from the
 * launching intent, sets up the toolbar and list, starts the load, and installs a retry listener
 * that reloads the same order. The presenter switches the multi-status view between the loading,
 * content, error and no-network states and passes the list on to the adapter. Subscriptions
 * collect in disposables until onDestroy disposes them.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliowner.module.order.worktime.adapter.WorkTimeInfoWithMonthAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkTimeInfoWithMonthView extends BaseActivityView implements WorkTimeInfoWithMonthContractView {

    @BindView(R.id.rcv_work_time)
    RecyclerView rcv_work_time;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    WorkTimeInfoWithMonthPresenter presenter;
    CompositeDisposable disposables;
    String orderNumber;
    WorkTimeInfoWithMonthAdapter adapter;

    public WorkTimeInfoWithMonthView(Activity activity, WorkTimeInfoWithMonthPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before the first load, because loadWorkTimes calls addDisposable right after it
        // subscribes.
        disposables = new CompositeDisposable();
        // Read once here; the first load and every retry send this same value.
        orderNumber = IntentHelper.from(getActivity()).get(String.class);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("作业时间安排");
        toolBar.setBackListener(v -> {
            getActivity().finish();
        });
        adapter = new WorkTimeInfoWithMonthAdapter();
        rcv_work_time.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_work_time.setAdapter(adapter);
        presenter.loadWorkTimes(orderNumber);
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadWorkTimes(orderNumber);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the collected observers stops any callback from reaching this view after it is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }
    @Override
    public void showContent(){
        multiple_status_view.showContent();
    }
    @Override
    public void showWorkTimes(List<WorkTimeWithMonth> list) {
        // Only hands the list to the adapter; the status view is switched by showContent, which
        // the presenter calls just before this.
        adapter.setData(list);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_time_info_with_month;
    }

    @Override
    public WorkTimeInfoWithMonthContractView getView() {
        return this;
    }
}
