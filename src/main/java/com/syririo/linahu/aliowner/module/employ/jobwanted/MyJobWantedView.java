/*
 * Drives the user's job-wanted list and keeps the paging state itself in currentPage and
 * totalPage. initView looks up the views, registers with EventBus and starts the first load, and
 * setListeners then wires retry, refresh, load-more, delete and the add button to the presenter or
 * to loadData. The presenter answers through setTotalPage and showJobWanteds, or through
 * finishRefresh and the status methods on failure. onDestroy disposes every collected subscription
 * and unregisters from EventBus.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.JobWanted;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.employ.jobwanted.adapter.MyJobWantedAdapter;
import com.syririo.linahu.aliowner.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user's job-wanted posts, paged, with pull to refresh, load more, delete and edit (from each
 * row's menu) and "发布求职" for a new post. A saved post ("EditJobWantedSuccess") reloads the list.
 */
public class MyJobWantedView extends BaseActivityView implements JobWantedListView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_job_wanted;
    TextView tvAddJobWanted;

    MyJobWantedPresenter presenter;
    MyJobWantedAdapter adapter;
    /**
     * Collects the presenter's observers so onDestroy can end them. It is created in initView
     * before the first load adds anything to it.
     */
    CompositeDisposable disposables;

    /**
     * Last page requested, counted from 1. Load-more steps it up and finishRefresh steps it back
     * on failure. totalPage stays 0 until the first response, so load-more asks for nothing before
     * then.
     */
    int currentPage = 1;
    int totalPage;

    public MyJobWantedView(Activity activity, MyJobWantedPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_job_wanted;
    }

    @Override
    protected void initView() {
        super.initView();
        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_job_wanted = getRootView().findViewById(R.id.rcv_job_wanted);
        tvAddJobWanted = getRootView().findViewById(R.id.tv_add_job_wanted);
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的求职");
        toolBar.setBackListener(v -> getActivity().finish());
        EventBus.getDefault().register(this);

        adapter = new MyJobWantedAdapter();
        rcv_job_wanted.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_job_wanted.setAdapter(adapter);

        loadData(true);
        setListeners();
    }

    public void setListeners() {
        // A row's delete sends that post's id to the presenter, which reloads the list after a
        // successful delete.
        adapter.setListener(id -> presenter.deleteJobWanted(id));
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for another page only while pages remain: with totalPage 3, currentPage 2
            // requests page 3, but at currentPage 3 the footer just stops.
            if (totalPage > currentPage) {
                currentPage += 1;
                presenter.loadJobWanteds(false, currentPage, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // Pull to refresh reloads page 1 without the full-screen loading state, because the
        // refresh header already shows progress.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        tvAddJobWanted.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.to(AddJobWantedActivity.class);
            helper.start();
        });
    }

    /**
     * Always restarts from page 1; loading true also shows the full-screen loading state.
     */
    public void loadData(boolean loading) {
        currentPage = 1;
        if (loading) {
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadJobWanteds(loading, currentPage, 20);
    }

    /**
     * Delivered on the main thread because the handler reloads and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this message matters here, and it triggers a quiet reload from page 1.
        if (event.getMessage().equals("EditJobWantedSuccess")) {
            loadData(false);
        }
    }

    @Override
    public void showJobWanteds(List<JobWanted> jobWanteds) {
        // Page 1 replaces the adapter's items, e.g. after a refresh or a delete; any later page is
        // appended to the rows already shown.
        if (currentPage == 1) {
            adapter.setData(jobWanteds);
        } else {
            adapter.addData(jobWanteds);
        }
        refresh_layout.finishRefresh(true);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The empty state shows only when no rows are held at all, so an empty later page keeps
        // the earlier rows on screen.
        if (adapter.getItemCount() == 0) {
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
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        // The dialog belongs to the activity; the presenter calls it only around a delete.
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void reload() {
        // Reload after a delete takes the quiet path, so the current rows stay in place until page
        // 1 replaces them.
        loadData(false);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends any request still running, so no presenter callback reaches this view
        // after it is destroyed.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
}
