/*
 * createView hands the fragment's presenter, from getPresenter, to a new SalaryReadyView, and
 * createPresenter supplies a fresh SalaryReadyPresenter to the MVP fragment base.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class SalaryReadyFragment extends BaseMvpFragment<SalaryReadyViewContract, SalaryReadyPresenterContract> {

    @Override
    protected BaseMvpView<SalaryReadyViewContract> createView(Context context) {
        return new SalaryReadyView(context, getPresenter());
    }

    @Override
    protected SalaryReadyPresenterContract createPresenter() {
        return new SalaryReadyPresenter();
    }

}
