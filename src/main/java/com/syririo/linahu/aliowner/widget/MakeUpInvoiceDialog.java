/*
 * Full-screen dialog that collects invoice delivery details: an email when invoiceType is 0, or an
 * express company and number when it is 1, plus a photo. The photo goes through the listener:
 * tapping the image calls onImageClick, and the caller later passes the chosen URL to setImage,
 * which stores it and loads it into the view. On confirm, the shown fields are checked in order, a
 * toast stops at the first gap, and the values go to onSubmit as a JsonObject. setListener must be
 * called before the image or confirm is tapped.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.ToastUtil;

public class MakeUpInvoiceDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_email)
    ConstraintLayout clEmail;
    @BindView(R.id.cl_express_company)
    ConstraintLayout clExpressCompany;
    @BindView(R.id.cl_express_number)
    ConstraintLayout clExpressNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_express_company)
    EditText etExpressCompany;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private int invoiceType;
    private InvoiceListener listener;
    private String imageUrl;

    public MakeUpInvoiceDialog(@NonNull Context context, int invoiceType) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.invoiceType = invoiceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_up_invoice);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Type 0 shows only the email row and type 1 only the two express rows; any other value
        // hides all three, and confirm then sends an empty object once an image is set.
        clEmail.setVisibility(invoiceType == 0 ? View.VISIBLE : View.GONE);
        clExpressCompany.setVisibility(invoiceType == 1 ? View.VISIBLE : View.GONE);
        clExpressNumber.setVisibility(invoiceType == 1 ? View.VISIBLE : View.GONE);
        ivImage.setOnClickListener(v -> listener.onImageClick());
        tvCancel.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
           String email = etEmail.getText().toString().trim();
           String expressCompany = etExpressCompany.getText().toString().trim();
           String expressNumber = etExpressNumber.getText().toString().trim();
            JsonObject jsonObject = new JsonObject();

            // Field checks come before the photo check; for example type 1 with company "SF" and
            // an empty number shows the number toast and returns without calling onSubmit.
            if (invoiceType == 0) {
                if (email.isEmpty()) {
                    ToastUtil.showToast("电子邮箱不能为空");
                    return;
                } else {
                    jsonObject.addProperty("email", email);
                }
            }
            if (invoiceType == 1) {
                if (expressCompany.isEmpty()) {
                    ToastUtil.showToast("快递公司不能为空");
                    return;
                } else if (expressNumber.isEmpty()) {
                    ToastUtil.showToast("快递单号不能为空");
                    return;
                } else {
                    jsonObject.addProperty("expressCompany", expressCompany);
                    jsonObject.addProperty("expressNumber", expressNumber);
                }
            }
            // imageUrl is only set through setImage, so a photo must have been chosen before
            // submitting.
            if (imageUrl == null) {
                ToastUtil.showToast("发票照片不能为空");
                return;
            }
            // The dialog is not dismissed here.
            listener.onSubmit(jsonObject);


        });

    }

    /**
     * ivImage is bound in onCreate, so call this after the dialog has been shown; the stored URL
     * is what the confirm check looks at.
     */
    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
        GlideUtils.loadCenterCrop(getContext(), imageUrl, ivImage);
    }

    public void setListener(InvoiceListener listener) {
        this.listener = listener;
    }

    public interface InvoiceListener {
        void onSubmit(JsonObject jsonObject);

        void onImageClick();
    }
}
