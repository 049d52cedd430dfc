package com.syririo.linahu.aliowner.module.salecarnew.home.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the cars on sale and loads the seller of one.
 */
interface SaleCarNewPresenter extends BasePresenter<SaleCarNewContractView> {

    void loadCars(boolean loading, int page, int pageSize);

    /**
     * carId is a SaleCarNew id; the seller comes back through showSeller.
     */
    void loadSeller(int carId);
}
