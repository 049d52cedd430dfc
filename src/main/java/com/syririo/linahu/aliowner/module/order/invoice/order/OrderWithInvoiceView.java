/*
 * Shows a pull-to-refresh, paged list of orders that can be checked for invoicing, keeps running
 * totals of the checked ones, and passes their ids and sums to MakeInvoiceActivity. initView
 * builds the list and starts the first load. The presenter then calls back setTotalPage and
 * showOrders, or on error finishRefresh plus a status page. The page field is shared by loadData,
 * the load-more listener, showOrders and finishRefresh, and it decides whether results replace or
 * extend the list. Check flags live on the OrderWithInvoice objects, so totals are rebuilt by
 * scanning the adapter data.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.module.order.invoice.make.MakeInvoiceActivity;
import com.syririo.linahu.aliowner.module.order.invoice.order.adapter.OrderWithInvoiceAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderWithInvoiceView extends BaseActivityView<OrderWithInvoiceListView>
        implements OrderWithInvoiceListView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;

    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;

    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;

    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;

    @BindView(R.id.btnNext)
    Button btnNext;
    /**
     * Holds the request subscriptions the presenter hands over through addDisposable; disposed in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Page of the latest request, starting at 1; page 1 makes showOrders replace the list, higher
     * pages append to it.
     */
    int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so an early
     * load-more closes at once.
     */
    int totalPage;
    private OrderWithInvoicePresenter presenter;
    private OrderWithInvoiceAdapter adapter;

    /**
     * Sums of settlement_money and tax_money over the checked orders, rebuilt from zero by
     * updateTotal and sent on to MakeInvoiceActivity.
     */
    double invoiceMoney;
    double taxMoney;
    int orderCount=0;


    public OrderWithInvoiceView(Activity activity, OrderWithInvoicePresenter presenter){
        super(activity);
        this.presenter=presenter;
    }

    // Switches the status view between its empty and content states
    private void updateEmptyState(){
        if(adapter.getItemCount() == 0){
            multiple_status_view.showEmpty();
        }else{
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar=ToolBarHelper.create(getContentView());
        toolBar.setTitle("开具订单发票");
        toolBar.setBackListener(view -> {
            getActivity().finish();
        });

        // Created before loadData because the presenter calls addDisposable inside loadOrders; the
        // adapter must also exist before bindListeners and any showOrders callback.
        disposables=new CompositeDisposable();
        adapter=new OrderWithInvoiceAdapter();
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_order.setAdapter(adapter);

        loadData(true);

        bindListeners();
    }

    @Override
    public BaseView getBaseView() {
        return getOrderView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks no longer reach the
        // destroyed views.
        disposables.dispose();
    }

    /**
     * Collects the order_id of each checked order in list order; with none checked it returns an
     * empty list, which the next button rejects.
     */
    public List<Long> getSelectedOrderIds(){
        List<Long> orderIds=new ArrayList<>();
        List<OrderWithInvoice> orderList= adapter.getData();
        for(OrderWithInvoice order:orderList){
            if(order.isCheck()){
                orderIds.add(order.getOrder_id());
            }
        }
        return orderIds;
    }

    public void updateCheckAllState(){
        List<OrderWithInvoice> orders=adapter.getData();
        // Starts true, so an empty list leaves the select-all box checked.
        boolean isCheckAll=true;
        for(OrderWithInvoice order:orders){
            if(!order.isCheck()){
                isCheckAll=false;
                break;
            }
        }
        cbCheckAll.setChecked(isCheckAll);
    }

    public void bindListeners(){
        multiple_status_view.setOnRetryClickListener(view -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // Example: with totalPage 3 and page 2, page 3 is requested without the loading page;
            // once page is 3, the footer just closes.
            if(totalPage>page){
                page++;
                presenter.loadOrders(false,page,20);
            }else{
                // No more pages to load
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        adapter.setOnItemClickListener((adapter,view,position)->{
            OrderWithInvoice order=(OrderWithInvoice)adapter.getItem(position);
            // The flag is flipped on the item itself, then select-all state and totals are
            // re-derived from all items.
            order.setCheck(!order.isCheck());
            adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateTotal();
        });

        llCheckAll.setOnClickListener(view->{
            Log.e("cbCheckAll",cbCheckAll.isChecked()+"");
            // The box's new state is pushed to every order, so tapping the row sets all orders the
            // same way even if only some were checked.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll",cbCheckAll.isChecked()+"");
            for (OrderWithInvoice order:adapter.getData()){
                order.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateTotal();
        });

        btnNext.setOnClickListener(view->{
            List<Long> orderIds=getSelectedOrderIds();
            if(orderIds.size()==0){
                ToastUtil.show("请选择需要开票的订单");
                return;
            }
            // MakeInvoiceActivity receives the ids as a JSON array string such as [12,15], plus
            // the two sums from the latest updateTotal.
            Bundle bundle=new Bundle();
            bundle.putInt("FROM_TYPE",1);
            bundle.putString("orderIds",new Gson().toJson(orderIds));
            bundle.putDouble("invoiceMoney",invoiceMoney);
            bundle.putDouble("taxMoney",taxMoney);
            ActivityUtils.startActivity(bundle, MakeInvoiceActivity.class);
        });

    }

    public void updateTotal(){
        // All three counters reset before the scan, so repeated calls never double count. For
        // example, checked orders with settlement 100 and 50 give invoiceMoney 150 and orderCount
        // 2; taxMoney is summed but not displayed.
        invoiceMoney=0;taxMoney=0;orderCount=0;
        for(int i=0;i<adapter.getData().size();i++){
            OrderWithInvoice orderWithInvoice= (OrderWithInvoice) adapter.getData().get(i);
            if(((OrderWithInvoice)adapter.getData().get(i)).isCheck()){
                invoiceMoney+=orderWithInvoice.getSettlement_money();
                taxMoney+=orderWithInvoice.getTax_money();
                orderCount++;
            }
        }
        tvTotalMoney.setText("￥"+ MoneyFormatter.format(invoiceMoney));
        tvOrderCount.setText(""+orderCount);
    }

    @Override
    public void finishRefresh() {
        // The presenter calls this from its error path; both header and footer are closed
        // whichever gesture started the load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            // Example: a failed request for page 3 sets page back to 2, so the next load-more asks
            // for 3 again; a failed page-1 load leaves page at 1.
            page--;
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public void loadData(boolean isShowLoading){
        // Every fresh load restarts at page 1, so the response replaces the list rather than
        // appending.
        page=1;
        if (isShowLoading){
            // When the status view shows loading instead, any open refresh header is closed, with
            // false passed as its success flag.
            refresh_layout.finishRefresh(false);
        }
        // Load-more is enabled again on every fresh load.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(isShowLoading,page,20);
    }


    @Override
    public void showOrders(List<OrderWithInvoice> orderWithInvoiceList) {
        if(page==1){
            // Replacing drops the old rows and their check flags; later pages are appended and
            // keep the existing selections.
            adapter.replaceData(orderWithInvoiceList);
        }else{
            adapter.addData(orderWithInvoiceList);
        }
        // Totals and empty state are recomputed after every batch, and both indicators are closed
        // here because the presenter's success path does not call finishRefresh.
        updateTotal();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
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
        this.totalPage=totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_with_invoice;
    }

    public OrderWithInvoiceListView getOrderView(){
        return this;
    }
}
