/*
 * Full-window dialog showing a title, an optional sub-line and an optional image above confirm and
 * cancel texts whose labels come from the constructor. Title, sub-line, sub-line color and
 * listener come through setters and are read once in onCreate, so they must be set before the
 * first show; later changes do not reach the views. Both buttons dismiss the dialog and then pass
 * the tapped view to the same listener, which tells them apart by that view.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

public class ConfirmDialog extends Dialog {
    private Context context;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_subInfo)
    TextView tvSubInfo;

    /**
     * Must be set before either button is tapped, since both handlers call it.
     */
    OnDialogClickListener listener;

    private String sureText;
    private String cancelText;
    private boolean imgVisible;
    /**
     * Drawable resource id; 0 keeps the image from the layout.
     */
    private int imageRes;
    private String title;
    /**
     * Color resource id, not a color value: onCreate resolves it through getResources, and 0 keeps
     * the layout's color.
     */
    private int subInfoColor;
    /**
     * null hides the sub-line entirely.
     */
    String subInfo;

    public ConfirmDialog(Context context, String sureText, String cancelText, boolean imgVisible) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.sureText = sureText;
        this.cancelText = cancelText;
        this.imgVisible = imgVisible;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        if (imgVisible) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        if (imageRes != 0) {
            img.setImageResource(imageRes);
        }
        tvSure.setText(sureText);
        tvSure.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        tvInfo.setText(title);

        if (subInfo != null) {
            tvSubInfo.setVisibility(View.VISIBLE);
            tvSubInfo.setText(subInfo);
        } else {
            tvSubInfo.setVisibility(View.GONE);
        }

        if (subInfoColor != 0) {
            tvSubInfo.setTextColor(context.getResources().getColor(subInfoColor));
        }

    }

    @Override
    public void show() {
        super.show();
    }

    public void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }

    /**
     * Overloads Dialog.setTitle for String arguments; the text goes to tvInfo in onCreate, not to
     * the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubInfoColor(int subInfoColor) {
        this.subInfoColor = subInfoColor;
    }

}
