/*
 * Message-center screen. initView registers with EventBus, titles the toolbar, creates the
 * disposable container, starts the first load with the loading state, attaches the adapter and
 * wires listeners. The presenter answers through the MessageContractView callbacks, switching the
 * MultipleStatusView between states and passing data to showMessages. Reloads come from
 * pull-to-refresh, the status view's retry button and EventBus events. onDestroy unregisters and
 * disposes every registered subscription.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;
import com.syririo.linahu.aliowner.bean.UserMessage;
import com.syririo.linahu.aliowner.bean.response.MessageResponse;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.message.MessageListActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageView extends BaseMvpView implements MessageContractView {

    @BindView(R.id.rcv_message)
    RecyclerView rcvMessage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    private UserMessageAdapter messageAdapter;

    MessagePresenter presenter;

    /**
     * Holds each request observer passed to addDisposable; it is created in initView, so
     * addDisposable has nowhere to go before that.
     */
    CompositeDisposable compositeDisposable;

    public MessageView(Context context, MessagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        ToolBarHelper.create(getContentView())
                .setTitle("我的消息");
        // Created before the loadMessages call below, because that call registers its observer
        // through addDisposable.
        compositeDisposable = new CompositeDisposable();
        BaseActivity baseActivity = (BaseActivity) getContext();
        presenter.loadMessages(true);
        messageAdapter = new UserMessageAdapter();
        rcvMessage.setAdapter(messageAdapter);
        // Runs after the adapter exists, because it attaches the item-click listener to it.
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_center;
    }

    @Override
    public MessageContractView getView() {

        // The object itself implements MessageContractView, so it serves as the presenter-facing
        // view.
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers onDestroy arriving when initView never created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void setListeners() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false because its header already shows progress; retry
                // passes true to bring back the full loading state.
                presenter.loadMessages(false);
            }
        });
        multiple_status_view.setOnRetryClickListener(view -> presenter.loadMessages(true));
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's type is forwarded as the index for MessageListActivity.
            UserMessage userMessage = messageAdapter.getItem(position);
            openMessageList(userMessage.getType());
        });
    }


    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public void openMessageList(int index) {
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(index);
        intentHelper.to(MessageListActivity.class);
        intentHelper.start();
    }

    @Override
    public void finishRefresh() {
        // Both finishers are called, so whichever indicator is running, refresh or load-more,
        // stops.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only these three event strings trigger a reload, and it runs with false so the list is
        // not covered by the loading state; other messages are ignored. ThreadMode.MAIN delivers
        // the event on the main thread.
        if (messageEvent.getMessage().equals("refresh") || messageEvent.getMessage().equals("receiveNewMessage") || messageEvent.getMessage().equals("watchMessage")) {
            presenter.loadMessages(false);
        }
    }

    @Override
    public void showMessages(MessageResponse response) {
        // Builds a fresh list of twelve rows in a fixed order on every call. Each row pairs an
        // icon and title with a count and latest message from the response, plus a trailing
        // number. replaceData then swaps the whole list, so nothing from the previous response is
        // kept.
        List<UserMessage> userMessages = new ArrayList<>();
        userMessages.add(new UserMessage(R.drawable.ic_gonggao, "平台公告", response.getNoticeMessageCount(), response.getNoticeMessage(), 6));
        userMessages.add(new UserMessage(R.drawable.ic_platform, "平台消息", response.getPlatformMessageCount(), response.getPlatformMessage(), 1));
        userMessages.add(new UserMessage(R.drawable.ic_ziliao, "资料消息", response.getInfoMessageCount(), response.getInfoMessage(), 7));
        userMessages.add(new UserMessage(R.drawable.ic_dingdan, "订单消息", response.getOrderMessageeCount(), response.getOrderMessage(), 3));
        userMessages.add(new UserMessage(R.drawable.ic_tuikuan, "退款消息", response.getRefundMessageCount(), response.getRefundMessage(), 4));
        userMessages.add(new UserMessage(R.drawable.ic_qianbao, "钱包消息", response.getWalletMessageCount(), response.getWalletMessage(), 9));
        userMessages.add(new UserMessage(R.drawable.ic_fukuan, "付款消息", response.getPayMessageCount(), response.getPayMessage(), 10));
        userMessages.add(new UserMessage(R.drawable.ic_yuqi, "逾期消息", response.getDelayMessageCount(), response.getDelayMessage(), 11));
        userMessages.add(new UserMessage(R.drawable.ic_huankuan, "还款消息", response.getPaymentMessageCount(), response.getPaymentMessage(), 12));
        userMessages.add(new UserMessage(R.drawable.ic_jiesuan, "结算消息", response.getSettlementMessageCount(), response.getSettlementMessage(), 13));
        userMessages.add(new UserMessage(R.drawable.ic_mengyou, "盟友消息", response.getAllyMessageCount(), response.getAllyMessage(), 14));
        userMessages.add(new UserMessage(R.drawable.ic_signed, "签单消息", response.getSignOrderMessageCount(), response.getSignOrderMessage(), 15));
        messageAdapter.replaceData(userMessages);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
