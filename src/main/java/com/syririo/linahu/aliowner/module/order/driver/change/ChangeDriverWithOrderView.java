/*
 * Lists the drivers available for switching the driver on an order. onViewCreated reads a JSON
 * payload from the launching intent, turns its vehicleType text into a numeric code and asks the
 * presenter for drivers. The presenter answers through showLoading, showDrivers, showNoNetwork or
 * showError, each of which switches the multi-state container. Every request subscription is
 * collected in one CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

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
import com.syririo.linahu.aliowner.module.order.driver.change.adapter.ChangeDriverWithOrderAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChangeDriverWithOrderView extends BaseActivityView implements ChangeDriverView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    ChangeDriverWithOrderAdapter adapter;
    JsonObject viewModel;

    CompositeDisposable disposables;
    ChangeDriverPresenter presenter;
    String vehicleType;

    public ChangeDriverWithOrderView(Activity activity, ChangeDriverPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * An empty result list shows the empty state rather than a blank content area.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Created before the first loadDrivers call, because the presenter registers its
        // subscription through setDisposable during that same call.
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setSureListener(v -> onRightClick());
        toolBar.setTitle("切换驾驶员");


        // The intent payload must carry a vehicleType entry; it is read as a string and converted
        // with OwnerHelper.vehicleTypeCode on every load.
        viewModel = IntentHelper.from(getActivity()).get(JsonObject.class);
        vehicleType = viewModel.get("vehicleType").getAsString();

        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChangeDriverWithOrderAdapter();
        rcv_driver.setAdapter(adapter);


        presenter.loadDrivers(true, OwnerHelper.vehicleTypeCode(vehicleType));

        // Retry repeats the first load with the same vehicle type and shows the loading state
        // again.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadDrivers(true, OwnerHelper.vehicleTypeCode(vehicleType));
            }
        });

    }

    @Override
    public BaseView getMvpView() {
        return getChangeView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels any request still running, so its callbacks do not reach the views of
        // a destroyed screen.
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_driver_with_order;
    }

    public ChangeDriverView getChangeView() {
        return this;
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();

    }

    @Override
    public void showDrivers(List<DriverWithDistribute> drivers) {
        // The list goes to the adapter before updateStatusView, because the empty-or-content
        // choice reads the adapter's item count.
        adapter.setData(drivers);
        updateStatusView();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();

    }

    public void onRightClick() {

    }
}
