/*
 * Shows a paged, pull-to-refresh list of emergency records and routes all loading and deleting
 * through the EmergencyModel passed in. init builds the adapter, loads page 1 and then wires the
 * retry, refresh, load-more and delete-confirm listeners. The model calls back into the
 * EmergencyListView methods here with results or errors. page and totalPage are shared between
 * those callbacks: every full reload resets page to 1, load-more advances it, and its value
 * decides whether a response replaces or extends the list. Subscriptions collected in disposables
 * are disposed when the view is destroyed.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.Emergency;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency.adapter.EmergencyAdapter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EmergencyView extends BaseMvpView implements EmergencyListView {

    EmergencyAdapter adapter;
    /**
     * Current page, counted from 1; showEmergencies replaces the list when it is 1 and appends
     * otherwise.
     */
    int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, which keeps
     * load-more from requesting anything.
     */
    int totalPage;
    CompositeDisposable disposables;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_emergency)
    RecyclerView rcv_emergency;
    BaseActivitySimple activity;
    private EmergencyModel model;


    public EmergencyView(Context context, EmergencyModel model) {
        super(context);
        this.model = model;

    }

    private void updateStatusView() {

        // An empty first-page response shows the empty status instead of a blank list.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void init() {
        super.init();
        disposables = new CompositeDisposable();
        // The hosting context must be a BaseActivitySimple; its loading indicator backs the
        // progress-dialog callbacks.
        activity = (BaseActivitySimple) getContext();
        adapter = new EmergencyAdapter();
        rcv_emergency.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_emergency.setAdapter(adapter);
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView asPresenterView() {

        return (BaseView) asView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {  Log.e("totalPage=", totalPage + "----" + page);
            // With totalPage 3 and page 2, page becomes 3 before the request so showEmergencies
            // appends; once page reaches 3 the footer just stops.
            if (totalPage > page) {
                model.loadEmergencies(false, ++page, 20);

            } else {
                refreshlayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            loadData(false);
        });
        // Deleting asks for confirmation first; the adapter only reports the tapped record's id.
        adapter.setListener(id -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            dialog.setTitle("确定要删除该条记录吗");
            dialog.setListener(v -> {
                // only the confirm button deletes the record
                if (v.getId() == R.id.tv_sure) {
                    JsonObject params = new JsonObject();
                    params.addProperty("id", id);
                    model.deleteEmergency(params);
                }
            });
            dialog.show();
        });


    }

    public EmergencyListView asView() {

        return this;
    }

    @Override
    public void showLoadingStatus() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showProgressDialog() {
        // Ends the activity's loading indicator that hideProgressDialog started for a delete.
        activity.hideLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public void showNoNetworkStatus() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgressDialog() {
        // Starts the activity's loading indicator; the model calls this before sending a delete.
        activity.showLoading();
    }

    public void loadData(boolean refreshStatus) {
        // Every reload starts over at page 1, so its response replaces the adapter data.
        page = 1;
        if (refreshStatus) {
            // Ends any running pull-to-refresh as unsuccessful, since the full-page loading status
            // is shown instead.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        model.loadEmergencies(refreshStatus, page, 20);

    }

    @Override
    public void showEmergencies(List<Emergency> emergencies) {
        if (page==1){
            adapter.setData(emergencies);
        }else{
            adapter.addData(emergencies);
        }

        // Both indicators are ended because this callback serves refresh and load-more alike.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showErrorStatus() {
        multiple_status_view.showError();
    }


    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
