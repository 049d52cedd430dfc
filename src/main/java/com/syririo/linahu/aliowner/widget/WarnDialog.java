package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;

/**
 * A notice with one button that closes it ("知道了" unless set otherwise). The text is set with
 * setContent, setMessage or setSubInfo (one text under three names), the button's label with
 * setButtonText or setTitle. Text set after show() updates the open dialog.
 */
public class WarnDialog extends Dialog {

    private final boolean cancelOnTouchOutside;
    private String content = "";
    private String buttonText = "知道了";
    private TextView tvContent;
    private TextView tvButton;

    /**
     * cancelOnTouchOutside: whether a tap outside the dialog also closes it.
     */
    public WarnDialog(Context context, boolean cancelOnTouchOutside) {
        super(context, R.style.MyDialogStyle);
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warn);
        // Only taps outside follow the flag. setCancelable is never set to false here, so the back
        // key still closes the dialog.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        tvContent = findViewById(R.id.tv_warn_content);
        tvButton = findViewById(R.id.tv_warn_button);
        tvButton.setOnClickListener(v -> dismiss());
        showTexts();
    }

    private void showTexts() {
        // The views are null until onCreate. Texts set before show() are stored and shown once
        // onCreate runs.
        if (tvContent != null) {
            tvContent.setText(content);
            tvButton.setText(buttonText);
        }
    }

    public void setContent(String content) {
        this.content = content;
        showTexts();
    }

    public void setMessage(String message) {
        setContent(message);
    }

    public void setSubInfo(String subInfo) {
        setContent(subInfo);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        showTexts();
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). Only a String argument lands here and sets the
     * button label.
     */
    public void setTitle(String title) {
        setButtonText(title);
    }
}
