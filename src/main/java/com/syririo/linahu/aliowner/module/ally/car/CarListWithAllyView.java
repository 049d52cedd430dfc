/*
 * Shows one partner's cars as a paged, filterable list. initView reads the partner name and id
 * from the intent extras, builds the adapter, hooks up the gestures and the two fixed pickers,
 * then loads page 1. The three filter ids, each -1 for all, go with every request; picking any
 * filter reloads from page 1, and choosing a vehicle type also clears the tonnage filter because
 * tonnage options are fetched per type. The tonnage picker is rebuilt from each server response.
 * Paging follows the same page and totalPage rules as the apply list, with failures giving back
 * the page.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.AllyCar;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithAllyCar;
import com.syririo.linahu.aliowner.bean.other.Option;
import com.syririo.linahu.aliowner.module.ally.car.adapter.CarWithAllyAdapter;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarListWithAllyView extends BaseActivityView implements CarListWithAllyViewContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.tvCarStatus)
    TextView tvCarStatus;
    @BindView(R.id.llCarStatus)
    LinearLayout llCarStatus;
    @BindView(R.id.tvTonnageModel)
    TextView tvTonnageModel;

    @BindView(R.id.llTonnageModel)
    LinearLayout llTonnageModel;
    @BindView(R.id.rcv_car)
    RecyclerView rcv_car;
    /**
     * Page last requested; showList replaces rows on 1 and appends otherwise, so load-more
     * advances it before sending.
     */
    private int page = 1;
    /**
     * 0 until a response arrives, which keeps load-more from asking for page 2 before the first
     * page is in.
     */
    private int totalPage = 0;
    CarListWithAllyPresenter presenter;
    CompositeDisposable disposables;
    CarWithAllyAdapter adapter;
    /**
     * Filter ids, -1 meaning no filter; the presenter sends -1 as an empty value.
     */
    private int vehicleTypeId = -1;
    private int vehicleStatusId = -1;
    private int tonnageId = -1;
    /**
     * The type and status pickers are built once in initPickers; tonnagePicker is replaced each
     * time options arrive.
     */
    SinglePicker<Option> vehicleTypePicker;
    SinglePicker<Option> vehicleStatusPicker;
    SinglePicker<VehicleTonnageWithAllyCar> tonnagePicker;
    /**
     * Read from the intent's "id" extra in initView and sent with every car and tonnage request.
     */
    private int partnerId;
    public CarListWithAllyView(Activity activity, CarListWithAllyPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_list_with_ally;
    }

    public CarListWithAllyViewContract getViewContract() {
        return this;
    }

    @Override
    public BaseView getView() {
        return getViewContract();
    }

    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String name = getActivity().getIntent().getExtras().getString("name");
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        // The title is the partner name from the "name" extra followed by a fixed suffix.
        toolBar.setTitle(name + "的车");
        toolBar.setBackListener(view -> getActivity().finish());
        partnerId = getActivity().getIntent().getExtras().getInt("id");
        // Created before loadData, which hands the first observer to addDisposable.
        disposables = new CompositeDisposable();
        adapter = new CarWithAllyAdapter();
        rcv_car.setAdapter(adapter);
        // The click listeners read the picker fields only when tapped, so binding them before
        // initPickers works.
        bindListeners();
        initPickers();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks do not reach this view
        // after destroy.
        disposables.dispose();
        EventBus.getDefault().unregister(this);

    }

    public void initPickers() {
        List<Option> vehicleTypeOptions = new ArrayList<>();
        // Index 0 is the all option with id -1, matching the field's initial value.
        vehicleTypeOptions.add(new Option(-1, "全部"));
        vehicleTypeOptions.add(new Option(1, "汽车吊"));
        vehicleTypeOptions.add(new Option(3, "挖机"));
        vehicleTypeOptions.add(new Option(2,"履带吊"));
        vehicleTypeOptions.add(new Option(8,"塔吊"));
        vehicleTypePicker = new SinglePicker(getActivity(), vehicleTypeOptions);
        PickerHelper.setup(vehicleTypePicker, getActivity());
        vehicleTypePicker.setOnItemPickListener((index, option) -> {
            // Index 0 restores the placeholder label; other indexes show the picked title, e.g.
            // index 2 shows its title and sets vehicleTypeId to 3.
            tvCardType.setText(index == 0 ? "车辆类型" : vehicleTypeOptions.get(index).getTitle());
            vehicleTypeId = vehicleTypeOptions.get(index).getId();
            // Tonnage models are fetched per vehicle type, so a new type clears the tonnage filter
            // and label before reloading.
            tvTonnageModel.setText("吨位型号");
            tonnageId = -1;
            loadData(true);
        });

        List<Option> vehicleStatusOptions = new ArrayList<>();
        vehicleStatusOptions.add(new Option(-1, "全部"));
        vehicleStatusOptions.add(new Option(0, "正常"));
        vehicleStatusOptions.add(new Option(1, "报修"));
        vehicleStatusOptions.add(new Option(2, "抢险"));
        vehicleStatusPicker = new SinglePicker(getActivity(), vehicleStatusOptions);
        PickerHelper.setup(vehicleStatusPicker, getActivity());
        vehicleStatusPicker.setOnItemPickListener((index, option) -> {
            // Same pattern: index 0 shows the placeholder, and the picked id, from -1 to 2, goes
            // straight into the next request.
            tvCarStatus.setText(index == 0 ? "车辆状态" : vehicleStatusOptions.get(index).getTitle());
            vehicleStatusId = vehicleStatusOptions.get(index).getId();
            loadData(true);
        });
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(view -> loadData(true));
        refresh_layout.setOnLoadMoreListener((OnLoadMoreListener) (refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // With totalPage 4 and page 4 the spinner just stops; otherwise the next page is
            // fetched with the current filters and without the full-screen loading state.
            if (totalPage > page) {
                page += 1;
                presenter.requestCars(false, page, 20, partnerId,vehicleTypeId, vehicleStatusId, tonnageId);
            } else {
                refreshLayout.finishLoadMore();
            }

        }));
        refresh_layout.setOnRefreshListener((OnRefreshListener) (
                refreshLayout -> loadData(false)
        ));
        llCarType.setOnClickListener(v -> {
            vehicleTypePicker.show();
        });
        llCarStatus.setOnClickListener(v -> {
            vehicleStatusPicker.show();
        });
        llTonnageModel.setOnClickListener(v -> {
            // With no type chosen only a toast appears and no request is made.
            if (vehicleTypeId == -1) {
                ToastUtil.show("请先选择车辆类型");
            } else {
                // Each tap issues a new request, so the picker is built from the server's current
                // list for this partner and type.
                presenter.requestTonnageTypes(vehicleTypeId,partnerId);
            }
        });

    }

    @Override
    public void showTonnageOptions(List<VehicleTonnageWithAllyCar> tonnageOptions) {
        // An empty response shows a toast and leaves the previous picker and tonnage filter as
        // they were.
        if (tonnageOptions.size() == 0) {
            ToastUtil.show("该车主没有这个类型的车辆");
            return;
        }
        // The all entry is inserted at index 0 of the received list itself, so pick indexes line
        // up with it: index 1 selects the first server entry.
        tonnageOptions.add(0, new VehicleTonnageWithAllyCar("全部", -1));
        tonnagePicker = new SinglePicker(getActivity(), tonnageOptions);
        PickerHelper.setup(tonnagePicker, getActivity());
        tonnagePicker.setOnItemPickListener((index, option) -> {
            // Index 0 restores the placeholder and sets tonnageId to -1, clearing the filter.
            tvTonnageModel.setText(index == 0 ? "吨位型号" : tonnageOptions.get(index).getVehicle_tonnage());
            tonnageId = tonnageOptions.get(index).getId();
            loadData(true);
        });
        tonnagePicker.show();
    }

    @Override
    public void stopRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Every filter change, retry and refresh goes through here, restarting at page 1 so showList
     * replaces the rows.
     */
    public void loadData(boolean showRefreshing) {
        page = 1;
        // When the full-screen loading state is used, any open refresh header is closed first,
        // flagged as not successful.
        if (showRefreshing) refresh_layout.finishRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestCars(showRefreshing, page, 20, partnerId,vehicleTypeId, vehicleStatusId, tonnageId);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override

    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override

    public void hideLoadingDialog() {
        // The progress dialog belongs to the host activity; here it brackets the tonnage request.
        getActivity().hideProgress();
    }

    @Override
    public void showLoadingDialog() {
        getActivity().showProgress();
    }

    @Override
    public void showList(List<AllyCar> data) {
        // Page 1 replaces the rows, so after a filter change the cars from the old filter are
        // dropped.
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Picks the empty or content state from the adapter's row count after the update.
        updateStatusView();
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
