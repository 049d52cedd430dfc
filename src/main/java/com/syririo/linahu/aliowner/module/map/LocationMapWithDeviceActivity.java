/*
 * Shows where a vehicle's device currently is, fetched from the server, and can route from that
 * device position to a destination passed in the intent. initView reads a type flag and, when it
 * is 0, the destination fields; it shows the navigation button only in that case and then starts
 * the device-location request. When the request succeeds, showAddress stores the device
 * coordinates and address, fills the label and draws the map. Nothing is drawn before then. The
 * three navigation options use the device as origin and the intent's point as destination.
 * onDestroy disposes the request so a late reply does not touch destroyed views.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.EquipmentAddress;
import com.syririo.linahu.aliowner.module.map.dialog.SelectMapDialog;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @desc 地图显示位置信息
 */
public class LocationMapWithDeviceActivity extends BaseActivitySimple {
    /**
     * Holds the location request's subscription; it is created in onCreate before initView
     * subscribes, and it is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.mapView)
    MapView mapView;

    AMap map;
    CameraUpdate cameraUpdate;

    /**
     * The device fields stay 0.0 and null until showAddress runs. The destination fields are set
     * only when type is 0; otherwise they keep those defaults.
     */
    double deviceLongitude, deviceLatitude, destLongitude, destLatitude;
    String deviceAddress, destAddress;

    JsonObject locationData;
    SelectMapDialog selectMapDialog;


    public void initView() {
        map = mapView.getMap();

        locationData = IntentHelper.from(this).get(JsonObject.class);
        // For any type other than 0 the destination keys are not read, and the navigation button
        // below is hidden, so routing cannot start without a destination.
        int type = locationData.get("type").getAsInt();
        if (type == 0) {
            destLatitude = locationData.get("latitude").getAsDouble();
            destLongitude = locationData.get("longitude").getAsDouble();
            destAddress = locationData.get("address").getAsString();
        }

        // Only the type key and vehicleId are read unconditionally, so they must be present in the
        // intent data for every type.
        ivNavigation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        //加载设备地址信息
        loadDeviceLocation(locationData.get("vehicleId").getAsInt());

        selectMapDialog = new SelectMapDialog(this);
        // Unlike the single-location screen, every option sends both endpoints, using the device
        // position as the route's start.
        selectMapDialog.setOnMapClickListener(view -> {
            switch (view.getId()) {
                case R.id.llBaidu:
                    navigateByBaidu(deviceLatitude, deviceLongitude, destLatitude, destLongitude, deviceAddress, destAddress);
                    break;
                case R.id.llGaode:
                    navigateByAmap(deviceLatitude, deviceLongitude, destLatitude, destLongitude, deviceAddress, destAddress);
                    break;
                case R.id.llTencent:
                    navigateByTencent(deviceLatitude, deviceLongitude, destLatitude, destLongitude, deviceAddress, destAddress);
                    break;
            }
        });
    }

    /**
     * Called only from showAddress, once the device coordinates have arrived; one marker is added
     * per call, at zoom 17, tilt 0 and bearing 30.
     */
    public void drawMap() {
        Log.e("Shunxu", "开始绘图");

        LatLng latLng = new LatLng(deviceLatitude, deviceLongitude);
        Log.e("地址", deviceAddress);
        map.addMarker(new MarkerOptions().position(latLng));
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng,
                17,
                0,
                30));
        map.moveCamera(cameraUpdate);
    }

    public void bindClickListeners() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        ivNavigation.setOnClickListener(v -> {
            // deviceAddress stays null until the request succeeds, so this guard keeps the dialog
            // closed while the route origin is still unknown.
            if (deviceAddress == null) {
                ToastUtil.show("设备位置未获取");
                return;
            }
            selectMapDialog.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化订阅者
        compositeDisposable = new CompositeDisposable();

        setContentView(R.layout.activity_locationmap_with_device);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        initView();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();

        if (selectMapDialog != null) {
            selectMapDialog.dismiss();
        }

        // Disposing cancels a pending request, so onNext cannot call showAddress on views of a
        // destroyed activity.
        compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mapView.onResume();
    }

    /**
     * 调用百度地图
     */
    private void navigateByBaidu(double slat, double slng, double dlat, double dlng, String sname, String dname) {
        if (isAppInstalled(this, "com.baidu.BaiduMap")) {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            // Both endpoints are given by name and coordinates; names are URI-encoded.
            i1.setData(Uri.parse("baidumap://map/direction?origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slng + "&destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlng + "&mode=driving&sy=3&index=0&target=1"));
            startActivity(i1);
        } else {
            ToastUtil.show("百度地图未安装");
        }
    }

    /**
     * 调用高德地图
     */
    private void navigateByAmap(double slat, double slng, double dlat, double dlng, String sname, String dname) {
        if (isAppInstalled(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Both endpoints are passed by name and by coordinates, and the intent is limited to
            // the AMap package.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name + "&sname=" + Uri.encode(sname) + "&slat=" + slat + "&slon=" + slng + "&dlat=" + dlat + "&dlon=" + dlng + "&dname=" + Uri.encode(dname) + "&dev=0&m=0&t=0");
            intent.setData(uri);
            startActivity(intent);//启动调用
        } else {
            ToastUtil.show("高德地图未安装");
        }
    }

    /**
     * 调用腾讯地图
     */
    private void navigateByTencent(double slat, double slng, double dlat, double dlng, String sname, String dname) {
        if (isAppInstalled(this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Origin and destination names are URI-encoded, and coordinates are passed as
            // latitude,longitude pairs.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slng + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlng + "&policy=1&referer=myapp");
            intent.setData(uri);
            startActivity(intent);//启动调用
        } else {
            ToastUtil.show("腾讯地图未安装");
        }

    }

    /**
     * Shows a loading indicator and requests the device address for this vehicle with the session
     * token. The response passes through ResponseTransformer.handleResult, and the configured
     * schedulers are applied. On success the indicator is hidden and the address shown; on error
     * the base observer's handling runs first, then the indicator is hidden, and the fields stay
     * unset.
     */
    public void loadDeviceLocation(int vehicleId) {
        showLoading();
        Observable<EquipmentAddress> observable = ApiClient.getInstance()
                .getEquipmentAddress(UserSession.getToken(), vehicleId).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<EquipmentAddress> observer = new BaseResourceObserver<EquipmentAddress>() {
            @Override
            public void onNext(EquipmentAddress equipmentAddress) {
                hideLoading();
                showAddress(equipmentAddress);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };

        observable.subscribe(observer);
        // The observer is cast to Disposable so it can be tracked; the cast throws if
        // BaseResourceObserver does not implement that interface.
        compositeDisposable.add((Disposable) observer);
    }

    /**
     * Stores the device position that drawMap and the navigation options read, updates the label,
     * then draws the marker.
     */
    public void showAddress(EquipmentAddress e) {
        deviceLatitude = e.getLatitude();
        deviceLongitude = e.getLongitude();
        deviceAddress = e.getAddressDescription();
        tvAddress.setText(deviceAddress);

        drawMap();
    }


    /**
     * 检测是否安装APP
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) { //抛异常说明没有安装
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
