/*
 * Shows one customer's vehicle prices as a paged, refreshable list. The list can be filtered by
 * vehicle type and then by tonnage model, and each row can be edited in a dialog. initView reads
 * the customer from the intent, fills the header, prepares the type picker, starts the first load
 * and then wires the listeners. The presenter answers through the VehiclePriceDisplay methods. The
 * paging fields currentPage and totalPage and the two selected filter ids are shared by the
 * listeners, the reload path and the presenter callbacks, and are sent with every list request.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.other.Option;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ModifyVehiclePriceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceView extends BaseActivityView implements VehiclePriceDisplay {

    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
    @BindView(R.id.tvUserRealName)
    TextView tvUserRealName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcvPrice)
    RecyclerView rcvPrice;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llTonnageModel)
    LinearLayout llTonnageModel;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.tvTonnageModel)
    TextView tvTonnageModel;

    private VehiclePricePresenter presenter;
    CompositeDisposable disposables;
    VehiclePriceAdapter adapter;
    /**
     * Page of the last request, 1-based. Reloads reset it to 1, load-more raises it and a failed
     * load lowers it again.
     */
    int currentPage = 1;
    /**
     * Set from each list response; load-more stops when currentPage reaches it.
     */
    int totalPage;
    OldCustomerWithList customer;
    SinglePicker<Option> typePicker;
    SinglePicker<VehicleTonnage> tonnagePicker;

    /**
     * A value of -1 means all tonnages. It is reset whenever the vehicle type changes.
     */
    private int selectedTonnageId = -1;
    private int selectedTypeId = -1;   //-1:全部，1:汽车吊，2：履带吊，3：挖机，8：塔吊
    /**
     * Holds the latest edit dialog so dismissEditDialog can close it after a successful update.
     */
    ModifyVehiclePriceDialog editDialog = null;

    public VehiclePriceView(Activity activity, VehiclePricePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_prices;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("租赁费用");
        toolBar.setBackListener(view -> getActivity().finish());
        disposables = new CompositeDisposable();
        adapter = new VehiclePriceAdapter();
        rcvPrice.setAdapter(adapter);
        // The customer must be read before reloadPrices, which sends its customer id. disposables
        // and adapter are also created before the first load, because the callbacks use both.
        customer = IntentHelper.from(getActivity()).get(OldCustomerWithList.class);
        GlideUtils.loadCircle(getActivity(), customer.getUser_head_image(), ivHeadImage);
        tvUserRealName.setText(customer.getUser_name());
        tvMobile.setText(customer.getMobile());
        initTypePicker();
        // The first load uses the full loading state. Listeners are bound after the adapter
        // exists, since one of them is set on the adapter.
        reloadPrices(true);
        bindListeners();

    }

    @Override
    public BaseView getMvpView() {
        return asDisplay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Called after each data change. Zero rows switch the status view to its empty page.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * The option ids match the type ids used by the adapter and the presenter. Picking resets the
     * tonnage filter, because tonnage choices are loaded per type. For example, position 1 gives
     * id 1 and that type's title, while position 0 gives -1 and the placeholder label.
     */
    public void initTypePicker(){
        List<Option> opts = new ArrayList<>();
        opts.add(new Option(-1,"全部"));
        opts.add(new Option(1,"汽车吊"));
        opts.add(new Option(3,"挖机"));
        opts.add(new Option(2,"履带吊"));
        opts.add(new Option(8,"塔吊"));
        typePicker = new SinglePicker<>(getActivity(),opts);
        PickerHelper.setup(typePicker,getActivity());
        typePicker.setOnItemPickListener(((position, data) -> {
            tvVehicleType.setText(position == 0?"车辆类型":opts.get(position).getTitle());
            selectedTypeId = opts.get(position).getId();
            tvTonnageModel.setText("吨位型号");
            selectedTonnageId = -1;
            reloadPrices(true);
        }));
    }



    /**
     * Wires retry, load-more, pull-to-refresh, row editing and the two filter buttons. All list
     * loads use a page size of 20 and the current filters.
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> reloadPrices(true));

        // load more: fetch the next page while pages remain
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // With totalPage 3, the pages requested are 2 and then 3. After that only the
            // load-more spinner is stopped.
            if (totalPage > currentPage) {
                currentPage = currentPage + 1;
                presenter.loadPrices(false,currentPage, 20, customer.getCustomer_id(),selectedTypeId,selectedTonnageId);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // Pull-to-refresh reloads page 1 without switching to the loading page.
        refresh_layout.setOnRefreshListener(refreshLayout -> reloadPrices(false));

        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            if(view.getId() == R.id.tvEdit){
                final VehiclePrice item = adapter.getItem(position);
                editDialog = new ModifyVehiclePriceDialog(getActivity(),item);
                // The dialog returns the entered amounts and the tax flag. The listener adds the
                // row's type id and tonnage model and the customer id, and sends id only when the
                // row has one.
                editDialog.setListener((classMoney, halfClassMoney, monthMoney, monthNightMoney, brokenMoney, brokenMonthMoney, brokenMonthNightMoney, commanderMoney,halfCommanderMoney,isIncludeTax) -> {
                    JsonObject jsonObject = new JsonObject();
                    if(item.getId() != null){
                        jsonObject.addProperty("id",item.getId());
                    }
                    jsonObject.addProperty("classMoney",classMoney);
                    jsonObject.addProperty("halfClassMoney",halfClassMoney);
                    jsonObject.addProperty("monthMoney",monthMoney);
                    jsonObject.addProperty("monthNightMoney",monthNightMoney);
                    jsonObject.addProperty("brokenMoney",brokenMoney);
                    jsonObject.addProperty("brokenMonthMoney",brokenMonthMoney);
                    jsonObject.addProperty("brokenMonthNightMoney",brokenMonthNightMoney);
                    jsonObject.addProperty("commanderMoney",commanderMoney);
                    jsonObject.addProperty("halfCommanderMoney",halfCommanderMoney);
                    jsonObject.addProperty("isIncludeTax",isIncludeTax);
                    jsonObject.addProperty("vehicleTypeId",item.getVehicle_type_id());
                    jsonObject.addProperty("tonnageModel",item.getTonnage_model());
                    jsonObject.addProperty("userId",customer.getCustomer_id());
                    presenter.updatePrice(jsonObject);
                });
                editDialog.show();
            }
        }));

        llCarType.setOnClickListener(v -> typePicker.show());

        llTonnageModel.setOnClickListener(v -> {
            // Tonnage options are fetched per vehicle type, so a type must be chosen first.
            if(selectedTypeId == -1){
                ToastUtil.show("请先选择车辆类型");
                return;
            }
            presenter.loadTonnages(selectedTypeId);
        });
    }

    public VehiclePriceDisplay asDisplay() {
        return this;
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
     getActivity().hideLoadingDialog();
    }

    /**
     * Called by the presenter after a successful update. It reloads page 1 without the full
     * loading state.
     */
    @Override
    public void dismissEditDialog() {
        if (editDialog != null) editDialog.dismiss();
        reloadPrices(false);
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showTonnages(List<VehicleTonnage> data) {
        // An empty result only shows a toast, and no picker opens.
        if(data.size() == 0){
            ToastUtil.show("该车主没有这个类型的车辆");
            return;
        }
        // An all option with id -1 is put first, so position 0 clears the tonnage filter and
        // restores the placeholder label.
        data.add(0,new VehicleTonnage(-1,"全部"));
        tonnagePicker = new SinglePicker<>(getActivity(),data);
        PickerHelper.setup(tonnagePicker,getActivity());
        tonnagePicker.setOnItemPickListener((position, tonnage) -> {
            tvTonnageModel.setText(position == 0?"吨位型号":data.get(position).getVehicleTonnage());
            selectedTonnageId = data.get(position).getId();
            reloadPrices(true);
        });
        tonnagePicker.show();
    }

    /**
     * Always restarts at page 1. isReload shows the full loading state and ends a running
     * refresh; load-more is turned back on for the new page sequence.
     */
    public  void reloadPrices(boolean isReload){
        currentPage = 1;
        if(isReload) refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadPrices(isReload,currentPage, 20, customer.getCustomer_id(),selectedTypeId,selectedTonnageId);
    }

    @Override
    public void showPrices(List<VehiclePrice> data) {
        // Page 1 replaces the rows and later pages append. Both spinners are stopped because
        // either one may have started this load.
        if (currentPage == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Stores the page count from the latest list response.
        this.totalPage = totalPage;
    }
}
