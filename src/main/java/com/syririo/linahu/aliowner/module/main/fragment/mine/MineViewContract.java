/*
 * View contract for this module that adds no methods to BaseView.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

import com.syririo.linahu.aliowner.base.BaseView;

interface MineViewContract extends BaseView {

}
