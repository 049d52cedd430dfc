/*
 * Shows the history list and implements the callbacks the presenter calls. initView sets up the
 * toolbar, the disposable container and the RecyclerView, then starts the first load. loadData
 * always restarts at page 1, and each load-more step raises page by one and requests 20 more
 * items. showList replaces the adapter data on page 1 and appends on later pages, then switches
 * between the empty and content states. The page field is shared by the listeners and the
 * presenter callbacks, so finishRefresh rolls it back after a failure.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.CarOwnerHistory;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.carowner.history.adapter.HistoryCarOwnerAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryCarOwnerView extends
        BaseActivityView<HistoryCarOwnerListView> implements
        HistoryCarOwnerListView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_car_owner)
    RecyclerView rcv_car_owner;

    /**
     * Created in initView. It collects every request passed to addDisposable, and onDestroy
     * disposes all of them at once.
     */
    CompositeDisposable compositeDisposable;
    HistoryCarOwnerAdapter adapter;

    HistoryCarOwnerPresenter presenter;
    /**
     * The 1-based page currently shown. loadData resets it to 1, load-more increments it, and
     * finishRefresh steps it back after an error.
     */
    int page = 1;

    /**
     * The last total reported by the presenter. Load-more sends a request only while this value is
     * greater than page.
     */
    int totalPage;

    public HistoryCarOwnerView(Activity activity, HistoryCarOwnerPresenter
            presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Zero adapter items shows the empty state, and any other count shows the content.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void initView() {
        super.initView();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("历史车主");
        toolBar.setBackListener(v -> getActivity().finish());

        // The container and adapter are created before loadData, so the first request can be
        // registered and its result has an adapter to fill.
        compositeDisposable = new CompositeDisposable();
        adapter = new HistoryCarOwnerAdapter();

        rcv_car_owner.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_car_owner.setAdapter(adapter);

        loadData(true);
        setListeners();
    }

    @Override
    public BaseView getBaseView() {
        return getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_car_owner;
    }

    public void setListeners() {

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        // Load the next page, or mark that there is nothing more to load
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // With totalPage 3 and page 2, page becomes 3 and page 3 is requested. With page 3,
            // load-more only ends its animation.
            if (totalPage > page) {

                page++;
                presenter.loadCarOwnerHistory(false, page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {

            loadData(false);
        });

    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        // Only the "AddSaleCarSuccess" message triggers a silent reload from page 1.
        if (messageEvent.getMessage().equals("AddSaleCarSuccess")) {
            loadData(false);
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }


    public void loadData(boolean isLoading) {
        // Resetting page to 1 makes showList replace the list rather than append to it.
        page = 1;
        if (isLoading)
            refresh_layout.finishRefresh(false);
        // Load-more is enabled again on every reload.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadCarOwnerHistory(isLoading, page, 20);
    }

    @Override
    public void showList(List<CarOwnerHistory> list) {
        // On page 1 the data is replaced, so a refresh never duplicates rows. Later pages are
        // appended.
        if (page == 1) {
            adapter.setData(list);
        } else adapter.addData(list);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * Returns this object, which getBaseView passes back.
     */
    public HistoryCarOwnerListView getView() {
        return this;
    }

}
