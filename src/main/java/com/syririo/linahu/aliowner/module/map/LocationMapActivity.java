/*
 * Shows one location, passed in through the launching intent, as a marker on a 2D AMap view and
 * hands it off to an installed navigation app. onCreate binds the views and forwards creation to
 * the MapView. It then calls initView, which reads latitude, longitude and address from the
 * intent's JsonObject, fills the address label, draws the map and builds the map-choice dialog.
 * bindClickListeners must run after initView, because the navigation button opens that dialog.
 * Each dialog option first checks that the matching app is installed, then fires an ACTION_VIEW
 * intent whose URI routes from the user's own position to the stored point; if the app is missing,
 * a toast is shown instead.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.syririo.linahu.aliowner.module.map.dialog.SelectMapDialog;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;

/**
 * @desc 地图显示位置信息
 */
public class LocationMapActivity extends BaseActivitySimple {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;


    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Obtained from mapView in initView, so mapView.onCreate must already have run; drawMap draws
     * through it.
     */
    AMap map;
    CameraUpdate cameraUpdate;


    /**
     * Read once in initView and reused unchanged by drawMap and by all three navigation options.
     */
    double longitude, latitude;
    String address;


    JsonObject locationData;
    SelectMapDialog selectMapDialog;


    public void initView() {
        map = mapView.getMap();

        // The JsonObject must carry latitude, longitude and address; Gson's get returns null for a
        // missing key, so the following getAs call would throw.
        locationData = IntentHelper.from(this).get(JsonObject.class);
        latitude = locationData.get("latitude").getAsDouble();
        longitude = locationData.get("longitude").getAsDouble();
        address = locationData.get("address").getAsString();
        tvAddress.setText(address);
        drawMap();

        // Built once and reused on every press of the navigation button; the listener dispatches
        // on the id of the tapped row, and ids other than the three listed do nothing.
        selectMapDialog = new SelectMapDialog(this);
        selectMapDialog.setOnMapClickListener(view -> {
            switch (view.getId()) {
                case R.id.llBaidu:
                    navigateByBaidu(latitude, longitude, address);
                    break;
                case R.id.llGaode:
                    navigateByAmap(latitude, longitude, address);
                    break;
                case R.id.llTencent:
                    navigateByTencent(latitude, longitude, address);
                    break;
            }
        });
    }

    /**
     * Adds a single marker at the stored point and jumps the camera there without animation, using
     * zoom 17, tilt 0 and bearing 30 in CameraPosition's argument order.
     */
    public void drawMap() {
        Log.e("Shunxu", "开始绘图");

        LatLng latLng = new LatLng(latitude, longitude);
        Log.e("地址", address);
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
            // selectMapDialog is non-null here because onCreate calls initView before
            // bindClickListeners.
            selectMapDialog.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationmap);
        ButterKnife.bind(this);
        // The MapView's lifecycle must be forwarded by hand, and this call has to come before
        // initView asks it for the map.
        mapView.onCreate(savedInstanceState);
        initView();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();

        // Dismissing a dialog that may still be showing keeps its window from outliving the
        // activity.
        if (selectMapDialog != null) {
            selectMapDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Pairs with mapView.onPause so the map resumes rendering once the activity is back in
        // front.
        mapView.onResume();
    }

    /**
     * 调用百度地图
     */
    private void navigateByBaidu(double lat, double lng, String address) {
        // Only the package's presence is checked; the intent is started without checking that the
        // app can handle this URI.
        if (isAppInstalled(this, "com.baidu.BaiduMap")) {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            // The route starts from the current location and ends at the named point; the address
            // is percent-encoded before it is concatenated.
            i1.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + Uri.encode(address) + "|latlng:" + lat + "," + lng + "&mode=driving&sy=3&index=0&target=1"));
            startActivity(i1);
        } else {
            ToastUtil.show("百度地图未安装");
        }
    }

    /**
     * 调用高德地图
     */
    private void navigateByAmap(double lat, double lng, String address) {
        if (isAppInstalled(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Setting the package means only the AMap app can receive this intent.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name + "&sname=我的位置&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0");
            intent.setData(uri);
            startActivity(intent);//启动调用
        } else {
            ToastUtil.show("高德地图未安装");
        }
    }

    /**
     * 调用腾讯地图
     */
    private void navigateByTencent(double lat, double lng, String address) {
        if (isAppInstalled(this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // No package is set, so the system picks a handler by the qqmap scheme; the origin is
            // given only by label, with coordinates 0,0.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lng + "&policy=1&referer=myapp");
            intent.setData(uri);
            startActivity(intent);//启动调用
        } else {
            ToastUtil.show("腾讯地图未安装");
        }

    }


    /**
     * 检测是否安装APP
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not installed; any exception is treated
            // the same way, which makes the method return false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) { //抛异常说明没有安装
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
