/*
 * A bottom sheet with three mutually exclusive rows that use status codes 0, 1 and 2. The
 * constructor's code decides which checkbox starts checked. Tapping a row moves the check mark,
 * stores the new code and notifies the listener with the tapped row's view. Confirm notifies again
 * with the confirm button's view and then dismisses. The listener only receives Views, never the
 * code, so it must tell them apart by view. setListener must run before any tap, because no
 * handler checks for null.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.widget.click.OnCarStatusSelectListener;

public class SelectCarStatusDialog extends Dialog {
    /**
     * 0 maps to cl_normal, 1 to cl_repair and 2 to cl_rushdeal. Any other value, for example 5,
     * leaves all boxes unchecked.
     */
    private int status = 0;
    private OnCarStatusSelectListener listener;
    @BindView(R.id.cl_normal)
    ConstraintLayout cl_normal;
    @BindView(R.id.cl_repair)
    ConstraintLayout cl_repair;
    @BindView(R.id.cl_rushdeal)
    ConstraintLayout cl_rushdeal;
    @BindView(R.id.cb_normal)
    CheckBox cb_normal;
    @BindView(R.id.cb_reapir)
    CheckBox cb_reapir;
    @BindView(R.id.cb_rushdeal)
    CheckBox cb_rushdeal;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnSure)
    TextView btnSure;

    public SelectCarStatusDialog(Context context, int status) {
        super(context);
        this.status = status;
    }

    public void setListener(OnCarStatusSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after setContentView, because it binds the views itself; onCreate calls it.
     */
    public void setupViews() {
        ButterKnife.bind(this);
        // Clearing first ensures at most one box is checked. For an out-of-range code, none are.
        clearChecks();
        if (status == 0) {
            cb_normal.setChecked(true);
        } else if (status == 1) {
            cb_reapir.setChecked(true);
        } else if (status == 2) {
            cb_rushdeal.setChecked(true);
        }
        cl_normal.setOnClickListener(v -> {
            clearChecks();
            cb_normal.setChecked(true);
            // The listener runs before the status field is updated.
            listener.onCarStatusSelected(v);
            this.status = 0;
        });
        cl_repair.setOnClickListener(v -> {
            clearChecks();
            cb_reapir.setChecked(true);
            listener.onCarStatusSelected(v);
            this.status = 1;

        });
        cl_rushdeal.setOnClickListener(v -> {
            clearChecks();
            cb_rushdeal.setChecked(true);
            listener.onCarStatusSelected(v);
            this.status = 2;

        });

        btnCancel.setOnClickListener((view) -> dismiss());
        // The confirm view is passed here, so the listener gets a third kind of View besides the
        // rows.
        btnSure.setOnClickListener(view -> {
            listener.onCarStatusSelected(view);
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_car_status);
        // Unlike the address dialog, tapping outside does not cancel this one.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Full width and wrap-content height, anchored at the bottom. It uses a slide animation
        // style, and a white background replaces the default window background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.PopupBottomAnimation);
        window.setBackgroundDrawableResource(android.R.color.white);
        setupViews();
    }

    /**
     * Called before each new selection, so checking one box never leaves another checked.
     */
    public void clearChecks() {
        cb_normal.setChecked(false);
        cb_reapir.setChecked(false);
        cb_rushdeal.setChecked(false);
    }
}
