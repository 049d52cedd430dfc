/*
 * Screen for choosing a vehicle type to register: each of the four tappable cards opens a
 * type-specific entry activity, and the card labels show per-type counts from the presenter. On
 * init it sets the toolbar, wires the card listeners (which also creates the disposable container)
 * and starts one location fix if coarse location is already granted. That fix, or an empty object
 * on failure, gets the device IP and is sent through presenter.submitAddress. Counts reload on
 * every resume, and destroy disposes pending requests and releases the location helper.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;
import com.syririo.linahu.aliowner.module.enter.vehicle.LvDaiDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.qichediao.QiCheDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.tadiao.TaDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.waji.WaJiEnterActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.IpHelper;
import com.syririo.linahu.aliowner.util.LocationHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnterView extends BaseMvpView implements EnterViewContract {


    /**
     * Supplied by EnterViewDelegate; used for count reloads on resume and for the address upload.
     */
    EnterPresenter presenter;

    private LocationHelper locationHelper;

    /**
     * Created in initListeners, so addDisposable works only after that has run; disposed as a
     * whole in onDestroy.
     */
    CompositeDisposable disposables;

    @BindView(R.id.iv_wj_check)
    ImageView iv_wj_check;
    @BindView(R.id.iv_qcd_check)
    ImageView iv_qcd_check;
    @BindView(R.id.iv_ldd_check)
    ImageView iv_ldd_check;

    @BindView(R.id.iv_td_check)
    ImageView iv_td_check;
    @BindView(R.id.cl_wj)
    ConstraintLayout cl_wj;
    @BindView(R.id.cl_ldd)
    ConstraintLayout cl_ldd;
    @BindView(R.id.cl_qcd)
    ConstraintLayout cl_qcd;

    @BindView(R.id.cl_td)
    ConstraintLayout cl_td;

    @BindView(R.id.tv_wj_count)
    TextView tvWjCount;
    @BindView(R.id.tv_qcd_count)
    TextView tvQCDCount;

    @BindView(R.id.tv_td_count)
    TextView tvTDCount;
    @BindView(R.id.tv_ldd_count)
    TextView tvLDDCount;

    /**
     * Code of the last tapped card: 0, 1, 2 or 8, the same values openSelectedEnter compares
     * against.
     */
    private int selectedVehicle = 0;


    public EnterView(Context context, EnterPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    @Override
    protected void onInit() {
        super.onInit();
        ToolBarHelper.create(getContentView()).setTitle("车辆入驻");
        // initListeners creates the container that addDisposable needs, so it has to run before
        // any presenter request registers an observer.
        initListeners();
        checkLocationPermission();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_enter;
    }

    public EnterViewContract getViewContract() {
        return this;
    }

    @Override
    public BaseView getViewInstance() {
        getViewContract();
        return this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }

        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts are fetched again each time, not once.
        presenter.loadVehicleCounts();
    }

    /**
     * Returns all four cards to unselected with the grey oval; selectVehicle calls it first so
     * only one card stays marked.
     */
    public void resetSelection() {
        cl_wj.setSelected(false);
        cl_qcd.setSelected(false);
        cl_ldd.setSelected(false);
        cl_td.setSelected(false);

        iv_wj_check.setImageResource(R.drawable.bg_oval_f6f6f6);
        iv_ldd_check.setImageResource(R.drawable.bg_oval_f6f6f6);
        iv_qcd_check.setImageResource(R.drawable.bg_oval_f6f6f6);
        iv_td_check.setImageResource(R.drawable.bg_oval_f6f6f6);
    }

    public void startLocation() {
        // The helper is created once and reused, while initLocation and start run on every call.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getViewContext());
        }
        locationHelper.initLocation();
        locationHelper.start();

        // The callback stops the helper after handling a result, so one fix leads to one address
        // submission.
        locationHelper.setLocationListener((longitude, latitude, mapLocation, isSucdess, address) -> {
            JsonObject addressInfo = new JsonObject();
            if (isSucdess) {
                Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + String.valueOf(isSucdess)
                        + "\naddress" + address);
                Log.e("--->", mapLocation.getProvince() + "\n" + mapLocation.getCity() + "\n" + mapLocation.getDistrict());

                // Coordinates and the province, city, district and address fields are copied under
                // the keys prov, city, area and address.
                addressInfo.addProperty("longitude", longitude);
                addressInfo.addProperty("latitude", latitude);
                addressInfo.addProperty("prov", mapLocation.getProvince());
                addressInfo.addProperty("city", mapLocation.getCity());
                addressInfo.addProperty("area", mapLocation.getDistrict());
                addressInfo.addProperty("address", mapLocation.getAddress());
                submitAddress(addressInfo);

            } else {
                // Submit anyway; the address info then only carries the IP
                submitAddress(addressInfo);
            }
            this.locationHelper.stop();
        });

    }


    public void checkLocationPermission() {
        // Casts the view context to Activity, so this view must be created with an Activity
        // context.
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions((Activity) getViewContext());
        // Only checks the permission. If it is not granted, no location starts and this screen
        // submits no address.
        if (permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        }
    }

    public void initListeners() {
        disposables = new CompositeDisposable();

        // Each card passes its own code to selectVehicle before opening the matching activity. For
        // example, the cl_td card sets 8, and openSelectedEnter then starts TaDiaoEnterActivity.
        cl_wj.setOnClickListener(v -> {
            selectVehicle(cl_wj, iv_wj_check, 0);
            openSelectedEnter();
        });


        cl_ldd.setOnClickListener(v -> {
            selectVehicle(cl_ldd, iv_ldd_check, 1);
            openSelectedEnter();
        });

        cl_qcd.setOnClickListener(v -> {
            selectVehicle(cl_qcd, iv_qcd_check, 2);
            openSelectedEnter();
        });

        cl_td.setOnClickListener(v -> {
            selectVehicle(cl_td, iv_td_check, 8);
            openSelectedEnter();
        });

    }

    public void openSelectedEnter() {
        // A code other than 0, 1, 2 or 8 opens nothing.
        if (selectedVehicle == 0) {
            IntentHelper intentHelper = IntentHelper.from(getViewContext());
            intentHelper.to(WaJiEnterActivity.class);
            intentHelper.start();
        } else if (selectedVehicle == 1) {
            IntentHelper intentHelper = IntentHelper.from(getViewContext());
            intentHelper.to(LvDaiDiaoEnterActivity.class);
            intentHelper.start();
        } else if (selectedVehicle == 2) {
            IntentHelper intentHelper = IntentHelper.from(getViewContext());
            intentHelper.to(QiCheDiaoEnterActivity.class);
            intentHelper.start();
        } else if (selectedVehicle == 8) {
            IntentHelper intentHelper = IntentHelper.from(getViewContext());
            intentHelper.to(TaDiaoEnterActivity.class);
            intentHelper.start();
        }
    }


    public void submitAddress(JsonObject addressInfo) {
        // The upload waits for the IP lookup, and the passed addressInfo object is changed in
        // place. The result is wrapped like {"addressInfo":{"longitude":…,"ip":"…","userFrom":4}},
        // with userFrom fixed at 4.
        IpHelper.getIp(ip -> {
            System.out.println("==========ip========" + ip);
            JsonObject object = new JsonObject();
            addressInfo.addProperty("ip", ip);
            addressInfo.addProperty("userFrom", 4);
            object.add("addressInfo", addressInfo);
            System.out.println("=================" + object.toString() + "=================");
            presenter.submitAddress(object);
        });
    }

    public void selectVehicle(ConstraintLayout itemView, ImageView checkedView, int type) {
        resetSelection();
        itemView.setSelected(true);
        checkedView.setImageResource(R.drawable.bg_oval_1a86ff);
        selectedVehicle = type;
    }

    @Override
    public void showVehicleCounts(List<VehicleWithCount> vehicleCounts) {
        // Count ids differ from the card codes: id 1 fills the cl_qcd label, 2 cl_ldd, 3 cl_wj and
        // 8 cl_td. Other ids are ignored, and a label with no matching entry keeps its previous
        // text.
        for (VehicleWithCount v : vehicleCounts) {
            if (v.getVehicleId() == 1) {
                tvQCDCount.setText(v.getCount() + "");
            } else if (v.getVehicleId() == 2) {
                tvLDDCount.setText(v.getCount() + "");
            } else if (v.getVehicleId() == 3) {
                tvWjCount.setText(v.getCount() + "");
            } else if (v.getVehicleId() == 8) {
                tvTDCount.setText(v.getCount() + "");
            }
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Throws a NullPointerException if called before initListeners has created the container.
        disposables.add(disposable);
    }
}
