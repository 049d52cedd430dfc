/*
 * Binds a two-type contact list for picking people to invite. Type 1 rows show an index word. Type
 * 2 rows show a contact's name, phone, invite status and a checkbox. Selection lives in each
 * contact's checked flag. Clicking a row flips the box, then reports the row position and the new
 * state through the listener given to setCheckChangeListener, so that listener must be set before
 * rows are clicked.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;

import java.util.List;

public class InviteFromContactAdapter extends BaseMultiItemQuickAdapter<ContactWithAdapter, BaseViewHolder> {

    private OnCheckChangeListener checkChangeListener;


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactWithAdapter item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_word, item.getWord());
                break;
            case 2:
                // The invited label's visibility follows isInvited. Its text is the first label
                // when status is 1 and the second for any other status.
                helper.setText(R.id.tv_name, item.getMyContacts().getName())
                        .setText(R.id.tv_phone, item.getMyContacts().getMobile())
                        .setGone(R.id.tv_invited, item.getMyContacts().isInvited())
                        .setText(R.id.tv_invited, item.getMyContacts().getStatus() == 1 ? "等待验证" : "已邀请");
                CheckBox checkBox = helper.getView(R.id.cb_selected);
                // Invited contacts get the checked drawable as background whatever the box's
                // checked state is.
                checkBox.setBackground(item.getMyContacts().isInvited() ?
                        checkBox.getContext().getResources().getDrawable(R.mipmap.checked)
                        : checkBox.getContext().getResources().getDrawable(R.mipmap.check));

                ConstraintLayout layout = helper.getView(R.id.cst_item);
                // Already invited contacts cannot be selected again
                if (!item.getMyContacts().isInvited()) {
                    checkBox.setChecked(item.getMyContacts().isChecked());
                    layout.setOnClickListener(v -> {
                        checkBox.setChecked(!checkBox.isChecked());
                        checkChangeListener.onCheckChanged(helper.getPosition(), checkBox.isChecked());
                    });
                } else {
                    // Rows are recycled, so the box and the click listener are reset here.
                    // Otherwise a reused row could keep an old tick or let an invited contact be
                    // toggled.
                    checkBox.setChecked(false);
                    layout.setOnClickListener(null);
                }


                break;
            default:
                break;
        }
    }

    public InviteFromContactAdapter(List<ContactWithAdapter> data) {
        super(data);

        // These are the type numbers that convert switches on; any other type binds nothing.
        addItemType(1, R.layout.item_contact_word);
        addItemType(2, R.layout.item_contact_content);
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(int pos, boolean isChecked);
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }
}
