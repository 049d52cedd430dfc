/*
 * Shows one row per skill with its name, certification label and a check box, and keeps a single
 * selection by skill name rather than by row. Tapping an unchecked row's check area stores that
 * name, rebinds every row so only matching rows stay checked, and reports the row's position to
 * the listener. SwitchSkillView uses that position as its submit target.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Skill;

/**
 * 切换技能选择时的适配器
 */
public class SwitchSkillAdapter extends BaseRecyclerAdapter<Skill, SwitchSkillAdapter.SwitchSkillAdapterViewHolder> {
    /**
     * Compared by name against each row. The host sets it before data arrives, and each tap
     * replaces it.
     */
    String selectedSkill = "汽吊车驾驶员";
    OnSkillSelectListener listener;

    public void setSelectedSkill(String selectedSkill) {
        this.selectedSkill = selectedSkill;
    }

    public void setListener(OnSkillSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected SwitchSkillAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SwitchSkillAdapterViewHolder(parent, this);
    }


    public static final class SwitchSkillAdapterViewHolder extends BaseViewHolder2<Skill> {
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_certificate)
        TextView tvCertificate;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        SwitchSkillAdapter adapter;

        public SwitchSkillAdapterViewHolder(ViewGroup parent, SwitchSkillAdapter adapter) {
            super(parent);
            this.adapter = adapter;

        }

        @Override
        public void bind(Skill skill, int position) {
            tvSkill.setText(skill.getSkillName());
            tvCertificate.setText(skill.getState());
            // Both states are set explicitly because rows are reused; a recycled row would
            // otherwise keep the previous skill's selected or checked flag.
            if (skill.getState().equals("已认证"))
                tvCertificate.setSelected(true);
            else tvCertificate.setSelected(false);
            if (adapter.selectedSkill.equals(skill.getSkillName())) {
                cb_check.setChecked(true);

            } else cb_check.setChecked(false);

            // A tap on an already checked row does nothing, so the listener only hears of changes.
            // position is the value captured at this bind, and it stays current because
            // notifyDataSetChanged rebinds every row.
            llCheck.setOnClickListener(v -> {
                if (!cb_check.isChecked()) {
                    adapter.selectedSkill = skill.getSkillName();
                    adapter.notifyDataSetChanged();
                    adapter.listener.onSkillSelected(position);
                }


            });

        }


        @Override
        public int getLayoutId() {
            return R.layout.item_switch_skill;
        }
    }

    public interface OnSkillSelectListener {
        void onSkillSelected(int position);
    }
}
