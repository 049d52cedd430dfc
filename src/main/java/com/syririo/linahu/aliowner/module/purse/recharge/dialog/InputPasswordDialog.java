/*
 * onCreate lays the dialog out as a full-width sheet at the bottom of the screen with the keyboard
 * held open, then hooks a TextWatcher that calls the listener once the input reaches six
 * characters. show clears and focuses the field each time, so one instance can be reused for
 * several tries. The amount passed to the listener is the field current at that moment, which
 * setAmount may change before or after creation.
 */
package com.syririo.linahu.aliowner.module.purse.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.widget.PayPsdInputView;

/**
 * Asks for the 6-digit payment password of a wallet payment. The dialog shows a title, the amount
 * and, when given, the paying account (name and icon). As soon as six digits are typed the
 * listener receives the amount and the plain password; the caller encrypts it, and on failure
 * clears the input for another try.
 */
public class InputPasswordDialog extends Dialog {
    /**
     * The watcher fires when the text length equals exactly this value.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final String title;
    /**
     * Not final: setAmount can change it, and the listener receives the value current when the
     * sixth digit arrives.
     */
    private double amount;
    private final String payWayName;
    private final int payWayIcon;

    private TextView tvAmount;
    private PayPsdInputView etPassword;
    /**
     * Read at every text change, so it may be set after show; while null, a full password is
     * ignored.
     */
    private OnPasswordConfirmListener listener;

    public InputPasswordDialog(Context context, String title, double amount) {
        // With no pay way, the name is null, which hides the pay-way row; the icon 0 is then never
        // used.
        this(context, title, amount, null, 0);
    }

    public InputPasswordDialog(Context context, String title, double amount, String payWayName, int payWayIcon) {
        super(context, R.style.MyDialogStyle);
        this.title = title;
        this.amount = amount;
        this.payWayName = payWayName;
        this.payWayIcon = payWayIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_password);
        // Only touches outside the dialog are ignored; the close icon still dismisses it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // tvAmount is assigned before showAmount runs, because showAmount dereferences it.
        tvAmount = findViewById(R.id.tv_amount);
        showAmount();
        View llPayWay = findViewById(R.id.ll_pay_way);
        // Only a null name hides the row; an empty name still shows the row with its icon.
        if (payWayName == null) {
            llPayWay.setVisibility(View.GONE);
        } else {
            llPayWay.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_way)).setText(payWayName);
            ((ImageView) findViewById(R.id.iv_pay_way)).setImageResource(payWayIcon);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        etPassword = findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearPassword's setText("") also triggers this watcher, but at length 0 nothing
                // happens. Each time six characters are reached again after clearing, the listener
                // is called again.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.onConfirm(amount, s.toString());
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so etPassword exists before it is cleared
        // and focused here.
        super.show();
        // A dialog shown again starts with an empty input.
        clearPassword();
        etPassword.requestFocus();
    }

    public void setAmount(double amount) {
        this.amount = amount;
        // Before the first show, onCreate has not run; only the field is stored, and onCreate
        // displays it later.
        if (tvAmount != null) {
            showAmount();
        }
    }

    private void showAmount() {
        // The amount is shown as a ￥ prefix followed by MoneyFormatter's text.
        tvAmount.setText("￥" + MoneyFormatter.format(amount));
    }

    public void clearPassword() {
        // etPassword is null until onCreate runs, so clearing before the first show does nothing.
        if (etPassword != null) {
            etPassword.setText("");
        }
    }

    /**
     * clear and clearInput are other names for clearPassword; setListener and setOnConfirmListener
     * likewise forward to setOnPasswordConfirmListener.
     */
    public void clear() {
        clearPassword();
    }

    public void clearInput() {
        clearPassword();
    }

    public void setOnPasswordConfirmListener(OnPasswordConfirmListener listener) {
        this.listener = listener;
    }

    public void setListener(OnPasswordConfirmListener listener) {
        setOnPasswordConfirmListener(listener);
    }

    public void setOnConfirmListener(OnPasswordConfirmListener listener) {
        setOnPasswordConfirmListener(listener);
    }

    /**
     * Callback for a full password. One dialog can call it several times if the field is cleared
     * and typed again.
     */
    public interface OnPasswordConfirmListener {
        /**
         * amount is the amount shown; password is the plain 6-digit password.
         */
        void onConfirm(double amount, String password);
    }
}
