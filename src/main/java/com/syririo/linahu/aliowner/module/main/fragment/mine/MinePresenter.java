/*
 * Presenter contract bound to MineViewContract that declares nothing beyond BasePresenter.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface MinePresenter extends BasePresenter<MineViewContract> {

}
