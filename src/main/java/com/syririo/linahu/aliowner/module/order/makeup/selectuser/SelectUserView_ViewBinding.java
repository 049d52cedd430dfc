/*
 * Binds SelectUserView's thirteen view fields from the activity_select_user layout. Each
 * findRequiredViewAsType looks up the id under source, casts it to the listed class and fails with
 * an error naming the field when the view is missing or has the wrong type. The constructor
 * assigns every field before SelectUserView's onInit can use them. unbind is empty, so the fields
 * keep their view references after unbinding, and calling it has no effect on the target.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SelectUserView_ViewBinding implements Unbinder {

    @UiThread
    public SelectUserView_ViewBinding(SelectUserView target, View source) {
        target.llOrderPayType = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'llOrderPayType'", LinearLayout.class);
        target.clNormalOrder = Utils.findRequiredViewAsType(source, R.id.cl_normal_order, "field 'clNormalOrder'", ConstraintLayout.class);
        target.clSignOrder = Utils.findRequiredViewAsType(source, R.id.cl_sign_order, "field 'clSignOrder'", ConstraintLayout.class);
        target.tvNormalOrder = Utils.findRequiredViewAsType(source, R.id.tv_normal_order, "field 'tvNormalOrder'", TextView.class);
        target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order, "field 'tvSignOrder'", TextView.class);
        target.ivNormalOrder = Utils.findRequiredViewAsType(source, R.id.iv_normal_order, "field 'ivNormalOrder'", ImageView.class);
        target.ivSignOrder = Utils.findRequiredViewAsType(source, R.id.iv_sign_order, "field 'ivSignOrder'", ImageView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
        target.ivPhoneList = Utils.findRequiredViewAsType(source, R.id.iv_phone_list, "field 'ivPhoneList'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
