/*
 * Non-cancellable loading dialog showing one line of text, the default "加载中..." unless the
 * two-argument constructor supplies another; the text is applied in onCreate once the layout is
 * inflated and bound.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;

public class LoadingDialog extends Dialog {
    private String message = "加载中...";
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);

    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialogStyle);
        this.message = message;
    }

    @Override
    public void dismiss() {
        System.out.println("dialog dismiss...");
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Binding has to follow setContentView so tvDesc exists before setText below.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // With both flags off, neither an outside tap nor the back key closes it; code must call
        // dismiss.
        setCancelable(false);
        tvDesc.setText(message);
    }
}
