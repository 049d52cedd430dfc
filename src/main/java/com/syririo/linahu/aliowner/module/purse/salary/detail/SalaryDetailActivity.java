/*
 * Shows one salary record. initView reads a record id and a display type from the launching
 * intent. loadSalaryDetail then fetches the record with the session token, and the success
 * callback stores it in salaryDetail and copies its fields into the bound views through fillViews.
 * The status view moves from loading to content, no-network or error, depending on the outcome.
 * Two links open the overtime and leave record screens, passing an id plus the first seven
 * characters of the record's extend time, and do nothing until a record has loaded.
 */
package com.syririo.linahu.aliowner.module.purse.salary.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.SalaryDetail;
import com.syririo.linahu.aliowner.module.purse.salary.leave.LeaveRecordActivity;
import com.syririo.linahu.aliowner.module.purse.salary.overtime.OverTimeRecordActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SalaryDetailActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;

    @BindView(R.id.tv_driver_account)
    TextView tvDriverAccount;

    @BindView(R.id.tv_car)
    TextView tvCar;

    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;

    @BindView(R.id.tv_to_leave_record)
    TextView tvToLeaveRecord;

    @BindView(R.id.tv_to_over_time_record)
    TextView tvToOverTimeRecord;

    @BindView(R.id.tv_base_salary)
    TextView tvBaseSalary;

    @BindView(R.id.tv_over_time_salary)
    TextView tvOverTimeSalary;

    @BindView(R.id.tv_salary)
    TextView tvSalary;

    @BindView(R.id.tv_real_salary)
    TextView tvRealSalary;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_real_salary)
    ConstraintLayout llRealSalary;
    @BindView(R.id.ll_date)
    ConstraintLayout llDate;

    /**
     * Holds the request subscription created in loadSalaryDetail; it is created in initView before
     * the first request is added.
     */
    CompositeDisposable disposables;
    int recordId;
    /**
     * Display mode read from the intent: 0 hides the actual-wages row, and any other value keeps
     * the layout as it is.
     */
    int type;
    /**
     * Null until the request succeeds; fillViews and both record links read it.
     */
    SalaryDetail salaryDetail;


    public void initView() {
        disposables = new CompositeDisposable();
        // The intent must carry a JSON object with integer "id" and "type" entries; a missing key
        // makes get return null and the following getAsInt call throws.
        JsonObject params = IntentHelper.from(this).get(JsonObject.class);
        recordId = params.get("id").getAsInt();
        type = params.get("type").getAsInt();
        // Type 0 hides the actual-wages row and paints the date row white; other values leave both
        // rows as laid out.
        if (type == 0) {
            llRealSalary.setVisibility(View.GONE);
            llDate.setBackgroundColor(getResources().getColor(R.color.white));
        }
        loadSalaryDetail();
        bindClickListeners();
    }


    public void loadSalaryDetail() {
        // The loading view stays up until onNext or onError replaces it.
        multiple_status_view.showLoading();
        JsonObject params = new JsonObject();
        // The request body uses the key "Id", while the intent supplies it under "id".
        params.addProperty("Id", Integer.valueOf(recordId));
        // The raw call goes through the shared result transformer and scheduler setup before the
        // observer subscribes.
        Observable<SalaryDetail> observable = ApiClient.getInstance().getSalaryDetail(UserSession.getToken(), params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<SalaryDetail> observer = new BaseResourceObserver<SalaryDetail>() {
            @Override
            public void onNext(SalaryDetail data) {

                multiple_status_view.showContent();
                salaryDetail = data;
                fillViews();
            }

            @Override
            public void onError(Throwable e) {
                // The cast assumes every error reaching this callback is an ApiException.
                ApiException exception = (ApiException) e;

                // Code 1002 picks the no-network view and any other code the generic error view;
                // code 401 also calls handleUnauthorized after the view is switched.
                if (exception.getCode() == 1002)
                    multiple_status_view.showNoNetwork();
                else
                    multiple_status_view.showError();
                if (exception.getCode() == 401) {
                    OwnerHelper.handleUnauthorized();
                }
                Log.e("getData", exception.getMsg());

            }
        };
        observable.subscribe(observer);
        // Registering the observer in disposables lets the subscription be disposed together with
        // any others held there.
        disposables.add((Disposable) observer);
    }

    public void bindClickListeners() {
        // Both handlers read salaryDetail, which stays null until the request succeeds, so a tap
        // before loading succeeds is ignored.
        tvToOverTimeRecord.setOnClickListener(view -> {
            if (salaryDetail == null) return;
            JsonObject params = new JsonObject();

            params.addProperty("id", salaryDetail.getDriverId());
            // substring(0, 7) needs an extend time of at least seven characters, or it throws
            // StringIndexOutOfBoundsException; the overtime screen receives the driver id as "id".
            params.addProperty("date", salaryDetail.getExtendTime().substring(0, 7));
            IntentHelper helper = IntentHelper.from(this);
            helper.put(params);
            helper.to(OverTimeRecordActivity.class);
            helper.start();
        });

        tvToLeaveRecord.setOnClickListener(view -> {
            if (salaryDetail == null) return;
            JsonObject params = new JsonObject();
            // The leave screen receives the record's own id as "id", which LeaveRecordView reads
            // into recordId and sends with every leave request.
            params.addProperty("id", Integer.valueOf(salaryDetail.getId()));
            params.addProperty("date", salaryDetail.getExtendTime().substring(0, 7));
            IntentHelper helper = IntentHelper.from(this);
            helper.put(params);
            helper.to(LeaveRecordActivity.class);
            helper.start();
        });

        ivBack.setOnClickListener(view -> finish());
    }

    public void fillViews() {
        tvDriverName.setText(salaryDetail.getDriverName());
        tvCar.setText((OwnerHelper.vehicleTypeName(salaryDetail.getVehicleType()) + "-" + salaryDetail.getTonnageModel()));
        tvDriverAccount.setText(salaryDetail.getMobile());
        tvCarOwner.setText(salaryDetail.getOwnerName());
        tvBaseSalary.setText(MoneyFormatter.format(salaryDetail.getBasicWages()));
        tvOverTimeSalary.setText(MoneyFormatter.format(salaryDetail.getOvertimeWages()));
        // The total is computed here as basic plus overtime wages, so 3000 and 500 show as the
        // formatted 3500; actual wages are shown separately in tvRealSalary.
        tvSalary.setText(MoneyFormatter.format(salaryDetail.getBasicWages() + salaryDetail.getOvertimeWages()));
        tvRealSalary.setText(MoneyFormatter.format(salaryDetail.getActualWages()));
        tvDate.setText(salaryDetail.getExtendTime());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView uses the bound views right away.
        setContentView(R.layout.activity_salary_detail);
        ButterKnife.bind(this);
        initView();
    }
}
