package com.syririo.linahu.aliowner.bean;

/**
 * A used car on sale (new market); underscore names follow the incoming data keys.
 */
public class SaleCarNew {

    private int id;
    private String title;
    private String cover;
    /**
     * A double as sent; format it before display.
     */
    private double price;
    private String province;
    private String city;
    /**
     * The creation time as sent; nothing here parses it.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }
}
