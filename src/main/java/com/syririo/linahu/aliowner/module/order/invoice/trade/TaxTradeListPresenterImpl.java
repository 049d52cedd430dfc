/*
 * Points the shared trade-list presenter at the tax endpoints. The base class builds the page and
 * delete bodies, adds the token and handles the replies, while this class only picks which API
 * call listTrades and deleteRecord return.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.response.Response;

import io.reactivex.Observable;

public class TaxTradeListPresenterImpl extends TradeListPresenterImpl<TaxTradeListContractView>
        implements TaxTradeListPresenter {

    @Override
    protected Observable<Response<TradeResponse>> listTrades(String token, JsonObject params) {
        return ApiClient.getApi().listTaxTransactionRecords(token, params);
    }

    @Override
    protected Observable<Response<String>> deleteRecord(String token, JsonObject params) {
        return ApiClient.getApi().deleteTaxTransRecord(token, params);
    }
}
