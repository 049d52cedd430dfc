/*
 * Renders each Invoice as an item_invoice_company row. The source label is pre-stored for
 * from_type 0 and order for anything else. The kind label is electronic for type 0 and paper for
 * any other type. A tap on the invoice image is routed to the adapter's child-click listener.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Invoice;

public class InvoiceAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder> {
    public InvoiceAdapter() {
        super(R.layout.item_invoice_company);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Invoice item) {
        // setGone ties the logistics block to type 1 and the email block to type 0, so the blocks
        // shown depend on the invoice kind.
        helper.setText(R.id.tvInvoiceTitle, item.getInvoice_no())
                .setText(R.id.tvFromType, item.getFrom_type() == 0 ? "（预存发票）" : "（订单发票）")
                .setText(R.id.tvInvoiceType, item.getType() == 0 ? "电子" : "纸质")
                .setText(R.id.tvExpressCompany, item.getExpress_company())
                .setText(R.id.tvTrackNo, item.getExpress_number())
                .setText(R.id.tvInvoiceTime, item.getCreate_time())
                .setText(R.id.tvInvoiceEmail, item.getUser_email())
                .setText(R.id.tvStatus, item.getStateDesc())
                .setGone(R.id.llLogistics, item.getType() == 1)
                .setGone(R.id.email, item.getType() == 0)
                .addOnClickListener(R.id.llInvoiceImage);
        // Selected state marks electronic invoices (type 0) so the label's selector can style them
        // apart.
        TextView tvInvoiceType = helper.getView(R.id.tvInvoiceType);
        tvInvoiceType.setSelected(item.getType() == 0);
    }
}
