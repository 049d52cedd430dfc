/*
 * Declares the single call that loads the work tonnages for a required tonnage value.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SelectWorkWeightPresenter extends BasePresenter<SelectWorkWeightViewContract> {

    void loadWeights(String requiredTonnage);

}
