package com.syririo.linahu.aliowner.module.complain.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads one page of the complaints the user made (emitted true) or received (emitted false).
 */
interface MyComplainPresenter extends BasePresenter<MyComplainContractView> {

    /**
     * With loading true the full loading state is shown first; page and pageSize go to the server
     * unchanged.
     */
    void loadComplains(boolean loading, boolean emitted, int page, int pageSize);
}
