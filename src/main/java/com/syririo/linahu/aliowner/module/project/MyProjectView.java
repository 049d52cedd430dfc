/*
 * Shows the user's posted or undertaken projects in one list, switching adapters with two tab
 * labels. The sendTab flag picks which presenter load loadPage calls, and so which show method
 * fills the list. Each tab switch sets the flag, swaps the adapter and loads from scratch. A row's
 * delete opens a confirmation, and only the confirm button triggers the presenter delete. The
 * presenter's reload then refreshes whichever tab is current.
 */
package com.syririo.linahu.aliowner.module.project;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.AcceptProject;
import com.syririo.linahu.aliowner.bean.SendProject;
import com.syririo.linahu.aliowner.module.project.adapter.AcceptProjectAdapter;
import com.syririo.linahu.aliowner.module.project.adapter.SendProjectAdapter;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import java.util.List;

/**
 * Two tabs, "我发布的" (projects the user posted) and "我承接的" (projects the user undertook), each
 * paged with pull to refresh and load more; a row's delete action removes it after a
 * confirmation.
 */
public class MyProjectView extends PagedListView<MyProjectContractView> implements MyProjectContractView {

    RecyclerView rcv_project;
    TextView tvSend, tvAccept;

    MyProjectPresenter presenter;
    SendProjectAdapter sendAdapter;
    AcceptProjectAdapter acceptAdapter;

    /**
     * True for the posted tab. It is read on every page load, so it must be set before loadData
     * runs.
     */
    boolean sendTab = true;

    public MyProjectView(Activity activity, MyProjectPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的工程");
        toolBar.setBackListener(v -> getActivity().finish());

        initPaging();
        rcv_project = getRootView().findViewById(R.id.rcv_project);
        tvSend = getRootView().findViewById(R.id.tv_send);
        tvAccept = getRootView().findViewById(R.id.tv_accept);

        sendAdapter = new SendProjectAdapter();
        // The child click comes from tv_delete, the only view the adapters register. The item is
        // looked up at the clicked position when the confirmation runs, and its id goes to the
        // presenter.
        sendAdapter.setOnItemChildClickListener((a, view, position) ->
                confirmDelete(() -> presenter.deleteSendProject(sendAdapter.getItem(position).getId())));
        acceptAdapter = new AcceptProjectAdapter();
        acceptAdapter.setOnItemChildClickListener((a, view, position) ->
                confirmDelete(() -> presenter.deleteAcceptProject(acceptAdapter.getItem(position).getId())));
        rcv_project.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvSend.setOnClickListener(v -> selectTab(true));
        tvAccept.setOnClickListener(v -> selectTab(false));
        // Starts on the posted tab and makes the first load.
        selectTab(true);
    }

    private void confirmDelete(Runnable delete) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
        dialog.setTitle("确定要删除该工程吗？");
        dialog.setListener(v -> {
            // Any click other than the confirm button does nothing more here.
            if (v.getId() == R.id.tv_sure) {
                delete.run();
            }
        });
        dialog.show();
    }

    private void selectTab(boolean send) {
        sendTab = send;
        tvSend.setSelected(send);
        tvAccept.setSelected(!send);
        // The flag and adapter are set before loadData, so the first page comes from the matching
        // endpoint into the matching adapter.
        rcv_project.setAdapter(send ? sendAdapter : acceptAdapter);
        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        if (sendTab) {
            // The page size is 20 on both tabs.
            presenter.loadSendProjects(loading, page, 20);
        } else {
            presenter.loadAcceptProjects(loading, page, 20);
        }
    }

    @Override
    public void showSendProjects(List<SendProject> projects) {
        showPage(sendAdapter, projects);
    }

    @Override
    public void showAcceptProjects(List<AcceptProject> projects) {
        showPage(acceptAdapter, projects);
    }

    @Override
    public void reload() {
        // Reloads with false, unlike the true a tab switch passes.
        loadData(false);
    }
}
