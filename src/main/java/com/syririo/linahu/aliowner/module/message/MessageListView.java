/*
 * Shows one message category as a paged RecyclerView and hands every request to the presenter. The
 * category's type code is read once from the launching intent; it sets the toolbar title and is
 * sent with every load, delete and clean. Pages arrive in showMessages, where page 1 replaces the
 * rows and any later page appends to them. After a successful delete or clean the presenter calls
 * reload.
 */
package com.syririo.linahu.aliowner.module.message;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.Message;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.message.adapter.MessageListAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The messages of the category whose type code (an Integer, e.g. 3 for orders) the launching
 * intent carries, paged. Once the first page has been shown the message tab is told
 * ("watchMessage") so it refreshes its unread counts. "清空" clears the
 * category and each row can be deleted, both after a confirmation.
 */
public class MessageListView extends PagedListView<MessageListContractView> implements MessageListContractView {

    RecyclerView rcv_message;

    MessageListPresenter presenter;
    MessageListAdapter adapter;

    /**
     * Read once in initView and used unchanged afterwards.
     */
    int type;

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
        // The launching intent must carry an Integer for this screen.
        type = IntentHelper.from(getActivity()).get(Integer.class);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle(titleOf(type));
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("清空", v -> {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            dialog.setTitle("确定要清空全部消息吗？");
            dialog.setListener(view -> {
                // Only the sure button clears; any other button just closes the dialog.
                if (view.getId() == R.id.tv_sure) {
                    presenter.cleanMessages(type);
                }
            });
            dialog.show();
        });

        initPaging();
        rcv_message = getRootView().findViewById(R.id.rcv_message);

        adapter = new MessageListAdapter();
        rcv_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_message.setAdapter(adapter);
        // The adapter registers a child click only on tv_delete, so every child click here is a
        // delete request. The message is captured before the dialog opens.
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

        // The first load of the screen passes true, which shows the full loading view.
        loadData(true);
    }

    /**
     * The category names of the message tab, by type code.
     */
    private static String titleOf(int type) {
        // Codes not listed here, such as 2, 5 or 8, fall back to the general title.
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

    @Override
    protected void loadPage(boolean loading, int page) {
        // Pages hold 20 messages, always filtered by the type taken from the intent.
        presenter.loadMessages(loading, type, page, 20);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // Page 1 replaces the rows and tells the message tab to refresh its counts. Any later page
        // appends to the rows already shown.
        if (page == 1) {
            adapter.setNewData(messages);
            // The message tab and the main screen reload their unread counts on this.
            EventBus.getDefault().post(new MessageEvent("watchMessage"));
        } else {
            adapter.addData(messages);
        }
        // The state is chosen from the total row count, not this page's size, so an empty later
        // page still keeps the list visible.
        showState(adapter.getItemCount());
    }

    @Override
    public void reload() {
        // After a delete or clean the list reloads with false, so the full loading view stays
        // hidden.
        loadData(false);
    }
}
