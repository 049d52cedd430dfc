/*
 * Lists past salary payments, one Salary per row, showing the driver name, the salary, the amount
 * actually paid and the payment date. Each row's detail link opens SalaryDetailActivity with a
 * small JSON payload holding the row's id and type 1. A row whose name equals the total label "总计"
 * is a summary line, so its detail link is hidden but still keeps its space.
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
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class SalaryHistoryAdapter extends BaseRecyclerAdapter<Salary,SalaryHistoryAdapter.SalaryHistoryAdapterViewHolder>{
    @Override
    protected SalaryHistoryAdapterViewHolder createHolder(ViewGroup parent) {
        return new SalaryHistoryAdapterViewHolder(parent);
    }

     public static final class SalaryHistoryAdapterViewHolder extends BaseViewHolder2<Salary>{
         @BindView(R.id.tv_real_name)
         TextView tvRealName;
         @BindView(R.id.tv_salary)
         TextView tvSalary;
         @BindView(R.id.tv_real_salary)
         TextView tvRealSalary;
         @BindView(R.id.tv_send_date)
         TextView tvSendDate;
         @BindView(R.id.tv_detail)
         TextView tvDetail;

         @Override
         public int getLayoutId() {
             return R.layout.item_salary_history_recyclerview;
         }

         public SalaryHistoryAdapterViewHolder(ViewGroup parent) {
             super(parent);
         }

         @Override
         public void bind(Salary item, int position) {
             tvRealName.setText(item.getName());
             // Both amounts go through MoneyFormatter, so salary and paid salary share one display
             // format.
             tvSalary.setText(MoneyFormatter.format(item.getSalary()));
             tvRealSalary.setText(MoneyFormatter.format(item.getGrantSalary()));
             tvSendDate.setText(item.getGrantDate());
             // The listener is replaced on every bind, so a click always uses the item from the
             // row's current binding, never one bound earlier.
             tvDetail.setOnClickListener(v->{
                 JsonObject jsonObject = new JsonObject();
                 jsonObject.addProperty("id",item.getId());
                 // Type 1 marks the history list; SalaryReadyAdapter sends 0 to the same detail
                 // screen.
                 jsonObject.addProperty("type",1);

                 IntentHelper helper = IntentHelper.from(getContext());
                 helper.put2(jsonObject);
                 helper.to(SalaryDetailActivity.class);
                 helper.start();
             });

             // INVISIBLE keeps the link's space so the total row lines up with the others. Both
             // branches are needed because a holder that showed the total may be reused for a
             // normal row.
             if (item.getName().equals("总计")) {
                 tvDetail.setVisibility(View.INVISIBLE);
             } else {
                 tvDetail.setVisibility(View.VISIBLE);
             }
         }
     }

}
