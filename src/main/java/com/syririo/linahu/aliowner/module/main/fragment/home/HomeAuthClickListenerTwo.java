/*
 * Acts as a permission callback that, on success, branches on the UserSession auth state. State 2
 * continues with HomeView's location-and-enter step, and state 0 shows its auth dialog. State 1
 * reuses its shared warning dialog with an under-review notice, and state 3 opens a new confirm
 * dialog whose confirm button starts re-certification. Other values are ignored.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

class HomeAuthClickListenerTwo implements PermissionHelper.PermissionCallback {
    final HomeView homeView;

    HomeAuthClickListenerTwo(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onSuccess() {
        if (UserSession.getUser().getAuthState() == 2) {
            //如果已认证
            homeView.requestLocationAndEnter();
        } else if (UserSession.getUser().getAuthState() == 0) {
            //未认证，展示认证提示框
            homeView.authDialog.show();
        } else if (UserSession.getUser().getAuthState() == 1) {
            // warnDialog belongs to HomeView and is shared, so its sub-info and title are written
            // again on every state-1 visit.
            homeView.warnDialog.setSubInfo("抱歉，您的身份还在审核中， 审核通过后才可以入驻车辆！");
            homeView.warnDialog.setTitle("知道了");
            homeView.warnDialog.show();
        }else if (UserSession.getUser().getAuthState() == 3) {
            ConfirmDialog confirmDialog = new ConfirmDialog(homeView.getContext(), "前往重新认证", "取消", true);
            confirmDialog.setTitle("抱歉，您的身份认证没有审核通过！");
            // Only a click on tv_sure acts, and the state passed to CertificateCarOwnerActivity is
            // the value at that moment.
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
