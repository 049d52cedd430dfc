/*
 * Declares what the entry screen asks of its presenter: loading the model list and a record to
 * edit, picking a model, and submitting with or without uploaded images.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface TaDiaoEnterPresenter extends BasePresenter<TaDiaoEnterViewContract> {
    void showCarTypePicker();//显示型号选择列表

    void selectTonnage(int id);

    void submitEnter(boolean merge, JsonObject params);

    void uploadImagesAndSubmit(List<ImageFile> imageFiles, JsonObject param);

    void loadTowerDetail(boolean force, int id);
}
