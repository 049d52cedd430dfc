package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;

/**
 * Offers a new app version: the version line, what changed, "以后再说" and "立即更新". The screen
 * decides what updating does (onConfirm). With the cancel button hidden (a forced update) the
 * dialog cannot be closed any other way either. Texts set after show() update the open dialog.
 */
public abstract class UpdateDialog extends Dialog {

    private String versionText = "";
    private String content = "";
    private int cancelVisibility = View.VISIBLE;
    private TextView tvVersion;
    private TextView tvContent;
    private TextView tvCancel;

    public UpdateDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * The user chose to update; the dialog has already closed.
     */
    public abstract void onConfirm();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        tvVersion = findViewById(R.id.tv_update_version);
        tvContent = findViewById(R.id.tv_update_content);
        tvCancel = findViewById(R.id.tv_update_cancel);
        TextView tvConfirm = findViewById(R.id.tv_update_confirm);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // dismiss() runs before onConfirm(), so onConfirm can open another screen or dialog
            // without this one still showing.
            dismiss();
            onConfirm();
        });
        showState();
    }

    private void showState() {
        // Any visibility other than VISIBLE (GONE or INVISIBLE) counts as a forced update. It also
        // blocks the back key and taps outside the dialog.
        boolean cancellable = cancelVisibility == View.VISIBLE;
        // This runs outside the null check because the flags apply even before onCreate.
        setCancelable(cancellable);
        setCanceledOnTouchOutside(cancellable);
        // The views stay null until onCreate. Setters called before show() only store their
        // values, and onCreate then shows them.
        if (tvVersion != null) {
            tvVersion.setText(versionText);
            tvContent.setText(content);
            tvCancel.setVisibility(cancelVisibility);
        }
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
        showState();
    }

    public void setContent(String content) {
        this.content = content;
        showState();
    }

    public void setCancelVisibility(int visibility) {
        this.cancelVisibility = visibility;
        showState();
    }
}
