/*
 * Sets up the my-videos screen through BaseActivity's factory methods: a MyVideoView built with
 * this activity and its presenter, and a new MyVideoPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.video;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MyVideoActivity extends BaseActivity<MyVideoViewContract, MyVideoPresenter> {
    @Override
    protected BaseActivityView<MyVideoViewContract> createView() {
        return new MyVideoView(this,getPresenter());
    }

    @Override
    protected MyVideoPresenter createPresenter() {
        return new MyVideoPresenterImpl();
    }
}
