package com.syririo.linahu.aliowner.bean;

import java.util.List;

/**
 * A province with its cities, as offered in the agent application. check is the selection state
 * in the list and is not sent by the server.
 */
public class Prov {

    private int areaId;
    private String areaName;
    /**
     * cities is null when the key is absent.
     */
    private List<City> cities;
    private boolean check;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * This does not change the cities' check flags; callers must keep province and city selection
     * in step.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A city of the province; check is its selection state.
     */
    public static class City {

        private int areaId;
        private String areaName;
        private boolean check;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * This is independent of the province's check flag.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
