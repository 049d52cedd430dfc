/*
 * Pairs a TradeMoney summary with one ListResponse page of Trade records. The package-private
 * fields can also be written directly by same-package code, bypassing the setters.
 */
package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.Trade;
import com.syririo.linahu.aliowner.bean.TradeMoney;

public class TradeResponse {

    TradeMoney money;

    ListResponse<Trade> page;

    public TradeMoney getMoney() {
        return money;
    }

    public ListResponse<Trade> getPage() {
        return page;
    }

    public void setMoney(TradeMoney money) {
        this.money = money;
    }

    public void setPage(ListResponse<Trade> page) {
        this.page = page;
    }
}
