/*
 * Shows the work tonnages for the tonnage passed in the starting intent and returns the checked
 * entries to the caller. initViews reads that tonnage, builds the toolbar and adapter, and asks
 * the presenter to load. showWeights stores the list and pre-checks the entry equal to the
 * required tonnage, and onCheckChanged ignores toggles on that entry. The confirm button turns the
 * checked ids and tonnages into comma-separated strings, sets result code 199 and finishes.
 * Subscriptions collect in disposables, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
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

public class SelectWorkWeightView extends BaseActivityView<SelectWorkWeightViewContract> implements SelectWorkWeightViewContract, SelectWeightAdapter.OnWeightCheckListener {

    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    SelectWeightAdapter adapter;

    String requiredTonnage;

    SelectWorkWeightPresenter presenter;

    CompositeDisposable disposables;

    /**
     * Null until the first successful load. The confirm handler returns early while it is null,
     * and adapter positions index into it.
     */
    private List<WorkWeight> weights;

    Intent intent;

    public SelectWorkWeightView(Activity activity, SelectWorkWeightPresenter presenter) {
        super(activity);

        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_work_weight;
    }

    @Override
    public void initViews() {

        // Created before loadWeights below, so addDisposable has a container to add to.
        disposables = new CompositeDisposable();
        requiredTonnage = IntentHelper.from(getActivity()).get(String.class);
        tvDesc.setText("如果" + requiredTonnage + "没有订单时，您愿意接受小于" + requiredTonnage + "的订单吗？请选择您愿意接受的吨位");

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getToolBarView());

        toolBar.setBackListener(v -> {
            getActivity().finish();
        });

        /**
         * 返回intent
         * ids、weights：选中项的id和吨位，逗号分隔
         */
        toolBar.setSureListener(v -> {
            // Before the list has loaded there is nothing to return, so the tap is ignored and the
            // screen stays open.
            if (weights == null) {
                return;
            }
            intent = getActivity().getIntent();
            Bundle bundle = new Bundle();
            // List.toString gives [3, 5]; cutting the brackets and dropping the spaces leaves 3,5,
            // and an empty list gives an empty string. Ids and tonnages both walk weights in the
            // same order, so the nth id matches the nth tonnage.
            bundle.putString("ids", getCheckedIds().toString().substring(1, getCheckedIds().toString().length() - 1).replace(" ", ""));
            bundle.putString("weights", getCheckedTonnages().toString().substring(1, getCheckedTonnages().toString().length() - 1).replace(" ", ""));
            intent.putExtras(bundle);
            // The activity's starting intent is reused to carry the extras back, and setResult
            // runs before the finish in closeWithResult.
            getActivity().setResult(199, intent);
            closeWithResult();
        });

        toolBar.setTitle("可作业的吨位");


        adapter = new SelectWeightAdapter();
        adapter.setOnWeightCheckListener(this);
        rcv_weight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_weight.setAdapter(adapter);

        presenter.loadWeights(requiredTonnage);
        // Retry repeats the same load with the same tonnage.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadWeights(requiredTonnage));
    }

    public SelectWorkWeightViewContract getWeightView() {

        return this;
    }

    @Override
    public BaseView getBaseView() {

        return getWeightView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Builds a new list on each call, keeping the entries whose isChecked is true in list order.
     */
    public List<String> getCheckedTonnages() {
        List<String> tonnages = new ArrayList<>();

        for (WorkWeight weight : weights) {
            if (weight.isChecked()) {
                tonnages.add(weight.getWorkTonnage());
            }
        }

        return tonnages;
    }

    public List<Integer> getCheckedIds() {
        List<Integer> ids = new ArrayList<>();

        for (WorkWeight weight : weights) {
            if (weight.isChecked()) {
                ids.add(weight.getId());
            }
        }
        return ids;
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideLoading() {
        // Leaving the loading state means showing the content layout.
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void closeWithResult() {
        getActivity().finish();
    }

    @Override
    public void showWeights(List<WorkWeight> weights) {
        this.weights = weights;

        for (WorkWeight w : weights) {
            // Only the first entry that matches the required tonnage is pre-checked, because of
            // the break.
            if (w.getWorkTonnage().equals(requiredTonnage)) {
                w.setChecked(true);
                break;
            }
        }

        adapter.setData(weights);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {

        WorkWeight weight = weights.get(position);

        // The required-tonnage entry stays checked: the toggle is refused with a toast, and
        // neither the model nor the adapter changes.
        if (weight.getWorkTonnage().equals(requiredTonnage)) {
            ToastUtil.show("当前车辆吨位为必选吨位");
            return;
        }
        // Any other entry takes the new state, and the whole list is redrawn.
        weights.get(position).setChecked(isChecked);
        adapter.notifyDataSetChanged();

        for (WorkWeight w : weights) {
            System.out.println(w.isChecked() + "--" + w.getWorkTonnage());
        }
    }
}
