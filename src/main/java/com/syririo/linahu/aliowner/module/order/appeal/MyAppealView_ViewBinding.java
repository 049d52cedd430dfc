/*
 * Assigns MyAppealView's sixteen bound fields by finding each id under the source view: the tab
 * labels, the pager, the overlay and its two panels, the spacer, and each panel's inputs and
 * buttons. Every lookup is required, so if the layout is missing any id, the constructor throws
 * and names the field. Typed lookups also throw when the view found is not of the declared class.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MyAppealView_ViewBinding implements Unbinder {
  @UiThread
  public MyAppealView_ViewBinding(MyAppealView target, View source) {
    target.tvUnAppeal = Utils.findRequiredViewAsType(source, R.id.tvUnAppeal, "field 'tvUnAppeal'", TextView.class);
    target.tvAppealed = Utils.findRequiredViewAsType(source, R.id.tvAppealed, "field 'tvAppealed'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
    target.cl_filter_unappeal = Utils.findRequiredViewAsType(source, R.id.cl_filter_unappeal, "field 'cl_filter_unappeal'", ConstraintLayout.class);
    target.cl_filter_appealed = Utils.findRequiredViewAsType(source, R.id.cl_filter_appealed, "field 'cl_filter_appealed'", ConstraintLayout.class);
    // v_space uses the untyped lookup because its field is a plain View, so any view class with
    // that id is accepted.
    target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
    // The next five fields belong to the panel that the overlay shows at page 0.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // From here on, the fields belong to the page-1 panel; rcvState, bound last, holds the state
    // chips.
    target.etUserNameWithAppealed = Utils.findRequiredViewAsType(source, R.id.etUserNameWithAppealed, "field 'etUserNameWithAppealed'", EditText.class);
    target.tvResetWithAppealed = Utils.findRequiredViewAsType(source, R.id.tvResetWithAppealed, "field 'tvResetWithAppealed'", TextView.class);
    target.tvSubmitWithAppealed = Utils.findRequiredViewAsType(source, R.id.tvSubmitWithAppealed, "field 'tvSubmitWithAppealed'", TextView.class);
    target.rcvState = Utils.findRequiredViewAsType(source, R.id.rcvState, "field 'rcvState'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
