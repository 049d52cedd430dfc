/*
 * Fills the eight form widgets of AddJobWantedView by looking each id up in the root view and
 * casting it to the type the field expects. A missing id or a wrong widget type fails here, and
 * ButterKnife's error names the field, so the problem shows up when the screen is built rather
 * than at first use.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class AddJobWantedView_ViewBinding implements Unbinder {
    @UiThread
    public AddJobWantedView_ViewBinding(AddJobWantedView target, View source) {
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etWorkYear = Utils.findRequiredViewAsType(source, R.id.et_workYear, "field 'etWorkYear'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etAddressArea = Utils.findRequiredViewAsType(source, R.id.et_addressArea, "field 'etAddressArea'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    /**
     * Unbinding clears nothing; the view keeps its widget references after this call.
     */
    @Override
    public void unbind() {
    }
}
