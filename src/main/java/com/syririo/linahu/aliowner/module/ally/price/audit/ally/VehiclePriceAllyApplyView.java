/*
 * Screen that lists ally price applications with four audit-state tabs, pull-to-refresh, paged
 * load-more, and approve or reject actions per row. The tabs set auditFilter and restart from page
 * 1. Refresh and load-more call the model, which replies through showList, setTotalPage,
 * showError, showNoNetwork and finishRefreshing. pageNo is the shared cursor: requestData resets
 * it to 1, load-more raises it and a failed load steps it back. showList replaces the adapter data
 * on page 1 and appends on later pages. Pending requests collect in a CompositeDisposable that
 * releaseResources disposes.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;
import com.syririo.linahu.aliowner.module.ally.price.audit.adapter.VehiclePriceAllyApplyAdapter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VehiclePriceAllyApplyView extends BaseMvpView implements VehiclePriceAllyApplyContractView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_price)
    RecyclerView rcvPrice;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    VehiclePriceAllyApplyAdapter adapter;
    BaseActivitySimple activity;
    CompositeDisposable disposables;
    /**
     * Total pages from the last successful response; load-more fetches only while this exceeds
     * pageNo.
     */
    int totalPage;
    int pageNo = 1;
    /**
     * -1 requests every state. The tvAgree, tvReject and tvWait tabs set 1, 2 and 0, and the first
     * two match the state values sent when auditing.
     */
    int auditFilter = -1;

    private VehiclePriceAllyApplyModel model;

    public VehiclePriceAllyApplyView(Context context, VehiclePriceAllyApplyModel model) {
        super(context);
        this.model = model;
    }

    /**
     * 刷新状态页
     **/
    private void updateStatusView() {
        // Runs after every list update, so a first page that comes back empty shows the empty
        // view.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The hosting context is cast to BaseActivitySimple so the progress dialog calls can reach
        // it.
        activity = (BaseActivitySimple) getContext();
        disposables = new CompositeDisposable();
        adapter = new VehiclePriceAllyApplyAdapter();
        rcvPrice.setAdapter(adapter);
        tvAll.setSelected(true);
        requestData(true);
        bindListeners();


    }


    @Override
    public BaseView getMvpView() {
        getContractView();
        return this;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_price_apply;
    }

    public VehiclePriceAllyApplyContractView getContractView() {
        return this;
    }

    public void resetTabs() {
        tvAll.setSelected(false);
        tvAgree.setSelected(false);
        tvReject.setSelected(false);
        tvWait.setSelected(false);
    }

    public void bindListeners() {
        //错误页点击重试
        multiple_status_view.setOnRetryClickListener(v -> requestData(true));
        //加载更多监听
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNo);
            // With totalPage 3, at pageNo 2 this fetches page 3, and at pageNo 3 it only stops the
            // spinner.
            if (totalPage > pageNo) {
                pageNo++;
                model.loadPriceApplies(false, pageNo, 20, auditFilter);

            } else {
                refreshLayout.finishLoadMore();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> requestData(false));

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            JsonObject params = new JsonObject();
            // The id is read at click time, so the params keep that item even if the list reloads
            // before the dialog is confirmed.
            params.addProperty("applyId", adapter.getItem(position).getId());

            if (view.getId() == R.id.tv_agree) {
                params.addProperty("state", 1);
                // Only the confirm button sends the audit; cancelling leaves the item as it is.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("是否确认要同意该盟友的价格申请？");
                dialog.setListener(v -> {
                    if (v.getId() == R.id.txtConfirm) {
                        model.auditPrice(params);
                    }
                });
                dialog.show();
            } else if (view.getId() == R.id.tv_reject) {
                params.addProperty("state", 2);
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("是否确认要拒绝该盟友的价格申请？");
                dialog.setListener(v -> {
                    if (v.getId() == R.id.txtConfirm) {
                        model.auditPrice(params);
                    }
                });
                dialog.show();

            }
        });

        tvAll.setOnClickListener(v -> {
            resetTabs();
            tvAll.setSelected(true);
            auditFilter = -1;
            requestData(true);
        });
        tvAgree.setOnClickListener(v -> {
            resetTabs();
            tvAgree.setSelected(true);
            auditFilter = 1;
            requestData(true);
        });
        tvReject.setOnClickListener(v -> {
            resetTabs();
            tvReject.setSelected(true);
            auditFilter = 2;
            requestData(true);

        });
        tvWait.setOnClickListener(v -> {
            resetTabs();
            tvWait.setSelected(true);
            auditFilter = 0;
            requestData(true);
        });

    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void reloadData() {
        requestData(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        activity.dismissProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        activity.showProgressDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void requestData(boolean showLoading) {
        // Every full reload starts at page 1, which also makes showList replace the data rather
        // than append to it.
        pageNo = 1;
        if (showLoading) {
            // Ends any running pull-refresh animation as unsuccessful, since the full-screen
            // loading view takes over.
            refresh_layout.finishRefresh(false);

        }
        refresh_layout.setEnableLoadMore(true);
        model.loadPriceApplies(showLoading, pageNo, 20,  auditFilter);
    }

    @Override
    public void showList(List<VehiclePriceWithApply> list) {
        // Relies on pageNo still holding the page that this response was requested for.
        if (pageNo == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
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
