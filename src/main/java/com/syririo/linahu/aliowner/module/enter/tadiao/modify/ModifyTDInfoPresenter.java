/*
 * Contract the view calls into: loadVehicle is called only when the launching id is nonzero,
 * submitWithImages runs after local images finish uploading, and submitVehicle runs when no image
 * needs uploading.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface ModifyTDInfoPresenter extends BasePresenter<ModifyTDInfoUi> {
    void loadVehicle(boolean b, int vehicleId);

    void submitWithImages(List<ImageFile> files, JsonObject params);

    void submitVehicle(boolean b, JsonObject params);
}
