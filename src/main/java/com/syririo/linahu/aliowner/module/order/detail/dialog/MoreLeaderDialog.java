/*
 * Shows a list of Leader entries in an undimmed dialog pinned to the top-left, as wide as the
 * screen and closed by touching outside. The caller passes the list through setLeaders. onCreate
 * then binds the views, positions the window and builds the RecyclerView with a
 * LeaderWithOrderAdapter over that list.
 */
package com.syririo.linahu.aliowner.module.order.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.bean.Leader;
import com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter.LeaderWithOrderAdapter;

import java.util.List;

public class MoreLeaderDialog extends Dialog {
    @BindView(R.id.rcv_leader)
    RecyclerView rcv_leader;

    List<Leader> leaders;
    LeaderWithOrderAdapter adapter;
    private Context context;

    public MoreLeaderDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }


    /**
     * Needs rcv_leader bound and leaders set, so it runs from onCreate after ButterKnife.bind.
     */
    public void initRecycler() {
        adapter = new LeaderWithOrderAdapter(context);
        rcv_leader.setLayoutManager(new LinearLayoutManager(context));
        rcv_leader.setAdapter(adapter);
        adapter.setData(leaders);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_leaders);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.LEFT|Gravity.TOP);
        // With TOP gravity, y is an offset down from the top edge, here 180 pixels.
        attributes.y=180;
        attributes.width = ScreenUtils.getScreenWidth();

        window.setAttributes(attributes);

        initRecycler();
    }


    /**
     * Call this before the dialog is first shown, because the list reaches the adapter only in
     * onCreate; a later call does not refresh the rows.
     */
    public void setLeaders(List<Leader> leaders) {
        this.leaders = leaders;
    }
}
