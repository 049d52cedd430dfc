package com.syririo.linahu.aliowner.module.map.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syririo.linahu.aliowner.R;

/**
 * Bottom sheet that lists the navigation apps (Baidu, Amap, Tencent). A tap on a row closes the
 * sheet and passes the row's view to the listener, which tells the apps apart by view id
 * (R.id.llBaidu, R.id.llGaode, R.id.llTencent).
 */
public class SelectMapDialog extends Dialog {
    private View.OnClickListener onMapClickListener;

    public SelectMapDialog(Context context) {
        // MyDialogStyle gives the dialog its look.
        super(context, R.style.MyDialogStyle);
    }

    public void setOnMapClickListener(View.OnClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_map);
        Window window = getWindow();
        // Anchored to the bottom and stretched to full width so the window reads as a bottom
        // sheet; set after setContentView.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        View.OnClickListener rowListener = v -> {
            // The sheet closes even when no listener is set, and before the listener runs.
            dismiss();
            if (onMapClickListener != null) {
                onMapClickListener.onClick(v);
            }
        };
        findViewById(R.id.llBaidu).setOnClickListener(rowListener);
        findViewById(R.id.llGaode).setOnClickListener(rowListener);
        findViewById(R.id.llTencent).setOnClickListener(rowListener);
        // Cancel only closes the sheet, and the listener is not told.
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }
}
