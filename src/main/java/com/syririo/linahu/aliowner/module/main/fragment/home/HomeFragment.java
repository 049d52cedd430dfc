package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

/**
 * Joins HomeView and HomePresenter2. The presenter is created first, because the view is given
 * getPresenter() when it is built.
 */
public class HomeFragment extends BaseMvpFragment<HomeMvpView,HomePresenter> {

    @Override
    protected BaseMvpView<HomeMvpView> createView(Context context) {
        return new HomeView(context,getPresenter());
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter2();
    }
}
