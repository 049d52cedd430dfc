package com.syririo.linahu.aliowner.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.BaseView;

/**
 * The view half of an activity screen (not an Android View): inflates getLayoutId() as the
 * activity's content, binds it with ButterKnife and gets the lifecycle calls of its BaseActivity.
 * Subclasses implement their screen's contract, so the delegate itself is what the presenter gets.
 */
public class BaseActivityView<V extends BaseView> {

    private final Activity activity;
    private View rootView;

    public BaseActivityView(Activity activity) {
        this.activity = activity;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Called once by BaseActivity after the presenter has the view: sets the content, binds it and
     * runs the set-up hooks (each screen overrides the one it uses).
     */
    public void create(Bundle savedInstanceState) {
        // getLayoutId must be overridden, because 0 is not a layout resource and inflate throws on
        // it.
        rootView = activity.getLayoutInflater().inflate(getLayoutId(), null);
        activity.setContentView(rootView);
        // Binding comes before every hook, so the bound fields are set when the hooks run.
        ButterKnife.bind(this, rootView);
        // The hooks run in this fixed order. A screen may override several, and a later hook sees
        // what the earlier ones set up.
        onCreate(savedInstanceState);
        onCreate();
        init();
        onInit();
        initToolBar();
        initView();
        initViews();
        onInitView();
        setupViews();
        initData();
        onViewCreated();
        onViewReady();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    protected void onCreate() {
    }

    protected void init() {
    }

    protected void onInit() {
    }

    protected void initToolBar() {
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

    protected void onViewCreated() {
    }

    protected void onViewReady() {
    }

    public void onResume() {
        // A subclass that overrides onResume without calling super loses onResumeView.
        onResumeView();
    }

    public void onResumeView() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void reloadData() {
    }

    /**
     * Called from the activity's onDestroy.
     */
    public void destroy() {
        // The tear-down hooks run in this order, all before the activity's super.onDestroy.
        onDestroyView();
        release();
        onDestroy();
    }

    public void onDestroyView() {
    }

    public void release() {
    }

    public void onDestroy() {
    }

    public BaseActivity getActivity() {
        // The cast holds because only BaseActivity drives this delegate. An activity of another
        // type throws ClassCastException here.
        return (BaseActivity) activity;
    }

    public BaseActivity getBaseActivity() {
        return getActivity();
    }

    public Context getViewContext() {
        return activity;
    }

    public View getRootView() {
        return rootView;
    }

    public View getContentView() {
        return rootView;
    }

    public View getToolBarView() {
        return rootView;
    }

    /**
     * The delegate is its own contract; the screens reach it under these names.
     */
    public BaseView getView() {
        // This throws ClassCastException if the subclass does not implement a BaseView contract.
        return (BaseView) this;
    }

    public BaseView getMvpView() {
        return (BaseView) this;
    }

    public BaseView asView() {
        return (BaseView) this;
    }

    public BaseView getViewContract() {
        return (BaseView) this;
    }

    public BaseView asContractView() {
        return (BaseView) this;
    }

    public BaseView getBaseView() {
        return (BaseView) this;
    }

    public BaseView asBaseView() {
        return (BaseView) this;
    }
}
