// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// the common part of Province, City and County, read from the server's JSON by Gson.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /** The name, as a picker shows it. */
    @Override
    public String toString() {
        return areaName;
    }
}
