/*
 * initView builds the toolbar, paging and list, wires the row and child clicks, then requests the
 * first page. loadPage, overridden from PagedListView, asks the presenter for a page of 20 rows,
 * and showProjects passes the result back through showPage. A successful undertaking reloads the
 * list without the loading status.
 */
package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;
import com.syririo.linahu.aliowner.module.project.fragment.send.home.adapter.SendProjectWithHomeAdapter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.List;

/**
 * The market's posted projects, paged with pull to refresh and load more. A row dials the poster;
 * its "承接" action undertakes the project after a confirmation.
 */
public class SendProjectWithHomeView extends PagedListView<SendProjectWithHomeContractView> implements SendProjectWithHomeContractView {

    RecyclerView rcv_project;

    /**
     * Supplied by the activity through the constructor and used from initView on.
     */
    SendProjectWithHomePresenter presenter;
    SendProjectWithHomeAdapter adapter;

    public SendProjectWithHomeView(Activity activity, SendProjectWithHomePresenter presenter) {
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
        toolBar.setTitle("发包工程");
        toolBar.setBackListener(v -> getActivity().finish());

        // Paging is set up and the adapter is attached before loadData(true) at the end of
        // initView requests the first page.
        initPaging();
        rcv_project = getRootView().findViewById(R.id.rcv_project);

        adapter = new SendProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_project.setAdapter(adapter);
        // Tapping a row dials the phone number of the project's poster.
        adapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), adapter.getItem(position).getPhone_num()));
        // The adapter registers only tv_accept as a child click, so any child click here means
        // "undertake this project".
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The project is captured when the click happens, so the id sent is that row's id even
            // if the list reloads while the dialog is open.
            SendProjectWithHome project = adapter.getItem(position);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要承接该工程吗？");
            dialog.setListener(v -> {
                // Only the confirm button sends the request; any other button sends nothing.
                if (v.getId() == R.id.tv_sure) {
                    presenter.acceptProject(project.getId());
                }
            });
            dialog.show();
        });

        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // The page size is fixed at 20 rows.
        presenter.loadProjects(loading, page, 20);
    }

    @Override
    public void showProjects(List<SendProjectWithHome> projects) {
        showPage(adapter, projects);
    }

    @Override
    public void onAcceptSuccess() {
        ToastUtil.show("承接成功");
        // loadData(false) reloads the list without the loading status, so the undertaken project's
        // new state appears.
        loadData(false);
    }
}
