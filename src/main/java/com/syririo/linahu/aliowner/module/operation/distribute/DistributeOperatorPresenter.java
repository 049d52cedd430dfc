/*
 * Presenter contract for operator distribution, typed to its view contract.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface DistributeOperatorPresenter extends BasePresenter<DistributeOperatorViewContract> {
}
