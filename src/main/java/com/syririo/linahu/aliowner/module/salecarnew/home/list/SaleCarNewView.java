/*
 * Shows every car on sale as a paged list without delete buttons. Tapping a row looks up the car's
 * seller through the presenter and, when it answers, dials the seller's mobile number. The paging
 * base drives loadPage, and initView starts the first load once the list is ready.
 */
package com.syririo.linahu.aliowner.module.salecarnew.home.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.bean.SellerInfo;
import com.syririo.linahu.aliowner.module.salecarnew.adapter.SaleCarNewAdapter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

/**
 * Every car on sale, paged with pull to refresh and load more. A row loads the car's seller and
 * dials him.
 */
public class SaleCarNewView extends PagedListView<SaleCarNewContractView> implements SaleCarNewContractView {

    RecyclerView rcv_car;

    SaleCarNewPresenter presenter;
    SaleCarNewAdapter adapter;

    public SaleCarNewView(Activity activity, SaleCarNewPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_car_new;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("买车市场");
        toolBar.setBackListener(v -> getActivity().finish());

        initPaging();
        rcv_car = getRootView().findViewById(R.id.rcv_car);

        // false hides the delete button and registers no child click, so only whole-row taps do
        // anything.
        adapter = new SaleCarNewAdapter(false);
        rcv_car.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_car.setAdapter(adapter);
        // The id is read from the tapped row at tap time and sent to the seller lookup.
        adapter.setOnItemClickListener((a, view, position) -> presenter.loadSeller(adapter.getItem(position).getId()));

        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // 20 cars per page; the loading flag reaches the presenter, where true shows the loading
        // view.
        presenter.loadCars(loading, page, 20);
    }

    @Override
    public void showCars(List<SaleCarNew> cars) {
        showPage(adapter, cars);
    }

    @Override
    public void showSeller(SellerInfo sellerInfo) {
        // The presenter calls this only after a successful lookup, with the mobile number from the
        // response.
        OwnerHelper.callPhone(getActivity(), sellerInfo.getMobile());
    }
}
