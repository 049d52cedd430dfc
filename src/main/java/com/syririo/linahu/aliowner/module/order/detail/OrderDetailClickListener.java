/*
 * Handles clicks from a dialog on the order-detail screen: the confirm button sends the shown
 * order's id to the presenter's submitContinueDecision.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

class OrderDetailClickListener implements OnDialogClickListener {

    final OrderDetailView view;

    OrderDetailClickListener(OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by their R.id; any other id is ignored.
        switch (v.getId()){
            case R.id.tv_sure:
                // The body holds only the id, read from view.orderDetail at click time, so that
                // field must be set before the dialog can be confirmed.
                JsonObject params = new JsonObject();
                params.addProperty("id", this.view.orderDetail.getId());
                this.view.presenter.submitContinueDecision(params);
                break;
        }
    }
}
