/*
 * Binds the entry screen's widgets by id in ButterKnife style. The constructor looks up each id
 * under the source view and assigns it straight to the matching field of TaDiaoEnterView, so those
 * fields must stay non-private and in this package. The ids repeat the @BindView annotations on
 * the view class, so renaming an id or a field means changing both places. Until this constructor
 * has run, every bound field of the target is null.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class TaDiaoEnterView_ViewBinding implements Unbinder {

	/**
	 * findRequiredViewAsType throws, naming the field from the description string, when an id is
	 * absent from the layout or its view has another type. A layout missing any of these sixteen
	 * views therefore cannot be bound.
	 */
	@UiThread
	public TaDiaoEnterView_ViewBinding(TaDiaoEnterView target, View source) {
		target.tvArmLength = Utils.findRequiredViewAsType(source, R.id.tv_armLength, "field 'tvArmLength'", TextView.class);
		target.tvRatedWeight = Utils.findRequiredViewAsType(source, R.id.tv_ratedWeight, "field 'tvRatedWeight'", TextView.class);
		target.tvArmendWeight = Utils.findRequiredViewAsType(source, R.id.tv_armendWeight, "field 'tvArmendWeight'", TextView.class);
		target.tvHighestHeight = Utils.findRequiredViewAsType(source, R.id.tv_highestHeight, "field 'tvHighestHeight'", TextView.class);
		target.tvBasicHeight = Utils.findRequiredViewAsType(source, R.id.tv_basicHeight, "field 'tvBasicHeight'", TextView.class);
		target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificateNo, "field 'etCertificateNo'", EditText.class);
		target.etCarTypeNo = Utils.findRequiredViewAsType(source, R.id.et_carTypeNo, "field 'etCarTypeNo'", EditText.class);
		target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field 'gv_coverImage'", GridView.class);
		target.gv_certificate_img = Utils.findRequiredViewAsType(source, R.id.gv_certificate_img, "field 'gv_certificate_img'", GridView.class);
		target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field 'gv_sw'", GridView.class);
		target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressDetail, "field 'etAddressDetail'", EditText.class);
		target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
		target.llTowerDetail = Utils.findRequiredViewAsType(source, R.id.ll_tower_detail, "field 'llTowerDetail'", LinearLayout.class);
		target.etRecommendUser = Utils.findRequiredViewAsType(source, R.id.et_recommendUser, "field 'etRecommendUser'", EditText.class);
	}

	@CallSuper
	@Override
	public void unbind() {

	}


}
