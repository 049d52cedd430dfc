package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import com.google.gson.m_2;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Each request takes a Gson object built by the view and reports back only through CarDetailView.
 */
interface CarDetailPresenter extends BasePresenter<CarDetailView> {

    void loadCarDetail(boolean refresh, m_2 jsonObject);

    void requestPay(m_2 params);

    /**
     * The argument is passed as the id for the monitor list request.
     */
    void loadMonitors(int mobile);

    void updateCarInfo(m_2 params);

    void getQRCode(m_2 params);

    void recheckCar(m_2 params);

    void updateCarStatus(m_2 params);

    void deleteCar(m_2 params);
}
