/*
 * Lists salaries awaiting payment, one Salary per row, with the name, salary amount, payment date,
 * an agree or disagree label and a detail link. Tapping the label opens a confirm dialog if the
 * row is agreed; that dialog's disagree button opens DisagreeSendSalaryDialog with the row id. For
 * any other row, tapping the label opens a DisagreeReasonDialog that shows the stored refuse
 * reason. The detail link opens SalaryDetailActivity with type 0, and the total row hides both
 * controls.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Salary;
import com.syririo.linahu.aliowner.module.purse.salary.detail.SalaryDetailActivity;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog.DisagreeReasonDialog;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog.DisagreeSendSalaryDialog;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

public class SalaryReadyAdapter extends BaseRecyclerAdapter<Salary,SalaryReadyAdapter.SalaryReadyAdapterViewHolder>{
    @Override
    protected SalaryReadyAdapterViewHolder createHolder(ViewGroup parent) {
        return new SalaryReadyAdapterViewHolder(parent);
    }

     public static final class SalaryReadyAdapterViewHolder extends BaseViewHolder2<Salary>{
         @BindView(R.id.tv_real_name)
         TextView tvRealName;
         @BindView(R.id.tv_salary)
         TextView tvSalary;
         @BindView(R.id.tv_is_agree)
         TextView tvIsAgree;
         @BindView(R.id.tv_detail)
         TextView tvDetail;
         @BindView(R.id.tv_send_date)
         TextView tvSendDate;

         @Override
         public int getLayoutId() {
             return R.layout.item_salary_ready_recycleview;
         }

         public SalaryReadyAdapterViewHolder(ViewGroup parent) {
             super(parent);
         }

         @Override
         public void bind(Salary item, int position) {
             tvRealName.setText(item.getName());
             tvSalary.setText(MoneyFormatter.format(item.getSalary()));
             tvSendDate.setText(item.getGrantDate());
             // Only 1 counts as agree and uses the default color; any other value, such as 0,
             // shows disagree in red.
             if(item.getIsExtend() == 1){
                 tvIsAgree.setText("同意");
                 tvIsAgree.setTextColor(getContext().getResources().getColor(R.color.default_color));
             }else {
                 tvIsAgree.setText("不同意");
                 tvIsAgree.setTextColor(getContext().getResources().getColor(R.color.text_red));
             }

             // All three dialogs are created anew on every bind so that each carries this row's
             // data. The buttons read confirm and disagree.
             ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定","不同意",false);
             // The title says the grant salary will be deducted automatically from the account on
             // the grant date to pay this driver. It uses the raw getGrantSalary value, so a grant
             // salary of 3000 appears as "扣除3000元", unlike tvSalary, which shows getSalary through
             // MoneyFormatter.
             confirmDialog.setTitle("将于"+item.getGrantDate() + "从贵账户自动 扣除" + item.getGrantSalary()+"元用于发放驾驶员" +item.getName() + "的薪资。");
             DisagreeSendSalaryDialog dialog = new DisagreeSendSalaryDialog(getContext());
             // The id tells the disagree dialog which salary it applies to.
             dialog.setId(item.getId());
             DisagreeReasonDialog dialog1 = new DisagreeReasonDialog(getContext());
             // The info text tells the owner they chose not to pay this driver and should settle
             // it with the driver directly.
             dialog1.setInfo("您于执行了不同意 发放"+ item.getName() + "薪资的操作，请自行与驾驶员协商！");
             dialog1.setReason(item.getRefuseReason());
             confirmDialog.setListener(new OnDialogClickListener() {
                 @Override
                 public void onClick(View v) {
                         // Only the "不同意" button (tv_cancel) opens the disagree dialog, which carries this
                         // row's id.
                         if(v.getId() == R.id.tv_cancel){
                             dialog.show();
                         }
                 }
             });
             // The branch reads getIsExtend from the bound item, so the dialog that opens always
             // matches the label text set above.
             tvIsAgree.setOnClickListener(v->{
                if(item.getIsExtend() == 1){
                    confirmDialog.show();
                }else {
                    dialog1.show();
                }
             });

             tvDetail.setOnClickListener(v->{
                 JsonObject jsonObject = new JsonObject();
                 jsonObject.addProperty("id",item.getId());
                 // Type 0 marks the ready list, while SalaryHistoryAdapter sends 1.
                 jsonObject.addProperty("type",0);

                 IntentHelper helper = IntentHelper.from(getContext());
                 helper.put2(jsonObject);
                 helper.to(SalaryDetailActivity.class);
                 helper.start();

             });

             // GONE removes both controls from the layout, unlike the history list's INVISIBLE.
             // Both branches are needed because holders are reused between the total row and
             // normal rows.
             if (item.getName().equals("总计")) {
                 tvDetail.setVisibility(View.GONE);
                 tvIsAgree.setVisibility(View.GONE);
             } else {
                 tvDetail.setVisibility(View.VISIBLE);
                 tvIsAgree.setVisibility(View.VISIBLE);
             }

        }
    }
}
