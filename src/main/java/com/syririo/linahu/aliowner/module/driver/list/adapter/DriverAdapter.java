/*
 * Binds a RecyclerView list of drivers whose row layout depends on a shared list type: 0, 1 or 2.
 * For each row, bind loads the avatar, fills the name, skill and contract, and then shows or hides
 * parts of the row by type. Type 2 shows invitation text with a status label and a cancel control.
 * Type 1 shows the plate, unpaid-wage and termination rows. Type 0 shows the date and a dismissal
 * label. Tapping a row opens DriverInfoActivity with the driver id and the current type. The
 * delete and cancel controls forward the row's record id and delete type to the adapter's
 * listener.
 */
package com.syririo.linahu.aliowner.module.driver.list.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.DriverWithManager;
import com.syririo.linahu.aliowner.module.driver.info.DriverInfoActivity;
import com.syririo.linahu.aliowner.util.DateUtil2;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;

public class DriverAdapter extends BaseRecyclerAdapter<DriverWithManager, DriverAdapter.DriverAdapterViewHolder> {

    //列表类型，2为邀请记录
    private int type = 0;

    /**
     * This value is read on every bind and is also sent as "status" to the detail screen. Set it
     * before the list is shown, because rows that are already bound keep the old type's look until
     * they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must be set before any delete or cancel control is tapped, because the holder's click
     * handlers call it directly.
     */
    private DriverActionListener listener;

    public void setListener(DriverActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected DriverAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new DriverAdapterViewHolder(parent, this);
    }

    /**
     * Row action callbacks. Both receive the row's record id and delete type, not the driver id
     * that a row tap sends to the detail screen.
     */
    public interface DriverActionListener {
        void deleteRecord(int id, String deleteType);

        void cancelRecord(int id, String deleteType);
    }

    public static final class DriverAdapterViewHolder extends BaseViewHolder2<DriverWithManager> {


        @BindView(R.id.cl_driver)
        ConstraintLayout cl_driver;
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_work_content)
        TextView tvWorkContent;
        @BindView(R.id.tv_contract_term)
        TextView tvContractTerm;
        @BindView(R.id.tv_car_info)
        TextView tvCarInfo;
        @BindView(R.id.iv_work_status)
        ImageView ivWorkStatus;
        @BindView(R.id.tv_work_status)
        TextView tvWorkStatus;
        @BindView(R.id.gp_workstatus)
        Group gp_workstatus;
        @BindView(R.id.tv_un_paid_wages)
        TextView tvUnPaidWages;
        @BindView(R.id.tv_fire_time)
        TextView tvFireTime;
        @BindView(R.id.ll_overdue_salary)
        LinearLayout llOverdueSalary;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.ll_licence_plate)
        LinearLayout llLicencePlate;
        @BindView(R.id.tv_licence_plate)
        TextView tvLicencePlate;
        /**
         * Back-reference to the adapter. The holder reads the adapter's type and listener at bind
         * and click time, so later setType or setListener calls also reach holders that already
         * exist.
         */
        DriverAdapter adapter;


        public DriverAdapterViewHolder(ViewGroup parent, DriverAdapter adapter) {
            super(parent);
            this.adapter = adapter;

        }

        @Override
        public void bind(final DriverWithManager data, int position) {
            // A null header clears whatever Glide had loaded into this reused view; otherwise an
            // earlier row's avatar would stay visible.
            if (data.getHeader() != null)
                GlideUtils.loadCircle(getContext(), data.getHeader(), ivHeadImg);
            else
                Glide.with(getContext()).clear(ivHeadImg);
            tvRealName.setText(data.getName());
            tvSkill.setText(data.getType());
            tvContractTerm.setText(data.getContract());

            // The listener is set again on every bind so that it captures this row's data. The
            // "status" value is the adapter's type as it is when the row is tapped.
            cl_driver.setOnClickListener(v -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", data.getId());
                jsonObject.addProperty("status", adapter.type);
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(jsonObject);
                helper.to(DriverInfoActivity.class);
                helper.start();
            });
            // Visibility is set explicitly because holders are reused: a view keeps whatever an
            // earlier row left unless a later step sets it. This default hides the time for type
            // 1. The type 2 and type 0 branches then show the time and set its text.
            tvTime.setVisibility(adapter.type == 1 ? View.GONE : View.VISIBLE);
            //邀请成员
            if (adapter.type == 2) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil2.formatDate(data.getTime()));
                tvWorkContent.setVisibility(View.VISIBLE);
                tvWorkContent.setText("邀请" + data.getName() + "驾驶" + data.getInviteTonnage() + data.getVehicleTypeId());
                // Status "0" is the pending case: the status label is hidden and the cancel
                // control is shown instead. Every other status shows the label, and any value
                // other than "1" or "2" falls through to the last label.
                tvStatus.setVisibility(data.getStatus().equals("0") ? View.GONE : View.VISIBLE);
                tvCancel.setVisibility(data.getStatus().equals("0") ? View.VISIBLE : View.GONE);
                if (data.getStatus().equals("0"))
                    tvStatus.setText("等待答复");
                else if (data.getStatus().equals("1"))
                    tvStatus.setText("已同意");
                else if (data.getStatus().equals("2"))
                    tvStatus.setText("已拒绝");
                else
                    tvStatus.setText("已取消");
            } else
                tvWorkContent.setVisibility(View.GONE);
            // Type 1 replaces the status and cancel area with the plate, unpaid-wage and
            // termination rows. When the licence is null or "", the fallback text goes into the
            // plate view.
            if (adapter.type == 1) {
                tvStatus.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvCarInfo.setVisibility(View.GONE);
                llLicencePlate.setVisibility(View.VISIBLE);
                if (data.getLicense() != null && !data.getLicense().isEmpty())
                    tvLicencePlate.setText(data.getLicense());
                else
                    tvLicencePlate.setText("暂未分配车辆");
                gp_workstatus.setVisibility(View.GONE);
                llOverdueSalary.setVisibility(View.VISIBLE);
                // Only the exact string "1" counts as unpaid; any other value shows the negative
                // answer.
                tvUnPaidWages.setText(data.getUnpaidWages().equals("1") ? "是" : "否");
                // The termination sentence is always written, but it is shown only when the
                // termination time is non-empty.
                tvFireTime.setVisibility(data.getTerminationTime().isEmpty() ? View.GONE : View.VISIBLE);
                tvFireTime.setText("将于" + data.getTerminationTime() + "解除聘用关系。");

            } else {
                // Every type other than 1 hides the type 1 rows, so a reused holder does not keep
                // them.
                llLicencePlate.setVisibility(View.GONE);
                tvCarInfo.setVisibility(View.GONE);
                gp_workstatus.setVisibility(View.GONE);
                llOverdueSalary.setVisibility(View.GONE);
                tvFireTime.setVisibility(View.GONE);

            }
            // This block runs after the type 1 block, so for type 0 its settings for the cancel,
            // time and status views are the final ones. A dimission reason of "0" selects the
            // termination label; any other value selects the contract-expiry label.
            if (adapter.type == 0) {
                tvCancel.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil2.formatDate(data.getTime()));
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(data.getDimissionReason().equals("0") ? "解除聘用关系" : "合同期届满");
            }
            // Both controls report the record id and delete type, not the driver id. The listener
            // is read only when a control is tapped.
            btnDelete.setOnClickListener(v -> adapter.listener.deleteRecord(data.getRecordId(), data.getDeleteType()));
            tvCancel.setOnClickListener(v -> adapter.listener.cancelRecord(data.getRecordId(), data.getDeleteType()));


        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_rcv;
        }
    }
}
