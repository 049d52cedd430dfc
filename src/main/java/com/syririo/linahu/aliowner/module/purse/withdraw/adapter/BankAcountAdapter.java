/*
 * Turns a list of bank accounts into rows, each with a bank name, a formatted card number, a
 * checkbox and a delete action, and keeps at most one row checked. The adapter holds the selected
 * position and the listener, and each view holder keeps a reference to its adapter so it can read
 * and change them. Taps are reported through ItemActionListener, which must be set with
 * setListener before any row is tapped because the click handlers call it without a null check.
 */
package com.syririo.linahu.aliowner.module.purse.withdraw.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.BankAccount;

public class BankAcountAdapter extends BaseRecyclerAdapter<BankAccount, BankAcountAdapter.BankAcountAdapterViewHolder> {

    /**
     * -1 means no row is selected; positions start at 0, so every checkbox shows unchecked until a
     * row is tapped.
     */
    private int selectedPosition = -1;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    ItemActionListener listener;

    @Override
    protected BankAcountAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new BankAcountAdapterViewHolder(parent, this);
    }

    public static final class BankAcountAdapterViewHolder extends BaseViewHolder2<BankAccount> {

        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_card_no)
        TextView tvBankCardNo;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        BankAcountAdapter adapter;

        public BankAcountAdapterViewHolder(ViewGroup parent, BankAcountAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bank_card;
        }

        @Override
        public void bind(BankAccount bankAccount, int position) {
            tvBankName.setText(bankAccount.getBank_name());
            tvBankCardNo.setText(bankAccount.formatBankNumber());
            // The check state is worked out again from selectedPosition on every bind, so a
            // recycled row never keeps an earlier row's state.
            if (adapter.selectedPosition == position) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }

            llCheck.setOnClickListener(view -> {
                adapter.selectedPosition = position;
                // Rebinding all rows unchecks the row that was selected before; for example,
                // tapping row 2 after row 0 leaves only row 2 checked.
                adapter.notifyDataSetChanged();

                adapter.listener.onSelect(position);
            });

            tvDelete.setOnClickListener(view -> {
                // Deletion is reported by account id, not by position.
                adapter.listener.onDelete(bankAccount.getId());
            });
        }


    }


    public interface ItemActionListener {
        void onDelete(int id);

        void onSelect(int position);
    }
}
