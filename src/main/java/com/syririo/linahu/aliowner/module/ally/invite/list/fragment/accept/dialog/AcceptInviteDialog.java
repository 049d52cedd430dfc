/*
 * A full-screen dialog that collects a requested count and an address detail and hands both to a
 * registered submit listener. The address shown in etAddress arrives through setAddress, which may
 * run before or after onCreate. The value is kept in a field and copied into the view once it is
 * bound. Tapping the map row hands AddressMapActivity and request code 99 to IntentHelper. The
 * listener is read only when the confirm button is tapped, so it can be set any time before that.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;

public class AcceptInviteDialog extends Dialog {
    Context context;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_map)
    LinearLayout llMap;
    @BindView(R.id.et_addressDetail)
    EditText etAddressDetail;

    public AcceptInviteDialog(Context context) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * Holds the address until the views exist. It stays an empty string until setAddress is
     * called.
     */
    private String address = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_accept_invite);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout. Every listener set below depends on those fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window windowManager = getWindow();
        windowManager.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = windowManager.getAttributes();
        //设置Window尺寸
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.setAttributes(layoutParams);
        llMap.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(context);
            helper.to(AddressMapActivity.class);
            // 99 is the request code that whoever receives the result has to match against.
            helper.startForResult(99);
        });
        tvCancel.setOnClickListener(view -> {
            this.dismiss();
        });
        tvSure.setOnClickListener(view -> {
            String count = etCount.getText().toString().trim();
            // Only the count is checked. An all-whitespace entry trims to empty and is rejected
            // with a toast, and the dialog stays open.
            if(count.isEmpty()){
                ToastUtil.show("请输入您要申请的设备个数");
                return;
            }
            // Passes the trimmed count as the first argument and the trimmed detail text as the
            // second. The dialog is not dismissed here.
            listener.onSubmit(count,etAddressDetail.getText().toString().trim());
        });
        // Applies any address that was set before onCreate ran.
        etAddress.setText(address);
    }
    public void setAddress(String address){
        this.address = address;
        // etAddress is null until onCreate binds it, so earlier calls only store the value.
        if (etAddress != null) {
            etAddress.setText(address);
        }
    }
    public void setSubmitListener(AcceptInviteDialog.OnSubmitListener listener) {
        this.listener = listener;
    }
    AcceptInviteDialog.OnSubmitListener listener;
    public interface OnSubmitListener {
        public void onSubmit(String contactValue,String addressDetail);
    }
}
