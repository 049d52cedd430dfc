/*
 * Leave-record list screen. initView reads an id and a date from the launching intent, sets up the
 * toolbar and list, and asks the presenter for a first load. Later loads come from pull-to-refresh
 * or from the retry button of the status view. The presenter calls back through
 * LeaveRecordContract, and showRecords feeds the adapter and then picks the empty or content view
 * from its item count. Subscriptions the presenter hands over collect in disposables until
 * onDestroy.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.module.purse.salary.leave.adapter.LeaveRecordAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LeaveRecordView extends BaseActivityView implements LeaveRecordContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_leave)
    RecyclerView rcv_leave;
    LeaveRecordAdapter adapter;


    /**
     * Created in initView; onDestroy calls dispose on it without a null check, so initView must
     * have run.
     */
    CompositeDisposable disposables;
    LeaveRecordPresenter presenter;


    /**
     * Both values are taken from the intent once and reused by every reload.
     */
    String date;
    int recordId;


    public LeaveRecordView(Activity activity, LeaveRecordPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Zero adapter items shows the empty view, so an empty result is not left as a blank list.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0)
            multiple_status_view.showEmpty();
        else
            multiple_status_view.showContent();
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before the first load because the presenter adds its subscription through
        // addDisposable inside loadRecords.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("请假记录");
        toolBar.setOnBackClickListener(view -> getActivity().finish());

        // The intent must carry "id" as an integer and "date" as a string; the salary detail
        // screen sends them with the first seven characters of its extend time as the date.
        JsonObject arg = IntentHelper.from(getActivity()).get(JsonObject.class);
        recordId = arg.get("id").getAsInt();
        date = arg.get("date").getAsString();
        // The adapter is attached before loadRecords, so showRecords always finds it set.
        adapter = new LeaveRecordAdapter();
        rcv_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_leave.setAdapter(adapter);
        presenter.loadRecords(true, recordId, date);
        bindRefreshListeners();
    }

    @Override
    public BaseView getView() {
        return getContractView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops subscriptions still pending, so their callbacks no longer reach this
        // view.
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_record;
    }

    public LeaveRecordContract getContractView() {
        return this;
    }

    public void bindRefreshListeners() {
        // Pull-to-refresh passes false, so the status view stays as it is while the refresh header
        // signals progress.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.loadRecords(false, recordId, date));
        // Retry passes true, so the loading view shows until the result arrives.
        multiple_status_view.setOnRetryClickListener(view -> presenter.loadRecords(true, recordId, date));

    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefreshing() {
        // Ends both the refresh and the load-more indicators, whichever one is running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showRecords(List<LeaveWithDriver> records) {
        // The adapter is updated before updateEmptyState reads its item count.
        adapter.setData(records);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
