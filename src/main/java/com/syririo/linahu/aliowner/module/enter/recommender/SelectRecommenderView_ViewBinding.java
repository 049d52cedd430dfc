/*
 * Binds the screen's layout views into the SelectRecommenderView fields by id. Each lookup goes
 * through findRequiredViewAsType, which fails if a view is missing or of the wrong type. Unbind
 * clears the fields again.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SelectRecommenderView_ViewBinding implements Unbinder {
  private SelectRecommenderView target;

  @UiThread
  public SelectRecommenderView_ViewBinding(SelectRecommenderView target, View source) {
    // The target is kept so that unbind can clear the same object's fields later.
    this.target = target;
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.rcvRecommender = Utils.findRequiredViewAsType(source, R.id.rcvRecommender, "field 'rcvRecommender'", RecyclerView.class);
    target.ivPhoneList = Utils.findRequiredViewAsType(source, R.id.ivPhoneList, "field 'ivPhoneList'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectRecommenderView target = this.target;
    // A second unbind returns here because the target was already cleared, so the fields are
    // nulled only once.
    if (target == null) return;
    this.target = null;
    target.btnSure = null;
    target.etAccount = null;
    target.llDelete = null;
    target.ivDelete = null;
    target.rcvRecommender = null;
    target.ivPhoneList = null;
  }
}
