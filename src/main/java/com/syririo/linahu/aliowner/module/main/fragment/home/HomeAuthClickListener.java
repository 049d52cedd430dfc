/*
 * Routes the user through an identity check once PermissionHelper reports success, branching on
 * the auth state read from UserSession. State 2 continues with HomeView's scan-permission request.
 * State 0 shows HomeView's auth dialog, and state 1 fills in and shows its shared warning dialog
 * with an under-review notice. State 3 builds a new confirm dialog offering re-certification, and
 * any other value does nothing.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

class HomeAuthClickListener implements PermissionHelper.PermissionCallback {
    final HomeView homeView;

    HomeAuthClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onSuccess() {
        if (UserSession.getUser().getAuthState() == 2) {
            //如果已认证
            homeView.requestScanPermission();
        } else if (UserSession.getUser().getAuthState() == 0) {
            //未认证，展示认证提示框
            homeView.authDialog.show();
        } else if (UserSession.getUser().getAuthState() == 1) {
            homeView.warnDialog.setSubInfo("抱歉，您的身份还在审核中， 审核通过后才可以入驻车辆！");
            homeView.warnDialog.setTitle("知道了");
            homeView.warnDialog.show();
        }else if (UserSession.getUser().getAuthState() == 3) {
            ConfirmDialog confirmDialog = new ConfirmDialog(homeView.getContext(), "前往重新认证", "取消", true);
            confirmDialog.setTitle("抱歉，您的身份认证没有审核通过！");
            // Every click on the dialog reaches this listener, but only the confirm button
            // (tv_sure) opens CertificateCarOwnerActivity. The auth state put into the intent is
            // read again at click time.
            confirmDialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    IntentHelper intentHelper = IntentHelper.from(homeView.getContext());
                    intentHelper.put2(UserSession.getUser().getAuthState());
                    intentHelper.to(CertificateCarOwnerActivity.class);
                    intentHelper.start();
                }
            });
            confirmDialog.show();
        }
    }
}
