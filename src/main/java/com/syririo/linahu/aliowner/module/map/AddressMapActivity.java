/*
 * Lets the user pick an address by moving the map, then returns that address to the caller. A
 * location fix, a chosen search tip, or the map coming to rest all lead to a reverse-geocode query
 * through searchAround. Its answer in onRegeocodeSearched rebuilds two parallel lists that the
 * activity shares: candidates holds the JSON objects to return and titles holds the rows to show.
 * The selected index points into both lists, and the confirm button reads the candidate at that
 * index. The MapView's lifecycle callbacks are forwarded from the activity's own.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.LocationHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address on the map. The map starts at the phone's position; the point under the map's
 * centre is looked up (reverse geocoding) whenever the map stops moving, and the places around it
 * are listed to choose from. "搜索" finds a place by name (MapSearchActivity, limited to the
 * current city) and moves the map there. "确定" returns with result code 99 and an "addressInfo"
 * extra: a JSON object with prov, city, dist, getTitle (the chosen place's name), address (the
 * same), latitude and longitude.
 */
public class AddressMapActivity extends BaseActivitySimple implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Request code for MapSearchActivity; onActivityResult only acts on a result carrying this
     * code.
     */
    private static final int REQUEST_SEARCH = 1;

    private MapView mapView;
    private AMap map;
    private GeocodeSearch geocodeSearch;
    private LocationHelper locationHelper;
    private ListView lvPoi;
    private ArrayAdapter<String> poiAdapter;

    /**
     * Index i in titles is row i of the list and index i in candidates is the JSON returned for
     * that row. Both lists are cleared and refilled together so the indexes stay aligned.
     */
    private final List<JsonObject> candidates = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Stays -1 until the first reverse-geocode answer arrives, so confirm refuses with a toast
     * until then. Each answer resets it to 0, and a tap on a row sets it to that row's index.
     */
    private int selected = -1;
    /**
     * Empty until the location fix or a reverse-geocode answer sets it. It is passed to the search
     * screen to limit the search to this city.
     */
    private String locationCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map);
        mapView = findViewById(R.id.map_view);
        // The MapView must receive onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvSearch = findViewById(R.id.tv_search);
        lvPoi = findViewById(R.id.lv_poi);
        Button btnConfirm = findViewById(R.id.btn_confirm);

        // This works here only because onCreate has already passed savedInstanceState to
        // mapView.onCreate.
        map = mapView.getMap();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The target is the point under the map's centre, so each pan or zoom that ends
                // re-lists the places around the new centre.
                searchAround(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });

        // The adapter reads the titles list itself, so clearing and adding to titles followed by
        // notifyDataSetChanged is enough to redraw the rows.
        poiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles);
        lvPoi.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvPoi.setAdapter(poiAdapter);
        // A tap only records the index; the single-choice mode draws the check mark.
        lvPoi.setOnItemClickListener((parent, view, position, id) -> selected = position);

        ivBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> {
            Intent intent = new Intent(this, MapSearchActivity.class);
            intent.putExtra("locationCity", locationCity);
            startActivityForResult(intent, REQUEST_SEARCH);
        });
        btnConfirm.setOnClickListener(v -> {
            if (selected < 0) {
                ToastUtil.show("请选择地址");
                return;
            }
            Bundle bundle = new Bundle();
            // Index 0 always exists at this point, because every successful answer adds at least
            // one candidate before it sets selected to 0.
            bundle.putString("addressInfo", candidates.get(selected).toString());
            // The launching intent is reused, so the caller gets back its own extras plus
            // addressInfo.
            Intent intent = getIntent();
            intent.putExtras(bundle);
            setResult(99, intent);
            finish();
        });

        locationHelper = new LocationHelper(this);
        locationHelper.init();
        // The callback delivers longitude first, while moveTo takes latitude first, so the two
        // arguments are passed in swapped order.
        locationHelper.setLocationCallback((longitude, latitude, location, isSuccess, message) -> {
            if (isSuccess) {
                locationCity = location.getCity();
                moveTo(latitude, longitude);
            } else {
                ToastUtil.show("定位失败，请搜索地址");
            }
        });
        locationHelper.start();
    }

    private void moveTo(double latitude, double longitude) {
        // Zoom level 17 is fixed. The search runs directly after the move instead of waiting for
        // the camera callback.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17));
        searchAround(latitude, longitude);
    }

    private void searchAround(double latitude, double longitude) {
        // The answer arrives asynchronously in onRegeocodeSearched. The query covers a radius of
        // 200 around the point, in the map's own (AMAP) coordinate system.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP));
    }

    /**
     * Lists the places around the looked-up point, or the point's own address when there are
     * none; the first one is chosen until another is tapped.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the search SDK's success code.
        if (rCode != 1000) {
            ToastUtil.show("查询出错啦");
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        String prov = address.getProvince();
        // Municipalities have no separate city; the province stands for it.
        String city = address.getCity() == null || address.getCity().isEmpty() ? prov : address.getCity();
        // Overwriting the city here means a later search is limited to the city under the map's
        // centre, not the one from the location fix.
        locationCity = city;
        candidates.clear();
        titles.clear();
        List<PoiItem> pois = address.getPois();
        // When no places are found, a single candidate is built from the queried point itself,
        // titled with its full formatted address.
        if (pois == null || pois.isEmpty()) {
            LatLonPoint point = result.getRegeocodeQuery().getPoint();
            addCandidate(prov, city, address.getDistrict(), address.getFormatAddress(), point);
        } else {
            for (PoiItem poi : pois) {
                // Each place keeps its own coordinates but takes the province, city and district
                // of the centre point.
                addCandidate(prov, city, address.getDistrict(), poi.getTitle(), poi.getLatLonPoint());
            }
        }
        // The adapter is notified before the check is set, so row 0 exists when it is marked.
        selected = 0;
        poiAdapter.notifyDataSetChanged();
        lvPoi.setItemChecked(0, true);
    }

    private void addCandidate(String prov, String city, String dist, String title, LatLonPoint point) {
        JsonObject json = new JsonObject();
        json.addProperty("prov", prov);
        json.addProperty("city", city);
        json.addProperty("dist", dist);
        // The title is stored under both keys, since the receiving screen reads the name as
        // getTitle and the address as address.
        json.addProperty("getTitle", title);
        json.addProperty("address", title);
        json.addProperty("latitude", point.getLatitude());
        json.addProperty("longitude", point.getLongitude());
        candidates.add(json);
        titles.add(title);
    }

    /**
     * Forward geocoding is never requested here, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MapSearchActivity answers with result code 1 and the chosen tip.
        if (requestCode == REQUEST_SEARCH && resultCode == 1) {
            Tip tip = data.getParcelableExtra("ExtraTip");
            // moveTo also starts the reverse-geocode query, so the list is rebuilt around the
            // chosen tip.
            moveTo(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its own lifecycle calls to draw and to release resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is destroyed before the map, so no late fix calls moveTo on a
        // destroyed map.
        locationHelper.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
