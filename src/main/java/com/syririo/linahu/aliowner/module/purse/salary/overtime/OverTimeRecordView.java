package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.view.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OverTime;
import com.syririo.linahu.aliowner.module.purse.salary.overtime.adapter.OverTimeAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import e.a.m.a_2;
import e.a.m.b_2;

import java.util.List;

/**
 * Overtime list screen for one salary record and date, with pull to refresh and an empty, error
 * and no-network state.
 */
public class OverTimeRecordView extends BaseActivityView implements OverTimeView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_overtime)
    RecyclerView rcv_overtime;

    OverTimeAdapter adapter;
    a_2 disposables;
    OverTimePresenter presenter;

    int salaryId;
    String recordDate;

    public OverTimeRecordView(Activity activity, OverTimePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Chooses the status view state by whether the adapter now holds any rows; call only after
     * setItems.
     */
    private void refreshStatus() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.b();
        } else {
            multiple_status_view.a();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_record;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("加班记录");
        toolBar.setBackListener(view -> getActivity().finish());

        disposables = new a_2();
        // The starting intent must carry a JsonObject with an int "id" and a string "date";
        // without them this setup fails.
        JsonObject params = IntentHelper.from(getActivity()).get(JsonObject.class);
        salaryId = params.a("id").c();
        recordDate = params.a("date").h();

        rcv_overtime.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OverTimeAdapter();
        rcv_overtime.setAdapter(adapter);

        // The first load shows the loading state; later loads reuse the same salaryId and
        // recordDate.
        presenter.loadOverTimes(true, salaryId, recordDate);

        initListeners();
    }


    @Override
    public BaseView asBaseView() {
        return asOverTimeView();
    }

    /**
     * Disposing the collected subscriptions keeps late responses from reaching this view after it
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void initListeners() {
        // Pull to refresh passes true, so the loading state also shows during a refresh.
        refresh_layout.a((d_2) refreshLayout -> presenter.loadOverTimes(true, salaryId, recordDate));

        // Retry passes false, so the error or no-network state stays until the result arrives.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadOverTimes(false, salaryId, recordDate));
    }

    public OverTimeView asOverTimeView() {
        return this;
    }

    @Override
    public void showLoading() {
        multiple_status_view.d();
    }

    /**
     * Ends both refresh states of the layout so the refresh indicator stops on success and on
     * error.
     */
    @Override
    public void finishRefresh() {
        refresh_layout.c();
        refresh_layout.b();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.e();
    }

    @Override
    public void showOverTimeList(List<OverTime> data) {
        adapter.setItems(data);
        finishRefresh();
        refreshStatus();
    }

    @Override
    public void showError() {
        multiple_status_view.c();
    }

    @Override
    public void addDisposable(b_2 subscription) {
        disposables.b(subscription);
    }
}
