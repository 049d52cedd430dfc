/*
 * Screen showing a paged list of price applications with four filter tabs (all, agreed, rejected,
 * pending), pull-to-refresh, load-more and agree/reject buttons on each item. page, auditState and
 * totalPage hold the shared paging state. loadData resets to page 1 and asks the presenter for 20
 * items, load-more advances page, and showData replaces or appends the list depending on page. The
 * audit buttons confirm in a dialog before calling presenter.auditApply, and the presenter then
 * calls refreshList.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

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

public class VehiclePriceMineApplyView extends BaseMvpView implements VehiclePriceMineApplyViewContract {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.rcvPrice)
    RecyclerView rcvPrice;

    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.tvAgree)
    TextView tvAgree;

    @BindView(R.id.tvReject)
    TextView tvReject;

    @BindView(R.id.tvWait)
    TextView tvWait;

    /**
     * Holds every request the presenter registers through addDisposable; all of them are disposed
     * in onDestroy.
     */
    CompositeDisposable disposables;

    private VehiclePriceMineApplyPresenter presenter;
    VehiclePriceAllyApplyAdapter adapter;


    //1同意 2拒绝  0待审核
    int page = 1;
    /**
     * -1 is the all-states filter; the presenter sends it as an empty value.
     */
    int auditState = -1;
    /**
     * Set from each server response by setTotalPage and read only by the load-more listener.
     */
    int totalPage;
    BaseActivitySimple activity;

    public VehiclePriceMineApplyView(Context context, VehiclePriceMineApplyPresenter presenter) {
        super(context);
        this.presenter = presenter;

    }

    /**
     * Runs after each showData: an empty adapter switches to the empty state, otherwise to the
     * content.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The cast requires the hosting context to be a BaseActivitySimple, which supplies the
        // progress dialog.
        activity = (BaseActivitySimple) getContext();

        // Created before loadData below, because the presenter calls addDisposable during that
        // load.
        disposables = new CompositeDisposable();

        // The adapter must exist before setListeners, which attaches the item-child listener to
        // it.
        adapter = new VehiclePriceAllyApplyAdapter();
        rcvPrice.setAdapter(adapter);
        tvAll.setSelected(true);
        loadData(true);
        setListeners();
    }


    @Override
    public BaseView getPresenter() {
        return getMvpView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_apply;
    }


    public VehiclePriceMineApplyViewContract getMvpView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending list or audit request, so no callback reaches this view after
        // destroy.
        disposables.dispose();
    }


    public void clearTabSelection() {
        tvAll.setSelected(false);
        tvAgree.setSelected(false);
        tvReject.setSelected(false);
        tvWait.setSelected(false);
    }

    public void setListeners() {

        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });


        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Fetches only while pages remain: with totalPage 3 and page 2, page becomes 3 and is
            // requested without the loading view; at page 3 the spinner just stops.
            if (totalPage > page) {
                page += 1;
                presenter.loadApplyList(false, page, 20, auditState);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // The pull-to-refresh spinner already shows progress, so the full loading view is
            // skipped.
            loadData(false);
        });


        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            JsonObject request = new JsonObject();
            // applyId comes from the tapped item; state 1 agrees and 2 rejects, matching the codes
            // noted above auditState.
            request.addProperty("applyId", adapter.getItem(position).getId());
            if (view.getId() == R.id.tv_agree) {
                request.addProperty("state", 1);
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("是否确认要同意该盟友的价格申请？");
                dialog.setListener(view1 -> {
                    // Only the confirm button sends the request; any other click in the dialog
                    // does nothing here.
                    if (view1.getId() == R.id.tv_sure) {
                        presenter.auditApply(request);
                    }
                });
                dialog.show();


            } else if (view.getId() == R.id.tv_reject) {
                request.addProperty("state", 2);
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", "取消", false);
                dialog.setTitle("是否确认要拒绝该盟友的价格申请？");
                dialog.setListener(view1 -> {
                    if (view1.getId() == R.id.tv_sure) {
                        presenter.auditApply(request);
                    }
                });
                dialog.show();
            }
        });

        // Each tab clears all four selections, marks itself, sets its filter and reloads from page
        // 1 with the loading view.
        tvAll.setOnClickListener(view -> {
            clearTabSelection();
            tvAll.setSelected(true);
            auditState = -1;
            loadData(true);
        });

        tvAgree.setOnClickListener(view -> {
            clearTabSelection();
            tvAgree.setSelected(true);
            auditState = 1;
            loadData(true);
        });

        tvReject.setOnClickListener(view -> {
            clearTabSelection();
            tvReject.setSelected(true);
            auditState = 2;
            loadData(true);
        });
        tvWait.setOnClickListener(view -> {
            clearTabSelection();
            tvWait.setSelected(true);
            auditState = 0;
            loadData(true);
        });


    }

    @Override
    public void finishRefresh() {
        // Called on errors, so both spinners stop, whichever one was active.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void refreshList() {
        // After an audit, reloads page 1 under the current filter without the full loading view.
        loadData(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgressDialog() {
        activity.hideProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        activity.showProgressDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }


    public void loadData(boolean isRefresh) {
        // Every fresh load restarts at page 1, so showData replaces the list rather than
        // appending.
        page = 1;
        if (isRefresh) {
            // When the full loading view is shown, any running pull-to-refresh is ended first.
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadApplyList(isRefresh, page, 20, auditState);
    }

    @Override
    public void showData(List<VehiclePriceWithApply> list) {
        // page is 1 after loadData and larger only after load-more, so this choice decides between
        // replacing and appending.
        if (page == 1) {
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
