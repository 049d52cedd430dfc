/*
 * Runs the my-videos screen: two tabs, published (tabType 0) and collected (tabType 1), each
 * showing a paged three-column grid. The tab labels carry counts, and the screen supports
 * pull-to-refresh, load-more and an edit mode for multi-select deletion. Every full reload goes
 * through loadVideos, which restarts at page 1. Load-more asks for pageIndex + 1, and showVideos
 * replaces or appends depending on the page that was requested. The videos list holds the checked
 * flags read by select-all, the item checked listener and delete. EventBus messages and successful
 * deletes trigger a reload of page 1 and the counts.
 */
package com.syririo.linahu.aliowner.module.video;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.VideoCount;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.video.adapter.MyVideoAdapter;
import com.syririo.linahu.aliowner.module.video.add.PublicVideoActivity;
import com.syririo.linahu.aliowner.util.GridSpacingDecoration;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.JsonUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoView extends BaseActivityView implements MyVideoViewContract {

    /**
     * 1-based page of the latest loaded result. loadVideos resets it to 1 and a load-more result
     * advances it to the page that arrived.
     */
    int pageIndex = 1;
    /**
     * Page of the most recent request. showVideos copies it into pageIndex, so a result is filed
     * under the page last asked for.
     */
    int requestedPage = 1;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    MyVideoAdapter adapter;
    CompositeDisposable disposables;
    /**
     * Videos shown so far, carrying the checked flags that delete and select-all read; page 1
     * replaces it and later pages are appended to it.
     */
    List<Video> videos = new ArrayList<>();
    //0是发布的，1是收藏的
    int tabType = 0;
    //0是非编辑状态，1是编辑状态
    int editMode = 0;
    MyVideoPresenter presenter;
    ToolBarHelper.ToolBar toolBar;
    /**
     * Set from each list response; load-more requests another page only while this exceeds
     * pageIndex.
     */
    int totalPage;

    public MyVideoView(Activity activity, MyVideoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Shows the empty page when the adapter has no items, otherwise the grid.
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
        // Registering on the default bus lets onEvent reload after a publish or collection change
        // made elsewhere; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("我的视频");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setText("编辑");
        toolBar.setTextListener(v->{
            toggleEditMode();
        });
        // Kept in the field so toggleEditMode can switch the toolbar label between its two
        // actions.
        this.toolBar = toolBar;
        // The published tab starts highlighted, matching the initial tabType 0.
        tvPublish.setSelected(true);
        disposables = new CompositeDisposable();
        adapter = new MyVideoAdapter();
        // Three-column grid; GridSpacingDecoration receives its bottom and left spacing of 5
        // through these map keys.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        HashMap<String,Integer> decorationData = new HashMap<>();
        decorationData.put("bottom_decoration", 5);
        decorationData.put("left_decoration", 5);
        rcv_video.addItemDecoration(new GridSpacingDecoration(decorationData));
        rcv_video.setLayoutManager(gridLayoutManager);
        rcv_video.setAdapter(adapter);
        // This must follow the creation of disposables and the adapter, because the presenter
        // registers its observer at once and its result goes into the adapter.
        loadVideos(true);
        presenter.getCount();
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getMyVideoView();
    }

    public MyVideoViewContract getMyVideoView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending list, count and delete requests from calling back into a
        // destroyed screen.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        // Stops both indicators, since a failure may follow either a pull-to-refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showVideos(List<Video> videos1) {
        // The page is committed only when its data arrives, so a failed load-more leaves pageIndex
        // as it was and the next scroll asks for the same page again.
        pageIndex = requestedPage;
        // Example: after loadVideos both indexes are 1, so the rows replace the list; a load-more
        // for page 2 sets requestedPage to 2 and these rows are appended instead.
        if (pageIndex == 1) {
            adapter.setVideos(videos1);
            this.videos = videos1;

        } else {
            adapter.addVideos(videos1);
            this.videos.addAll(videos1);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // An empty first page leaves the adapter empty and ends on the empty page.
        updateStatusView();

    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void reloadVideos() {
        // Fetches page 1 of the current tab without switching to the loading page, then refreshes
        // the counts in the tab labels.
        loadVideos(false);
        presenter.getCount();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    public void resetTabs() {
        // Clears both tab highlights so the caller can then select exactly one.
        tvPublish.setSelected(false);
        tvCollection.setSelected(false);
    }
    //获得选中的视频id
    public List<Integer> getSelectedIds() {
        // Scans every loaded video, including later pages; an empty result means nothing is
        // checked, which the delete button rejects.
        List<Integer> ids = new ArrayList<>();
        for (Video video : videos) {
            if (video.isChecked()) {
                ids.add(video.getId());
            }
        }
        return ids;

    }

    //同步全选是否选中
    public void syncCheckAll() {
        // This only ever checks select-all; unchecking is left to the item listener. With an empty
        // list nothing is found unchecked, so select-all becomes checked.
        boolean checked = true;
        for (Video video : videos) {
            if (!video.isChecked()) {
                checked = false;
                break;
            }
        }
        if (checked) {
            cbCheckAll.setChecked(checked);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Either message reloads page 1 of the current tab without the loading page and refreshes
        // the counts; any other message is ignored.
        if (messageEvent.getMessage().equals("VideoCollectionOperation")||messageEvent.getMessage().equals("PublicVideoSuccess")) {
            loadVideos(false);
            presenter.getCount();
        }
    }

    public void bindListeners() {
        tvPublish.setOnClickListener(v -> {
            resetTabs();
            tvPublish.setSelected(true);
            // tabType must be set before loadVideos because it is sent as the request's type.
            tabType=0;
            loadVideos(true);
        });
        tvCollection.setOnClickListener(v -> {
            resetTabs();
            tvCollection.setSelected(true);
            tabType=1;
            loadVideos(true);
        });

        // Retry from an error or no-network page reloads page 1 and shows the loading page.
        multiple_status_view.setOnRetryClickListener((View.OnClickListener) v -> loadVideos(true));
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("totalPage=",totalPage+"----"+pageIndex);
                // Example: totalPage 3 and pageIndex 2 request page 3; at pageIndex 3 no request
                // is made and the footer stops at once.
                if (totalPage > pageIndex) {
                    requestedPage = pageIndex + 1;
                    // The page size of 20 matches the one loadVideos uses, so page numbers line up
                    // with the first page.
                    presenter.loadVideos(false, requestedPage, 20,tabType);
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 without the loading page; the indicator stops in
                // showVideos or, on failure, finishRefresh.
                loadVideos(false);
            }
        });
        tvAdd.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(PublicVideoActivity.class);
            intentHelper.start();

        });
        // The listener's position indexes the videos list, so that list must follow adapter order.
        // Unchecking any video clears select-all, and syncCheckAll re-checks it when every video
        // is checked.
        adapter.setOnCheckedListener((onCheckedPosition, checked) -> {
            videos.get(onCheckedPosition).setChecked(checked);
            if (!checked) {
                cbCheckAll.setChecked(false);
            }

            syncCheckAll();

        });
        llCheckAll.setOnClickListener(v -> {
            // Tapping the row flips the checkbox and copies its new state to every video, then
            // redraws all items so each item's checkbox follows.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            for (Video video : videos) {
                video.setChecked(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();

        });
        tvDelete.setOnClickListener(v -> {
            // With nothing checked, a toast is shown and no dialog opens.
            if (getSelectedIds().size() == 0) {
                ToastUtil.show("请选择要删除的消息");
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
            confirmDialog.setTitle("确定要删除选中的视频吗？");
            confirmDialog.setListener((v1) -> {
                // Only the confirm button sends the request.
                if(v1.getId()==R.id.tv_sure) {
                    JsonObject jsonObject =new JsonObject();
                    jsonObject.addProperty("type",tabType);
                    // The id list goes to JSON text and back to become a JSON array; for example,
                    // ids 4 and 9 give "ids":[4,9] next to the current tab type.
                    jsonObject.add("ids", JsonUtil.parseJson(JsonUtil.toJson(getSelectedIds())));
                    presenter.deleteVideos(jsonObject);
                }
            });
            confirmDialog.show();

        });
    }

    /**
     * Restarts paging at page 1 for the current tab. With init true the refresh indicator is
     * stopped as failed and the presenter shows the loading page. Load-more is re-enabled in both
     * cases and the page size is 20.
     */
    public void loadVideos(boolean init) {
        pageIndex = 1;
        requestedPage = 1;
        if (init) {
            refresh_layout.finishRefresh(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadVideos(init, pageIndex, 20,tabType);

    }

    //切换编辑状态
    public void toggleEditMode() {
        // Each branch sets the adapter's mode, redraws every item, swaps the bottom bar and the
        // add button, and sets the toolbar label to the opposite action.
        if (editMode == 0) {
            //普通状态切换到编辑状态
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            llBottom.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            toolBar.setText("取消");
            editMode = 1;
        } else if (editMode == 1) {
            //编辑状态切换到普通状态
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            llBottom.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            toolBar.setText("编辑");
            editMode = 0;
        }

    }

    @Override
    public void showVideoCount(VideoCount count) {

        // The count is appended after a space to each tab's label; for example, 7 published videos
        // shows the publish label followed by " 7".
        tvPublish.setText("我的发布 "+count.getVideoCount());
        tvCollection.setText("我的收藏 "+count.getCollectCount());
    }
}
