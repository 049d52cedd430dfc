/*
 * Drives the invoice management screen. It builds the toolbar, the issue-invoice popup and the
 * list, requests page 1 through the presenter and renders what comes back. Four status tabs set
 * statusFilter, and loadMode decides whether the page-wide or the tab status view reflects the
 * next result. Paging uses page (last shown), loadingPage (last requested) and totalPage: refresh
 * and tab switches restart at page 1, while load more asks for page + 1. Subscriptions collect in
 * a CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Invoice;
import com.syririo.linahu.aliowner.module.order.invoice.detail.InvoiceDetailActivity;
import com.syririo.linahu.aliowner.module.order.invoice.make.MakeInvoiceActivity;
import com.syririo.linahu.aliowner.module.order.invoice.order.OrderWithInvoiceActivity;
import com.syririo.linahu.aliowner.module.order.invoice.trade.TaxTradeListActivity;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.PopupMenuView;

public class InvoiceManagerView extends BaseActivityView implements InvoiceListView {
    private InvoiceListPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.multiple_status_view2)
    MultipleStatusView multiple_status_view2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcvInvoice)
    RecyclerView rcvInvoice;

    @BindView(R.id.ivMore)
    ImageView ivMore;

    @BindView(R.id.tvTotalTaxMoney)
    TextView tvTotalTaxMoney;

    @BindView(R.id.tvTrade)
    TextView tvTrade;

    /**
     * Not view-bound; built in initView and shown from the toolbar's more button.
     */
    PopupMenuView popupMenu;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvUnrecorded)
    TextView tvUnrecorded;
    @BindView(R.id.tvRecorded)
    TextView tvRecorded;
    @BindView(R.id.tvRejected)
    TextView tvRejected;
    /**
     * Created in initView; addDisposable depends on initView having run.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    InvoiceAdapter adapter;
    /**
     * Page whose data was last shown; it changes only when showInvoices receives a response.
     */
    int page = 1;
    /**
     * Page last requested; showInvoices copies it into page, so a failed request leaves page
     * unchanged.
     */
    int loadingPage = 1;
    int statusFilter = -1;//-1:全部，0：未记账 1：已记账，2：驳回
    int loadMode = 1;//加载状态。1:初始化请求或者重试 2，切换标签的请求或者重试

    /**
     * Taken from each response; load more requests another page only while totalPage > page.
     */
    int totalPage;


    public InvoiceManagerView(Activity activity, InvoiceListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }




    @Override
    protected void initView() {
        super.initView();
        // Must exist before loadInvoices below, because the first request adds its subscription
        // through addDisposable.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        popupMenu = new PopupMenuView(getActivity());
        List<me.kareluo.ui.OptionMenu> items = new ArrayList<>();
        // The click listener in bindListeners maps menu positions 0 and 1 to these two entries.
        items.add(new me.kareluo.ui.OptionMenu("开具预存发票"));
        items.add(new me.kareluo.ui.OptionMenu("开具订单发票"));

        popupMenu.setMenuItems(items);
        popupMenu.setOrientation(1);


        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("发票管理");

        toolBar.setBackListener(view -> getActivity().finish());

        toolBar.setMoreListener(view -> popupMenu.show(ivMore));

        adapter = new InvoiceAdapter();
       rcvInvoice.setAdapter(adapter);


        // All is the starting tab, matching statusFilter -1. loadMode starts at 1, so the first
        // load reports into the page-wide status view.
        tvAll.setSelected(true);
        loadInvoices(true, false);
        bindListeners();
    }

    @Override
    public BaseView getBaseView() {
        return getView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_invoice_manager_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added through addDisposable, including requests still
        // running.
        disposables.dispose();
    }

    /**
     * Clears all four tabs so each click handler can then select exactly one.
     */
    public void resetTabs() {
        tvAll.setSelected(false);
        tvRecorded.setSelected(false);
        tvUnrecorded.setSelected(false);
        tvRejected.setSelected(false);
    }


    public void bindListeners() {

        // Page-wide retry repeats the first load: loadMode 1 with the main loading view.
        multiple_status_view.setOnRetryClickListener(v -> {
            loadMode = 1;
            loadInvoices(true, false);
        });

        // Tab retry uses loadMode 2 and the tab loading view.
        multiple_status_view2.setOnRetryClickListener(v -> {
            loadMode = 2;
            loadInvoices(false, true);
        });
        // Example: with totalPage 3 and page 1, this requests page 2 and sets loadingPage to 2.
        // page becomes 2 only when showInvoices runs, so after a failure the next swipe asks for
        // page 2 again. When page reaches totalPage, the spinner simply stops. The current
        // loadMode and statusFilter are reused, and no status spinner is shown.
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            if(totalPage>page){
                loadingPage = page + 1;
                presenter.requestInvoices(false,false,loadMode,loadingPage,20,statusFilter);
            }else {
                layout.finishLoadMore();
            }
        });

        // Pull to refresh reloads page 1 without a status spinner. loadMode is left as it is, so
        // results go to whichever status view the last load used.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadInvoices(false, false));

        // Position 0 opens MakeInvoiceActivity with FROM_TYPE 0, and position 1 opens
        // OrderWithInvoiceActivity.
        popupMenu.setOnMenuClickListener((position, menuItem) -> {
            //开具预存发票
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("FROM_TYPE", 0);
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MakeInvoiceActivity.class);
            } else if (position == 1) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(OrderWithInvoiceActivity.class);
            }
            return true;
        });
        // The lambda parameter named adapter shadows the field, so this.adapter is used to read
        // the tapped invoice. Its id is passed as a long under invoiceId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putLong("invoiceId", this.adapter.getItem(position).getId());
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, InvoiceDetailActivity.class);
        });
        // Reacts only to the llInvoiceImage click that InvoiceAdapter registers. It previews a
        // list holding just that invoice's photo.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.llInvoiceImage) {
                List<String> photos = new ArrayList<>();
                photos.add(this.adapter.getItem(position).getPhoto());
                OwnerHelper.previewImagesDeletable(getActivity(), photos, 0, "null", false);
            }
        });

        // Each tab sets its state filter and switches to loadMode 2 so results and errors appear
        // in the tab status view. It then selects itself alone and reloads page 1 with the tab
        // loading view.
        tvAll.setOnClickListener(v -> {
            statusFilter = -1;
            loadMode = 2;
            resetTabs();
            tvAll.setSelected(true);
            loadInvoices(false, true);
        });
        tvUnrecorded.setOnClickListener(v -> {
            statusFilter = 0;
            loadMode = 2;
            resetTabs();
            tvUnrecorded.setSelected(true);
            loadInvoices(false, true);
        });
        tvRecorded.setOnClickListener(v -> {
            statusFilter = 1;
            loadMode = 2;
            resetTabs();
            tvRecorded.setSelected(true);
            loadInvoices(false, true);
        });
        tvRejected.setOnClickListener(v -> {
            statusFilter = 2;
            loadMode = 2;
            resetTabs();
            tvRejected.setSelected(true);
            loadInvoices(false, true);
        });
        tvTrade.setOnClickListener(v->{
            com.blankj.utilcode.util.ActivityUtils.startActivity(TaxTradeListActivity.class);
        });
    }

    @Override
    public void showTabError() {
        multiple_status_view2.showError();
    }

    @Override
    public void showTabLoading() {
        multiple_status_view2.showLoading();
    }

    @Override
    public void showTabNoNetwork() {
        multiple_status_view2.showNoNetwork();
    }

    /**
     * Ends whichever spinner was running, pull refresh or load more.
     */
    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showTotalTaxMoney(double money) {
        tvTotalTaxMoney.setText(MoneyFormatter.format(money));
    }

    /**
     * Always restarts at page 1 and re-enables load more; when showMainLoading, a running pull refresh is
     * ended as the full page loads.
     */
    public void loadInvoices(boolean showMainLoading, boolean showTabStatus) {
        page = 1;
        loadingPage = 1;
        if (showMainLoading) {
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        // Page size is fixed at 20, the same as in the load-more request.
        presenter.requestInvoices(showMainLoading, showTabStatus, loadMode, page, 20, statusFilter);
    }


    /**
     * Picks which status view shows content after data arrives. With an empty list, loadMode 1
     * still reveals the page-wide content, and the tab view shows empty in every mode. Otherwise
     * loadMode 1 reveals the page-wide content and 2 the tab content. For example, switching to
     * Rejected when none exist gives loadMode 2 with 0 items, so the tab view shows empty.
     */
    private void updateStatusViews() {

        if (adapter.getItemCount() == 0) {
            if (loadMode == 1) {
                multiple_status_view.showContent();
            }
            multiple_status_view2.showEmpty();
        } else {
            if (loadMode == 1) {
                multiple_status_view.showContent();
            }

            if (loadMode == 2) {
                multiple_status_view2.showContent();
            }
        }
    }

    @Override
    public void showInvoices(List<Invoice> invoices) {
        // Page 1 replaces the list, later pages append; page becomes the requested page once it
        // returns.
        page = loadingPage;
        if(page ==1){
            adapter.replaceData(invoices);
        }else{
            adapter.addData(invoices);
        }

        // Both spinners are ended because the page may come from a pull refresh or from load more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Runs after the adapter update so getItemCount counts the new list.
        updateStatusViews();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public InvoiceListView getView() {
        return this;
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }
}
