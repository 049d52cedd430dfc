package com.syririo.linahu.aliowner.base;

import android.support.v7.app.AppCompatActivity;

import com.syririo.linahu.aliowner.widget.LoadingDialog;

/**
 * Activity base for screens without a presenter: gives every screen one loading dialog, shown and
 * hidden under the several names the screens and their views use.
 */
public class BaseActivitySimple extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    public void showLoading() {
        // The dialog is made on first use and kept for the activity's life, so every alias shares
        // the one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Repeated shows are harmless. There is no count, so one hide ends any number of shows.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // A hide before any show does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes would leak its window.
        hideLoading();
        super.onDestroy();
    }
}
