/*
 * Collects a typed reason in a full-window dialog and sends it, with a stored id, to the
 * disagreeSalary API. The caller creates the dialog with a BaseActivity context, calls setId and
 * then shows it. onCreate binds the views, sets up a live character counter and wires the confirm
 * text to sendDisagree. While the request runs, the activity's loading dialog is shown. Only a
 * success response closes this dialog, so after a failure the typed reason stays in place for
 * another try.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisagreeSendSalaryDialog extends Dialog {
    CompositeDisposable disposables;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    BaseActivity activity;
    int id;

    public DisagreeSendSalaryDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // The cast requires a BaseActivity context, because sendDisagree later shows and hides
        // that activity's loading dialog.
        this.activity = (BaseActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // disposables is created here, so sendDisagree must not run before onCreate, or
        // disposables.add would hit null.
        disposables = new CompositeDisposable();
        setContentView(R.layout.dialog_disagree_send_salary);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and sends no
            // request.
            String reason = etReason.getText().toString().trim();

            if (reason.isEmpty()) {
                ToastUtil.show("请输入不同意的理由");
                return;
            }
            JsonObject param = new JsonObject();
            // id is read when the user taps, so setId may be called at any time before the user
            // confirms.
            param.addProperty("id", id);
            param.addProperty("reason", reason);
            sendDisagree(param);
        });
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100; for example, 37 characters gives 37/100. The
                // watcher only warns and never shortens the text.
                tvCount.setText(s.length() + "/100");
                if (s.length() >= 100) {
                    ToastUtil.show(getContext().getString(R.string.warning_limit_100));
                }
            }
        });
    }

    public void sendDisagree(JsonObject param) {
        activity.showLoadingDialog();
        Observable observable = ApiClient.getInstance().disagreeSalary(UserSession.getToken(), param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver o = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String ball) {
                activity.dismissLoadingDialog();
                ToastUtil.show("操作成功");
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. The dialog itself stays open.
                super.onError(e);
                activity.dismissLoadingDialog();
            }
        };
        observable.subscribe(o);
        // The observer is cast to Disposable so it can be added to this dialog's
        // CompositeDisposable.
        disposables.add((Disposable) o);
    }

    public void setId(int id) {
        this.id = id;
    }
}
