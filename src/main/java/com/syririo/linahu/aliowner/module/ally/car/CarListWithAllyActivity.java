/*
 * Builds the screen listing one partner's cars: the base activity supplies the presenter, and the
 * view is built around it so filter and paging gestures turn into requests.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarListWithAllyActivity extends BaseActivity<CarListWithAllyViewContract, CarListWithAllyPresenter> {

    @Override
    protected BaseActivityView<CarListWithAllyViewContract> createView() {
        return new CarListWithAllyView(this, getPresenter());
    }

    @Override
    protected CarListWithAllyPresenter createPresenter() {
        return new CarListWithAllyPresenterImpl();
    }
}
