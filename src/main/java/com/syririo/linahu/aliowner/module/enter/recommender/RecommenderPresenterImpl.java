/*
 * Runs the recommender lookup for a RecommenderView. It shows loading, calls the API service with
 * the session token and keyword, and unwraps and schedules the response. It then hides loading and
 * hands the list to the view, or only hides loading on error. attachView must be called first,
 * because queryRecommender uses the stored view without a null check.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RecommenderPresenterImpl implements RecommenderPresenter {

    private RecommenderView view;

    @Override
    public void attachView(RecommenderView view) {
        this.view = view;
    }

    @Override
    public void queryRecommender(String keyword) {
        view.showLoading();
        // The observer is built before subscribing so that the same object can be handed to the
        // view's disposable container once the subscription has started.
        BaseResourceObserver<List<Recommender>> observer = new BaseResourceObserver<List<Recommender>>() {
                    @Override
                    public void onNext(List<Recommender> recommenders) {
                        view.hideLoading();
                        view.showRecommenders(recommenders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class's error handling runs before the loading indicator is
                        // hidden.
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        ApiClient.getApiService().getRecommenders(UserSession.getToken(),keyword)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering the observer with the view means that the screen's onDestroy disposes of it,
        // so a late response is not delivered after the screen is gone.
        view.addDisposable((Disposable) observer);
    }
}
