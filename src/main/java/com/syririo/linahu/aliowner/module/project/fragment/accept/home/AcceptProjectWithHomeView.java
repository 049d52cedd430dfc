/*
 * Shows the market's offers in one paged list. loadPage asks the presenter for 20 per page, and
 * showProjects hands each result to the base class together with the adapter. Tapping a row dials
 * the phone number of that row's offer. Paging is set up after super.initView and before the first
 * load, which initView starts itself.
 */
package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliowner.module.project.fragment.accept.home.adapter.AcceptProjectWithHomeAdapter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

/**
 * The market's offers to undertake projects, paged with pull to refresh and load more; a row dials
 * the one offering.
 */
public class AcceptProjectWithHomeView extends PagedListView<AcceptProjectWithHomeContractView> implements AcceptProjectWithHomeContractView {

    RecyclerView rcv_project;

    AcceptProjectWithHomePresenter presenter;
    AcceptProjectWithHomeAdapter adapter;

    public AcceptProjectWithHomeView(Activity activity, AcceptProjectWithHomePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_with_home;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("承接工程");
        toolBar.setBackListener(v -> getActivity().finish());

        initPaging();
        rcv_project = getRootView().findViewById(R.id.rcv_project);

        adapter = new AcceptProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_project.setAdapter(adapter);
        // The row is looked up at tap time from the clicked position, so the number comes from the
        // item at that position when tapped.
        adapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), adapter.getItem(position).getPhone_num()));

        // The first load passes true, so the loading page is requested while the first page comes
        // in.
        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        presenter.loadProjects(loading, page, 20);
    }

    @Override
    public void showProjects(List<AcceptProjectWithHome> projects) {
        showPage(adapter, projects);
    }
}
