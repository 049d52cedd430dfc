/*
 * Form for creating or editing a receiving address. initView sets up the toolbar, reads an
 * optional ShipAddress from the launching intent and prefills the form from it. Tapping the
 * address field loads the provinces, and the picker then fills province, city and area. submit
 * checks the fields in order and calls edit when an address was passed in, otherwise add; on
 * success an event is posted and the activity closes.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import android.app.Activity;
import android.widget.EditText;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.dialog.AddressPickerDialog;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddShipAddressView extends BaseActivityView implements AddShipAddressContractView {

    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;

    /**
     * Created in initView and disposed in onDestroy; it holds every request the presenter starts,
     * so addDisposable only works after initView.
     */
    CompositeDisposable disposables;

    AddShipAddressPresenter presenter;

    /**
     * Set either from an existing address in fillForm or from the picker; submit treats a null
     * city as no region chosen.
     */
    String province, city, area;

    /**
     * Non-null means edit mode, and submit then sends its id and calls editShipAddress.
     */
    ShipAddress shipAddress;

    public AddShipAddressView(Activity activity, AddShipAddressPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setTitle("新建地址");
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTextWithListener("确定", v -> {
            submit();
        });
        disposables = new CompositeDisposable();
        // Must be read before the null check, because fillForm reads the fields of shipAddress.
        shipAddress = IntentHelper.from(getActivity()).get(ShipAddress.class);
        if (shipAddress != null) {
            fillForm();
        }

        bindListeners();
    }


    public void bindListeners() {
        // Each tap fetches the province list from the server again and opens a new picker when it
        // arrives.
        etAddress.setOnClickListener(v -> presenter.loadProvinces());
    }

    public void fillForm() {
        etRealName.setText(shipAddress.getName());
        etPhone.setText(shipAddress.getMobile());
        province = shipAddress.getProvince();
        city = shipAddress.getCity();
        area = shipAddress.getArea();
        // The names are joined with no separator, so province "A", city "B" and area "C" show as
        // "ABC".
        etAddress.setText(shipAddress.getProvince() + shipAddress.getCity() + shipAddress.getArea());
        etAddressDetail.setText(shipAddress.getAddress());
    }

    /**
     * Checks name, phone, region and detail in that order, showing a toast and stopping at the
     * first one missing. Values are trimmed, so input of only spaces counts as empty.
     */
    public void submit() {
        String name = etRealName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.show("请输入收件人姓名");
            return;
        }
        String mobile = etPhone.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入联系方式");
            return;
        }

        // Only city is checked, because fillForm and the picker set province, city and area
        // together.
        if (city == null) {
            ToastUtil.show("请选择所在地区");
            return;
        }

        String addressDetail = etAddressDetail.getText().toString().trim();
        if (addressDetail.isEmpty()) {
            ToastUtil.show("请输入详细地址");
            return;
        }

       JsonObject params = new JsonObject();
       params.addProperty("name",name);
        params.addProperty("mobile",mobile);
        params.addProperty("province",province);
        params.addProperty("city",city);
        params.addProperty("area",area);
        params.addProperty("address",addressDetail);
        if (shipAddress!=null){
            // Sending the existing id turns the request into an update of that address.
            params.addProperty("id",shipAddress.getId());
            presenter.editShipAddress(params);
        }else {
            presenter.addShipAddress(params);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ship_address;
    }

    @Override
    public BaseView getBaseView() {
        return getView();
    }

    @Override
    public void onSaveSuccess() {

        // Posted for both add and edit, just before the activity finishes.
        EventBus.getDefault().post(new MessageEvent("editShipAddressSuccess"));
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so their callbacks no longer reach this finished view.
        disposables.dispose();
    }

    @Override
    public void showProvinces(ArrayList<Province> provinces) {
        AddressPickerDialog addressPickerDialog = new AddressPickerDialog(getActivity(), provinces);
        addressPickerDialog.show();
        // The picker's choice replaces the names previously filled from an existing address.
        addressPickerDialog.setOnAddressPickListener((province1, city1, county) -> {
            province = province1.getAreaName();
            city = city1.getAreaName();
            // Without a county, the city name is used as the area
            area = county != null ? county.getAreaName() : city;
            etAddress.setText(province + city + area);

        });
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returned by getBaseView, so the base class sees this object as its view.
     */
    public AddShipAddressContractView getView() {
        return this;
    }
}
