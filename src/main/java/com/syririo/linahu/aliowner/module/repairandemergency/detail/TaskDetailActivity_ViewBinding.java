/*
 * Finds each of the fifteen views used by TaskDetailActivity by id and assigns it to the field
 * with the matching @BindView. Every lookup is required, so if the layout lacks an id, or has a
 * view of a different type there, building the binding fails instead of leaving a null field.
 * onCreate must create this binding, through ButterKnife.bind, before initView reads any of these
 * fields. unbind leaves every assignment in place.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.detail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    // The layout element must be a MultipleStatusView, since loadData calls its showLoading,
    // showContent, showNoNetwork and showError.
    target.multiple_status_view =
        Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'",
            MultipleStatusView.class);
    target.tvVehicleType =
        Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvPlateNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvTonnageModel =
        Utils.findRequiredViewAsType(source, R.id.tv_tonnage_model, "field 'tvTonnageModel'", TextView.class);
    target.tvSequenceNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceNumber'", TextView.class);
    // A ConstraintLayout Group, so setting its visibility in initView shows or hides all the views
    // it references together.
    target.groupAddress =
        Utils.findRequiredViewAsType(source, R.id.group_address, "field 'groupAddress'", Group.class);
    target.tvAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCreatedOn =
        Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    // The type check requires the layout to use MyGridView at this id, and TaskDetailActivity
    // attaches the image adapter to it.
    target.gvPicture =
        Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvNoPhoto =
        Utils.findRequiredViewAsType(source, R.id.tv_no_photo, "field 'tvNoPhoto'", TextView.class);
    // This container is both shown or hidden by bindEmergency and used as the click target that
    // starts video playback.
    target.clVideo = Utils.findRequiredViewAsType(
        source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.ivVideo =
        Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvNoVideo =
        Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tvNoVideo'", TextView.class);
    target.tvPhotoPre =
        Utils.findRequiredViewAsType(source, R.id.tv_photo_pre, "field 'tvPhotoPre'", TextView.class);
    target.tvVideoPre =
        Utils.findRequiredViewAsType(source, R.id.tv_video_pre, "field 'tvVideoPre'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  public void unbind() {}
}
