/*
 * Shows the signed-in user's cars on sale in a paged list, and a row's delete button takes a car
 * off sale. initView builds the toolbar, the paging and the list, then starts the first load. The
 * paging base calls loadPage, and the presenter answers through showCars. A confirmed delete ends
 * in reload, which loads the list again.
 */
package com.syririo.linahu.aliowner.module.salecarnew;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.module.salecarnew.adapter.SaleCarNewAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.List;

/**
 * The user's cars on sale, paged with pull to refresh and load more; a row's delete action takes
 * the car off sale after a confirmation.
 */
public class MySaleCarsNewView extends PagedListView<MySaleCarsContractView> implements MySaleCarsContractView {

    RecyclerView rcv_car;

    MySaleCarsPresenter presenter;
    SaleCarNewAdapter adapter;

    public MySaleCarsNewView(Activity activity, MySaleCarsPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sale_cars_new;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的卖车");
        toolBar.setBackListener(v -> getActivity().finish());

        initPaging();
        rcv_car = getRootView().findViewById(R.id.rcv_car);

        // true makes every row show tv_delete and send its taps to the child click listener below.
        adapter = new SaleCarNewAdapter(true);
        rcv_car.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_car.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The car is read when the delete button is tapped, so the dialog acts on that row's
            // id whatever happens to the list while it is open.
            SaleCarNew car = adapter.getItem(position);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要删除该车辆吗？");
            dialog.setListener(v -> {
                // The listener gets taps from both buttons; only the confirm button deletes, and
                // any other button does nothing here.
                if (v.getId() == R.id.tv_sure) {
                    presenter.deleteCar(car.getId());
                }
            });
            dialog.show();
        });

        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // Every page asks for 20 cars. The loading flag goes on to the presenter, where only true
        // switches to the loading view.
        presenter.loadCars(loading, page, 20);
    }

    @Override
    public void showCars(List<SaleCarNew> cars) {
        showPage(adapter, cars);
    }

    @Override
    public void reload() {
        // Loads again with false, where opening the screen passed true.
        loadData(false);
    }
}
