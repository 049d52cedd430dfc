/*
 * Assigns FeedBackActivity's message field and count label by looking up their ids inside the
 * given root view. ButterKnife's required lookup fails if either view is missing or has another
 * type.
 */
package com.syririo.linahu.aliowner.module.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        target.etMessage = Utils.findRequiredViewAsType(source,R.id.et_message, "field 'etMessage'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source,R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
