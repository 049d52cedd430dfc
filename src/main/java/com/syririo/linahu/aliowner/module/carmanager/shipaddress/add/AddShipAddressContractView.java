/*
 * Callbacks the address presenter makes on its view: loading state, save result, the province list
 * for the picker, and requests to dispose with the screen.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

interface AddShipAddressContractView extends BaseView {


    void onSaveSuccess();

    void hideLoading();

    void showLoading();

    void showProvinces(ArrayList<Province> provinces);


    void addDisposable(Disposable disposable);

}
