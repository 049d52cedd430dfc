/*
 * Wires the fourteen SetActivity view fields to their layout views by looking up each id inside
 * the given root view. Each lookup uses ButterKnife's required form, so a missing id or a view of
 * another type fails during binding. The quoted field name shows which one failed.
 */
package com.syririo.linahu.aliowner.module.set;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SetActivity_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread after the activity's content view is set, because the lookups read
     * the live view tree.
     */
    @UiThread
    public SetActivity_ViewBinding(SetActivity target, View source) {
        target.cl_modifypwd = Utils.findRequiredViewAsType(source,R.id.cl_modifypwd, "field 'cl_modifypwd'", ConstraintLayout.class);
        target.cl_feedback = Utils.findRequiredViewAsType(source,R.id.cl_feedback, "field 'cl_feedback'", ConstraintLayout.class);
        target.cl_aboutus = Utils.findRequiredViewAsType(source,R.id.cl_aboutus, "field 'cl_aboutus'", ConstraintLayout.class);
        target.cl_clear = Utils.findRequiredViewAsType(source,R.id.cl_clear, "field 'cl_clear'", ConstraintLayout.class);
        target.tvLoginOut = Utils.findRequiredViewAsType(source,R.id.tv_loginOut, "field 'tvLoginOut'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // switch1 is bound to switchBtn, whose state SetActivity stores in the session; switch1_f
        // and switch1_finger are the face and fingerprint switches.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switchBtn'", Switch.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.llFace = Utils.findRequiredViewAsType(source,R.id.ll_face, "field 'llFace'", LinearLayout.class);
        target.llFinger = Utils.findRequiredViewAsType(source,R.id.ll_finger, "field 'llFinger'", LinearLayout.class);
        target.switchBtnFace = Utils.findRequiredViewAsType(source, R.id.switch1_f, "field 'switchBtnFace'", Switch.class);
        target.switchBtnFinger = Utils.findRequiredViewAsType(source, R.id.switch1_finger, "field 'switchBtnFinger'", Switch.class);
        target.cl_delete_account = Utils.findRequiredViewAsType(source, R.id.cl_delete_account, "field 'cl_delete_account'", ConstraintLayout.class);
        target.cl_private = Utils.findRequiredViewAsType(source, R.id.cl_private, "field 'cl_private'", ConstraintLayout.class);
    }

    /**
     * Left empty, so the fields are not nulled and the activity still holds its views after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
