package com.syririo.linahu.aliowner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.syririo.linahu.aliowner.R;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Bottom dialog with three wheels, province, city and county, filled from the server's area list.
 * Turning a wheel refills the wheels after it from the first entry. 确定 reports the three choices
 * (county is null for a city without counties); 取消 only closes. show and showPicker are the same.
 */
public class AddressPickerDialog extends Dialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private OnAddressPickListener listener;
    private NumberPicker npProvince;
    private NumberPicker npCity;
    private NumberPicker npCounty;

    public AddressPickerDialog(Context context, ArrayList<Province> provinces) {
        super(context, R.style.MyDialogStyle);
        // The list is held by reference, so later changes to it show up the next time the wheels
        // are filled.
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void showPicker() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_picker);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        npProvince = findViewById(R.id.np_province);
        npCity = findViewById(R.id.np_city);
        npCounty = findViewById(R.id.np_county);
        findViewById(R.id.tv_address_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_address_confirm).setOnClickListener(v -> {
            // Dismissing first is harmless: the wheels keep their values after the dialog closes.
            dismiss();
            // An empty province list leaves all wheels blank, so the listener is skipped rather
            // than given a null province.
            if (listener != null && !provinces.isEmpty()) {
                Province province = provinces.get(npProvince.getValue());
                List<City> cities = province.getCities();
                // A province without cities shows one blank entry at index 0; that maps to null
                // here, not to an index into the empty list.
                City city = cities.isEmpty() ? null : cities.get(npCity.getValue());
                List<County> counties = city == null ? new ArrayList<County>() : city.getCounties();
                // A blank county entry also has value 0, so an empty county list gives null
                // instead of reading index 0.
                County county = counties.isEmpty() ? null : counties.get(npCounty.getValue());
                listener.onAddressPicked(province, city, county);
            }
        });
        // The province wheel must be filled before fillCities, which reads its value as an index.
        fill(npProvince, provinces);
        // Listeners are added after the first fill; setValue inside fill does not fire them, so
        // each wheel refills only the wheels after it.
        npProvince.setOnValueChangedListener((picker, oldValue, newValue) -> fillCities());
        npCity.setOnValueChangedListener((picker, oldValue, newValue) -> fillCounties());
        fillCities();
    }

    private void fillCities() {
        List<City> cities = provinces.isEmpty() ? new ArrayList<City>() : provinces.get(npProvince.getValue()).getCities();
        // The city wheel is refilled before fillCounties, which reads its now reset value.
        fill(npCity, cities);
        fillCounties();
    }

    private void fillCounties() {
        List<County> counties = new ArrayList<>();
        if (!provinces.isEmpty()) {
            List<City> cities = provinces.get(npProvince.getValue()).getCities();
            if (!cities.isEmpty()) {
                // npCity's value is a valid index here only because the city wheel was last filled
                // from this same province.
                counties = cities.get(npCity.getValue()).getCounties();
            }
        }
        fill(npCounty, counties);
    }

    /**
     * Shows the names of areas on a wheel, starting at the first; an empty list shows one blank
     * entry.
     */
    private static void fill(NumberPicker picker, List<?> areas) {
        // At least one slot, so setMaxValue never gets -1; e.g. 3 areas give max 2, no areas give
        // max 0.
        String[] names = new String[Math.max(areas.size(), 1)];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).toString();
        }
        // The displayed values must be cleared before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        // Set after the new range so the array length matches max - min + 1.
        picker.setDisplayedValues(names);
        picker.setValue(0);
        // setMaxValue may turn wrapping back on, so this call comes last.
        picker.setWrapSelectorWheel(false);
    }
}
