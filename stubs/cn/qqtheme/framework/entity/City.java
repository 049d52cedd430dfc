// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// a city with its counties (JSON keys areaId, areaName, counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
