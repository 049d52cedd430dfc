/*
 * Supplies the activity's two halves: an EnterView built around the activity's own presenter, and
 * a fresh EnterPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.enter;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class EnterActivity extends BaseActivity<EnterViewInterface, EnterPresenter> {
    @Override
    protected BaseActivityView<EnterViewInterface> createView() {
        return new EnterView(this, getPresenter());
    }

    @Override
    protected EnterPresenter createPresenter() {
        return new EnterPresenterImpl();
    }
}
