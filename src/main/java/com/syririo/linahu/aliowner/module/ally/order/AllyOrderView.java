/*
 * Runs the ally order list screen. Four tabs pick an order type, and each first load, tab switch,
 * pull-to-refresh, retry or "refresh" event resets to page one and asks the presenter for 20
 * orders. The presenter answers through the contract: setTotalPage then showOrders on success, or
 * finishRefreshing plus showError or showNetworkError on failure. pageNum, totalPage and orderType
 * are shared between the listeners and these callbacks, and pageNum decides whether results
 * replace or extend the adapter. init must run before any request, since it creates the disposable
 * container that release later disposes.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.ally.order.adapter.AllyOrderAdapter;
import com.syririo.linahu.aliowner.module.ally.order.search.AllyOrderSearchActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllyOrderView extends BaseActivityView implements AllyOrderViewContract {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_uncomplete)
    TextView tvUnComplete;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;

    private AllyOrderPresenter presenter;
    AllyOrderAdapter adapter;

    /**
     * The page last requested, starting at 1. Load-more increments it before asking, and
     * rollBackLoadMore steps it back if that page fails.
     */
    int pageNum = 1;

    /**
     * The total page count from the latest response. It stays 0 until a response arrives, so
     * load-more requests nothing before then.
     */
    int totalPage;
    CompositeDisposable disposables;
    /**
     * The order type sent with each request. The tabs set all to 0, uncomplete to 3, refund to 2
     * and completed to 1.
     */
    int orderType = 0;

    public AllyOrderView(Activity mActivity, AllyOrderPresenter presenter) {
        super(mActivity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ally_order;
    }

    public AllyOrderViewContract asContract() {
        return this;
    }

    @Override
    protected void init() {
        super.init();
        // Registering here lets onEvent receive MessageEvents, and release unregisters it.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        getActivity();

        ToolBarHelper.ToolBar helper = ToolBarHelper.create(getRootView());
        helper.setSearchListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(AllyOrderSearchActivity.class);
            intentHelper.start();

        });
        helper.setTitle("订单管理");
        helper.setBackListener(view -> getActivity().finish());
        tvAll.setSelected(true);
        tvAll.setOnClickListener(new TabClickListener());
        tvUnComplete.setOnClickListener(new TabClickListener());
        tvRefund.setOnClickListener(new TabClickListener());
        tvCompleted.setOnClickListener(new TabClickListener());
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AllyOrderAdapter();
        rcv_order.setAdapter(adapter);
        // The first load runs before the listeners are attached and shows the loading state.
        loadOrders(true);
        initListeners();
    }

    @Override
    public void showNetworkError() {
        // A failed later page only undoes the load-more, which keeps the rows already shown
        // instead of replacing them with the no-network view.
        if (rollBackLoadMore()) {
            return;
        }
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public BaseView asBaseView() {
        return this.asContract();
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * All four tabs share this one handler. It clears every selection, marks the tapped tab, sets
     * orderType and reloads from page one with progress.
     */
    class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_all) {

                resetTabs();
                tvAll.setSelected(true);
                orderType = 0;
                loadOrders(true);

            } else if (v.getId() == R.id.tv_uncomplete) {

                resetTabs();
                tvUnComplete.setSelected(true);
                orderType = 3;
                loadOrders(true);

            } else if (v.getId() == R.id.tv_refund) {
                resetTabs();
                tvRefund.setSelected(true);
                orderType = 2;
                loadOrders(true);

            } else if (v.getId() == R.id.tv_completed) {
                resetTabs();
                tvCompleted.setSelected(true);
                orderType = 1;
                loadOrders(true);
            }
        }

    }

    public void resetTabs() {
        tvAll.setSelected(false);
        tvUnComplete.setSelected(false);
        tvRefund.setSelected(false);
        tvCompleted.setSelected(false);
    }

    public void initListeners() {
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // For example, with totalPage 3 and pageNum 1, pageNum becomes 2 and page 2 is
            // requested without the loading view. Once pageNum reaches 3, the spinner is just
            // closed.
            if (totalPage > pageNum) {
                pageNum++;
                presenter.requestOrders(false, pageNum, 20, orderType); //获取下一页的数据
            } else {
                layout.finishLoadMore();
            }
        });
        // A pull-to-refresh reloads page one without the loading view, since the refresh header
        // already shows progress.
        refresh_layout.setOnRefreshListener(layout -> {
            loadOrders(false);
        });
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
    }

    /**
     * Events arrive on the main thread, so the reload can touch views. Only the message "refresh"
     * triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("refresh")) {
            loadOrders(true);
        }
    }

    /**
     * Resets to page one and re-enables load-more before requesting, so a new tab or refresh
     * starts a fresh list that showOrders puts in place of the adapter data.
     */
    public void loadOrders(boolean showProgress) {
        pageNum = 1;
        if (showProgress) {
            // When the loading view is shown, any pull-to-refresh still running is closed first
            // and marked unsuccessful.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestOrders(showProgress, pageNum, 20, orderType);
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showOrders(List<Order> list) {
        // Page one replaces the rows and later pages append. pageNum here is the page requested
        // last.
        if (pageNum == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    private void updateStatusView() {
        // An empty first page leaves the adapter with no items, which shows the empty state.
        // Otherwise the content is shown.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showError() {
        if (rollBackLoadMore()) {
            return;
        }
        multiple_status_view.showError();
    }

    /**
     * Returns true when the failure belongs to a load-more, that is, when pageNum is above 1.
     * pageNum then goes back one, for example from 3 to 2, so the next pull asks for the same page
     * again.
     */
    private boolean rollBackLoadMore() {
        if (pageNum > 1) {
            pageNum--;
            refresh_layout.finishLoadMore();
            return true;
        }
        return false;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Collected subscriptions are disposed together in release, so responses that arrive after
        // the screen closes don't reach it.
        disposables.add(disposable);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
