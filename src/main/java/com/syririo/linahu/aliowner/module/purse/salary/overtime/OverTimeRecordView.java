/*
 * Renders the overtime record screen. On creation it reads the salary id and date from the launch
 * params, sets up the list and asks the presenter for data. The presenter then calls back into the
 * OverTimeView methods to show the list, empty, error or no-network state. Every request
 * subscription is added to one CompositeDisposable, which onDestroy disposes. Refresh and retry
 * both reuse the stored id and date.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OverTime;
import com.syririo.linahu.aliowner.module.purse.salary.overtime.adapter.OverTimeAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OverTimeRecordView extends BaseActivityView implements OverTimeView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_overtime)
    RecyclerView rcv_overtime;

    OverTimeAdapter adapter;
    /**
     * Created in onViewCreated; addDisposable and onDestroy both need it to exist by then.
     */
    CompositeDisposable disposables;
    OverTimePresenter presenter;

    int salaryId;
    String recordDate;

    public OverTimeRecordView(Activity activity, OverTimePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Picks the empty or content state from the adapter's count, so it must run after setItems; an
     * empty list shows the empty state.
     */
    private void refreshStatus() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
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

        disposables = new CompositeDisposable();
        // The launch params must hold both an id key and a date key. Gson returns null for a
        // missing key, so the next getAs call would throw.
        JsonObject params = IntentHelper.from(getActivity()).get(JsonObject.class);
        salaryId = params.get("id").getAsInt();
        recordDate = params.get("date").getAsString();

        rcv_overtime.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OverTimeAdapter();
        rcv_overtime.setAdapter(adapter);

        // The adapter is attached before this first load because showOverTimeList writes into it.
        presenter.loadOverTimes(true, salaryId, recordDate);

        initListeners();
    }


    @Override
    public BaseView asBaseView() {
        return asOverTimeView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending load, so no result can reach views after destroy.
        disposables.dispose();
    }

    public void initListeners() {
        // Pull to refresh passes false, so the list stays visible during a refresh.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.loadOverTimes(false, salaryId, recordDate));

        // Retry passes true, so the loading state shows until the result arrives.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadOverTimes(true, salaryId, recordDate));
    }

    public OverTimeView asOverTimeView() {
        return this;
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        // Both indicators are ended, so whichever gesture started the request stops spinning.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showOverTimeList(List<OverTime> data) {
        adapter.setItems(data);
        finishRefresh();
        refreshStatus();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }
}
