package com.syririo.linahu.aliowner.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.base.BaseView;

/**
 * The view half of a fragment screen (not an Android View): inflates getLayoutId() into the
 * fragment's container, binds it with ButterKnife and gets the lifecycle calls of its
 * BaseMvpFragment. Subclasses implement their screen's contract, so the delegate itself is what
 * the presenter gets.
 */
public class BaseMvpView<V extends BaseView> {

    private final Context context;
    private View rootView;

    public BaseMvpView(Context context) {
        this.context = context;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Called once by BaseMvpFragment.onCreateView after the presenter has the view; returns the
     * fragment's view.
     */
    public View create(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself. getLayoutId must be overridden, because 0 is not a layout.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The fields are bound before the hooks run. This set has no onCreate, initToolBar,
        // onViewCreated or onViewReady.
        ButterKnife.bind(this, rootView);
        init();
        onInit();
        initView();
        initViews();
        onInitView();
        setupViews();
        initData();
        return rootView;
    }

    protected void init() {
    }

    protected void onInit() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void onInitView() {
    }

    protected void setupViews() {
    }

    protected void initData() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void releaseResources() {
    }

    public void onDestroy() {
    }

    public Context getContext() {
        return context;
    }

    public Context getActivityContext() {
        return context;
    }

    public Context getViewContext() {
        return context;
    }

    /**
     * The fragment is built with its activity's context, so that activity is the host.
     */
    public Activity getHostActivity() {
        // This throws ClassCastException if the delegate was built with a context that is not an
        // Activity.
        return (Activity) context;
    }

    public View getRootView() {
        return rootView;
    }

    public View getContentView() {
        return rootView;
    }

    /**
     * The delegate is its own contract; the screens reach it under these names.
     */
    public BaseView getView() {
        return (BaseView) this;
    }

    public BaseView getMvpView() {
        return (BaseView) this;
    }

    public BaseView asView() {
        return (BaseView) this;
    }

    public BaseView getBaseView() {
        return (BaseView) this;
    }

    public BaseView asBaseView() {
        return (BaseView) this;
    }

    public BaseView asPresenterView() {
        return (BaseView) this;
    }

    public BaseView getViewInstance() {
        return (BaseView) this;
    }

    /**
     * This returns the delegate itself as a BaseView, not the presenter.
     */
    public BaseView getPresenter() {
        return (BaseView) this;
    }
}
