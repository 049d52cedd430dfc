package com.syririo.linahu.aliowner.base;

/**
 * A presenter receives its view once, right after both are created and before the view's
 * initView runs. Presenters keep the view under either name, so each name passes on to the other
 * and an implementation overrides the one it uses.
 */
public interface BasePresenter<V extends BaseView> {

    /**
     * The base screens call only attachView, so setView is reached through this default alone.
     */
    default void attachView(V view) {
        setView(view);
    }

    default void setView(V view) {
    }
}
