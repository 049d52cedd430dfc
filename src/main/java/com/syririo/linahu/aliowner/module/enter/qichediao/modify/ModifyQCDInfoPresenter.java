/*
 * Declares the presenter calls the view makes: submitWithImages once uploads finish,
 * onSubmitResult when nothing needs uploading, and onSubmitComplete, which the view calls with the
 * vehicle id on start.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface ModifyQCDInfoPresenter extends BasePresenter<ModifyQCDInfoViewContract> {
    void submitWithImages(List<ImageFile> images, JsonObject data);

    void onSubmitComplete(boolean isSuccess, int vehicleId);

    void onSubmitResult(boolean isSuccess, JsonObject data);
}
