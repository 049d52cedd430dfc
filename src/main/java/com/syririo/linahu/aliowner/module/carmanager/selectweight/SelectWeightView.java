/*
 * Shows a vehicle's selectable work weights as a checkable list and submits the checked ones.
 * initView reads the vehicle id and required tonnage from the intent and loads the list through
 * the presenter. It wires the toolbar's sure button to submitWeights and the status view's retry
 * to a reload. Check changes are written into the weights list, which submitWeights later scans
 * for the selected ids.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.WorkWeight;
import com.syririo.linahu.aliowner.module.carmanager.selectweight.adapter.SelectWeightAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectWeightView extends BaseActivityView implements SelectWeightContractView, SelectWeightAdapter.OnWeightCheckListener {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;

    SelectWeightPresenter presenter;
    SelectWeightAdapter weightAdapter;
    CompositeDisposable disposables;
    int vehicleId;
    /**
     * Tonnage read from the intent; the row whose work tonnage equals it cannot be toggled in
     * onCheckChanged.
     */
    String requiredTonnage;

    /**
     * Null until the first successful load; holds the list passed to the adapter, and the check
     * state written here is what submitWeights reads.
     */
    private List<WorkWeight> weights;

    public SelectWeightView(Activity mActivity, SelectWeightPresenter presenter) {
        super(mActivity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before loadWeights, since the presenter registers its request through
        // addDisposable during that call.
        disposables = new CompositeDisposable();
        // Expects a JSON object with an integer "id" and a string "tonnage".
        JsonObject data = IntentHelper.from(getActivity()).get(JsonObject.class);
        vehicleId = data.get("id").getAsInt();
        requiredTonnage = data.get("tonnage").getAsString();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(view -> getActivity().finish());
        toolBar.setSureListener(view -> submitWeights());
        toolBar.setTitle("可作业的吨位");
        weightAdapter = new SelectWeightAdapter();
        weightAdapter.setOnWeightCheckListener(this);
        rcv_weight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_weight.setAdapter(weightAdapter);
        presenter.loadWeights(vehicleId);
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadWeights(vehicleId);
            }
        });
    }

    @Override
    public BaseView getMvpView() {
        return asSelectWeightView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_weight;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public List<Integer> getSelectedWeightIds() {
        List<Integer> list = new ArrayList<>();
        // Builds a fresh list on every call from the rows currently checked, in list order.
        for (WorkWeight weight : weights) {
            if (weight.isChecked()) {
                list.add(weight.getId());
            }
        }
        return list;
    }

    public void submitWeights() {
        // Nothing has loaded yet, so there is nothing to submit.
        if (weights == null) {
            return;
        }
        if (getSelectedWeightIds().size() == 0) {
            ToastUtils.showShort("请选择可作业的吨位");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", vehicleId);
        // Turns the id list into a comma-separated string. For example, [3, 5, 7] prints as "[3,
        // 5, 7]"; cutting off the brackets and removing the spaces gives "3,5,7".
        jsonObject.addProperty("workTonnage", getSelectedWeightIds().toString().substring(1, getSelectedWeightIds().toString().length() - 1).replace(" ", ""));
        presenter.submitWeights(jsonObject);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showContentView() {
        multiple_status_view.showContent();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void showWeights(List<WorkWeight> weights) {
        this.weights = weights;
        weightAdapter.setData(weights);
    }

    @Override
    public void showErrorView() {
        multiple_status_view.showError();
    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        // Tapping the required tonnage's row shows a toast and keeps its checked state unchanged;
        // any other row takes the new state and the list is redrawn.
        if (weights.get(position).getWorkTonnage().equals(requiredTonnage)) {
            ToastUtil.show("当前车辆吨位为必选吨位");
            return;
        }
        weights.get(position).setChecked(isChecked);
        weightAdapter.notifyDataSetChanged();
        for (WorkWeight weight : weights) {
            System.out.println(weight.isChecked() + "--" + weight.getWorkTonnage());
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showEmptyView() {
        multiple_status_view.showEmpty();
    }

    public SelectWeightContractView asSelectWeightView() {
        return this;
    }
}
