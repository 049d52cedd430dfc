/*
 * Declares the calls the vehicle entry screen's view can make on its presenter: loading tonnages
 * and a vehicle, uploading grouped images, and submitting the entry parameters.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface IQiCheDiaoPresenter extends BasePresenter<IQiCheDiaoView> {

    void loadTonnages();

    void loadVehicle(boolean isRefresh, int vehicleId);

    void uploadImages(List<ImageFile> imageFiles, JsonObject params);

    void submit(boolean isRefresh, JsonObject params);

}
