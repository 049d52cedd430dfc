/*
 * Builds the operator-distribution screen: a vehicle list plus two single-choice filter panels,
 * one for equipment status and one for operator assignment. initData sets up the toolbar, fills
 * both option lists and their adapters, loads the vehicles, and then attaches listeners. That
 * order matters because setListeners calls into adapters created earlier. Tapping a filter header
 * hides every panel and then shows llSelect with the matching list. Picking an option, or tapping
 * llSelect itself, hides them all again.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.SingleSelect;
import com.syririo.linahu.aliowner.bean.VehicleWithOperator;
import com.syririo.linahu.aliowner.module.carmanager.list.adapter.SingleSelectAdapter;
import com.syririo.linahu.aliowner.module.operation.distribute.adapter.VehicleAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：分配操作员
 */
public class DistributeOperatorView extends BaseActivityView implements DistributeOperatorViewContract {
    //设备状态
    private List<SingleSelect> statusOptions = new ArrayList<>();
    //操作员分配
    private List<SingleSelect> operatorOptions = new ArrayList<>();

    @BindView(R.id.rcv_vehicle)
    RecyclerView rcv_vehicle;
    @BindView(R.id.rcv_equipment_status)
    RecyclerView rcv_equipment_status;
    @BindView(R.id.rcv_operator_distribution)
    RecyclerView rcv_operator_distribution;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.llEquipmentStatus)
    LinearLayout llEquipmentStatus;
    @BindView(R.id.llDistribute)
    LinearLayout llDistribute;


    /**
     * All three adapters are null until initData runs; loadVehicles and setListeners dereference
     * them.
     */
    VehicleAdapter vehicleAdapter;
    SingleSelectAdapter equipmentStatusAdapter;
    SingleSelectAdapter operatorDistributionAdapter;


    public DistributeOperatorView(Activity activity, DistributeOperatorPresenter presenter) {
        super(activity);

    }

    @Override
    protected void initData() {
        super.initData();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("车辆管理");
        toolBar.setBackListener(view -> {
            getActivity().finish();
        });
        // Must come before setListeners, which registers callbacks on the two SingleSelectAdapters
        // built inside initFilterData.
        initFilterData();
        vehicleAdapter = new VehicleAdapter();
        rcv_vehicle.setAdapter(vehicleAdapter);
        loadVehicles();
        setListeners();
    }

    @Override
    public BaseView getView() {
        return getDistributeView();
    }

    /**
     * 隐藏所有选项
     */
    public void hideAllFilters() {
        // Collapses the overlay by setting llSelect and both option lists to GONE. Every listener
        // below calls this first, so at most one list is ever visible.
        llSelect.setVisibility(View.GONE);
        rcv_operator_distribution.setVisibility(View.GONE);
        rcv_equipment_status.setVisibility(View.GONE);
    }

    public void loadVehicles() {
        // Builds a fixed list of two default-constructed VehicleWithOperator objects. replaceData
        // swaps the adapter's contents for this list, so calling it again still shows two rows
        // rather than four.
        List<VehicleWithOperator> vehicles = new ArrayList<>();
        vehicles.add(new VehicleWithOperator());
        vehicles.add(new VehicleWithOperator());
        vehicleAdapter.replaceData(vehicles);
    }

    public void initFilterData() {
        // Each SingleSelect pairs a label with a code: -1 for the first entry, then 1 and 2. The
        // lists are fields and are never cleared, so a second call would append a duplicate set of
        // three options.
        statusOptions.add(new SingleSelect("全部", -1));
        statusOptions.add(new SingleSelect("开启", 1));
        statusOptions.add(new SingleSelect("关闭", 2));
        operatorOptions.add(new SingleSelect("全部", -1));
        operatorOptions.add(new SingleSelect("已分配", 1));
        operatorOptions.add(new SingleSelect("未分配", 2));
        equipmentStatusAdapter = new SingleSelectAdapter();
        operatorDistributionAdapter = new SingleSelectAdapter();
        rcv_equipment_status.setAdapter(equipmentStatusAdapter);
        equipmentStatusAdapter.setData(statusOptions);

        rcv_operator_distribution.setAdapter(operatorDistributionAdapter);
        operatorDistributionAdapter.setData(operatorOptions);
    }


    /**
     * 点击事件处理
     */
    public void setListeners() {
        llSelect.setOnClickListener(v -> {
            hideAllFilters();
        });

        // Hiding everything before showing the status list means that switching over from the
        // distribution panel never leaves both lists on screen.
        llEquipmentStatus.setOnClickListener(v -> {
            hideAllFilters();
            llSelect.setVisibility(View.VISIBLE);
            rcv_equipment_status.setVisibility(View.VISIBLE);
        });

        llDistribute.setOnClickListener(v -> {
            hideAllFilters();
            llSelect.setVisibility(View.VISIBLE);
            rcv_operator_distribution.setVisibility(View.VISIBLE);
        });

        // Picking any option in either list closes the whole overlay.
        equipmentStatusAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                hideAllFilters();
            }
        });

        operatorDistributionAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                hideAllFilters();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribute_operator;
    }

    /**
     * Returns this object typed as the contract, which getView hands to the base class.
     */
    public DistributeOperatorViewContract getDistributeView() {
        return this;
    }
}
