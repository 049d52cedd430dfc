/*
 * Declares the operations the form calls: load tonnage options, load an existing record for
 * editing, and submit the JSON payload either directly or together with freshly uploaded images.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface WaJiEnterPresenter extends BasePresenter<WaJiEnterViewContract> {
    void loadTonnages();

    void submitWithImages(List<ImageFile> uploadFiles, JsonObject jsonObject);

    void loadDetail(boolean refresh, int id);

    void submit(boolean imageChanged,JsonObject params);
}
