/*
 * Appeal presenter whose attachView keeps no reference to the view.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

public class MyAppealPresenterImpl implements MyAppealPresenter{
    @Override
    public void attachView(MyAppealViewContract view) {

    }
}
