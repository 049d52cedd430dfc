/*
 * Declares the presenter for editing one vehicle's details: fetching its stored data by id,
 * posting edited fields as JSON, and uploading named image groups before posting.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.util.List;

interface ModifyWaJiInfoPresenter extends BasePresenter<ModifyWaJiInfoViewContract> {


    void loadVehicleData(boolean showLoading, int vehicleId);

    /**
     * 提交车辆信息
     *
     * @param showLoading 是否显示加载框
     */
    void submit(boolean showLoading, JsonObject params);

    /**
     * 上传车辆图片
     */
    void uploadImages(List<ImageFile> images, JsonObject params);

}
