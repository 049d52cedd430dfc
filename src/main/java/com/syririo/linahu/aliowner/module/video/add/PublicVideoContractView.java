package com.syririo.linahu.aliowner.module.video.add;

import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * Calls the publish-video presenter makes: the progress dialog and the end of a publish.
 */
interface PublicVideoContractView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * Called only after both the upload and the publish succeed.
     */
    void onPublishSuccess();

    void addDisposable(Disposable disposable);
}
