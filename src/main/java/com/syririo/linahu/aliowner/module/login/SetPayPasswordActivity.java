/*
 * Collects a payment password twice on a custom keyboard and, when both entries match, sends it
 * encoded together with the user's mobile to the set-pay-password endpoint. Key presses update a
 * shared buffer and the password view. When the entry reaches the view's password count, step one
 * stores it and moves on, and step two compares it with the first. A mismatch or a failed request
 * resets to step one; success marks the cached user as having a pay password, posts a
 * setPayPasswordSuccess event and closes the screen.
 */
package com.syririo.linahu.aliowner.module.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.view.PasswordKeyboard;
import com.syririo.linahu.aliowner.view.PasswordView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SetPayPasswordActivity extends BaseActivitySimple {

  /**
   * Typed characters; the password view is redrawn from this buffer after every key.
   */
  private StringBuffer input = new StringBuffer();
  private String firstPassword, secondPassword;

  @BindView(R.id.tvTip)
  TextView tvTip;
  @BindView(R.id.passwordView)
  PasswordView passwordView;
  @BindView(R.id.password_keyboard)
  PasswordKeyboard password_keyboard;

  /**
   * 1 while the first entry is typed and 2 while the confirmation is typed; a completed entry at
   * any other value is ignored.
   */
  private int step = 1;//第几步
  private CompositeDisposable disposables;
  private String mobile;

  public void initView() {
    disposables = new CompositeDisposable();
    // Read once here, so the cached user must exist before this screen opens.
    mobile = UserSession.getUser().getMobile();
    ToolBarHelper.ToolBar top_toolbar = ToolBarHelper.create(getWindow().getDecorView());
    top_toolbar.setBackListener(view -> finish());
    top_toolbar.setTitle("设置支付密码");
    password_keyboard.setOnPasswordInputListener(new PasswordKeyboard.OnPasswordInputListener() {
      @Override
      public void onInput(String data) {
        // The delete key removes the last character and does nothing on an empty buffer; the OK
        // key changes nothing, so an entry completes only by length.
        if ("删除".equals(data)) {
          if (input.length() > 0) {
            input.delete(input.length() - 1, input.length());
          }
        } else if ("OK".equals(data)) {
        } else {
          input.append(data);
        }
        passwordView.setPassword(input);
        // Example: with a count of 6, the sixth key triggers the step logic, and the entry is
        // taken from the view rather than from the buffer.
        if (input.length() == passwordView.getPasswordCount()) {
          if (step == 1) {
            firstPassword = passwordView.getPassword().toString();
            tvTip.setText("请再次输入支付密码");
            passwordView.clearPassword();
            step = 2;
          } else if (step == 2) {
            secondPassword = passwordView.getPassword().toString();
            if (firstPassword.equals(secondPassword)) {//两次一致
              submitPayPassword(firstPassword);
            } else {
              ToastUtil.show("两次输入的密码不一致");
              passwordView.clearPassword();
              tvTip.setText("请输入支付密码");
              step = 1;
            }
          }
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_pay_password);
    ButterKnife.bind(this);
    initView();
  }

  /**
   * 提交支付密码
   */
  public void submitPayPassword(String password) {
    try {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("mobile", mobile);
      // Encoding and formatting run before the request is built, so an exception from either lands
      // in the catch and is shown as a toast.
      jsonObject.addProperty("password", MoneyFormatter.format(PasswordEncoder.encode(password), this));
      Disposable disposable = ApiClient.getInstance()
          .setPayPassword(jsonObject)
          .compose(ResponseTransformer.handleResult())
          .compose(RxSchedulers.getInstance().applySchedulers())
          .subscribe((Consumer<String>) s -> {
            hideLoading();
            ToastUtil.show("设置成功");
            // Updates only the locally cached user; other screens learn of it through the posted
            // event.
            UserSession.getUser().setIsSetPayPassword(1);
            EventBus.getDefault().post(new MessageEvent("setPayPasswordSuccess"));
            finish();
          }, (Consumer<Throwable>) throwable -> {
            // Clearing and returning to step one means the user must enter both passwords again
            // after a server error.
            passwordView.clearPassword();
            tvTip.setText("请输入支付密码");
            step = 1;
            hideLoading();
            ApiException e = (ApiException) throwable;
            System.out.println(e.getMsg() + "=======" + e.getCode());
            ToastUtil.show(e.getMsg());
          });
      disposables.add(disposable);
    } catch (Exception e) {
      e.printStackTrace();
      hideLoading();
      ToastUtil.show(e.getMessage());
    }
  }

  @Override
  protected void onDestroy() {
    // Disposing first cancels a pending request so its handlers do not run against a finishing
    // activity.
    disposables.dispose();
    super.onDestroy();
  }
}
