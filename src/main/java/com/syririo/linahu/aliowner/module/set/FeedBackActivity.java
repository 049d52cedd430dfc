/*
 * Collects free-text feedback and posts it to the server along with the session token. initView
 * builds the toolbar, whose submit action calls submitFeedback. That method sends the trimmed
 * text, shows a loading indicator and closes the screen once the server accepts it. The observer
 * of each request goes into the CompositeDisposable that submitFeedback and onDestroy share.
 */
package com.syririo.linahu.aliowner.module.set;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class FeedBackActivity extends BaseActivitySimple {

    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Created in initView, so submitFeedback depends on onCreate having run first.
     */
    CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("意见反馈");
        toolBar.setBackListener(view -> finish());

        toolBar.setTextWithListener("提交", view -> submitFeedback());
        setupListeners();
    }

    public void setupListeners(){

    }

    /**
     * Whitespace-only input such as "   " trims to an empty string, so it only shows a toast and
     * nothing is sent.
     */
    public void submitFeedback(){
        String content = etMessage.getText().toString().trim();
        if(content.isEmpty()) {
            ToastUtil.show("请输入内容");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("content", content);
        showLoading();
        Observable<String> observable = ApiClient.getApi().feedback(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.show("提交成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open with the text still in place, so the user can
                // submit again. The base observer's error handling runs before the loader is
                // hidden.
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        // The observer is added to the container, which onDestroy disposes.
        disposables.add(observer);

    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so its callbacks cannot hide the loader or
        // call finish after the screen is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
