package com.syririo.linahu.aliowner.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

/**
 * MVP fragment: creates the presenter first (the view delegates are built with getPresenter()),
 * then the view delegate with the host's context, gives the delegate to the presenter as its view
 * and uses the delegate's inflated layout as the fragment's view; lifecycle calls are passed on.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    private P presenter;
    private BaseMvpView<V> view;

    protected abstract BaseMvpView<V> createView(Context context);

    /**
     * Screens override this or createModel.
     */
    protected P createPresenter() {
        // One of the two must return a presenter. With null, onCreateView throws at attachView.
        return createModel();
    }

    protected P createModel() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    public P getModel() {
        return presenter;
    }

    public P getNavigator() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter comes first, since the delegate's constructor may use getPresenter(). Both
        // are made again each time the fragment's view is created.
        presenter = createPresenter();
        // The fragment must be attached here. getHostActivity casts this context to an Activity.
        view = createView(getContext());
        presenter.attachView((V) view);
        return view.create(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        view.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        view.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // The delegate's views are released before the fragment's own view goes.
        view.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // releaseResources runs only from onDestroy, not on every onDestroyView, and always before
        // the delegate's onDestroy.
        view.releaseResources();
        view.onDestroy();
        super.onDestroy();
    }
}
