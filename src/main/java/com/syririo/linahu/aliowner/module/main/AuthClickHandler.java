/*
 * Routes the permission-granted callback to the next step on the main screen, based on the
 * signed-in user's authentication state from UserSession. State 2 moves on to the location
 * permission request, 0 opens the view's auth dialog, 1 shows the shared warning dialog with a
 * review-pending message, and 3 offers a confirm dialog that leads to CertificateCarOwnerActivity.
 * Any other value does nothing.
 */
package com.syririo.linahu.aliowner.module.main;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

class AuthClickHandler implements PermissionHelper.PermissionCallback {

    final MainView mainView;

    AuthClickHandler(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onSuccess() {

        // Every branch test reads the state from UserSession again, so each comparison sees the
        // current session user.
        if (UserSession.getUser().getAuthState() == 2) {
            mainView.requestLocationPermission();

        } else if (UserSession.getUser().getAuthState() == 0) {

            mainView.authDialog.show();

        } else if (UserSession.getUser().getAuthState() == 1) {

            mainView.warnDialog.setSubInfo("抱歉，您的身份还在审核中， 审核通过后才可以入驻车辆！");
            mainView.warnDialog.setTitle("知道了");
            mainView.warnDialog.show();

        } else if (UserSession.getUser().getAuthState() == 3) {

            ConfirmDialog confirmDialog = new ConfirmDialog(mainView.getViewContext(), "前往重新认证",
                    "取消", true);

            confirmDialog.setTitle("抱歉，您的身份认证没有审核通过！");
            confirmDialog.setListener(view -> {


                // Only the confirm button starts the activity; a click on any other view, such as
                // cancel, starts nothing here.
                if (view.getId() == R.id.tv_sure) {
                    IntentHelper intentHelper = IntentHelper.from(mainView.getViewContext());
                    intentHelper.put2(UserSession.getUser().getAuthState());
                    intentHelper.to(CertificateCarOwnerActivity.class);
                    intentHelper.start();
                }
            });

            confirmDialog.show();

        }

    }
}
