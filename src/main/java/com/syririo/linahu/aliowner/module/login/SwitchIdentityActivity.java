/*
 * Lets the user switch between two roles. initView reads the cached user's role to set the labels
 * and picks the opposite role as the target. Pressing the button posts that role with the session
 * token. On success a PermissionHelper request follows, and only its success callback hides the
 * loading, posts a refresh event and closes the screen. All requests share one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class SwitchIdentityActivity extends BaseActivitySimple {


  @BindView(R.id.tvIdentity)
  TextView tvIdentity;
  @BindView(R.id.btnSwitch)
  Button btnSwitch;
  @BindView(R.id.tvBack)
  TextView tvBack;
  /**
   * The role to send, chosen in initView as the opposite of the current one.
   */
  String targetRole;
  User user;
  CompositeDisposable disposables;

  public void initView() {
    disposables = new CompositeDisposable();

    user = UserSession.getUser();
    // Any role name other than this literal, not only the other role, falls into the else branch
    // and targets this one.
    if (user.getRoleName().equals("车主")) {
      tvIdentity.setText("您当前的身份是“车主”");
      btnSwitch.setText("切换为“驾驶员”身份");
      targetRole = "驾驶员";
    } else {
      tvIdentity.setText("您当前的身份是“驾驶员”");
      btnSwitch.setText("切换为“车主”身份");
      targetRole = "车主";
    }
    tvBack.setOnClickListener(view -> finish());
    btnSwitch.setOnClickListener(view -> {
      switchIdentity();
    });
  }


  public void refreshUserInfo() {
    // Passes the shared disposables so this request is also dropped in onDestroy.
    PermissionHelper.request(this, disposables, new PermissionHelper.PermissionCallback() {
      @Override
      public void onSuccess() {
        hideLoading();
        ToastUtil.show("切换成功");
        EventBus.getDefault().post(new MessageEvent("refresh"));
        finish();
      }
    });
  }

  public void switchIdentity() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("role", targetRole);
    // Loading stays up through the permission step and is hidden either in onError or in the
    // permission success callback.
    showLoading();
    Observable observable = ApiClient.getInstance()
        .switchRole(UserSession.getToken(), jsonObject)
        .compose(ResponseTransformer.handleResult())
        .compose(RxSchedulers.getInstance().applySchedulers());
    BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
      @Override
      public void onNext(String s) {
        refreshUserInfo();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
      }
    };
    observable.subscribe(observer);
    // Adding the observer lets onDestroy cancel a switch request that is still running.
    disposables.add(observer);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_switch_identity);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onDestroy() {
    disposables.dispose();
    super.onDestroy();
  }
}
