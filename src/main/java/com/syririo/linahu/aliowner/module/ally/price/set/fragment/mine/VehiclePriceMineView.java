/*
 * Android view for the owner's prices with the partner whose id the hosting activity holds. It
 * shows a paged, pull-to-refresh list filtered by vehicle type, tonnage model and audit state,
 * plus a dialog for changing one row's prices. Filter picks, retry and pull-to-refresh call
 * loadData, which resets paging and asks the presenter for page 1 with 20 rows; load-more asks for
 * the next page while pages remain. The presenter answers through the VehiclePriceMineUi methods,
 * and showPriceList replaces or appends rows according to the requested page. The three filter ids
 * use -1 for no filter, and each request is tracked in disposables until onDestroy.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithAlly;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.other.Option;
import com.syririo.linahu.aliowner.module.ally.price.set.VehiclePriceWithAllyActivity;
import com.syririo.linahu.aliowner.module.ally.price.set.fragment.adapter.VehiclePriceWithAllyAdapter;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ModifyVehiclePriceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VehiclePriceMineView extends BaseMvpView implements VehiclePriceMineUi {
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
    VehiclePriceWithAllyAdapter adapter;
    /**
     * Collects every request observer passed in through addSubscription; disposed in onDestroy.
     */
    CompositeDisposable disposables;
    /**
     * The same object as activity below; this cast supplies the partner id for every request.
     */
    VehiclePriceWithAllyActivity allyActivity;
    /**
     * The 1-based page of the latest delivered list. loadData resets it to 1 and a delivered
     * load-more page increases it. showPriceList reads it to decide whether to replace or append rows.
     */
    int pageIndex = 1;
    // The page of the request in flight; showPriceList adopts it once that page arrives.
    private int requestedPage = 1;
    BaseActivitySimple activity;
    SinglePicker<Option> vehicleTypePicker;
    SinglePicker<Option> auditStatePicker;
    @BindView(R.id.llTonnageModel)
    LinearLayout llTonnageModel;
    //当前条件
    private int tonnageModelId = -1;
    private int vehicleTypeId = -1;
    private int auditStateId = -1;

    /**
     * Rebuilt each time tonnages arrive, because the list depends on the chosen vehicle type.
     */
    SinglePicker<VehicleTonnage> tonnagePicker;
    /**
     * The last opened price dialog, or null before the first one is opened.
     */
    ModifyVehiclePriceDialog modifyDialog;
    private VehiclePriceMinePresenter presenter;

    public VehiclePriceMineView(Context context, VehiclePriceMinePresenter presenter) {
        super(context);
        this.presenter = presenter;
        modifyDialog = null;
    }

    //总页数
    int totalPage;

    @Override
    protected void init() {
        super.init();
        // Both casts require the hosting context to be a VehiclePriceWithAllyActivity that is also
        // a BaseActivitySimple.
        allyActivity = (VehiclePriceWithAllyActivity) getContext();
        activity = (BaseActivitySimple) getContext();
        // Created before loadData, because the first request registers itself through
        // addSubscription.
        disposables = new CompositeDisposable();
        adapter = new VehiclePriceWithAllyAdapter();
        rcvPrice.setAdapter(adapter);
        initFilterPickers();
        loadData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every registered request observer, including those still in flight.
        disposables.dispose();
    }

    public void initFilterPickers() {
        // Index 0 is the no-filter entry with id -1. The other entries pair a server type id with
        // its label and are not in id order.
        List<Option> vehicleTypes = new ArrayList<>();
        vehicleTypes.add(new Option(-1, "全部"));
        vehicleTypes.add(new Option(1, "汽车吊"));
        vehicleTypes.add(new Option(3, "挖机"));
        vehicleTypes.add(new Option(2, "履带吊"));
        vehicleTypes.add(new Option(8, "塔吊"));
        vehicleTypePicker = new SinglePicker<>(activity, vehicleTypes);
        PickerHelper.initPicker(vehicleTypePicker, getContext());

        vehicleTypePicker.setOnItemPickListener((k, v) -> {
            // Index 0 restores the placeholder label; any other index shows the option's title.
            // For example, k = 2 sets vehicleTypeId to 3.
            tvVehicleType.setText(k == 0 ? "车辆类型" : vehicleTypes.get(k).getTitle());
            vehicleTypeId = vehicleTypes.get(k).getId();

            //车辆类型修改，吨位型号重置
            tvTonnageModel.setText("吨位型号");
            tonnageModelId = -1;
            // Every filter change reloads from page 1 behind the loading page.
            loadData(true);
        });

        List<Option> auditStatus = new ArrayList<>();
        // Audit states, again with the no-filter entry (id -1) at index 0.
        auditStatus.add(new Option(-1, "全部"));
        auditStatus.add(new Option(0, "待审核"));
        auditStatus.add(new Option(1, "已同意"));
        auditStatus.add(new Option(2, "已拒绝"));
        auditStatePicker = new SinglePicker<>(activity, auditStatus);
        PickerHelper.initPicker(auditStatePicker, getContext());

        auditStatePicker.setOnItemPickListener((k, v) -> {
            tvAuditState.setText(k == 0 ? "审核状态" : auditStatus.get(k).getTitle());
            auditStateId = auditStatus.get(k).getId();
            loadData(true);
        });

    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            // Retry from the error or no-network page reloads behind the loading page.
            loadData(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageIndex);
            // The next page is requested only while pages remain. With totalPage 3, pageIndex 2
            // asks for page 3, while pageIndex 3 only ends the spinner. pageIndex advances only
            // when showPriceList receives that page.
            if (totalPage > pageIndex) {
                requestedPage = pageIndex + 1;
                presenter.requestPriceList(false, requestedPage, 20, UserSession.getUser().getUserId(), allyActivity.getPartnerId(), vehicleTypeId, tonnageModelId, auditStateId);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page 1 without switching to the loading page.
            loadData(false);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.setPrice: //修改价格
                    // Copies the row's price fields into a VehiclePrice, the type the dialog is
                    // built from.
                    VehiclePriceWithAlly vehiclePriceWithAlly = this.adapter.getItem(position);
                    VehiclePrice vehiclePrice = new VehiclePrice();
                    vehiclePrice.setClass_money(vehiclePriceWithAlly.getClass_money());
                    vehiclePrice.setHalf_class_money(vehiclePriceWithAlly.getHalf_class_money());
                    vehiclePrice.setMonth_money(vehiclePriceWithAlly.getMonth_money());
                    vehiclePrice.setMonth_night_money(vehiclePriceWithAlly.getMonth_night_money());
                    vehiclePrice.setBroken_money(vehiclePriceWithAlly.getBroken_money());
                    vehiclePrice.setBroken_month_money(vehiclePriceWithAlly.getBroken_month_money());
                    vehiclePrice.setBroken_month_night_money(vehiclePriceWithAlly.getBroken_month_night_money());
                    vehiclePrice.setCommander_money(vehiclePriceWithAlly.getCommander_money());
                    vehiclePrice.setType_name(vehiclePriceWithAlly.getType_name());
                    vehiclePrice.setVehicle_tonnage(vehiclePriceWithAlly.getVehicle_tonnage());
                    vehiclePrice.setVehicle_type_id(vehiclePriceWithAlly.getVehicle_type_id());
                    modifyDialog = new ModifyVehiclePriceDialog(getContext(), vehiclePrice);

                    modifyDialog.setReadOnly(true);
                    modifyDialog.setListener((classMoney, halfClassMoney, monthMoney, monthNightMoney, brokenMoney, brokenMonthMoney,
                                    brokenMonthNightMoney, commanderMoney, halfCommanderMoney, tonnageModel1) -> {

                        // The body takes the edited amounts from the dialog but the vehicle type
                        // and tonnage model from the row, plus the session owner id and the
                        // activity's partner id.
                        JsonObject object = new JsonObject();
                        object.addProperty("classMoney", classMoney);
                        object.addProperty("halfClassMoney", halfClassMoney);
                        object.addProperty("monthMoney", monthMoney);
                        object.addProperty("monthNightMoney", monthNightMoney);
                        object.addProperty("brokenMoney", brokenMoney);
                        object.addProperty("brokenMonthMoney", brokenMonthMoney);
                        object.addProperty("brokenMonthNightMoney", brokenMonthNightMoney);
                        object.addProperty("commanderMoney", commanderMoney);
                        object.addProperty("halfCommanderMoney", halfCommanderMoney);
                        object.addProperty("vehicleTypeId", vehiclePriceWithAlly.getVehicle_type_id());
                        object.addProperty("tonnageModel", vehiclePriceWithAlly.getTonnage_model());
                        object.addProperty("ownerId", UserSession.getUser().getUserId());
                        object.addProperty("partnerId", allyActivity.getPartnerId());
                        presenter.submitPriceChange(object);
                        // Closed right away; dismissModifyDialogAndReload checks isShowing, so its
                        // later dismiss is skipped.
                        modifyDialog.dismiss();
                    });

                    modifyDialog.show();
                    break;
            }

        });

        llCarType.setOnClickListener(v -> {
            vehicleTypePicker.show();
        });
        llAuditState.setOnClickListener(v -> {
            auditStatePicker.show();
        });
        llTonnageModel.setOnClickListener(v -> {
            // Tonnages are looked up per vehicle type, so with no type chosen a toast asks for one
            // and nothing is requested.
            if (vehicleTypeId == -1) {
                ToastUtil.show("请先选择车辆类型");
                return;
            }
            presenter.requestTonnages(vehicleTypeId);
        });
    }

    private void updateStatusView() {
        // Counts all rows held after a replace or append, so an empty first page shows the empty
        // page, while appending to existing rows keeps the content shown.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_price_with_mine;
    }

    @Override
    public void showProgress() {
        // Uses the hosting activity's loading dialog, which hideProgress closes.
        activity.showLoadingDialog();
    }

    @Override
    public void finishRefreshAndLoad() {
        // Ends both indicators, because the failed request may have come from either refresh or
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

    }

    @Override
    public void dismissModifyDialogAndReload() {
        // The dialog may already have been closed by its own listener, hence the check.
        if (modifyDialog != null && modifyDialog.isShowing()) {
            modifyDialog.dismiss();
        }

        loadData(false); //刷新列表
    }


    public void loadData(boolean isShowLoading) {
        // Both page fields are reset before the request, so its response replaces the rows rather
        // than appending to them.
        pageIndex = 1;
        requestedPage = 1;

        if (isShowLoading) {
            // finishRefresh(false) ends any pull-refresh still showing, marked as unsuccessful,
            // before the loading page takes over.
            refresh_layout.finishRefresh(false);
        }
        // Load-more is re-enabled for the new result set.
        refresh_layout.setEnableLoadMore(true);
        presenter.requestPriceList(isShowLoading, pageIndex, 20, UserSession.getUser().getUserId(), allyActivity.getPartnerId(), vehicleTypeId, tonnageModelId, auditStateId);

    }


    @Override
    public void showPriceList(List<VehiclePriceWithAlly> list) {
        // Adopts the requested page: page 1 replaces the rows and any later page appends them.
        pageIndex = requestedPage;
        if (pageIndex == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        // Replaces the loading page with the content or the empty page.
        updateStatusView();
    }

    @Override
    public void addSubscription(Disposable disposable) {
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

    @Override
    public void hideProgress() {
        activity.hideLoadingDialog();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    @Override
    public void showTonnagePicker(List<VehicleTonnage> list) {

        // An empty list shows a toast and leaves the current tonnage filter unchanged.
        if (list.size() == 0) {
            ToastUtil.show("该车主没有这个类型的车辆");
            return;
        }
        // Inserts a no-filter entry at index 0 of the received list, so picker index k maps
        // directly to list.get(k), and k = 0 gives id -1.
        list.add(0, new VehicleTonnage(-1, "全部"));
        tonnagePicker = new SinglePicker<>(activity, list);
        PickerHelper.initPicker(tonnagePicker, getContext());

        tonnagePicker.setOnItemPickListener((k, v) -> {
            tvTonnageModel.setText(k == 0 ? "吨位型号" : list.get(k).getVehicleTonnage());
            tonnageModelId = list.get(k).getId();
            loadData(true);
        });

        tonnagePicker.show();

    }

    public VehiclePriceMineUi asView() {
        return this;
    }

    @BindView(R.id.tvTonnageModel)
    TextView tvTonnageModel;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.tvAuditState)
    TextView tvAuditState;
}
