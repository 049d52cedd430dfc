/*
 * Presenter contract for loading a vehicle's selectable work weights and submitting the chosen
 * ones.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface SelectWeightPresenter extends BasePresenter<SelectWeightContractView> {
    void loadWeights(int id);
    void submitWeights(JsonObject json);
}
