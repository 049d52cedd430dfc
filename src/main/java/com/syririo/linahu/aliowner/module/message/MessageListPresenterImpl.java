/*
 * Presenter for one message category's list, reporting everything back through the attached view.
 * Loading a page sends paging and type in a JSON body together with the user's token. Deleting a
 * message or clearing the category both go through send, which shows the progress dialog, toasts
 * on success and asks the view to reload. Every observer is handed to the view as a disposable.
 */
package com.syririo.linahu.aliowner.module.message;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Message;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MessageListPresenterImpl implements MessageListPresenter {

    /**
     * Set only by attachView, which must run before any other call here.
     */
    MessageListContractView view;

    @Override
    public void attachView(MessageListContractView view) {
        this.view = view;
    }

    @Override
    public void loadMessages(boolean loading, int type, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("type", type);
        // Only the full loading view depends on this flag; the request itself is made either way.
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<Message>> observer = new BaseResourceObserver<ListResponse<Message>>() {
            @Override
            public void onNext(ListResponse<Message> response) {
                // The total page count is set before the messages are shown, so the view knows
                // whether more pages follow.
                view.setTotalPage(response.getTotalPage());
                view.showMessages(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                view.finishRefresh();
                // The code is read from the ApiException. Code 1002 shows the no-network view and
                // any other code shows the error view. Code 401 additionally starts the auth flow
                // after the error view is shown.
                ApiException e = (ApiException) t;
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().listMessagesByType(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<Message>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<Message>>applySchedulers())
                .subscribe(observer);
        // The observer is registered with the view, so the request can be disposed together with
        // the screen.
        view.addDisposable(observer);
    }

    @Override
    public void deleteMessage(int type, int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // Platform notices (type 6) use their own delete endpoint; every other type uses the
        // common one. Both send only the message id.
        Observable<Response<String>> request = type == 6
                ? ApiClient.getApi().deleteNotifyMessage(UserSession.getToken(), params)
                : ApiClient.getApi().deleteMessage(UserSession.getToken(), params);
        send(request, "删除成功");
    }

    @Override
    public void cleanMessages(int type) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        send(ApiClient.getApi().cleanMessages(UserSession.getToken(), params), "清空成功");
    }

    /**
     * Shared by delete and clean. On success it hides the progress dialog, toasts the given text
     * and asks the view to reload the list.
     */
    private void send(Observable<Response<String>> request, String success) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show(success);
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the dialog is hidden.
                super.onError(e);
                view.hideProgress();
            }
        };
        request.compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
