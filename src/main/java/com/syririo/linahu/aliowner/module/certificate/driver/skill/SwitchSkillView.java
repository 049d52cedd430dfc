/*
 * Drives the skill-switching screen. It lists the user's skills with the current one checked,
 * tracks which row was picked, and on submit chooses an action from that skill's certification
 * state. A certified skill that differs from the current one is switched through the presenter.
 * Uncertified or failed skills open a dialog that can start CertificateDriverActivity, and a skill
 * under review shows a warning. The list loads in init and reloads when a
 * "certificateWithDriverSuccess" message arrives on the EventBus; registration in init and
 * unregistration in onDestroy bracket that listening.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.certificate.driver.certificate.CertificateDriverActivity;
import com.syririo.linahu.aliowner.module.certificate.driver.skill.adapter.SwitchSkillAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;
import com.syririo.linahu.aliowner.widget.WarnDialog;
import com.syririo.linahu.aliowner.widget.click.OnDialogClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchSkillView extends BaseActivityView implements SwitchSkillViewContract {
    SwitchSkillPresenter presenter;
    @BindView(R.id.rcv_skill)
    RecyclerView rcv_skill;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    SwitchSkillAdapter adapter;
    CompositeDisposable disposables;
    List<Skill> skills;
    ConfirmDialog certifyDialog;//去认证弹框
    ConfirmDialog recertifyDialog; //重新认证
    WarnDialog rejectWarnDialog, reviewWarnDialog;
    /**
     * Index into skills of the row last picked in the adapter. Only the adapter listener writes
     * it; the submit button and both confirm dialogs read it.
     */
    int selectedPosition;


    public SwitchSkillView(Activity activity, SwitchSkillPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    @Override
    protected void init() {
        super.init();
        disposables = new CompositeDisposable();
        // Registered here and unregistered in onDestroy, so onEvent can reload the list only while
        // the screen exists.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("切换技能");
        toolBar.setBackListener(view -> getActivity().finish());
        adapter = new SwitchSkillAdapter();
        //设置选中项目
        adapter.setSelectedSkill(UserSession.getUserInfo().getCurrentSkill());
        adapter.setListener(position -> {
            selectedPosition = position;
        });
        rcv_skill.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_skill.setAdapter(adapter);
        // Asynchronous: skills stays null until showSkills runs, so a tap on submit before then
        // is ignored.
        presenter.loadSkills();

        initDialogs();

        btnSubmit.setOnClickListener(view -> {
            // Guards against a list not yet loaded or an index outside it, such as position 3 when
            // only 3 skills exist.
            if (skills == null || selectedPosition < 0 || selectedPosition >= skills.size()) {
                return;
            }
            String state = skills.get(selectedPosition).getState();
            // The branches compare the state label exactly. Any label other than the three handled
            // here, such as the adapter's certified label, falls through to the switch attempt.
            if (state.equals("未认证")) {
                certifyDialog.setTitle("抱歉，您还未进行" + skills.get(selectedPosition).getSkillName() + "的技能认证，无法切换该技能！");
                certifyDialog.show();
            } else if (state.equals("待审核")) {
                reviewWarnDialog.show();
            } else if (state.equals("未通过")) {
                recertifyDialog.setTitle("抱歉，您的" + skills.get(selectedPosition).getSkillName() + "技能认证未通过，无法切换该技能！");
                recertifyDialog.show();
            } else {
                // For example, a certified skill whose name matches the session's current skill
                // only shows a toast. Any other certified skill sends its id to switchSkill.
                if (skills.get(selectedPosition).getSkillName().equals(UserSession.getUserInfo().getCurrentSkill())) {
                    ToastUtil.show("当前技能已经是" + skills.get(selectedPosition).getSkillName());
                } else
                    presenter.switchSkill(skills.get(selectedPosition).getId());
            }
        });


    }

    @Override
    public BaseView getView() {
        return getViewContract();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_skill;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns this object, which itself implements the contract, so getView hands out this same
     * view.
     */
    public SwitchSkillViewContract getViewContract() {
        return this;
    }


    /**
     * Builds all four dialogs once. It must run before submit is tapped, since the submit handler
     * calls the dialogs directly.
     */
    public void initDialogs() {
        reviewWarnDialog = new WarnDialog(getActivity(), true);
        reviewWarnDialog.setButtonText("知道了");
        reviewWarnDialog.setContent("该技能正在审核中，无法切换");
        rejectWarnDialog = new WarnDialog(getActivity(), true);
        rejectWarnDialog.setButtonText("知道了");
        rejectWarnDialog.setContent("该技能认证已被拒绝，无法切换");
        certifyDialog = new ConfirmDialog(getActivity(), "前往认证技能", "取消", true);
        certifyDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button acts here. Any other click, such as cancel, does nothing
                // in this listener.
                if (v.getId() == R.id.tv_sure) {
                    JsonObject params = new JsonObject();
                    params.addProperty("isSwitch", true);
                    // The two confirm dialogs send the same keys and differ only in authState: 0
                    // here, 3 for recertification. skillId is read from selectedPosition at click
                    // time.
                    params.addProperty("authState", 0);
                    params.addProperty("skillId", skills.get(selectedPosition).getId());//去认证页面,当前认证技能,认证状态
                    IntentHelper intentHelper = IntentHelper.from(getActivity());
                    intentHelper.put2(params);
                    intentHelper.to(CertificateDriverActivity.class);
                    intentHelper.start();
                }
            }
        });
        recertifyDialog = new ConfirmDialog(getActivity(), "前往重新认证", "取消", true);
        recertifyDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_sure)
                    //去认证页面,当前认证技能,认证状态
                {
                    JsonObject params = new JsonObject();
                    params.addProperty("isSwitch", true);
                    params.addProperty("authState", 3);
                    params.addProperty("skillId", skills.get(selectedPosition).getId());
                    IntentHelper intentHelper = IntentHelper.from(getActivity());
                    intentHelper.put2(params);
                    intentHelper.to(CertificateDriverActivity.class);
                    intentHelper.start();
                }

            }
        });
    }

    @Override
    public void addDisposable(Disposable d) {
        // Collects the presenter's request subscriptions in one CompositeDisposable.
        disposables.add(d);
    }

    @Override
    public void showLoading() {
        // Delegates to the hosting activity's loading dialog. The presenter pairs each call with
        // hideLoading on success or on error.
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void showSkills(List<Skill> skills) {
        // Keeps the list for the submit handler, which needs each skill's state and id, and passes
        // the same list to the adapter for display.
        this.skills = skills;
        adapter.setData(skills);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Reloads after a certification so that the states shown, and the ones checked on submit,
        // are current. Other messages are ignored.
        if (messageEvent.getMessage().equals("certificateWithDriverSuccess"))
            presenter.loadSkills();
    }
}
