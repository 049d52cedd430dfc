package com.syririo.linahu.aliowner.huaweiscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

/**
 * Stand-in for the camera QR-code scanner of the scan SDK, which is not part of this build. The
 * scanned text goes back as the "scanResult" extra with RESULT_OK. When the launching intent
 * already carries a "scanResult" extra, that text is the scan and the screen returns it at once;
 * otherwise the code's text is typed in and confirmed. Back cancels (RESULT_CANCELED).
 */
public class DefinedActivity extends BaseActivitySimple {

    public static final String SCAN_RESULT = "scanResult";

    private EditText etScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A prefilled result skips the layout: the activity finishes inside onCreate with
        // RESULT_OK.
        String scanned = getIntent().getStringExtra(SCAN_RESULT);
        if (scanned != null) {
            returnResult(scanned);
            return;
        }
        setContentView(R.layout.activity_defined);
        initView();
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("扫一扫");
        toolBar.setBackListener(v -> finish());
        etScanResult = findViewById(R.id.et_scan_result);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        // Nothing checks the text, so an empty field still returns RESULT_OK.
        btnConfirm.setOnClickListener(v -> returnResult(etScanResult.getText().toString().trim()));
    }

    private void returnResult(String text) {
        // SCAN_RESULT names both the incoming and the returned extra, so callers read the reply
        // under the same key.
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
