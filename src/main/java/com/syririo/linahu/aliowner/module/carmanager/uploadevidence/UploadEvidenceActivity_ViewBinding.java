/*
 * Finds each of UploadEvidenceActivity's four bound views by id in source and stores it in the
 * matching field. findRequiredViewAsType fails when an id is absent or the view has a different
 * type. unbind is empty, so the fields keep their view references after unbinding.
 */
package com.syririo.linahu.aliowner.module.carmanager.uploadevidence;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class UploadEvidenceActivity_ViewBinding implements Unbinder {

    @UiThread
    public UploadEvidenceActivity_ViewBinding(UploadEvidenceActivity target, View source) {
        target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", MyGridView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
