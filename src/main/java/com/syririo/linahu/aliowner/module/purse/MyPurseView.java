package com.syririo.linahu.aliowner.module.purse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.invoice.trade.TradeListView;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.SalaryListActivity;
import com.syririo.linahu.aliowner.module.purse.salary.list.driver.MySalaryActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.UserSession;

/**
 * The wallet: the balance above the wallet's transactions (see TradeListView). "薪资" opens the
 * salaries: an owner's salaries to pay (SalaryListActivity), a driver's own salary
 * (MySalaryActivity).
 */
public class MyPurseView extends TradeListView<MyPurseContractView, MyPursePresenter>
        implements MyPurseContractView {

    TextView tvBalance;
    View clSalary;

    public MyPurseView(Activity activity, MyPursePresenter presenter) {
        super(activity, presenter, "我的钱包");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purse;
    }

    /**
     * The balance view is found before the list's initView asks for the first page.
     */
    @Override
    protected void initView() {
        tvBalance = getRootView().findViewById(R.id.tv_balance);
        clSalary = getRootView().findViewById(R.id.cl_salary);
        clSalary.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            // Only the role name 车主 opens the owner's salary list; any other role, a missing one
            // included, opens the driver's own salary.
            if ("车主".equals(UserSession.getUser().getRoleName())) {
                helper.to(SalaryListActivity.class);
            } else {
                helper.to(MySalaryActivity.class);
            }
            helper.start();
        });
        super.initView();
    }

    /**
     * The balance is read again with the first page, so a refresh also updates it.
     */
    @Override
    public void loadData(boolean loading) {
        // The balance request starts before the page request; the two run independently, so either
        // can fail alone.
        presenter.loadBalance();
        super.loadData(loading);
    }

    @Override
    public void showBalance(Double balance) {
        tvBalance.setText(MoneyFormatter.format(balance));
    }
}
