/*
 * Shows a user's job-wanted entries as list rows and lets each row be deleted or edited from a
 * popup menu. The adapter creates holders through BaseRecyclerAdapter and gives each one a
 * reference back to itself, so a row's delete action can reach the listener set with setListener.
 * Choosing delete opens a confirmation dialog, and confirming passes the entry's id to that
 * listener. Choosing edit opens AddJobWantedActivity with the entry attached, so that screen can
 * prefill its form.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.JobWanted;
import com.syririo.linahu.aliowner.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

public class MyJobWantedAdapter extends BaseRecyclerAdapter<JobWanted, MyJobWantedAdapter.MyJobWantedAdapterViewHolder> {
    /**
     * Receives the id of an entry once its deletion is confirmed; holders read it through their
     * adapter field.
     */
    private OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected MyJobWantedAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new MyJobWantedAdapterViewHolder(viewGroup, this);
    }

    /**
     * Callback for confirmed deletions; it gets only the entry's id, so the receiver has to find
     * or remove the entry itself.
     */
    public interface OnDeleteListener {
        void onDelete(int id);
    }

    public static final class MyJobWantedAdapterViewHolder extends BaseViewHolder2<JobWanted> {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_workYear)
        TextView tvWorkYear;
        @BindView(R.id.tv_addressArea)
        TextView tvAddressArea;
        @BindView(R.id.tv_skillDesc)
        TextView tvSkillDesc;
        @BindView(R.id.tv_createdOn)
        TextView tvCreatedOn;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        /**
         * Back-reference used only to reach the adapter's listener when a delete is confirmed.
         */
        MyJobWantedAdapter adapter;

        public MyJobWantedAdapterViewHolder(ViewGroup parent, MyJobWantedAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bind(final JobWanted jobWanted, int position) {
            tvPosition.setText(jobWanted.getExpectJob());
            // Province and city are joined with a dash. For example, province A and city B show as
            // "A-B".
            tvAddressArea.setText(jobWanted.getProvince() + "-" + jobWanted.getCity());
            // A null ability shows the label followed by 无. An empty string shows the label with
            // nothing after it.
            tvSkillDesc.setText(jobWanted.getAbility()==null ? "能力描述：无" : "能力描述：" + jobWanted.getAbility());
            tvCreatedOn.setText(jobWanted.getCreateTime());
            tvWorkYear.setText(jobWanted.getDrivingAge());
            // A new menu and a new dialog are built on every bind, so a recycled holder's handlers
            // always act on the entry most recently bound to it.
            PopupMenuView optionMenu = new PopupMenuView(getContext());
            List<me.kareluo.ui.OptionMenu> items = new ArrayList<>();
            items.add(new me.kareluo.ui.OptionMenu("删除"));
            items.add(new me.kareluo.ui.OptionMenu("编辑"));
            optionMenu.setMenuItems(items);
            ivMore.setOnClickListener(v->{
                optionMenu.show(ivMore);
            });
            // The dialog is created here but only shown when the delete menu item is picked.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定","取消",false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            confirmDialog.setListener(v->{
                if (v.getId()==R.id.tv_sure) {
                    // Only the 确定 button (tv_sure) triggers the delete; any other button id just lets the
                    // dialog close.
                    adapter.listener.onDelete(jobWanted.getId());
                }
            });
            optionMenu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int position, me.kareluo.ui.OptionMenu item) {
                    // Items are matched by their title text, so these strings must stay identical
                    // to the ones added to the menu above.
                    if (item.getTitle().equals("删除")) {
                        confirmDialog.show();
                    } else if (item.getTitle().equals("编辑")) {
                        // The whole entry travels with the intent, and AddJobWantedView reads it
                        // back to prefill the form and to send its id on submit.
                        IntentHelper intent = IntentHelper.from(getContext());
                        intent.put2(jobWanted);
                        intent.to(AddJobWantedActivity.class);
                        intent.start();
                    }
                    return true;
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_job_wanted;
        }
    }
}
