/*
 * Renders the agent application screen and turns the user's choice into a submitted application.
 * Two radio buttons switch between province mode, which shows one province list, and city mode,
 * which shows a province list beside the chosen province's cities. initView builds the disposable
 * container and the adapters before it asks the presenter for data, because the presenter
 * registers each request through addDisposable and sends results back through showProvinces and
 * showCities. Click listeners keep applyType, selectedProvId and selectedCityId current, and
 * submitApply reads them to build the request body.
 */
package com.syririo.linahu.aliowner.module.agent;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Prov;
import com.syririo.linahu.aliowner.module.agent.adapter.CityAdapter;
import com.syririo.linahu.aliowner.module.agent.adapter.ProvAdapter;
import com.syririo.linahu.aliowner.module.agent.list.ApplyListActivity;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ApplyAgentView extends BaseActivityView<ApplyAgentViewContract> implements ApplyAgentViewContract {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.rb_prov)
    RadioButton rb_prov;
    @BindView(R.id.rb_city)
    RadioButton rb_city;

    @BindView(R.id.rcvProv)
    RecyclerView rcvProv;
    @BindView(R.id.rcvProv2)
    RecyclerView rcvProv2;
    @BindView(R.id.rcvCity)
    RecyclerView rcvCity;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The province-mode list; tapping an item sets selectedProvId.
     */
    ProvAdapter provAdapter;//代理省
    /**
     * The province column of city mode; tapping an item refills cityAdapter with that province's
     * cities.
     */
    ProvAdapter cityProvAdapter;//代理市
    CityAdapter cityAdapter;

    /**
     * Created in initView and disposed in onDestroy; it holds every request the presenter
     * registers.
     */
    private CompositeDisposable disposables;

    private ApplyAgentPresenter presenter;

    public ApplyAgentView(Activity activity, ApplyAgentPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_agent;
    }

    public ApplyAgentViewContract getView() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("申请代理商");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("申请记录",v-> ActivityUtils.startActivity(ApplyListActivity.class));
        // Must exist before the presenter loads below, since each load calls addDisposable right
        // away.
        disposables = new CompositeDisposable();
        provAdapter = new ProvAdapter(true);
        rcvProv.setAdapter(provAdapter);
        cityProvAdapter = new ProvAdapter(false);
        rcvProv2.setAdapter(cityProvAdapter);
        cityAdapter = new CityAdapter();
        rcvCity.setAdapter(cityAdapter);
        rb_city.setOnCheckedChangeListener(new RadioCheckListener());
        rb_prov.setOnCheckedChangeListener(new RadioCheckListener());
        // Both loads pass true, so the status view shows loading until data or an error arrives.
        presenter.loadProvinces(true);
        presenter.loadCities(true);
        // Listeners are attached last, once the adapters they use exist.
        setListeners();
    }

    class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A button acts only when it becomes checked, so the unchecking callback of the other
            // button is ignored.
            switch (buttonView.getId()) {
                case R.id.rb_prov:
                    if (isChecked) {
                        // 0 marks province mode, in which only the province list is visible.
                        applyType = 0;
                        rcvProv.setVisibility(View.VISIBLE);
                        rcvProv2.setVisibility(View.GONE);
                        rcvCity.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rb_city:
                    if (isChecked) {
                        applyType = 1;
                        rcvProv.setVisibility(View.GONE);
                        rcvProv2.setVisibility(View.VISIBLE);
                        rcvCity.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public BaseView getMvpView() {
        return getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, so no callback reaches the views after destruction.
        disposables.dispose();
    }


    /**
     * 0 means province mode and 1 means city mode. Switching modes keeps both selected ids, and
     * submitApply reads only the one for the current mode.
     */
    private int applyType = 0;
    /**
     * -1 means nothing is chosen; submitApply refuses to submit while the id for the current mode
     * is -1.
     */
    private int selectedProvId = -1;
    private int selectedCityId = -1;

    public void setListeners() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadProvinces(false);
                presenter.loadCities(false);
            }
        });
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadProvinces(true);
            presenter.loadCities(true);
        });
        provAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears only the province flags, then checks the tapped item so that exactly one
            // province is marked.
            clearProvinceChecks(provAdapter.getData());
            provAdapter.getData().get(position).setCheck(true);
            selectedProvId = provAdapter.getData().get(position).getAreaId();
            provAdapter.notifyDataSetChanged();
        });
        cityProvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Choosing a different province cancels the earlier city choice, so a city must be
            // picked again before submitting.
            selectedCityId = -1;
            // Also clears the cities nested in every province, so no stale city check remains when
            // a province's list is shown again.
            clearProvinceSelection(cityProvAdapter.getData());
            cityProvAdapter.getData().get(position).setCheck(true);
            cityProvAdapter.notifyDataSetChanged();
            cityAdapter.replaceData(cityProvAdapter.getItem(position).getCities());
        });
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            clearCityChecks(cityAdapter.getData());
            selectedCityId = cityAdapter.getData().get(position).getAreaId();
            cityAdapter.getData().get(position).setCheck(true);
            cityAdapter.notifyDataSetChanged();
        });
        btnSubmit.setOnClickListener(v -> {
            submitApply();
        });
    }

    public void submitApply(){
        // Example: city mode with selectedCityId 37 sends applyType 1 and areaId 37, while
        // province mode with selectedProvId -1 shows a toast and sends nothing.
        if (applyType == 0) {
            if (selectedProvId == -1) {
                ToastUtils.showShort("请选择您要代理的区域");
                return;
            }
        } else {
            if (selectedCityId == -1) {
                ToastUtils.showShort("请选择您要代理的区域");
                return;
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("applyType", applyType);
        jsonObject.addProperty("areaId", applyType==0?selectedProvId:selectedCityId);
        presenter.submitApply(jsonObject);
    }

    @Override
    public void showProvinces(ArrayList<Prov> provs) {
        // Switches the status view from loading or error to content; the city list depends on this
        // too, since showCities leaves the status view unchanged.
        multiple_status_view.showContent();
        provAdapter.replaceData(provs);
        // Ends a pull-to-refresh once the province data arrives.
        stopRefresh();
    }

    @Override
    public void showCities(ArrayList<Prov> prov) {
        // A null or empty list leaves both city-mode lists unchanged.
        if (prov != null && prov.size() > 0) {
            cityProvAdapter.replaceData(prov);
            // Preselects the first province and shows its cities but leaves selectedCityId as it
            // was, so a city still has to be tapped.
            cityProvAdapter.getData().get(0).setCheck(true);
            cityProvAdapter.notifyDataSetChanged();
            cityAdapter.replaceData(cityProvAdapter.getItem(0).getCities());
        }
    }

    @Override
    public void showSubmitLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void stopRefresh() {
        refresh_layout.finishRefresh();
        // Ends both the refresh state and the load-more state of the layout.
        refresh_layout.finishLoadMore();
    }

    public void clearProvinceSelection(List<Prov> provs) {
        for (Prov p :
                provs) {
            p.setCheck(false);
            clearCityChecks(p.getCities());
        }
    }

    public void clearCityChecks(List<Prov.City> citys) {
        for (Prov.City c :
                citys) {
            c.setCheck(false);
        }
    }

    public void clearProvinceChecks(List<Prov> provs) {
        for (Prov p :
                provs) {
            p.setCheck(false);
        }
    }

    @Override
    public void hideSubmitLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }
}
