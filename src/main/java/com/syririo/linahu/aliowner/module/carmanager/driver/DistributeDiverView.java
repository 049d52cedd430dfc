/*
 * Screen that lists drivers for the vehicle given in the launching intent, lets the user check
 * one, and asks the presenter to assign that driver to the vehicle. initView reads the Vehicle,
 * sets up the toolbar and list, and starts the first load. Both the adapter's check listener and
 * showDrivers write selectedPosition, which assignDriver and onAssignSuccess later read as an
 * index into drivers. When assignment succeeds, an event describing the driver and vehicle is
 * posted on the default EventBus and the activity finishes. Disposables handed over by the
 * presenter are collected in one CompositeDisposable and disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;
import com.syririo.linahu.aliowner.bean.Vehicle;
import com.syririo.linahu.aliowner.event.SelectDriverEvent;
import com.syririo.linahu.aliowner.module.carmanager.driver.adapter.DistributeDriverAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DistributeDiverView extends BaseActivityView implements DistributeDriverMvpView {
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;

    CompositeDisposable disposables;

    DistributeDriverPresenter presenter;

    DistributeDriverAdapter adapter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;


    Vehicle vehicle;

    /**
     * A value of -1 means no driver is chosen, and assignDriver refuses to send while it stays -1.
     */
    int selectedPosition = -1;

    /**
     * Null until the first showDrivers call. Both assignDriver and onAssignSuccess index into it.
     */
    private List<DriverWithDistribute> drivers;

    public DistributeDiverView(Activity activity, DistributeDriverPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribute_driver;
    }

    /**
     * Picks the empty or content state from the adapter's item count, so it must run after
     * setData. For example, zero drivers gives showEmpty.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be created before loadDrivers below, because the presenter passes its observer to
        // addDisposable during that call.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackClickListener(view -> getBaseActivity().finish());
        toolBar.setRightClickListener(view -> assignDriver());
        toolBar.setTitle("分配默认驾驶员");
        // The vehicle's type id filters the driver list, and its vehicle id goes into the
        // assignment request.
        vehicle = IntentHelper.from(getBaseActivity()).get(Vehicle.class);
        rcv_driver.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new DistributeDriverAdapter();
        rcv_driver.setAdapter(adapter);
        presenter.loadDrivers(true, vehicle.getVehicleTypeId());
        adapter.setListener(new DistributeDriverAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int position) {
                selectedPosition = position;
            }
        });
        // Retry reloads the same vehicle type with the loading state shown.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadDrivers(true,vehicle.getVehicleTypeId());
            }
        });
    }

    public DistributeDriverMvpView asView() {
        return this;
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery to any observer still pending when the screen is destroyed.
        disposables.dispose();
    }

    /**
     * Builds the request from the vehicle id and the id of the driver at selectedPosition. For
     * example, checking row 2 sends drivers.get(2).getId().
     */
    public void assignDriver() {
        if (selectedPosition == -1) {
            ToastUtil.show("请选择驾驶员");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("vehicleId", vehicle.getVehicleId());
        params.addProperty("driveId",drivers.get(selectedPosition).getId());
        presenter.assignDriver(params);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgress() {
        getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void showProgressDialog() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void onAssignSuccess() {
        // The event carries the driver's header, the driver's name, the vehicle position, the
        // vehicle id, the driver id and the vehicle type id. It reads selectedPosition again, so
        // that value must not change between assignDriver and this call.
        EventBus.getDefault().post(new SelectDriverEvent(drivers.get(selectedPosition).getHeader()
                , drivers.get(selectedPosition).getName()
                ,vehicle.getPosition(),vehicle.getVehicleId(),drivers.get(selectedPosition).getId(),vehicle.getVehicleTypeId()));
        getBaseActivity().finish();
    }

    /**
     * Preselects the first driver whose id equals vehicle.getId(). For example, ids [5, 8, 9] with
     * vehicle id 8 give selectedPosition 1. If nothing matches, the earlier value stays, which is
     * -1 on the first load.
     */
    @Override
    public void showDrivers(List<DriverWithDistribute> drivers) {
        this.drivers = drivers;
        for (int i = 0; i < drivers.size(); i++) {
            if (drivers.get(i).getId() == vehicle.getId()) {
                selectedPosition = i;
                break;
            }
        }
        adapter.setCheckedPosition(selectedPosition);
        adapter.setData(drivers);
        updateEmptyState();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
