/*
 * Binds the nine annotated view fields of MySalaryView to views inside a given layout root. It
 * looks up each id in source and casts the view to the field's type.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySalaryView_ViewBinding implements Unbinder {

		/**
		 * findRequiredViewAsType throws if an id is missing from source or has another type, so
		 * the layout must contain all nine views. The quoted string names the field in that error.
		 */
		@UiThread
		public MySalaryView_ViewBinding(MySalaryView target, View source) {
			target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
			target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
			target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
			target.llCarOwner = Utils.findRequiredViewAsType(source, R.id.llCarOwner, "field 'llCarOwner'", LinearLayout.class);
			target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
			target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tvCarOwner, "field 'tvCarOwner'", TextView.class);
			target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
			target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
			target.rcv_salary = Utils.findRequiredViewAsType(source, R.id.rcv_salary, "field 'rcv_salary'", RecyclerView.class);
		}

		/**
		 * Nothing is released here, so the bound fields keep their view references after unbind.
		 */
		@Override
		public void unbind() {
		}
}
