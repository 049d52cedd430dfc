package com.syririo.linahu.aliowner.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * MVP activity: creates the presenter first (the view delegates are built with getPresenter()),
 * then the view delegate, gives the delegate to the presenter as its view, lets the delegate set
 * the content, and passes the lifecycle on to the delegate.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivitySimple {

    private P presenter;
    private BaseActivityView<V> view;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made first because the delegate's constructor may call getPresenter().
        presenter = createPresenter();
        view = createView();
        // At run time this is checked only against BaseView. A delegate of the wrong contract
        // fails later, where the presenter calls it.
        presenter.attachView((V) view);
        // The presenter has its view before the delegate's set-up hooks run, so those hooks may
        // call the presenter.
        view.create(savedInstanceState);
    }

    /**
     * This must not return null, because attachView is called on it right away.
     */
    protected abstract P createPresenter();

    /**
     * Screens override this or createViewDelegate.
     */
    protected BaseActivityView<V> createView() {
        // One of the two must return a delegate. With null, onCreate throws a NullPointerException
        // at view.create.
        return createViewDelegate();
    }

    protected BaseActivityView<V> createViewDelegate() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Same presenter as getPresenter(); two screens hand it to their view under this name.
     */
    protected P getCompositeDisposable() {
        return presenter;
    }

    /**
     * Full-screen: the status bar is no longer shown over this activity.
     */
    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        view.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, while the activity is still whole.
        view.destroy();
        super.onDestroy();
    }
}
