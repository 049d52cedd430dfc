/*
 * Work record screen for one driver: a pull-to-refresh list with paged load-more, status states
 * for loading, empty, error and no network, and swipe-to-delete rows. initView reads the driver
 * id, builds the list, starts the first load and wires the listeners. The presenter calls back
 * into showRecords, setTotalPage, finishRefreshing and the dialog methods. The page and totalPage
 * fields are shared between the load-more listener, showRecords and finishRefreshing, and together
 * they decide whether the list is replaced or appended. Subscriptions collect in disposables and
 * are disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.WorkRecord;
import com.syririo.linahu.aliowner.module.driver.workrecord.adpater.WorkRecordAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WorkRecordView extends BaseActivityView implements WorkRecordViewContract {
    WorkRecordPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_work_record)
    RecyclerView rcv_work_record;
    WorkRecordAdapter adapter;

    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The last page requested, reset to 1 on every reload. Load-more increments it before asking,
     * and finishRefreshing rolls it back on failure.
     */
    int page = 1;
    /**
     * Set from each response. It stays 0 until the first response arrives, which blocks load-more
     * until then.
     */
    int totalPage;
    int driverId;

    public WorkRecordView(Activity context, WorkRecordPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Called after each successful load to choose between the empty state and the content.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("作业记录");
        // Created before loadData below, because the presenter adds its subscription to it
        // straight away.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The driver id is read through IntentHelper as an Integer before the first load uses it.
        driverId = IntentHelper.from(getActivity()).get(Integer.class);
        rcv_work_record.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkRecordAdapter();
        rcv_work_record.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(getActivity()));
        rcv_work_record.setAdapter(adapter);
        // The first load shows the full-screen loading state. The adapter and the driver id must
        // already be set at this point.
        loadData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return asViewContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still in flight, so no presenter callback touches this view after
        // destruction.
        disposables.dispose();
    }

    public void initListeners() {

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // For example, totalPage 3 with page 1 requests page 2. At page 3 nothing is requested
            // and the footer is closed.
            if (totalPage > page) {
                presenter.loadRecords(false, ++page, 20, driverId);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            reloadData();
        });

        adapter.setDeleteListener(id -> {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要删除该条记录吗");
            dialog.setListener(v1 -> {
                // Only the confirm button sends the delete; other clicks send nothing.
                if(v1.getId()==R.id.tv_sure) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("id", id);
                    presenter.deleteRecord(jsonObject);
                }
            });
            dialog.show();
        });
    }



    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showProgressDialog() {
        // Dismisses the activity's loading dialog. The presenter calls it when a delete finishes.
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void reloadData() {
        loadData(false);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgressDialog() {
        // Shows the activity's loading dialog. The presenter calls it before sending a delete.
        getActivity().showLoadingDialog();
    }

    public void loadData(boolean showLoading) {
        // Every load through here restarts at page 1, so showRecords replaces the list instead of
        // appending to it.
        page = 1;
        if(showLoading)
        refresh_layout.finishRefresh(false);
        // Load-more is enabled again on each reload.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadRecords(showLoading, page, 20, driverId);
    }

    @Override
    public void showRecords(List<WorkRecord> workRecords) {
        // Page 1 replaces the adapter's rows; any later page is appended. This is why load-more
        // must raise page before the response arrives.
        if (page == 1) {
            adapter.setData(workRecords);
        } else {
            adapter.addData(workRecords);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_record;
    }

    public WorkRecordViewContract asViewContract() {
        return this;
    }
}
