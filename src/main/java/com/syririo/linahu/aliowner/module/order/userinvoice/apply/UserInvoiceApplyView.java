/*
 * Screen that lists orders awaiting a user invoice, lets the user check rows singly or all at
 * once, keeps a running taxed total and pays for the checked orders. loadData resets page to 1 and
 * asks the presenter for 20 rows. showOrders replaces the rows when page is 1 and appends them
 * otherwise, while finishRefreshing steps page back after a failure. The confirm button snapshots
 * the checked order ids into orderIds and opens PayDialog. Its onPay opens a password dialog,
 * whose confirm sends the encrypted password to submitPayment, and success reloads from page 1.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.order.userinvoice.list.UserInvoiceListActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserInvoiceApplyView extends BaseActivityView implements UserInvoiceApplyViewContract {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout   refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView   multiple_status_view;
    @BindView(R.id.rcv_order)
    RecyclerView         rcv_order;
    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvTotalTaxMoney)
    TextView tvTotalTaxMoney;
    @BindView(R.id.btnSure)
    Button btnSure;

    /**
     * Page count from the latest list response; load-more asks for another page only while it
     * exceeds page.
     */
    int totalPage;

    /**
     * One-based number of the last page requested; showOrders reads it to choose between replacing
     * and appending.
     */
    int page = 1;

    /**
     * Holds every request subscription and is also handed to PayDialog; all of them are disposed
     * in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private UserInvoiceApplyAdapter adapter;
    private UserInvoiceApplyPresenter presenter;

    public UserInvoiceApplyView(Activity activity, UserInvoiceApplyPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Checked ids taken when confirm is tapped; onPay reads this snapshot, so checks changed while
     * the pay dialog is open are not paid for.
     */
    JsonArray orderIds =  null;

    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * The password dialog stays open with its input cleared so the user can try again.
     */
    @Override
    public void onPayError() {
        passwordDialog.clearInput();
    }

    @Override
    public void onPaySuccess() {
        passwordDialog.dismiss();
        ToastUtil.show("支付成功");
        // Reloads from page 1 without the status view's loading page.
        reloadData();
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar bar = ToolBarHelper.create(getRootView());
        bar.setTitle("用户开票申请");
        bar.setBackListener(view -> getActivity().finish());
        bar.setTextWithListener("确认记录", v -> {
            com.blankj.utilcode.util.ActivityUtils.startActivity(UserInvoiceListActivity.class);
        });
        // The disposables and adapter have to exist before loadData and initPayDialog, which use
        // them.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        adapter = new UserInvoiceApplyAdapter();
        rcv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_order.setAdapter(adapter);
        loadData(true);
        initPayDialog();
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }


    /**
     * Collects the ids of checked rows in list order across every loaded page; with nothing
     * checked the array is empty.
     */
    public JsonArray getSelectedOrderIds() {
        JsonArray array = new JsonArray();
        for (UserInvoiceApply item : adapter.getData()) {
            if (item.isCheck()) {
                array.add(item.getOrder_id());
            }
        }
        return array;
    }


    /**
     * Request body for the payment, rebuilt on each onPay; the password is added on confirm.
     */
    JsonObject params;
    PayDialog payDialog;
    InputPasswordDialog passwordDialog;
    public void initPayDialog() {
        payDialog = new PayDialog(getActivity(), disposables);
        payDialog.setTaxMode(true);
        payDialog.setCallback(new PayDialog.PayCallback() {
            @Override
            public void onPay(int payType, JsonObject addressInfo) {
                params = new JsonObject();
                params.add("orderIds", orderIds);
                params.add("addressInfo", addressInfo);
                // A pay type of 0 is sent as 1 and picks the balance label and icon; any other
                // type is sent as is, with the tax balance label. For example, 0 sends payType 1
                // labelled as balance, and 2 sends 2.
                params.addProperty("payType", payType == 0 ? 1 : payType);
                payDialog.dismiss();
                passwordDialog = new InputPasswordDialog(
                        getActivity(),
                        "支付金额",
                        totalTax,
                        payType == 0 ? "余额" : "税金余额",
                        payType == 0 ? R.drawable.payimg_icon_yue : R.drawable.icon_details_tax_balance
                );
                passwordDialog.setAmount(totalTax);
                passwordDialog.setOnPasswordConfirmListener(new InputPasswordDialog.OnPasswordConfirmListener() {
                    @Override
                    public void onConfirm(double amount, String password) {
                        try {
                            // The password is encoded, then encrypted. On a retry after
                            // onPayError, addProperty replaces the earlier payPassword in the same
                            // params.
                            params.addProperty("payPassword", MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
                            presenter.submitPayment(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgress();
                            ToastUtil.show(e.getMessage());
                        }
                    }
                });
                passwordDialog.show();
            }
        });
    }

    /**
     * An empty list counts as all checked, since the loop finds no unchecked row.
     */
    public void updateCheckAllState() {
        boolean checkAll = true;
        for (UserInvoiceApply item : adapter.getData()) {
            if (!item.isCheck()) {
                checkAll = false;
                break;
            }
        }
        cbCheckAll.setChecked(checkAll);
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // With totalPage 3 and page 2, page becomes 3 and that page is requested; with page
            // already 3, load-more ends without a request.
            if (totalPage > page) {
                page++;
                // Page size 20 and state 0 must stay the same as in loadData, or the pages would
                // not line up.
                presenter.loadOrders(false, page,20,0);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            UserInvoiceApply item = this.adapter.getItem(position);
            // The row's own flag holds the check state, so both the select-all box and the total
            // are recomputed from the rows.
            item.setCheck(!item.isCheck());
            this.adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateTotalTax();
        });

        llCheckAll.setOnClickListener(view -> {
            Log.e("cbCheckAll",""+cbCheckAll.isChecked());
            // The box is flipped first, and its new state is then copied to every row.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll",""+cbCheckAll.isChecked());

            for (UserInvoiceApply item : adapter.getData()) {
                item.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateTotalTax();
        });

        btnSure.setOnClickListener(view -> {
            orderIds =  getSelectedOrderIds();
            // With nothing checked, a toast asks for a selection and no dialog opens.
            if(orderIds.size() ==0){
                ToastUtil.show("请选择需要确认的订单");
                return;
            }
            payDialog.setAmount(totalTax);
            payDialog.show();
        });
    }

    /**
     * Sum of the taxed amounts of the checked rows, used as the amount in both dialogs.
     */
    double totalTax;

    public void updateTotalTax() {
        // For checked rows of 100.5 and 20 the total is 120.5; with none checked it is 0.
        totalTax = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserInvoiceApply item = adapter.getData().get(i);
            if (adapter.getData().get(i).isCheck()) {
                totalTax += item.getTax_amount_with_invoice();
            }
        }
        tvTotalTaxMoney.setText("￥" + MoneyFormatter.format(totalTax));
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for the same one.
        if (page > 1) {
            page--;
        }
    }

    public void reloadData() {
        loadData(false);
    }

    @Override
    public void showProgress() {
        getActivity().showProgressDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void dismissProgress() {
        getActivity().dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    /**
     * Page is reset so the response replaces the rows; isShowDialog also lets the presenter show
     * the loading page.
     */
    public void loadData(boolean isShowDialog) {
        page = 1;
        if (isShowDialog) {
            // A first load or a retry stops any running pull-to-refresh and marks it as not
            // successful.
            refresh_layout.finishRefresh(false);
        }
        // Load-more is enabled again for the fresh first page.
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(isShowDialog, page,20,0);
    }

    @Override
    public void showOrders(List<UserInvoiceApply> list) {
        if (page == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
        // The total is recomputed because replaced or added rows change which rows are checked.
        updateTotalTax();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_owner_user_invoice_apply;
    }

    public UserInvoiceApplyViewContract asView() {
        return this;
    }
}
