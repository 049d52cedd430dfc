/*
 * Drives the order-search screen. The search button, pull-to-refresh, retry and a "refresh"
 * event-bus message each restart from page 1 through searchOrders. Load-more asks the presenter
 * for the next page only while the server's total page count is above the current page. Results
 * arrive through showOrders, which replaces the adapter's data on page 1 and appends it otherwise,
 * then switches between the empty and content states. The listeners and the presenter callbacks
 * share page, totalPage and orderNumber. initView registers with the event bus and creates the
 * disposable container, and onDestroy undoes both.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.ally.order.adapter.AllyOrderAdapter;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllyOrderSearchView extends BaseActivityView<AllyOrderSearchMvpView> implements AllyOrderSearchMvpView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private AllyOrderSearchPresenter presenter;
    CompositeDisposable disposables;

    /**
     * Set only by the search button; refresh, retry and events reuse the last searched number,
     * which is null until the first search.
     */
    String orderNumber;
    /**
     * Page last requested; while it is 1, the next result replaces the list instead of appending
     * to it.
     */
    int page = 1;
    int orderType = 0;
    /**
     * Total pages from the last successful response; it stays 0 until then, so load-more only
     * closes its indicator.
     */
    int totalPage;

    AllyOrderAdapter orderAdapter;


    public AllyOrderSearchView(Activity activity, AllyOrderSearchPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Called after each result is applied, so an empty first page, or an empty list after
     * replacing, shows the empty state.
     */
    private void updateEmptyView() {
        if (orderAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ally_order_search;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();

        getActivity();
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new AllyOrderAdapter();
        rcv_order.setAdapter(orderAdapter);
        bindListeners();
    }

    public AllyOrderSearchMvpView getViewContract() {
        return this;
    }

    @Override
    public BaseView getMvpView() {
        return getViewContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void bindListeners() {
        ivBack.setOnClickListener(view -> {
            getActivity().finish();
        });

        tvSearch.setOnClickListener(view -> {
            orderNumber = etOrderNumber.getText().toString().trim();
            // Trimmed input that is empty stops here with a toast, and no request is sent.
            if (orderNumber.isEmpty()) {
                ToastUtil.show("请输入订单编号");
                return;
            }

            searchOrders(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" +page);
            // Example: with totalPage 3 and page 1, the page becomes 2 and page 2 is requested;
            // once the page reaches 3, the else branch only closes the indicator.
            if (totalPage > page) {
                page++;
                presenter.requestOrders(false, page, 20, orderType, orderNumber);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {

            // Passes false, so the status view is not switched to loading during a pull.
            searchOrders(false);

        });

        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchOrders(true);
            }
        });
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the exact message "refresh" triggers a reload; the subscription runs on the main
        // thread, so touching the widgets here is allowed.
        if (messageEvent.getMessage().equals("refresh")) {
            searchOrders(true);
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void searchOrders(boolean showLoading) {
        // Resetting to 1 makes the next showOrders call replace the list instead of appending to
        // it.
        page = 1;
        if (showLoading){
            // finishRefresh(false) closes any open pull header as unsuccessful before the
            // full-screen loading state takes over.
            refresh_layout.finishRefresh(false);
        }

        // Load-more is switched back on at every fresh search.
        refresh_layout.setEnableLoadMore(true);
        presenter.requestOrders(showLoading, page, 20, orderType, orderNumber);
    }

    @Override
    public void showOrders(List<Order> orders) {

        // Example: a search sets page 1 and setData replaces the rows; a load-more at page 2 goes
        // to addData and appends its rows after them.
        if (page == 1) {
            orderAdapter.setData(orders);
        } else {
            orderAdapter.addData(orders);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Collected so that onDestroy can cancel all pending requests with one dispose call.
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
}
