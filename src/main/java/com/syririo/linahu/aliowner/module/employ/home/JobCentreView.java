/*
 * Shows the talent market as one list whose adapter and data source switch with the selected tab.
 * initView builds the toolbar, wires both adapters and the tab labels to a single RecyclerView,
 * then selects the job-ad tab, which starts the first load. The paging base class calls loadPage,
 * which routes to the presenter method for the current tab, and results return through
 * showRecruits or showJobWanteds into showPage. The recruitTab flag is the state that ties these
 * steps together.
 */
package com.syririo.linahu.aliowner.module.employ.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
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

/**
 * Two tabs, "招聘" (job ads) and "求职" (job-wanted posts), each paged with pull to refresh and
 * load more; a row dials the poster. "发布" opens the owner's job-ad form, or a driver's job-wanted
 * form.
 */
public class JobCentreView extends PagedListView<JobCentreContractView> implements JobCentreContractView {

    RecyclerView rcv_job;
    TextView tvRecruit, tvJobWanted;

    JobCentrePresenter presenter;
    RecruitWithHomeAdapter recruitAdapter;
    JobWantedWithHomeAdapter jobWantedAdapter;

    /**
     * True for the job-ad tab. loadPage reads it on every request, so after a switch all further
     * page loads go to the newly chosen tab's endpoint.
     */
    boolean recruitTab = true;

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
        // The post button picks the form by role name: a user whose role is "车主" gets the job-ad
        // form, and every other role gets the job-wanted form.
        toolBar.setTextWithListener("发布", v -> {
            IntentHelper helper = IntentHelper.from(getActivity());
            if ("车主".equals(UserSession.getUser().getRoleName())) {
                helper.to(AddEmployActivity.class);
            } else {
                helper.to(AddJobWantedActivity.class);
            }
            helper.start();
        });

        // Paging is set up before selectTab at the end of this method, which is the first call
        // that loads data.
        initPaging();
        rcv_job = getRootView().findViewById(R.id.rcv_job);
        tvRecruit = getRootView().findViewById(R.id.tv_recruit);
        tvJobWanted = getRootView().findViewById(R.id.tv_job_wanted);

        recruitAdapter = new RecruitWithHomeAdapter();
        // Tapping a row dials the phone number of that row's post; each adapter reads its own item
        // type by position.
        recruitAdapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), recruitAdapter.getItem(position).getPhone_num()));
        jobWantedAdapter = new JobWantedWithHomeAdapter();
        jobWantedAdapter.setOnItemClickListener((a, view, position) ->
                OwnerHelper.callPhone(getActivity(), jobWantedAdapter.getItem(position).getPhone_num()));
        rcv_job.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvRecruit.setOnClickListener(v -> selectTab(true));
        tvJobWanted.setOnClickListener(v -> selectTab(false));
        selectTab(true);
    }

    /**
     * Updates both labels' selected state and swaps the adapter before reloading with the loading
     * state, so the result lands in the list now on screen. The adapter being hidden is not
     * touched here and keeps its items.
     */
    private void selectTab(boolean recruit) {
        recruitTab = recruit;
        tvRecruit.setSelected(recruit);
        tvJobWanted.setSelected(!recruit);
        rcv_job.setAdapter(recruit ? recruitAdapter : jobWantedAdapter);
        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // Page size is fixed at 20 for both tabs, and the tab is read at call time rather than
        // fixed when paging starts.
        if (recruitTab) {
            presenter.loadRecruits(loading, page, 20);
        } else {
            presenter.loadJobWanteds(loading, page, 20);
        }
    }

    @Override
    public void showRecruits(List<EmploymentWithHome> recruits) {
        // Each kind of result goes into its own adapter, whichever tab is showing when it arrives.
        showPage(recruitAdapter, recruits);
    }

    @Override
    public void showJobWanteds(List<JobWantedWithHome> jobWanteds) {
        showPage(jobWantedAdapter, jobWanteds);
    }
}
