/*
 * Contract for a presenter that uploads a list of images with a JSON payload, then receives a
 * result for each upload and a final submit result.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface ModifyLDDPresenter extends BasePresenter<ModifyLDDView> {
    void uploadImages(List<ImageFile> list, JsonObject j);
    void onUploadResult(boolean isSuccess, int position);
    void onSubmitResult(boolean isSuccess, JsonObject j);
}
