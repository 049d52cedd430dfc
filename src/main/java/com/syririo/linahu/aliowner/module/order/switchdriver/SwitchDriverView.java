/*
 * Switch-driver screen: initViews sets up the toolbar and the list, then asks the presenter for
 * drivers, which arrive back through showDrivers. The view keeps the delivered list and writes
 * each checkbox change into it by adapter position. The adapter and the stored list must therefore
 * hold the same items in the same order.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Driver;
import com.syririo.linahu.aliowner.module.order.switchdriver.adapter.DriverAdapter;
import com.syririo.linahu.aliowner.module.order.switchdriver.dialog.SelectDriverWorkTimeDialog;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

public class SwitchDriverView extends BaseActivityView implements SwitchDriverViewContract {

    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;

    DriverAdapter adapter;

    SelectDriverWorkTimeDialog workTimeDialog;

    SwitchDriverPresenter presenter;

    /**
     * The same list given to the adapter, so check changes made by position update the items it
     * shows.
     */
    private List<Driver> drivers;

    public SwitchDriverView(Activity activity, SwitchDriverPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setBackListener(v -> getActivity().finish());
        // The lambda reads workTimeDialog only when tapped, so creating the dialog at the end of
        // initViews is early enough.
        toolBar.setSureListener(v -> workTimeDialog.show());
        toolBar.setTitle("切换驾驶员");
        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DriverAdapter();
        rcv_driver.setAdapter(adapter);
        // loadDrivers calls showDrivers right away, so the adapter must be created and attached
        // before this line.
        presenter.loadDrivers();
        adapter.setOnCheckChangeListener(new com.syririo.linahu.aliowner.module.order.switchdriver.adapter.DriverAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int position, boolean isChecked) {
                // The position indexes the list stored by showDrivers.
                drivers.get(position).setCheck(isChecked);
            }
        });
        workTimeDialog = new SelectDriverWorkTimeDialog(getActivity());

    }

    @Override
    public BaseView getBaseView() {
        // Returns this screen typed as its contract.
        return getDriverView();
    }

    @Override
    public void showDrivers(List<Driver> drivers) {
        this.drivers = drivers;
        adapter.setData(drivers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_driver;
    }

    public SwitchDriverViewContract getDriverView() {
        return this;
    }
}
