/*
 * A full-screen dialog for entering an address. Its top field is prefilled from setAddress, and
 * its detail field's trimmed text goes to the listener when the user confirms. A map row opens
 * AddressMapActivity for a result. Views are bound in onCreate, so nothing that touches them can
 * run before the dialog is first shown. setListener must be called before confirm is tapped,
 * because the confirm handler calls the listener without a null check.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.dialog;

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

public class SelectAddressDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Context context;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    private String addressText = "";

    public SelectAddressDialog(Context context) {
        // The dialog theme comes from a library's resource class, not from this app's R.
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Filling both width and height makes the dialog cover the whole window; Gravity.CENTER
        // then has no visible effect on placement.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        // The map screen starts with request code 99. This class has no result handler, so the
        // code that receives the result must match 99.
        llMap.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(context);
            helper.to(AddressMapActivity.class);
            helper.startForResult(99);
        });
        tvCancel.setOnClickListener(view -> dismiss());
        // Only the detail field is reported, after trimming; etAddress is not read. The dialog
        // stays open after confirm.
        tvSure.setOnClickListener(view -> {
            listener.onAddressSelected(etAddressDetail.getText().toString().trim());
        });
        // Re-applies any text that setAddress stored before the views existed.
        etAddress.setText(addressText);
    }

    /**
     * May be called before or after show(); etAddress is bound in onCreate and is null before
     * that. The text is also kept so onCreate re-applies it.
     */
    public void setAddress(String text) {
        this.addressText = text;
        if (etAddress != null) {
            etAddress.setText(this.addressText);
        }
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(String address);
    }

    /**
     * Null until setListener runs.
     */
    OnAddressSelectListener listener;

    public void setListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }
}
