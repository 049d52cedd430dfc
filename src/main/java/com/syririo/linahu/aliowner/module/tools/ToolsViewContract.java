/*
 * Callbacks the tools presenter uses to drive its screen: list and status pages, a loading dialog,
 * a reload trigger and a place to register observers for disposal.
 */
package com.syririo.linahu.aliowner.module.tools;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Tools;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface ToolsViewContract extends BaseView {
    void showError();
    void addDisposable(Disposable disposable);


    void showTools(List<Tools> tools);

    void showNoNetwork();

    void hideProgress();

    void showProgress();

    void reloadTools();
}
