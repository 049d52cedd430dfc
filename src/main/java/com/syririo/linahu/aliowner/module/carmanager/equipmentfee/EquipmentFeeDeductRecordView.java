/*
 * Runs the equipment-fee record screen. It sets up the toolbar, list and refresh layout, asks the
 * presenter for pages of 20 orders for the vehicle id from the intent, and shows content, empty,
 * error or no-network states. pageIndex and totalPage are shared between the load-more listener
 * and the presenter callbacks: page 1 replaces the list and later pages append to it. Each
 * request's disposable is collected and disposed of in onDestroy.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class EquipmentFeeDeductRecordView extends BaseActivityView<EquipmentFeeDeductView> implements EquipmentFeeDeductView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_record)
    RecyclerView rcv_record;

    private EquipmentFeeDeductPresenter presenter;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    long vehicleId;
    EquipmentFeeDeductAdapter adapter;
    /**
     * Page numbers start at 1. loadData resets the value, load-more raises it and hideRefreshing
     * lowers it again after a failure.
     */
    int pageIndex = 1;
    /**
     * Set by the presenter before each page is shown. It stays 0 until the first response, so
     * load-more only closes the footer until then.
     */
    int totalPage;

    public EquipmentFeeDeductRecordView(Activity activity, EquipmentFeeDeductPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public BaseView getBaseView() {
        return getEquipmentFeeDeductView();
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("终端费用记录");
        toolBar.setBackListener(v -> getActivity().finish());
        // Created before loadData runs so that the first request's disposable has a container to
        // go into.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        vehicleId = IntentHelper.from(getActivity()).get(Integer.class);
        adapter = new EquipmentFeeDeductAdapter();
        rcv_record.setAdapter(adapter);
        // The first load shows the loading screen. Listeners are bound right after that request is
        // sent.
        loadData(true);
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * 监听事件
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=", totalPage + "----" + pageIndex);
            // With totalPage 3 and pageIndex 2, a load-more asks for page 3. At page 3 it only
            // closes the footer.
            if (totalPage > pageIndex) {
                pageIndex = pageIndex + 1;
                presenter.loadRecords(false, pageIndex, 20, vehicleId);
            } else {
                layout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_order_detail) {
                IntentHelper helper = IntentHelper.from(getActivity());
                // The id comes from this screen's adapter field, not from the lambda parameter of
                // the same name, and is passed to the order detail screen.
                helper.webPut(this.adapter.getItem(position).getId());
                helper.to(OrderDetailActivity.class);
                helper.start();
            }
        });
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * 加载数据
     *
     * @param isShow 是否显示加载页
     */
    public void loadData(boolean isShow) {
        // Resetting to 1 makes showOrders replace the list instead of appending to it.
        pageIndex = 1;
        if (isShow) {
            // When the loading screen is used, any pull-refresh in progress is first closed and
            // marked as unsuccessful.
            refresh_layout.finishRefresh(false);
        }
        // Load-more is turned back on at every fresh load.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadRecords(isShow, pageIndex, 20, vehicleId);
    }

    @Override
    public void showOrders(List<Order> orderList) {
        if (pageIndex == 1) {
            adapter.replaceData(orderList);
        } else {
            adapter.addData(orderList);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        compositeDisposable.add(disposable);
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
        return R.layout.activity_my_record;
    }


    private void updateStatusView() {
        // The adapter is counted after the data change, so an empty first page shows the empty
        // state while an empty later page keeps the existing content.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * Returns this screen as its own view interface, which is what getBaseView hands out.
     */
    public EquipmentFeeDeductView getEquipmentFeeDeductView() {
        return this;
    }
}
