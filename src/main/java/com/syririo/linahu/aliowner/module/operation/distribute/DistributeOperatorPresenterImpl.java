/*
 * Presenter for operator distribution; attachView receives the view but keeps no reference to it.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

public class DistributeOperatorPresenterImpl implements DistributeOperatorPresenter{
    @Override
    public void attachView(DistributeOperatorViewContract view) {

    }
}
