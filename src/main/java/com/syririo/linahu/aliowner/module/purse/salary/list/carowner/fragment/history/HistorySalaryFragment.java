/*
 * Hosts the salary history screen by giving the MVP base a SalaryHistoryPresenterImpl as presenter
 * and a SalaryHistoryView as view.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class HistorySalaryFragment extends BaseMvpFragment<HistorySalaryView, SalaryHistoryPresenter> {

    @Override
    protected BaseMvpView<HistorySalaryView> createView(Context context) {
        // The view receives getPresenter(), so the presenter must already exist when this method
        // runs.
        return new SalaryHistoryView(context, getPresenter());
    }

    @Override
    protected SalaryHistoryPresenter createPresenter() {
        return new SalaryHistoryPresenterImpl();
    }
}
