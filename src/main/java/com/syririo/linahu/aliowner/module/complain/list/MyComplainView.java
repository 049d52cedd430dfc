/*
 * Extends PagedListView, which asks for pages through loadPage; loadPage forwards the page with
 * the current tab and a size of 20 to the presenter, whose rows come back through showComplains
 * and go to showPage with the adapter. The emitted field is the shared tab state: selectTab
 * changes it, updates both tab labels' selection and calls loadData(true), and each later page
 * request reads it.
 */
package com.syririo.linahu.aliowner.module.complain.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.Complain;
import com.syririo.linahu.aliowner.module.complain.list.adapter.MyComplainAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

/**
 * Two tabs, "我发起的" (complaints the user made) and "我收到的" (complaints about the user), each a
 * paged list with pull to refresh and load more.
 */
public class MyComplainView extends PagedListView<MyComplainContractView> implements MyComplainContractView {

    RecyclerView rcv_complain;
    TextView tvEmit, tvReceived;

    MyComplainPresenter presenter;
    MyComplainAdapter adapter;

    /**
     * True for complaints made, false for those received; it starts true to match tvEmit being
     * selected in initView.
     */
    boolean emitted = true;

    public MyComplainView(Activity activity, MyComplainPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_complain;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的投诉");
        toolBar.setBackListener(v -> getActivity().finish());

        // Paging is set up before the first loadData call at the end of initView.
        initPaging();
        rcv_complain = getRootView().findViewById(R.id.rcv_complain);
        tvEmit = getRootView().findViewById(R.id.tv_emit);
        tvReceived = getRootView().findViewById(R.id.tv_received);

        adapter = new MyComplainAdapter();
        rcv_complain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_complain.setAdapter(adapter);

        tvEmit.setSelected(true);
        tvEmit.setOnClickListener(v -> selectTab(true));
        tvReceived.setOnClickListener(v -> selectTab(false));
        loadData(true);
    }

    /**
     * Tapping the tab already shown still reloads it, since the new value is not compared with the
     * current one.
     */
    private void selectTab(boolean emitted) {
        this.emitted = emitted;
        tvEmit.setSelected(emitted);
        tvReceived.setSelected(!emitted);
        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // Every request asks for 20 rows, so the total page count the presenter passes back is in
        // pages of 20.
        presenter.loadComplains(loading, emitted, page, 20);
    }

    @Override
    public void showComplains(List<Complain> complains) {
        // How the rows are placed in the adapter is left to showPage in PagedListView.
        showPage(adapter, complains);
    }
}
