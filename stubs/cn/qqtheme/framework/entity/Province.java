// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// a province with its cities (JSON keys areaId, areaName, cities).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
