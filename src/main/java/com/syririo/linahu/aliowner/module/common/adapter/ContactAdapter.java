/*
 * Renders a contact list that mixes letter-header rows and contact rows, choosing each row's
 * layout from the item type of its ContactWithAdapter. The constructor maps type 1 to the letter
 * layout and type 2 to the contact layout, and convert fills whichever layout was chosen. Tapping
 * a contact row flips its checkbox and reports the holder position and new state to the listener
 * given to setOnCheckListener.
 */
package com.syririo.linahu.aliowner.module.common.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;

import java.util.List;

/**
 * @desc：联系人
 */

public class ContactAdapter extends BaseMultiItemQuickAdapter<ContactWithAdapter, BaseViewHolder> {





    public ContactAdapter(List<ContactWithAdapter> data) {
        super(data);
        addItemType(1, R.layout.item_contact_letter);
        addItemType(2, R.layout.item_contact);
    }
    /**
     * Called directly from the row click handler without a null check, so it must be set before
     * any contact row is tapped.
     */
    private OnCheckListener listener;

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactWithAdapter item) {
        // 1: letter header, 2: contact row
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_contact_name,item.getWord());
                break;
            case 2:
                helper.setText(R.id.tv_name,item.getMyContacts().getName())
                        .setText(R.id.tv_phone,item.getMyContacts().getMobile());
                CheckBox checkBox = helper.getView(R.id.checkBox);
                ConstraintLayout constraintLayout = helper.getView(R.id.rl_container);
                // Restores the checkbox from the bean on every bind, because a recycled row would
                // otherwise show another contact's state.
                checkBox.setChecked(item.getMyContacts().isChecked());
                constraintLayout.setOnClickListener(v->{
                    checkBox.setChecked(!checkBox.isChecked());
                    // The click only changes the view, not the bean, so the listener has to store
                    // the new state or the next bind resets it from isChecked.
                    listener.onCheckChanged(helper.getPosition(),checkBox.isChecked());
                });
                break;

        }

    }

    public interface OnCheckListener {
        void onCheckChanged(int position, boolean isChecked);
    }
}
