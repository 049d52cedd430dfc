/*
 * Finds the complaint screen's message field, video thumbnail, image grid and submit button by id
 * and stores them in ComplainActivity's fields. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has another type. unbind clears nothing.
 */
package com.syririo.linahu.aliowner.module.complain.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class ComplainActivity_ViewBinding implements Unbinder {
    @UiThread
    public ComplainActivity_ViewBinding(ComplainActivity target, View view) {
        target.etMsg = Utils.findRequiredViewAsType(view, R.id.et_msg, "field 'etMsg'", EditText.class);
        target.ivVideo = Utils.findRequiredViewAsType(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        // The layout must declare this view as MyGridView, or the type check throws when the
        // screen binds its views.
        target.gv_image = Utils.findRequiredViewAsType(view, R.id.gv_image, "field 'gv_image'", MyGridView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
