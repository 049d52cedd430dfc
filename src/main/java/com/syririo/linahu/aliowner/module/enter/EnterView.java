/*
 * Drives the entry screen. Four tappable tiles each mark themselves chosen and open a matching
 * enrolment activity, and four labels show counts fetched through the presenter on every resume.
 * On setup it asks for coarse location permission; once it is granted, a location fix is wrapped
 * with an IP and a source code and sent through the presenter. When the fix fails, an empty object
 * is wrapped instead. Requests the presenter registers are collected in a CompositeDisposable,
 * which is disposed, together with the location helper, in onDestroy.
 */
package com.syririo.linahu.aliowner.module.enter;

import android.Manifest;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;
import com.syririo.linahu.aliowner.module.enter.vehicle.LvDaiDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.qichediao.QiCheDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.tadiao.TaDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.enter.waji.WaJiEnterActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.IpHelper;
import com.syririo.linahu.aliowner.util.LocationHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnterView extends BaseActivityView implements EnterViewInterface {

    @BindView(R.id.cl_wj)
    ConstraintLayout cl_wj;
    @BindView(R.id.cl_ldd)
    ConstraintLayout cl_ldd;
    @BindView(R.id.cl_qcd)
    ConstraintLayout cl_qcd;
    @BindView(R.id.cl_td)
    ConstraintLayout cl_td;

    @BindView(R.id.iv_wj_check)
    ImageView iv_wj_check;
    @BindView(R.id.iv_qcd_check)
    ImageView iv_qcd_check;
    @BindView(R.id.iv_ldd_check)
    ImageView iv_ldd_check;
    @BindView(R.id.iv_td_check)
    ImageView iv_td_check;

    @BindView(R.id.tvWjCount)
    TextView tvWjCount;
    @BindView(R.id.tvQCDCount)
    TextView tvQCDCount;
    @BindView(R.id.tvTDCount)
    TextView tvTDCount;
    @BindView(R.id.tvLDDCount)
    TextView tvLDDCount;


    /**
     * Code of the tile tapped last: 0, 1, 2 or 8 as set by bindClickListeners, the same values
     * navigateToSelected branches on; starts at 0.
     */
    private int selectedType = 0;

    /**
     * Created lazily by the first requestLocation and destroyed in onDestroy.
     */
    private LocationHelper locationHelper;

    EnterPresenter presenter;

    /**
     * Created in initView; addDisposable uses it, so registrations must come after initView.
     */
    CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter;
    }

    public EnterView(Activity activity, EnterPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must exist before the presenter's loadVehicleCounts calls addDisposable.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("车辆入驻");
        bindClickListeners();
        // The location fix and the submission follow only if this permission is granted.
        requestLocationPermission();


    }

    @Override
    public BaseView getMvpView() {
        return getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels in-flight count requests so their callbacks no longer reach this destroyed
        // screen's views.
        if (disposables != null)
            disposables.dispose();
        if (locationHelper != null)
            locationHelper.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, so coming back from an enrolment screen shows current
        // numbers.
        presenter.loadVehicleCounts();
    }

    /**
     * Returns all four tiles to unselected with the unchecked icon, so after selectItem at most
     * one tile shows as chosen.
     */
    public void resetSelection() {
        cl_wj.setSelected(false);
        cl_qcd.setSelected(false);
        cl_ldd.setSelected(false);
        cl_td.setSelected(false);
        iv_wj_check.setImageResource(R.drawable.icon_wuxna);
        iv_ldd_check.setImageResource(R.drawable.icon_wuxna);
        iv_qcd_check.setImageResource(R.drawable.icon_wuxna);
        iv_td_check.setImageResource(R.drawable.icon_wuxna);
    }

    public void requestLocation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getActivity());
        }
        // init and start run on every call, even when the helper already existed; the callback is
        // attached after start.
        locationHelper.init();
        locationHelper.start();
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                // Stays empty when the fix fails, so the posted addressInfo then carries only ip
                // and userFrom.
                JsonObject info = new JsonObject();
                if (isSucdess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());
                    info.addProperty("longitude", longitude);
                    info.addProperty("latitude", latitude);
                    info.addProperty("prov", aMapLocation.getProvince());
                    info.addProperty("city", aMapLocation.getCity());
                    info.addProperty("area", aMapLocation.getDistrict());
                    info.addProperty("address", aMapLocation.getAddress());
                    submitWithIp(info);
                } else {
                    submitWithIp(info);
                }
                // Stops after the first result, success or not, so one start leads to one
                // submission.
                locationHelper.stop();
            }
        });
    }

    public void requestLocationPermission() {

        // Requests only ACCESS_COARSE_LOCATION; onNext receives a single Boolean saying whether it
        // was granted.
        new RxPermissions(getActivity())
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            requestLocation();
                        } else {
                            ToastUtil.show("定位权限被禁用，请在设置中打开权限再使用");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    public void bindClickListeners() {
        // Tile codes: wj 0, ldd 1, qcd 2, td 8. Each tap selects the tile and navigates straight
        // away.
        cl_wj.setOnClickListener(v -> {
            selectItem(cl_wj, iv_wj_check, 0);
            navigateToSelected();
        });
        cl_ldd.setOnClickListener(v -> {
            selectItem(cl_ldd, iv_ldd_check, 1);
            navigateToSelected();
        });
        cl_qcd.setOnClickListener(v -> {
            selectItem(cl_qcd, iv_qcd_check, 2);
            navigateToSelected();
        });
        cl_td.setOnClickListener(v -> {
            selectItem(cl_td, iv_td_check, 8);
            navigateToSelected();
        });
    }

    /**
     * Each branch builds a fresh IntentHelper for the matching activity; any code other than 0, 1,
     * 2 or 8 opens nothing.
     */
    public void navigateToSelected() {
        if (selectedType == 0) {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(WaJiEnterActivity.class);
            intentHelper.start();
        } else if (selectedType == 1) {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(LvDaiDiaoEnterActivity.class);
            intentHelper.start();
        } else if (selectedType == 2) {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(QiCheDiaoEnterActivity.class);
            intentHelper.start();
        } else if (selectedType == 8) {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(TaDiaoEnterActivity.class);
            intentHelper.start();
        }
    }


    /**
     * The parameter shadows the field, hence this.selectedType for the assignment.
     */
    public void selectItem(ConstraintLayout itemRoot, ImageView iv_check, int selectedType) {
        resetSelection();
        itemRoot.setSelected(true);
        iv_check.setImageResource(R.drawable.icon_wuxnaxuanzhong);
        this.selectedType = selectedType;
    }

    public void submitWithIp(JsonObject data) {
        // Submission waits for the IP callback. data is changed in place and then nested, giving
        // {"addressInfo":{location fields…,"ip":…,"userFrom":4}}.
        IpHelper.getIp(ip -> {
            System.out.println("==========ip========" + ip);
            JsonObject addInfo = new JsonObject();
            data.addProperty("ip", ip);
            data.addProperty("userFrom", 4);
            addInfo.add("addressInfo", data);

            System.out.println("=================" + addInfo.toString() + "=================");


            presenter.submitEnterInfo(addInfo);
        });
    }


    @Override
    public void showVehicleCounts(List<VehicleWithCount> vehicleWithCountList) {
        // Maps vehicle ids to labels: 1 to tvQCDCount, 2 to tvLDDCount, 3 to tvWjCount and 8 to
        // tvTDCount. These ids match the tile codes only for 8. Other ids are ignored, and labels
        // whose id is absent from the list keep their previous text.
        for (VehicleWithCount vehicleWithCount : vehicleWithCountList) {
            if (vehicleWithCount.getVehicleId() == 1) {
                tvQCDCount.setText(vehicleWithCount.getCount() + "");
            } else if (vehicleWithCount.getVehicleId() == 2) {
                tvLDDCount.setText(vehicleWithCount.getCount() + "");
            } else if (vehicleWithCount.getVehicleId() == 3) {
                tvWjCount.setText(vehicleWithCount.getCount() + "");
            } else if (vehicleWithCount.getVehicleId() == 8) {
                tvTDCount.setText(vehicleWithCount.getCount() + "");
            }
        }
    }

    @Override
    public void addDisposable(Disposable d) {
        // Collected so that onDestroy can cancel all registered requests at once.
        disposables.add(d);
    }

    /**
     * Returns this object; getMvpView hands it out as the BaseView.
     */
    public EnterViewInterface getView() {
        return this;
    }
}
