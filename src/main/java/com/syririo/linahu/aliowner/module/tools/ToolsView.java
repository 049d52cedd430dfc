/*
 * Shows the tools list and lets the user mark each tool as owned or not. onViewReady sets up the
 * toolbar, adapter and disposable container, asks the presenter for tools, then binds item clicks.
 * Tapping a row opens a two-option picker, whose choice becomes an isHas flag sent with the tool's
 * id through updateToolStatus. A successful update returns as reloadTools, which loads the list
 * again. Presenter callbacks switch the MultipleStatusView between content, empty, error and
 * no-network pages. All observers are disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.tools;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import picker.widget.option.dialog.OptionPickerDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Tools;
import com.syririo.linahu.aliowner.module.tools.adapter.ToolsAdapter;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ToolsView extends BaseActivityView implements ToolsViewContract {
    private ToolsPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;
    ToolsAdapter adapter;
    /**
     * Created in onViewReady, so addDisposable called before then would hit a null container.
     */
    private CompositeDisposable disposables;


    public ToolsView(Activity activity, ToolsPresenter presenter) {
        super(activity);
        this.presenter =presenter;
    }

    /**
     * Shows the empty page when the adapter holds no rows, otherwise the list content.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        ToolBarHelper.ToolBar   ToolBar = ToolBarHelper.create(getRootView());
        ToolBar.setTitle("我的工具");
        ToolBar.setBackListener(v -> getActivity().finish());

        // The container and adapter must exist before loadTools, because the presenter immediately
        // hands its observer to addDisposable and its result goes into the adapter.
        disposables = new CompositeDisposable();
        adapter = new ToolsAdapter();
        rcv_tools.setAdapter(adapter);
        presenter.loadTools(true);
        bindListeners();

    }

    @Override
    public BaseView getView() {
        return getToolsView();
    }

    public ToolsViewContract getToolsView() {
        return this;
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showTools(List<Tools> tools) {
        // replaceData swaps the whole list on every load, so a reload after an update shows only
        // the server's current rows; an empty result ends on the empty page.
        adapter.replaceData(tools);
        updateStatusView();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending load or update so no callback reaches this view after
        // destroy.
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools;
    }

    public void bindListeners(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified ToolsView.this.adapter is needed because the callback parameter
                // named adapter shadows the field.
                showAvailabilityDialog(ToolsView.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public void hideProgress() {
       getActivity().hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void reloadTools() {
        presenter.loadTools(false);
    }

    /**
     * The order of the two options is significant: index 0, the first entry, is sent as owned, and
     * index 1 as not owned.
     */
    public void showAvailabilityDialog(Tools tools) {

        List<String> item = new ArrayList<>();
        item.add("具备");
        item.add("不具备");
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(getActivity(), item);
        PickerHelper.applyStyle(optionPickerDialog, getActivity());
        optionPickerDialog.setTitle("选择是否具备");
        optionPickerDialog.setOnPickListener(new OptionPickerDialog.OnPickListener() {
            @Override
            public void onPick(int index, Object item) {
                // Example: picking the first option gives isHas 1; picking the second leaves it at
                // 0.
                int isHas = 0;
                if (index == 0) {
                    isHas = 1;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("isHas",isHas);
                // tools is the row tapped when the dialog opened, captured by the listener.
                jsonObject.addProperty("toolsId",tools.getTools_id());
                presenter.updateToolStatus(jsonObject);
            }
        });
        optionPickerDialog.show();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
