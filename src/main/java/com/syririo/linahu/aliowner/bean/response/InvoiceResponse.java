package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.Invoice;

/**
 * Pairs one ListResponse page of Invoice items with a taxBalance double. The balance is stored
 * independently and is not derived from the invoices on the page.
 */
public class InvoiceResponse {

     private ListResponse<Invoice> page;
     private double taxBalance;

    public ListResponse<Invoice> getPage() {
        return page;
    }

    public double getTaxBalance() {
        return taxBalance;
    }

    public void setPage(ListResponse<Invoice> page) {
        this.page = page;
    }

    public void setTaxBalance(double taxBalance) {
        this.taxBalance = taxBalance;
    }
}
