/*
 * Shows the paged list of orders tied to one invoice, with pull-to-refresh, load-more, and
 * full-page loading, empty, error and no-network states. initView reads invoiceId from the intent
 * and requests page 1. Replies come back through showInvoices, which appends or replaces depending
 * on the page. currentPage, requestedPage and totalPage are shared between the listeners and the
 * presenter callbacks, and together they decide whether more pages exist.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.invoice.order.adapter.OrderWithInvoiceAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderWithCompleteInvoiceView extends BaseActivityView implements OrderWithCompleteInvoiceViewContract {

    private OrderWithInvoiceAdapter adapter;
    private OrderWithCompleteInvoicePresenter presenter;
    /**
     * Read once from the launching intent and sent with every page request.
     */
    long invoiceId;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    int currentPage = 1;
    /**
     * Page asked for by the latest request; becomes currentPage once its reply is shown.
     */
    int requestedPage = 1;
    /**
     * Set from each reply. Until the first reply it is 0, so load-more just ends its indicator.
     */
    int totalPage;

    /**
     * Created in initView and disposed in onDestroy; it holds the request observers the presenter
     * registers.
     */
    private CompositeDisposable disposables;

    public OrderWithCompleteInvoiceView(Activity context, OrderWithCompleteInvoicePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_with_invoice;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("订单列表");
        toolBar.setBackListener(view -> {
            getActivity().finish();
        });
        // Must exist before requestData below, because loadInvoices calls addDisposable before
        // returning.
        disposables = new CompositeDisposable();
        // Bundle.getLong yields 0 when the key is absent, and the activity has to be started with
        // extras for getExtras to return a bundle.
        invoiceId = getActivity().getIntent().getExtras().getLong("invoiceId");
        adapter = new OrderWithInvoiceAdapter();
        adapter.setSelectable(true);
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_order.setAdapter(adapter);
        requestData(true);
        initListeners();
    }

    @Override
    public OrderWithCompleteInvoiceViewContract getBaseView() {
        return this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            requestData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // With totalPage 3: page 1 is shown and a pull asks for 2. After that reply a pull
            // asks for 3. At page 3 the check 3 > 3 fails and the indicator simply stops.
            if (totalPage > currentPage) {
                requestedPage = currentPage + 1;
                // The page only advances when the reply arrives, so showInvoices sees a value other
                // than 1 and appends instead of replacing.
                presenter.loadInvoices(false, requestedPage, 20, invoiceId);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // Pull-to-refresh restarts from page 1 without the full-page loading state, and the reply
        // replaces the list.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            requestData(false);

        });

        adapter.setOnItemClickListener(((quickAdapter, view, position) -> {
            // Only items with order_type 0 open the order detail screen; taps on other rows do
            // nothing.
            if (adapter.getItem(position).getOrder_type() == 0) {
                IntentHelper intentHelper = IntentHelper.from(getActivity());
                intentHelper.put2(adapter.getItem(position).getOrder_id());
                intentHelper.to(OrderDetailActivity.class);
                intentHelper.start();
            }
        }));
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Resets both page counters to 1 so the reply replaces the adapter data.
     */
    public void requestData(boolean showLoading) {
        currentPage = 1;
        requestedPage = 1;
        if (showLoading) {
            // On a full-page load, any running pull-to-refresh animation is first ended as
            // unsuccessful.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvoices(showLoading, currentPage, 20, invoiceId);
    }

    @Override
    public void showInvoices(List<OrderWithInvoice> invoices) {
        // The page is committed only here, so a failed load-more leaves currentPage unchanged and
        // the next pull asks for the same page again.
        currentPage = requestedPage;
        if (currentPage == 1) {
            adapter.replaceData(invoices);
        } else {
            adapter.addData(invoices);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }


    /**
     * An empty first page, for example, replaces the data with nothing and shows the empty state.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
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
