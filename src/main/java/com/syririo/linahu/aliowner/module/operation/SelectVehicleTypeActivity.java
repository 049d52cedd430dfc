/*
 * Screen with four tappable layout blocks under a toolbar whose title comes from a string
 * resource. onCreate inflates the layout, binds the views with ButterKnife, then calls initView,
 * which sets up the toolbar and then the click handling. Only the cl_qcd block gets a click
 * listener, and tapping it opens DistributeOperatorActivity.
 */
package com.syririo.linahu.aliowner.module.operation;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.module.operation.distribute.DistributeOperatorActivity;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

public class SelectVehicleTypeActivity extends BaseActivitySimple {
    @BindView(R.id.cl_td)
    ConstraintLayout cl_td;
    @BindView(R.id.cl_qcd)
    ConstraintLayout cl_qcd;
    @BindView(R.id.cl_ldd)
    ConstraintLayout cl_ldd;
    @BindView(R.id.cl_wj)
    ConstraintLayout cl_wj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vehicle_type);
        // Binding has to follow setContentView because the lookups search the layout that was just
        // inflated. initView then relies on the bound fields not being null.
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle(getString(R.string.select_equipment_type));
        toolBar.setBackListener(view -> {
            finish();
        });
        initListeners();
    }

    public void initListeners(){
        cl_qcd.setOnClickListener(v->{
            // Only the target class is passed, so the next screen starts with no intent extras and
            // learns nothing about which block was tapped.
            ActivityUtils.startActivity(DistributeOperatorActivity.class);
        });
    }
}
