/*
 * Shows a centered, full-window message dialog with a main line, a secondary line and one confirm
 * button that closes the dialog and then reports the click. Callers set the callback and both
 * messages before the dialog is first shown, because onCreate copies them into the views only
 * once.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

public class OkDialog extends Dialog {
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Gets the confirm button's click; must be set before the button is tapped or the click
     * handler dereferences null.
     */
    OnDialogClickListener callback;
    private String message;
    private String subMessage;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvSubMessage)
    TextView tvSubMessage;

    public OkDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setCallback(OnDialogClickListener callback) {
        this.callback = callback;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    /**
     * Inflates the layout, binds the annotated views, sizes the window and wires the button, in
     * that order, since binding needs the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Gravity value 17 centers the window; width and height of -1 make it match the parent in
        // both directions.
        window.setGravity(17);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        // Messages set after this point are not shown, since they are copied here only once.
        this.tvMessage.setText(this.message);
        this.tvSubMessage.setText(this.subMessage);
        this.btnSure.setOnClickListener(view -> {
            // Dismisses before calling back, so the callback runs with the dialog already closing.
            this.dismiss();
            this.callback.onClick(view);
        });
    }
}
