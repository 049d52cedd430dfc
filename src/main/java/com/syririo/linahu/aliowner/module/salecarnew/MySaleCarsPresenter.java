package com.syririo.linahu.aliowner.module.salecarnew;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the user's cars on sale and takes one off sale.
 */
interface MySaleCarsPresenter extends BasePresenter<MySaleCarsContractView> {

    /**
     * loading true shows the full-screen loading state before the request.
     */
    void loadCars(boolean loading, int page, int pageSize);

    void deleteCar(int id);
}
