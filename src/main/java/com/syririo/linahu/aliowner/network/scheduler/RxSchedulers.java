/*
 * Lazily created singleton supplying a transformer that subscribes on the io scheduler and
 * delivers results on the Android main thread. Network work therefore runs off the UI thread,
 * while callbacks can still touch views.
 */
package com.syririo.linahu.aliowner.network.scheduler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    private RxSchedulers() {

    }

    @Nullable
    private static RxSchedulers instance;

    /**
     * synchronized ensures the lazy creation happens once even when callers race.
     */
    public static synchronized RxSchedulers getInstance() {
        if (instance == null) {
            instance = new RxSchedulers();
        }
        return instance;
    }

    @NonNull
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the upstream subscription, and with it the blocking call, onto io;
        // observeOn hands each emission and error to the main thread.
        return upstream -> upstream.subscribeOn(subscribeScheduler()).observeOn(observeScheduler());
    }

    @NonNull
    public Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    @NonNull
    public Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
