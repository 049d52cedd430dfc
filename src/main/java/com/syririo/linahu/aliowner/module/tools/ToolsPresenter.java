/*
 * Presenter contract for the tools screen: load the tool list and send one tool's changed
 * availability.
 */
package com.syririo.linahu.aliowner.module.tools;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

public interface ToolsPresenter extends BasePresenter<ToolsViewContract> {
    void updateToolStatus(JsonObject data);

    void loadTools(boolean init);
}
