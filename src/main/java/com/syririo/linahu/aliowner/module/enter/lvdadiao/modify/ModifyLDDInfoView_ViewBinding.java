/*
 * Looks up the form's widgets in a given root view and stores each one in the matching field of a
 * ModifyLDDInfoView: containers, text inputs, an address label, a submit button and six image
 * grids. All the work happens in the constructor, so the target's fields are set once it returns.
 * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if the id is not found
 * under the root or the view is not of the requested class, and quotes the field description in
 * its message.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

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

public class ModifyLDDInfoView_ViewBinding implements Unbinder {
    /**
     * Runs on the main thread because it reads the view tree. Call it only after the layout
     * holding these ids has been inflated into the given view.
     */
    @UiThread
    public ModifyLDDInfoView_ViewBinding(ModifyLDDInfoView modifyLDDInfoActivity, View view) {
        // The lookups are independent, so their order is free. The first one that throws stops the
        // rest and leaves the later fields unset.
        modifyLDDInfoActivity.llSuperUp = Utils.findRequiredViewAsType(view, R.id.ll_super_up, "field 'llSuperUp'", LinearLayout.class);
        modifyLDDInfoActivity.llTowerCondition = Utils.findRequiredViewAsType(view, R.id.ll_tower_condition, "field 'llTowerCondition'", LinearLayout.class);
        modifyLDDInfoActivity.etEngineNo = Utils.findRequiredViewAsType(view, R.id.et_engine_no, "field 'etEngineNo'", EditText.class);
        modifyLDDInfoActivity.etWeight = Utils.findRequiredViewAsType(view, R.id.et_weight, "field 'etWeight'", EditText.class);
        modifyLDDInfoActivity.llMap = Utils.findRequiredViewAsType(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        modifyLDDInfoActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        modifyLDDInfoActivity.etAddressDetail = Utils.findRequiredViewAsType(view, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        modifyLDDInfoActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        modifyLDDInfoActivity.etSuperUp = Utils.findRequiredViewAsType(view, R.id.et_super_up, "field 'etSuperUp'", EditText.class);
        modifyLDDInfoActivity.etTowerCondition = Utils.findRequiredViewAsType(view, R.id.et_tower_condition, "field 'etTowerCondition'", EditText.class);
        // The grids are requested as MyGridView, so a view of any other class under one of these
        // ids fails the type check.
        modifyLDDInfoActivity.gv_coverImage = Utils.findRequiredViewAsType(view, R.id.gv_cover_image, "field 'gv_coverImage'", MyGridView.class);
        modifyLDDInfoActivity.gv_swImage = Utils.findRequiredViewAsType(view, R.id.gv_sw_image, "field 'gv_swImage'", MyGridView.class);
        modifyLDDInfoActivity.gv_certificateImage = Utils.findRequiredViewAsType(view, R.id.gv_certificate_image, "field 'gv_certificateImage'", MyGridView.class);
        modifyLDDInfoActivity.gv_safeImage = Utils.findRequiredViewAsType(view, R.id.gv_safe_image, "field 'gv_safeImage'", MyGridView.class);
        modifyLDDInfoActivity.gv_checkImage = Utils.findRequiredViewAsType(view, R.id.gv_check_image, "field 'gv_checkImage'", MyGridView.class);
        modifyLDDInfoActivity.gv_specialImage = Utils.findRequiredViewAsType(view, R.id.gv_special_image, "field 'gv_specialImage'", MyGridView.class);
    }

    public void unbind() {
    }
}
