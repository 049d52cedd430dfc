package com.syririo.linahu.aliowner.module.employ.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.EmploymentWithHome;
import com.syririo.linahu.aliowner.bean.JobWantedWithHome;
import com.syririo.linahu.aliowner.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliowner.module.employ.home.adapter.JobWantedWithHomeAdapter;
import com.syririo.linahu.aliowner.module.employ.home.adapter.RecruitWithHomeAdapter;
import com.syririo.linahu.aliowner.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Two tabs, "招聘" (job ads) and "求职" (job-wanted posts), each paged with pull to refresh and
 * load more; a row dials the poster. "发布" opens the owner's job-ad form, or a driver's job-wanted
 * form.
 */
public class JobCentreView extends BaseActivityView implements JobCentreContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_job;
    TextView tvRecruit, tvJobWanted;

    JobCentrePresenter presenter;
    RecruitWithHomeAdapter recruitAdapter;
    JobWantedWithHomeAdapter jobWantedAdapter;
    CompositeDisposable disposables;

    boolean recruitTab = true;
    int page = 1;
    int totalPage;

    public JobCentreView(Activity activity, JobCentrePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_centre;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("人才市场");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("发布", v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            if ("车主".equals(UserSession.getUser().getRoleName())) {
                helper.to(AddEmployActivity.class);
            } else {
                helper.to(AddJobWantedActivity.class);
            }
            helper.start();
        });

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_job = getRootView().findViewById(R.id.rcv_job);
        tvRecruit = getRootView().findViewById(R.id.tv_recruit);
        tvJobWanted = getRootView().findViewById(R.id.tv_job_wanted);
        disposables = new CompositeDisposable();

        recruitAdapter = new RecruitWithHomeAdapter();
        recruitAdapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), recruitAdapter.getItem(position).getPhone_num()));
        jobWantedAdapter = new JobWantedWithHomeAdapter();
        jobWantedAdapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), jobWantedAdapter.getItem(position).getPhone_num()));
        rcv_job.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvRecruit.setOnClickListener(v -> selectTab(true));
        tvJobWanted.setOnClickListener(v -> selectTab(false));
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                page++;
                if (recruitTab) {
                    presenter.loadRecruits(false, page, 20);
                } else {
                    presenter.loadJobWanteds(false, page, 20);
                }
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        selectTab(true);
    }

    private void selectTab(boolean recruit) {
        recruitTab = recruit;
        tvRecruit.setSelected(recruit);
        tvJobWanted.setSelected(!recruit);
        rcv_job.setAdapter(recruit ? recruitAdapter : jobWantedAdapter);
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        if (recruitTab) {
            presenter.loadRecruits(loading, page, 20);
        } else {
            presenter.loadJobWanteds(loading, page, 20);
        }
    }

    @Override
    public void showRecruits(List<EmploymentWithHome> recruits) {
        if (page == 1) {
            recruitAdapter.setNewData(recruits);
        } else {
            recruitAdapter.addData(recruits);
        }
        showState(recruitAdapter.getItemCount());
    }

    @Override
    public void showJobWanteds(List<JobWantedWithHome> jobWanteds) {
        if (page == 1) {
            jobWantedAdapter.setNewData(jobWanteds);
        } else {
            jobWantedAdapter.addData(jobWanteds);
        }
        showState(jobWantedAdapter.getItemCount());
    }

    private void showState(int count) {
        finishRefresh();
        if (count == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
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
