/*
 * Looks up each annotated view of HomeView in the given layout by its id and stores it in the
 * matching package-visible field, checked against the field's type. All lookups happen in the
 * constructor, so the fields are usable once it returns. findRequiredViewAsType throws when an id
 * is missing or the view has a different type, and the quoted field name goes into that error.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.widget.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.youth.banner.Banner;

public class HomeView_ViewBinding implements Unbinder {

   /**
    * source must contain each id listed below; otherwise the first missing one throws and no later
    * field is set.
    */
   @UiThread
   public HomeView_ViewBinding(HomeView target, View source) {
      // The order of these assignments has no effect. The HomeView methods that use these fields,
      // such as initView, need them set first.
      target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
      target.ivServicer = Utils.findRequiredViewAsType(source, R.id.iv_servicer, "field 'ivServicer'", ImageView.class);
      target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
      target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
      target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
      target.llBuyCar = Utils.findRequiredViewAsType(source, R.id.ll_build_car, "field 'llBuyCar'", LinearLayout.class);
      target.llFBProject = Utils.findRequiredViewAsType(source, R.id.ll_fb_project, "field 'llFBProject'", LinearLayout.class);
      target.llCJProject = Utils.findRequiredViewAsType(source, R.id.ll_cj_project, "field 'llCJProject'", LinearLayout.class);
      target.llTalentMarkets = Utils.findRequiredViewAsType(source, R.id.ll_talent_markets, "field 'llTalentMarkets'", LinearLayout.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.llMoreVideo = Utils.findRequiredViewAsType(source, R.id.ll_more_video, "field 'llMoreVideo'", LinearLayout.class);
      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'tvMoreVideo'", TextView.class);
      target.pageMenu = Utils.findRequiredViewAsType(source, R.id.pageMenu, "field 'pageMenu'", PageMenuLayout.class);
      target.main_home_entrance_indicator = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'main_home_entrance_indicator'", IndicatorView.class);
      target.cl_apply_agent = Utils.findRequiredViewAsType(source, R.id.cl_apply_agent, "field 'cl_apply_agent'", ConstraintLayout.class);
   }

   /**
    * Nothing is released here; the bound fields keep their views after unbind.
    */
   @Override
   public void unbind() {
   }
}
