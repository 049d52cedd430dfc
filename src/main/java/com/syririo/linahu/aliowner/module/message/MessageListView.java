package com.syririo.linahu.aliowner.module.message;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Message;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.message.adapter.MessageListAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The messages of the category whose type code (an Integer, e.g. 3 for orders) the launching
 * intent carries, paged. Once the first page has been shown the message tab is told
 * ("watchMessage") so it refreshes its unread counts. "清空" clears the
 * category and each row can be deleted, both after a confirmation.
 */
public class MessageListView extends BaseActivityView implements MessageListContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_message;

    MessageListPresenter presenter;
    MessageListAdapter adapter;
    CompositeDisposable disposables;

    int type;
    int page = 1;
    int totalPage;

    public MessageListView(Activity activity, MessageListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        super.initView();
        type = IntentHelper.from(getActivity()).get(Integer.class);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle(titleOf(type));
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("清空", v -> {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要清空全部消息吗？");
            dialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    presenter.cleanMessages(type);
                }
            });
            dialog.show();
        });

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_message = getRootView().findViewById(R.id.rcv_message);
        disposables = new CompositeDisposable();

        adapter = new MessageListAdapter();
        rcv_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_message.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Message message = adapter.getItem(position);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要删除该条消息吗？");
            dialog.setListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    presenter.deleteMessage(type, message.getId());
                }
            });
            dialog.show();
        });

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                presenter.loadMessages(false, type, ++page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadData(true);
    }

    /**
     * The category names of the message tab, by type code.
     */
    private static String titleOf(int type) {
        switch (type) {
            case 6: return "平台公告";
            case 1: return "平台消息";
            case 7: return "资料消息";
            case 3: return "订单消息";
            case 4: return "退款消息";
            case 9: return "钱包消息";
            case 10: return "付款消息";
            case 11: return "逾期消息";
            case 12: return "还款消息";
            case 13: return "结算消息";
            case 14: return "盟友消息";
            case 15: return "签单消息";
            default: return "消息";
        }
    }

    public void loadData(boolean loading) {
        page = 1;
        presenter.loadMessages(loading, type, page, 20);
    }

    @Override
    public void showMessages(List<Message> messages) {
        if (page == 1) {
            adapter.setNewData(messages);
            // The message tab and the main screen reload their unread counts on this.
            EventBus.getDefault().post(new MessageEvent("watchMessage"));
        } else {
            adapter.addData(messages);
        }
        finishRefresh();
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
