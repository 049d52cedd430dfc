/*
 * Android view for the car-list screen: a paged, pull-to-refresh list of vehicles with four
 * single-choice filter panels. initView builds the toolbar, the filter lists and the adapters,
 * binds the listeners and loads page 1. Filter picks, retry, pull-to-refresh, a successful delete
 * or equipment toggle, and the "refreshCarList" event all go through loadFirstPage, which resets
 * paging and asks the presenter for data. Results come back through the CarListUi callbacks:
 * setTotalPage first, then showVehicles, which commits pendingPage to currentPage and either
 * replaces or appends items. Presenter subscriptions are collected in one CompositeDisposable,
 * which is disposed in onDestroyView together with the EventBus unregistration.
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.SingleSelect;
import com.syririo.linahu.aliowner.bean.Vehicle;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.event.SelectDriverEvent;
import com.syririo.linahu.aliowner.module.carmanager.list.adapter.CarAdapter;
import com.syririo.linahu.aliowner.module.carmanager.list.adapter.SingleSelectAdapter;
import com.syririo.linahu.aliowner.module.enter.EnterActivity;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarListView extends BaseActivityView implements CarListUi {
    /**
     * Assigned by CarListView_ViewBinding from views found by id in the layout.
     */
    @BindView(R.id.rcv_car)
    RecyclerView rcv_car;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.rcv_type)
    RecyclerView rcv_type;
    @BindView(R.id.rcv_car_status)
    RecyclerView rcv_car_status;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_work_status)
    RecyclerView rcv_work_status;
    @BindView(R.id.rcv_driver_status)
    RecyclerView rcv_driver_status;

    /**
     * The four filter header rows; each one opens its own panel inside llSelect.
     */
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llCarStatus)
    LinearLayout llCarStatus;
    @BindView(R.id.llWorkStatus)
    LinearLayout llWorkStatus;
    @BindView(R.id.llDriverStatus)
    LinearLayout llDriverStatus;


    /**
     * Created in initView. It holds every presenter subscription passed to addDisposable and is
     * disposed in onDestroyView.
     */
    private CompositeDisposable disposables;
    CarAdapter carAdapter;
    CarListPresenter presenter;

    /**
     * One adapter per filter panel. The position given to onSelected indexes the matching list
     * below.
     */
    SingleSelectAdapter typeAdapter;
    SingleSelectAdapter carStatusAdapter;
    SingleSelectAdapter workStatusAdapter;
    SingleSelectAdapter driverStatusAdapter;
    private List<SingleSelect> typeList = new ArrayList<>();
    private List<SingleSelect> carStatusList = new ArrayList<>();
    private List<SingleSelect> workStatusList = new ArrayList<>();
    private List<SingleSelect> driverStatusList = new ArrayList<>();


    /**
     * Current filter codes, sent with every load. Each filter keeps its value until that same
     * filter is picked again, so the filters combine.
     */
    private int typeCode = -1;
    private int carStatusCode = -1; //默认是全部
    private int workStatusCode = -1;
    private int driverStatusCode = -1;

    /**
     * currentPage is the last page actually shown, and pendingPage is the page requested but not
     * yet received. totalPage holds the last response's count and stays 0 until then, so load-more
     * only ends its spinner before the first result.
     */
    private int currentPage = 1;
    private int pendingPage = 1;
    private int totalPage = 0;


    public CarListView(Activity activity, CarListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    private void updateStatusView() {
        // Uses the adapter's total count after items are set or appended, so only an empty list as
        // a whole shows the empty state.
        if (carAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void initView() {
        // Order matters here. initSelectData creates the filter adapters and carAdapter is created
        // next, both before bindListeners sets listeners on them, and the first load comes last.
        super.initView();
        // Needed for the two @Subscribe handlers below and paired with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setOnLeftClickListener(view -> {
            getActivity().finish();
        });
        toolBar.setOnRightClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(EnterActivity.class);
            intentHelper.start();
        });
        toolBar.setTitle("车辆管理");
        rcv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_driver_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_work_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_car_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        initSelectData();
        rcv_car.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_car.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(getActivity()));
        carAdapter = new CarAdapter();
        rcv_car.setAdapter(carAdapter);
        bindListeners();
        loadFirstPage(true);


    }

    public CarListUi getUi() {
        return this;
    }

    @Override
    public BaseView getView() {
        return getUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the collected observers stops presenter callbacks from reaching this view
        // after it is destroyed.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_list;
    }

    /**
     * Closes the container and all four panels. The header listeners call it first, so at most one
     * panel is open at a time.
     */
    public void hideSelectPanels() {
        llSelect.setVisibility(View.GONE);
        rcv_type.setVisibility(View.GONE);
        rcv_work_status.setVisibility(View.GONE);
        rcv_driver_status.setVisibility(View.GONE);
        rcv_car_status.setVisibility(View.GONE);
    }

    /**
     * Each list starts with an entry whose code is -1, meaning no filter. The other codes are
     * passed to the presenter as they are. List order is display order, not code order: the driver
     * list puts 2 before 1.
     */
    public void initSelectData() {
        typeList.add(new SingleSelect("全部", -1));
        typeList.add(new SingleSelect("汽车吊", 1));
        typeList.add(new SingleSelect("履带吊", 2));
        typeList.add(new SingleSelect("挖机", 3));
        typeList.add(new SingleSelect("塔吊", 8));
        workStatusList.add(new SingleSelect("全部", -1));
        workStatusList.add(new SingleSelect("作业中", 1));
        workStatusList.add(new SingleSelect("待作业", 2));
        workStatusList.add(new SingleSelect("空闲中", 3));
        carStatusList.add(new SingleSelect("全部", -1));
        carStatusList.add(new SingleSelect("正常", 0));
        carStatusList.add(new SingleSelect("报修", 1));
        carStatusList.add(new SingleSelect("抢险", 2));
        driverStatusList.add(new SingleSelect("全部", -1));
        driverStatusList.add(new SingleSelect("已分配", 2));
        driverStatusList.add(new SingleSelect("未分配", 1));

        typeAdapter = new SingleSelectAdapter();
        carStatusAdapter = new SingleSelectAdapter();
        workStatusAdapter = new SingleSelectAdapter();
        driverStatusAdapter = new SingleSelectAdapter();

        rcv_type.setAdapter(typeAdapter);
        typeAdapter.setData(typeList);
        carStatusAdapter.setData(carStatusList);
        workStatusAdapter.setData(workStatusList);
        driverStatusAdapter.setData(driverStatusList);
        rcv_car_status.setAdapter(carStatusAdapter);
        rcv_driver_status.setAdapter(driverStatusAdapter);
        rcv_work_status.setAdapter(workStatusAdapter);
    }


    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 with the full-screen loading view.
                loadFirstPage(true);
            }
        });
        // load the next page while more pages remain
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // Example: with totalPage 3 and currentPage 1, page 2 is requested. With currentPage
            // 3, only the spinner is ended and no request is made.
            if (totalPage > currentPage) {
                // The page is advanced only once showVehicles receives it, and it appends because
                // the page is no longer 1.
                pendingPage = (currentPage + 1);
                // Uses the same page size of 20 as loadFirstPage, so the pages line up.
                presenter.loadVehicles(false, pendingPage, 20, typeCode, carStatusCode, workStatusCode, driverStatusCode);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh already shows its own spinner, so the loading view is not shown
            // here.
            loadFirstPage(false);
        });


        // Tapping the open container closes whichever panel is showing.
        llSelect.setOnClickListener(view -> {
            hideSelectPanels();
        });
        llCarType.setOnClickListener(view -> {
            hideSelectPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_type.setVisibility(View.VISIBLE);
        });
        llCarStatus.setOnClickListener(view -> {
            hideSelectPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_car_status.setVisibility(View.VISIBLE);
        });
        llWorkStatus.setOnClickListener(view -> {
            hideSelectPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_work_status.setVisibility(View.VISIBLE);
        });
        llDriverStatus.setOnClickListener(view -> {
            hideSelectPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_driver_status.setVisibility(View.VISIBLE);
        });
        typeAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                // The same steps follow in all four filter listeners: close the panel, store the
                // picked code, and reload from page 1 with the loading view.
                hideSelectPanels();
                typeCode = typeList.get(position).getCode();
                loadFirstPage(true);
            }
        });
        carStatusAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                hideSelectPanels();
                carStatusCode = carStatusList.get(position).getCode();
                loadFirstPage(true);
            }
        });
        workStatusAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                hideSelectPanels();
                workStatusCode = workStatusList.get(position).getCode();
                loadFirstPage(true);
            }
        });
        driverStatusAdapter.setListener(new SingleSelectAdapter.SingleSelectListener() {
            @Override
            public void onSelected(int position) {
                hideSelectPanels();
                driverStatusCode = driverStatusList.get(position).getCode();
                loadFirstPage(true);
            }
        });

        // The vehicle id that CarAdapter passes is what goes into the "id" property of the request.
        carAdapter.setListener(new CarAdapter.CarAdapterListener() {
            @Override
            public void onDelete(int vehicleId) {
                // Only the tv_sure button triggers the delete; any other click in the dialog does
                // nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                confirmDialog.setTitle("确定要删除该条记录吗");
                confirmDialog.setListener(view1 -> {
                    switch (view1.getId()) {
                        case R.id.tv_sure:
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("id", vehicleId);
                            presenter.deleteCar(jsonObject);
                            break;
                        default:
                            break;
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onStatusChanged(String equipmentId, int status) {
                // The toggle needs an equipment id. A null or empty id ends here with a toast and
                // no request.
                if (equipmentId == null || equipmentId.isEmpty()) {
                    ToastUtil.showToast("该车辆还没有设备ID，无法操作");
                    return;
                }
                // A status of 0 closes the equipment, and any other value opens it.
                if (status == 0) {
                    presenter.closeEquipment(equipmentId);
                } else {
                    presenter.open(equipmentId);
                }

            }
        });

    }


    @Override
    public void refreshData() {
        loadFirstPage(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Runs on the main thread. Only the "refreshCarList" message reloads the list; any other
        // message is ignored.
        if (event.getMessage().equals("refreshCarList")) {
            loadFirstPage(false);
        }
    }


    @Override
    public void reloadData() {
        loadFirstPage(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectDriverEvent event) {
        // Patches the row at the event's position in place, then redraws only that row with the
        // "selectDriverSuccess" payload instead of reloading the list.
        carAdapter.getItem(event.getPosition()).setDriver(event.getDriver());
        carAdapter.getItem(event.getPosition()).setUserHeadImage(event.getUserHeadImage());
        carAdapter.getItem(event.getPosition()).setId(event.getId());
        carAdapter.getItem(event.getPosition()).setVehicleId(event.getVehicleId());
        carAdapter.getItem(event.getPosition()).setVehicleTypeId(event.getVehicleTypeId());
        carAdapter.notifyItemChanged(event.getPosition(), "selectDriverSuccess");
    }

    public void loadFirstPage(boolean showLoading) {
        // Both page counters go back to 1, so the next showVehicles replaces the list rather than
        // appending to it.
        currentPage = 1;
        pendingPage = 1;
        if (showLoading) {
            // When the full-screen loading view is used, any running pull-to-refresh is ended as
            // not successful.
            refresh_layout.finishRefresh(false);
        }
        // Re-enabled on every first-page load; whether more pages exist is decided by the
        // totalPage check in the load-more listener.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadVehicles(showLoading, currentPage, 20, typeCode, carStatusCode, workStatusCode, driverStatusCode);
    }


    @Override
    public void showLoadingView() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showProgress() {
        // The activity's blocking progress, used around delete and equipment requests rather than
        // the list's status view.
        getActivity().showLoading();
    }

    @Override
    public void finishRefreshing() {
        // Called on load errors. It ends whichever spinner was running, refresh or load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onCarDeleted() {
        loadFirstPage(false);
    }

    @Override
    public void showNoNetworkView() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoading();
    }

    @Override
    public void showVehicles(List<Vehicle> vehicles) {
        // Example: after load-more asked for page 2, pendingPage is 2, so currentPage becomes 2
        // and the items are appended. After loadFirstPage both counters are 1, so the list is
        // replaced.
        currentPage = pendingPage;
        if (currentPage == 1) {
            carAdapter.setItems(vehicles);
        } else {
            carAdapter.addItems(vehicles);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showErrorView() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Read only by the load-more listener when it decides whether another page exists.
        this.totalPage = totalPage;
    }
}
