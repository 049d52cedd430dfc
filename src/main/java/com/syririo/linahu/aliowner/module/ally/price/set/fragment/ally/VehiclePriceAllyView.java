/*
 * Holds the refresh layout, status switcher, price list and the type, tonnage and audit-state
 * header views, which Butter Knife fills through @BindView and the matching generated binding
 * class. The class also implements the empty view contract.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.ally;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehiclePriceAllyView extends BaseMvpView<VehiclePriceAllyMvpView> implements VehiclePriceAllyMvpView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcvPrice)
    RecyclerView rcvPrice;

    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llAuditState)
    LinearLayout llAuditState;
    @BindView(R.id.llTonnageModel)
    LinearLayout llTonnageModel;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.tvTonnageModel)
    TextView tvTonnageModel;
    @BindView(R.id.tvAuditState)
    TextView tvAuditState;

    protected VehiclePriceAllyView() {
        super(null);
    }
}
