/*
 * Asks the user for a short reason in a centered, full-window dialog with a title, a text field, a
 * live character counter and confirm and cancel buttons. Confirm trims the text and only hands a
 * non-empty reason to the listener before closing; an empty reason shows a prompt and leaves the
 * dialog open. The title comes from the constructor, while the listener has to be set before
 * confirm is tapped.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.util.ToastUtil;

public class OneEditTextDialog extends Dialog {
    /**
     * Receives the trimmed, non-empty reason when the user confirms.
     */
    public interface ReasonListener {
        void onReasonEntered(String reason);
    }

    @BindView(R.id.etMessage)
    EditText etMessage;
    ReasonListener listener;
    private String title;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The title is stored here and written to the view in onCreate, so it is fixed for this
     * dialog.
     */
    public OneEditTextDialog(Context context, String title) {
        super(context, R.style.MyDialogStyle);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_one_edit_text);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(17);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        this.tvTitle.setText(this.title);
        // Trims before the empty check, so input made only of spaces counts as empty and keeps the
        // dialog open with a prompt.
        this.tvSure.setOnClickListener(view -> {
            String reason = this.etMessage.getText().toString().trim();
            if(reason.isEmpty()) {
                ToastUtil.show("请输入理由");
            }
            else {
                // The listener runs before dismiss, and a null listener would throw here before
                // the dialog closes.
                this.listener.onReasonEntered(reason);
                this.dismiss();
            }
        });
        this.tvCancel.setOnClickListener(view -> this.dismiss());
        // Only afterTextChanged does work; the counter reflects the length after each edit.
        this.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Builds a counter such as 37/100 from the current length of the text.
                OneEditTextDialog.this.tvCount.setText(String.valueOf(editable.length()) + "/100");
                // Only shows a warning once the length reaches 100; this watcher does not cut the
                // text itself.
                if(editable.length() >= 100) {
                    ToastUtil.show(OneEditTextDialog.this.getContext().getString(R.string.warning_limit_100));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    /**
     * Must be called before confirm is tapped with a non-empty reason.
     */
    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }
}
