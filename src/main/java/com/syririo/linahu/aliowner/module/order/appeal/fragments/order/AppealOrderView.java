/*
 * Screen view that lists the orders of one appeal, read from the launching intent, with
 * pull-to-refresh and paging in steps of 20. loadData resets to page 1 and asks the presenter, and
 * load-more asks for the next page while totalPage exceeds page. The presenter answers through
 * showOrders, setTotalPage, showError and finishRefreshing, and the page counter is shared by
 * these callbacks: showOrders replaces the list on page 1 and appends otherwise. Taps on an item's
 * record or modify link open other screens, and pending requests are disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter.OrderWithModifyPaymentDateAdapter;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.record.ModifyRecordActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AppealOrderView extends BaseActivityView implements AppealOrderPageView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;

    private AppealOrderPresenter presenter;
    OrderWithModifyPaymentDateAdapter adapter;
    /**
     * Page last requested; advanced before each load-more request and reset to 1 by loadData.
     */
    int page = 1;
    /**
     * Total pages from the last response; it stays 0 until one arrives, so a load-more before that
     * only closes the footer.
     */
    int totalPage;
    long appealId;
    /**
     * Collects request subscriptions from the presenter; created in initView and disposed in
     * onDestroy.
     */
    CompositeDisposable disposables;

    public AppealOrderView(Activity activity, AppealOrderPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    private void updateStatusView() {
        // Runs after each list update: an empty adapter, for example when page 1 returns no
        // orders, shows the empty state.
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
        toolBar.setTitle("投诉订单列表");
        toolBar.setBackListener(view -> getActivity().finish());
        // The appeal id comes from the intent and is sent with every request this screen makes.
        appealId = IntentHelper.from(getActivity()).get(Long.class);
        disposables = new CompositeDisposable();
        adapter = new OrderWithModifyPaymentDateAdapter();
        adapter.setCheckVisible(true);
        rcvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvOrder.setAdapter(adapter);
        // The first load is blocking, so the status view shows loading until orders or an error
        // arrive.
        loadData(true);
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_order;
    }

    @Override
    public AppealOrderPageView getBaseView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3 and page 2, page 3 is requested; at page 3 nothing is
            // left, so the footer is closed without a request.
            if (totalPage > page) {
                presenter.fetchOrders(false, ++page, 20, appealId);
            } else {
                refreshLayout.finishLoadMore();
            }

        });
        // Pull-to-refresh reloads page 1 without the loading screen, keeping the list in place
        // while it loads.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_ModifyRecord passes the whole order to ModifyRecordActivity, while tv_Modify
                // passes only the order id, as a Long, to OrderDetailActivity.
                if (view.getId() == R.id.tv_ModifyRecord) {
                    IntentHelper helper = IntentHelper.from(getActivity());
                    helper.put(AppealOrderView.this.adapter.getItem(position));
                    helper.to(ModifyRecordActivity.class);
                    helper.start();
                } else if (view.getId() == R.id.tv_Modify) {
                    IntentHelper helper = IntentHelper.from(getActivity());
                    helper.put(Long.valueOf(AppealOrderView.this.adapter.getItem(position).getOrder_id()));
                    helper.to(OrderDetailActivity.class);
                    helper.start();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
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
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean autoSwitch) {
        page = 1;
        if (autoSwitch) {
            // Ends a running pull-to-refresh, as the blocking load shows its own progress.
            refresh_layout.finishRefresh(false);
        }
        // Each reload turns load-more on again before the request is sent.
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchOrders(autoSwitch, page, 20, appealId);

    }

    @Override
    public void showOrders(List<OrderWithModifyPaymentDate> models) {
        // page is 1 right after loadData, so a reload replaces the list; a load-more response for
        // page 2 or later is appended.
        if (page == 1) {
            adapter.replaceData(models);
        } else {
            adapter.addData(models);
        }
        // Both the refresh header and the load-more footer are closed, since either one may have
        // started this request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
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
this.totalPage=totalPage;
    }
}
