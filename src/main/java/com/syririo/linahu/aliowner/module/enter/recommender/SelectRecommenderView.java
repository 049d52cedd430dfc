/*
 * Drives the select-recommender screen. Typing an 11-character account, or picking a contact,
 * fills the account field and triggers a presenter query. Returned recommenders fill the list with
 * the first row preselected, and tapping a row moves the selection. The confirm button returns the
 * chosen recommender as JSON to the caller. The selection index is kept both here and in the
 * adapter, and query subscriptions collect in a CompositeDisposable that is disposed on destroy.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.module.common.ContactActivity;
import com.syririo.linahu.aliowner.util.GsonUtils;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectRecommenderView extends BaseActivityView implements RecommenderView {
    @BindView(R.id.etAccount)
    EditText etAccount;
    /**
     * 删除按钮
     */
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    @BindView(R.id.rcvRecommender)
    RecyclerView rcvRecommender;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.ivPhoneList)
    ImageView ivPhoneList;
    /**
     * Index of the chosen row, or -1 while nothing is chosen; the confirm button refuses to finish
     * while it is -1.
     */
    private int selectedPosition = -1;

    private RecommenderPresenter presenter;
    /**
     * Created in initView and disposed in onDestroy, so addDisposable works only between those two
     * calls.
     */
    private CompositeDisposable compositeDisposable;
    private RecommenderAdapter adapter;

    public RecommenderView getRecommenderView() {
        return this;
    }

    public SelectRecommenderView(Activity activity, RecommenderPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("选择推荐人");
        toolBar.setBackListener(v -> getActivity().finish());
        compositeDisposable = new CompositeDisposable();
        adapter = new RecommenderAdapter();
        rcvRecommender.setAdapter(adapter);
        // Listeners are bound after the adapter exists, because the item click listener is set on
        // it.
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getRecommenderView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recommender;
    }

    public void bindListeners() {
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the field holds non-blank text and has focus; for
                // example, text set while the field is unfocused leaves the icon hidden.
                if (!etAccount.getText().toString().trim().isEmpty() && etAccount.isFocused())
                    ivDelete.setVisibility(View.VISIBLE);
                else
                    ivDelete.setVisibility(View.GONE);
                //查询推荐人
                if (etAccount.getText().toString().length() == 11) {
                   // A query fires only when the raw text, spaces included, is exactly 11
                   // characters long; 10 or 12 characters send nothing.
                   presenter.queryRecommender(etAccount.getText().toString());
                }
            }
        });
        ivDelete.setOnClickListener(v -> etAccount.setText(""));
        ivPhoneList.setOnClickListener(v -> {
            // Request code 111 must match the check in onActivityResult, which reads the picked
            // contact's number.
            ActivityUtils.startActivityForResult(getActivity(), ContactActivity.class, 111);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            // The adapter keeps its own copy of the index to decide which checkbox is checked, so
            // both copies are updated before the redraw.
            this.adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });

        btnSure.setOnClickListener(v -> {
            if (selectedPosition == -1){
                ToastUtil.show("请选择推荐人");
                return;
            }
            // The activity's own launching intent is reused as the result, with the chosen
            // recommender added as JSON under "recommender".
            Intent data = getActivity().getIntent();
            data.putExtra("recommender", GsonUtils.toJson(adapter.getItem(selectedPosition)));
            getActivity().setResult(getActivity().RESULT_OK, data);
            getActivity().finish();
        });
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showRecommenders(List<Recommender> list) {
        // An empty result only shows a toast and leaves the previous list and selection in place.
        if (list.size() == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort("没有数据");
            return;
        }
        // A non-empty result resets the selection to the first row in both copies before the data
        // is replaced.
        selectedPosition = 0;
        adapter.setSelectedPosition(0);
        adapter.replaceData(list);
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 获取选择好的联系人的手机号码并显示
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity().RESULT_OK==resultCode && requestCode == 111){
            String phone = data.getStringExtra("mobile");
            // Setting the text fires the text watcher, so an 11-character number immediately
            // starts a recommender query.
            etAccount.setText(phone);
        }
    }
}
