/*
 * Finds each of MyCarOwnerView's ten bound views by id within source and assigns it to the
 * matching package-private field. Every lookup is required, so a missing id or a different view
 * type fails binding. The text fields, image, row, status view and button must all exist in the
 * layout.
 */
package com.syririo.linahu.aliowner.module.carowner;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class MyCarOwnerView_ViewBinding implements Unbinder {

    @UiThread
    public MyCarOwnerView_ViewBinding(MyCarOwnerView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvContractTerm = Utils.findRequiredViewAsType(source, R.id.tvContractTerm, "field 'tvContractTerm'", TextView.class);
        target.tvCarPlateNum = Utils.findRequiredViewAsType(source, R.id.tvCarPlateNum, "field 'tvCarPlateNum'", TextView.class);
        target.tvHasSafe = Utils.findRequiredViewAsType(source, R.id.tvHasSafe, "field 'tvHasSafe'", TextView.class);
        target.llToSafePicture = Utils.findRequiredViewAsType(source, R.id.llToSafePicture, "field 'llToSafePicture'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.btnComplain = Utils.findRequiredViewAsType(source, R.id.btnComplain, "field 'btnComplain'", Button.class);
    }

    /**
     * Nothing is cleared, so the target's fields still hold their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
