/*
 * Declares a view contract that adds no methods beyond BaseView.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.ally;

import com.syririo.linahu.aliowner.base.BaseView;

interface VehiclePriceAllyMvpView extends BaseView {

}
