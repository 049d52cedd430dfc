package com.syririo.linahu.aliowner.module.video.add;

import com.syririo.linahu.aliowner.base.BasePresenter;

import java.io.File;

/**
 * Uploads a recorded video, then publishes it under a title with the cover the upload returned.
 */
interface PublicVideoPresenter extends BasePresenter<PublicVideoContractView> {

    /**
     * The view passes a trimmed, non-empty title and a recorded video file.
     */
    void publish(String title, File video);
}
