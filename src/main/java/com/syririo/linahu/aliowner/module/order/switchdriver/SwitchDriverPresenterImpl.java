/*
 * Feeds the switch-driver view a built-in list of five drivers through showDrivers. attachView
 * must come first, because loadDrivers calls the view.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import com.syririo.linahu.aliowner.bean.Driver;

import java.util.ArrayList;
import java.util.List;

public class SwitchDriverPresenterImpl implements SwitchDriverPresenter {

    SwitchDriverViewContract view;

    @Override
    public void loadDrivers() {
        // Fixed sample list; no request is made.
        List<Driver> drivers = new ArrayList<>();
        drivers.add(new Driver("1","","张三","汽车吊驾驶员","2小时",true));
        drivers.add(new Driver("1","","张三","汽车吊驾驶员","2小时",false));
        drivers.add(new Driver("1","","李四","履带吊驾驶员",null,false));
        drivers.add(new Driver("1","","张三","汽车吊驾驶员","5小时",false));
        drivers.add(new Driver("1","","张三","汽车吊驾驶员","2小时",false));
        // The list is delivered synchronously, so the view holds it before loadDrivers returns.
        view.showDrivers(drivers);
    }

    @Override
    public void attachView(SwitchDriverViewContract view) {
        this.view = view;
    }
}
