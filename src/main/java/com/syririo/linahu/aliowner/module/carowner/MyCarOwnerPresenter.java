/*
 * The presenter for the car-owner screen, whose loadCarOwner starts fetching the current owner.
 */
package com.syririo.linahu.aliowner.module.carowner;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface MyCarOwnerPresenter extends BasePresenter<MyCarOwnerMvpView> {
    void loadCarOwner();

}
