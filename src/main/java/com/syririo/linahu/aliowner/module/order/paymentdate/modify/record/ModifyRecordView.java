/*
 * Shows one order's change history in a RecyclerView inside a MultipleStatusView. initView reads
 * the order passed through the intent, sets up the list and asks the presenter for records by the
 * order's original_order_id. The presenter's callbacks then drive the status view, and showRecords
 * fills the adapter and adds a header row. Subscriptions passed in through addDisposable go into
 * one CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ModifyRecord;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter.ModifyRecordAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ModifyRecordView extends BaseActivityView<ModifyRecordViewer> implements ModifyRecordViewer {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcvRecord)
    RecyclerView rcvRecord;

    /**
     * Created in initView and disposed in onDestroy; each request subscription is added here.
     */
    private CompositeDisposable disposables;
    private ModifyRecordPresenter presenter;
    private long orderId;
    private OrderWithModifyPaymentDate order;
    private ModifyRecordAdapter recordAdapter;
    public ModifyRecordView(Activity activity, ModifyRecordPresenter presenter) {
        super(activity);
        this.presenter=presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle();
        // This must exist before loadRecords runs, because the presenter calls addDisposable as
        // soon as it subscribes.
        disposables=new CompositeDisposable();
        order=IntentHelper.from(getActivity()).get(OrderWithModifyPaymentDate.class);
        // Records are fetched by the passed order's original_order_id.
        orderId=order.getOriginal_order_id();
        // The adapter is set up before the load, so showRecords has one to fill.
        initRecordList();
        presenter.loadRecords(true,orderId);
    }

    private void initRecordList() {
        recordAdapter=new ModifyRecordAdapter();
        rcvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvRecord.setAdapter(recordAdapter);

    }

    private void setTitle() {
        ToolBarHelper.ToolBar toolBar=ToolBarHelper.create(getRootView());
        toolBar.setTitle("更改记录");
        // The toolbar's back button finishes the activity.
        toolBar.setBackListener(v->{
            getActivity().finish();
        });
    }

    @Override
    public ModifyRecordViewer getMvpView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void showEmpty() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }


    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showRecords(List<ModifyRecord> records) {
        // A non-empty result gets a header with the order number and the record count, so three
        // records show 3; an empty list switches to the empty state instead.
        if(records.size()>0)
        {
        View headerView=createHeaderView(order.getOrder_number(),records.size());
            recordAdapter.addHeaderView(headerView);
            recordAdapter.replaceData(records);
        }else
        {
            showEmpty();
        }
    }
    private View createHeaderView(String orderNumber, int modifyCount) {
        // The header is inflated against rcvRecord with attachToRoot false, so the list's layout
        // params apply while the adapter attaches it.
        View header=getActivity().getLayoutInflater().inflate(R.layout.view_stastics_info,rcvRecord,false);
        TextView tvOrderNumber=header.findViewById(R.id.tv_OrderNumber);
        TextView tvModifyCount=header.findViewById(R.id.tv_ModifyCount);
        tvOrderNumber.setText("订单编号："+orderNumber);
        tvModifyCount.setText(""+modifyCount);
        return header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_record;
    }
}
