/*
 * Screen that lists invoice applications with pull-to-refresh, paged load-more, and empty, error
 * and no-network states. initView sets up the toolbar, adapter and RecyclerView, starts the first
 * load, then installs the listeners. currentPage and totalPage are shared between the listeners
 * and the presenter callbacks. loadData resets to page 1, load-more advances only while totalPage
 * is larger, and showInvoices replaces the list on page 1 and appends on later pages.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;
import com.syririo.linahu.aliowner.module.order.userinvoice.apply.UserInvoiceApplyAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UserInvoiceListView extends BaseActivityView implements UserInvoiceListContractView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    private UserInvoiceListPresenter presenter;
    private  UserInvoiceApplyAdapter adapter;
    private CompositeDisposable disposables;
    /**
     * The 1-based page last requested; showInvoices reads it to choose between replacing and
     * appending.
     */
    int currentPage = 1;
    /**
     * Set from each response; it stays 0 until a response arrives, so load-more only ends its
     * animation before then.
     */
    int totalPage;


    public UserInvoiceListView(Activity activity, UserInvoiceListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }
    /**
     * Reads the adapter count after each delivered page, so an empty first page shows the empty
     * state, while an empty later page keeps the rows already loaded.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        }
        else {
            multiple_status_view.showContent();
        }
    }
    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("确认记录");
        toolBar.setBackListener(v->{
            getActivity().finish();
        });
        // Created before loadData, because the presenter calls addDisposable during that first
        // load.
        disposables = new CompositeDisposable();
        adapter = new UserInvoiceApplyAdapter();
        adapter.setShowCheck(true);
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_order.setAdapter(adapter);
        loadData(true);
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
    public void setListeners(){
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        // load more: fetch the next page while pages remain
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+currentPage);
            // Example: with totalPage 3 and currentPage 2, page 3 is requested; at currentPage 3
            // the branch below only ends the animation.
            if (totalPage > currentPage) {
                currentPage+=1;
                presenter.loadInvoices(false,currentPage,20,1);

            }
            else {
                refreshLayout.finishLoadMore();
            }
        });
        // pull to refresh: reload from the first page
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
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
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean isInit) {
        // Always restarts at page 1, so the response replaces the adapter data instead of
        // appending to it.
        currentPage=1;
        if (isInit){
            refresh_layout.finishRefresh(false);
        }
        // Load-more is enabled again on every reload.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvoices(isInit,currentPage,20,1);
    }

    @Override
    public void showInvoices(List<UserInvoiceApply> list) {
        if (currentPage == 1) {
            adapter.replaceData(list);
        }else {
            adapter.addData(list);
        }
        // Both animations are ended because this callback serves refresh and load-more alike.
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
        return R.layout.activity_user_invoice_list;
    }

    @Override
    public UserInvoiceListContractView getView() {
        return this;
    }
}
