/*
 * Attaches the widgets of a layout to the fields of a LvDaiDiaoView through Butter Knife's lookup
 * helper. A single constructor call fills all seventeen fields. The target's fields are assigned
 * directly, so they must not be private.
 */
package com.syririo.linahu.aliowner.module.enter.vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class LvDaiDiaoView_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread, since Android views may only be touched there.
     */
    @UiThread
    public LvDaiDiaoView_ViewBinding(LvDaiDiaoView target, View source) {
        target.llSuperUp = Utils.findRequiredViewAsType(source, R.id.ll_super_up, "field 'llSuperUp'", LinearLayout.class);
        target.llTowerCondition = Utils.findRequiredViewAsType(source, R.id.ll_tower_condition, "field 'llTowerCondition'", LinearLayout.class);
        target.etEngineNo = Utils.findRequiredViewAsType(source, R.id.et_engine_no, "field 'etEngineNo'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.etSuperUp = Utils.findRequiredViewAsType(source, R.id.et_super_up, "field 'etSuperUp'", EditText.class);
        target.etTowerCondition = Utils.findRequiredViewAsType(source, R.id.et_tower_condition, "field 'etTowerCondition'", EditText.class);
        // The image grids are all MyGridView, one per id, each bound in the same way as the text
        // fields.
        target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field 'gv_coverImage'", MyGridView.class);
        target.gv_swImage = Utils.findRequiredViewAsType(source, R.id.gv_swImage, "field 'gv_swImage'", MyGridView.class);
        target.gv_certificateImage = Utils.findRequiredViewAsType(source, R.id.gv_certificateImage, "field 'gv_certificateImage'", MyGridView.class);
        target.gv_safeImage = Utils.findRequiredViewAsType(source, R.id.gv_safeImage, "field 'gv_safeImage'", MyGridView.class);
        target.gv_checkImage = Utils.findRequiredViewAsType(source, R.id.gv_checkImage, "field 'gv_checkImage'", MyGridView.class);
        target.gv_specialImage = Utils.findRequiredViewAsType(source, R.id.gv_specialImage, "field 'gv_specialImage'", MyGridView.class);
        target.etRecommendUser = Utils.findRequiredViewAsType(source, R.id.et_recommend_user, "field 'etRecommendUser'", EditText.class);
    }

    /**
     * Releases nothing, so the target's fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
