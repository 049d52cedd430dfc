/*
 * Takes the screen's events and is bound to a LvDaiDiaoContractView through BasePresenter: status
 * changes by list position, loaded images with request parameters, submit outcomes and closing.
 */
package com.syririo.linahu.aliowner.module.enter.vehicle;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface LvDaiDiaoPresenter extends BasePresenter<LvDaiDiaoContractView> {


    void onStatusChanged(boolean b, int position);

    void onImagesLoaded(List<ImageFile> good, JsonObject paramMap);

    void close();

    void onSubmitResult(boolean b, JsonObject jsonObject);
}
