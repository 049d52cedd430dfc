/*
 * ButterKnife binding for the identity switch screen: the constructor looks up the identity text,
 * the back text and the switch button by id and stores them in the activity's fields. Each lookup
 * throws if the view is missing or of the wrong type, so the layout must keep these ids.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SwitchIdentityActivity_ViewBinding implements Unbinder {

    @UiThread
    public SwitchIdentityActivity_ViewBinding(SwitchIdentityActivity switchIdentityActivity, View view) {
        switchIdentityActivity.tvIdentity = Utils.findRequiredViewAsType(view, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
        switchIdentityActivity.tvBack = Utils.findRequiredViewAsType(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        switchIdentityActivity.btnSwitch = Utils.findRequiredViewAsType(view, R.id.btnSwitch, "field 'btnSwitch'", Button.class);
    }


    @Override
    public void unbind() {
    }
}
