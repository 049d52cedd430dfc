/*
 * Shows employment postings one row per Employment, and each row's overflow icon opens a popup
 * with delete and edit options. Delete asks for confirmation in a dialog and then hands the
 * posting id to the adapter's delete listener. Edit passes the Employment to AddEmployActivity,
 * whose view reads an Employment back from its intent to prefill the form. Each row holder keeps a
 * reference to its adapter and reads the listener only at confirm time, so setOnDeleteListener
 * must be called before any delete is confirmed.
 */
package com.syririo.linahu.aliowner.module.employ.employ.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Employment;
import com.syririo.linahu.aliowner.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class MyEmploymentAdapter extends BaseRecyclerAdapter<Employment, MyEmploymentAdapter.MyEmploymentAdapterViewHolder> {


    /**
     * Called without a null check when a delete is confirmed, so it must be set before that
     * happens.
     */
    OnDeleteListener listener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected MyEmploymentAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passes the adapter itself so each holder can reach the delete listener, even one set
        // after the holder was created.
        return new MyEmploymentAdapterViewHolder(parent,this);
    }

    public interface OnDeleteListener {

        /**
         * Receives the id of the Employment whose deletion the user confirmed in the dialog.
         */
        void onDelete(int id);


    }

    public static final class MyEmploymentAdapterViewHolder extends BaseViewHolder2<Employment> {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_employ_count)
        TextView tvEmployCount;
        @BindView(R.id.tv_work_year)
        TextView tvWorkYear;
        @BindView(R.id.tv_address_area)
        TextView tvAddressArea;
        @BindView(R.id.tv_skill_desc)
        TextView tvSkillDesc;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;

        @BindView(R.id.iv_more)
        ImageView ivMore;

        MyEmploymentAdapter parentAdapter;

        public MyEmploymentAdapterViewHolder(ViewGroup parent, MyEmploymentAdapter parentAdapter) {
            super(parent);
            this.parentAdapter = parentAdapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_employ;
        }

        @Override
        public void bind(Employment employment, int position) {
            tvPosition.setText(employment.getJob());
            // For example, a number of 3 shows as (3人).
            tvEmployCount.setText("(" + employment.getNumber() + "人)");
            tvAddressArea.setText(employment.getProvince() + "-" + employment.getCity());
            // A null ability shows the fixed "none" text instead of the word null.
            tvSkillDesc.setText(employment.getAbility() == null ? "能力要求：无" : "能力要求：" + employment.getAbility());
            tvCreatedOn.setText(employment.getCreateTime());
            tvWorkYear.setText(employment.getDrivingAge());
            PopupMenuView menu = new PopupMenuView(getContext());
            List<OptionMenu> menuItems = new ArrayList<>();
            menuItems.add(new OptionMenu("删除"));
            menuItems.add(new OptionMenu("编辑"));
            menu.setMenuItems(menuItems);

            ivMore.setOnClickListener(view->{
                menu.show(ivMore);
            });
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定","取消",false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            // The listener fires for the dialog's buttons; only tv_sure triggers deletion, so the
            // other button does nothing here.
            confirmDialog.setListener(view -> {
                if(view.getId() == R.id.tv_sure){
                    parentAdapter.listener.onDelete(employment.getId());
                }
            });
            menu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int position, OptionMenu option) {

                    // Options are matched by title, so these strings must stay equal to the titles
                    // added to menuItems above.
                    if (option.getTitle().equals("删除")){
                        confirmDialog.show();
                    }else if (option.getTitle().equals("编辑")){
                        IntentHelper h= IntentHelper.from(getContext());

                        h.put2(employment);
                        h.to(AddEmployActivity.class);
                        h.start();
                    }

                    return true;
                }
            });
        }
    }
}
