package com.syririo.linahu.aliowner.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.enter.adapter.ImagePathGridAdapter;
import com.syririo.linahu.aliowner.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.widget.ImagePreviewDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The owner app's shared screen helpers: the login flow and the end of a session, the image grids
 * of the forms (pick, preview, delete), and the texts of the server's status codes. Several
 * helpers are called under more than one name.
 */
public class OwnerHelper {

    // ---- login and session ----

    /**
     * Opens the login flow, which starts with entering the mobile number.
     */
    public static void startAuth(Context context) {
        Intent intent = new Intent(context, InputLoginAccountActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A second request while the login screen is already on top reuses it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The session is missing or no longer valid (the server answered 401): the stored login is
     * cleared, the screens are told ("logout"), and the login flow opens.
     */
    public static void startAuthFlow() {
        // Token and user are cleared before the event, so screens reacting to "logout" already see
        // no session.
        UserSession.setToken(null);
        UserSession.setUser(null);
        ChatHelper.logout();
        EventBus.getDefault().post(new MessageEvent("logout"));
        // The application context, so no activity is needed; startAuth adds FLAG_ACTIVITY_NEW_TASK
        // for it.
        startAuth(AppContext.get());
    }

    /**
     * toLogin, handleUnauthorized, logout and forceLogout all run the whole flow, including the
     * chat logout and opening the login screen.
     */
    public static void toLogin() {
        startAuthFlow();
    }

    public static void handleUnauthorized() {
        startAuthFlow();
    }

    public static void logout() {
        startAuthFlow();
    }

    public static void forceLogout() {
        startAuthFlow();
    }

    /**
     * After a login has stored the token: loads the user, keeps it in the session, tells the
     * screens to refresh ("refresh"; a login through the SMS safety check also sends
     * "safeLoginSuccess", which closes the old login screen) and closes activity. The caller's
     * loading indicator is hidden when the request ends.
     */
    public static void fetchUserInfo(final BaseActivitySimple activity, CompositeDisposable disposables, final boolean safeLogin) {
        // The token is read when this is called, so it must be stored before, as LoginHelper does.
        Observable<User> observable = ApiClient.getInstance().getUserInfo(UserSession.getToken())
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.getInstance().<User>applySchedulers());
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                // The indicator is hidden before the session is saved and the screen closes.
                activity.hideLoading();
                UserSession.saveUser(user);
                // Both events are posted before finish, while activity is still open.
                EventBus.getDefault().post(new MessageEvent("refresh"));
                if (safeLogin) {
                    EventBus.getDefault().post(new MessageEvent("safeLoginSuccess"));
                }
                // Only this screen closes; the earlier login screen closes on "safeLoginSuccess".
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the screen stays open and only the indicator is hidden.
                activity.hideLoading();
            }
        };
        observable.subscribe(observer);
        // Adding the observer to disposables lets the owner cancel the request, so no callback
        // reaches a screen that has gone.
        disposables.add(observer);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL needs no call permission. phone goes into the URI unencoded, so a "#" starts
        // the fragment and is cut from the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * The online customer service: the chat screen after a chat login, otherwise the chat login.
     */
    public static void openCustomerService(Context context) {
        // Without an earlier chat login, only the login starts and the chat does not open from
        // this call.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Intent intent = new IntentBuilder(context).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
            context.startActivity(intent);
        } else {
            ChatHelper.login(context);
        }
    }

    // ---- image grids ----
    // A form's grid shows its pictures and, while more may be added, an add cell after the last
    // one. A tap on the add cell opens the gallery for the pictures still allowed (the result
    // comes back to onActivityResult with requestCode); a tap on a picture opens the preview,
    // where deleting posts an ImageSelectEvent with type and the remaining paths.

    /**
     * The grid tap of a form: add cell (position == images.size()) or preview. editable false
     * opens the preview without deleting and never the gallery.
     */
    public static void previewOrPickImages(Context context, int position, AdapterView<?> parent, List<String> images,
                                           int maxCount, String type, int requestCode, boolean editable) {
        // Any position at or past the list's end counts as the add cell.
        if (position >= images.size()) {
            // A full grid (size equals maxCount) or a read-only one ignores the add-cell tap.
            if (editable && images.size() < maxCount) {
                // Asks only for the free slots, e.g. maxCount 9 with 4 pictures opens the gallery
                // for 5. context must be an Activity for the cast.
                ImagePicker.pickImages((Activity) context, maxCount - images.size(), requestCode);
            }
        } else {
            new ImagePreviewDialog(context, images, position, type, editable).show();
        }
    }

    /**
     * The grid tap of an editable form; the pictures can be deleted in the preview.
     */
    public static void previewOrPickImagesUndeletable(Context context, int position, AdapterView<?> parent, List<String> images,
                                                      int maxCount, String type, int requestCode) {
        // Passes editable true, as launchSelect and onImageItemClick do.
        previewOrPickImages(context, position, parent, images, maxCount, type, requestCode, true);
    }

    public static void launchSelect(Context context, int position, AdapterView<?> parent, List<String> images,
                                    int maxCount, String type, int requestCode) {
        previewOrPickImages(context, position, parent, images, maxCount, type, requestCode, true);
    }

    public static void onImageItemClick(Context context, int position, AdapterView<?> parent, List<String> images,
                                        int maxCount, String type, int requestCode) {
        previewOrPickImages(context, position, parent, images, maxCount, type, requestCode, true);
    }

    /**
     * Preview starting at position; deletable shows the delete button.
     */
    public static void previewImagesDirect(Context context, int position, List<String> images, String type, boolean deletable) {
        new ImagePreviewDialog(context, images, position, type, deletable).show();
    }

    public static void previewImagesDeletable(Context context, List<String> images, int position, String type, boolean deletable) {
        // Takes images before position, the reverse order of previewImagesDirect.
        previewImagesDirect(context, position, images, type, deletable);
    }

    /**
     * Adds newly picked paths to a form's list and shows the list in its grid.
     */
    public static void appendItems(List<String> images, List<String> picked, ImageGridAdapter adapter) {
        // images is changed in place before the adapter gets it. maxCount is not checked here; the
        // gallery limit set in previewOrPickImages keeps the total within it.
        images.addAll(picked);
        adapter.setData(images);
    }

    public static void addImages(List<String> images, List<String> picked, ImageGridAdapter adapter) {
        appendItems(images, picked, adapter);
    }

    public static void addImages(List<String> images, List<String> picked, ImagePathGridAdapter adapter) {
        // The same as appendItems for the path grid, through setPaths.
        images.addAll(picked);
        adapter.setPaths(images);
    }

    /**
     * Replaces a form's list with the paths left after a delete in the preview.
     */
    public static void resetItems(List<String> images, List<String> remaining, ImageGridAdapter adapter) {
        // remaining must be a different list from images, since clear runs first and would empty
        // both.
        images.clear();
        images.addAll(remaining);
        adapter.setData(images);
    }

    public static void refreshImages(List<String> images, List<String> remaining, ImageGridAdapter adapter) {
        resetItems(images, remaining, adapter);
    }

    public static void updateImages(List<String> images, List<String> remaining, ImagePathGridAdapter adapter) {
        images.clear();
        images.addAll(remaining);
        adapter.setPaths(images);
    }

    // ---- status texts ----

    /**
     * Vehicle types: 1 汽车吊, 2 履带吊, 3 挖机, 8 塔吊; "" for any other code.
     */
    public static String vehicleTypeName(int type) {
        // Codes 4 to 7 have no name and give "".
        switch (type) {
            case 1:
                return "汽车吊";
            case 2:
                return "履带吊";
            case 3:
                return "挖机";
            case 8:
                return "塔吊";
            default:
                return "";
        }
    }

    /**
     * The code of a vehicle type name (see vehicleTypeName); 0 for an unknown name.
     */
    public static int vehicleTypeCode(String name) {
        // The inverse of vehicleTypeName; a null or unknown name gives 0, e.g. "塔吊" gives 8.
        if ("汽车吊".equals(name)) {
            return 1;
        } else if ("履带吊".equals(name)) {
            return 2;
        } else if ("挖机".equals(name)) {
            return 3;
        } else if ("塔吊".equals(name)) {
            return 8;
        }
        return 0;
    }

    /**
     * A driver's skill, named after the vehicle type it drives, e.g. 1 gives "汽车吊驾驶员".
     */
    public static String crewTypeLabel(int skillId) {
        // An unknown skill has an empty prefix, e.g. 5 gives just "驾驶员".
        return vehicleTypeName(skillId) + "驾驶员";
    }

    /**
     * Vehicle states: 0 正常, 1 报修, 2 抢险; "" for any other code.
     */
    public static String getVehicleStateText(int state) {
        switch (state) {
            case 0:
                return "正常";
            case 1:
                return "报修";
            case 2:
                return "抢险";
            default:
                return "";
        }
    }

    /**
     * getVehicleStateName, vehicleStateText and insuranceTypeText all read the vehicle-state
     * texts.
     */
    public static String getVehicleStateName(int state) {
        return getVehicleStateText(state);
    }

    public static String vehicleStateText(int state) {
        return getVehicleStateText(state);
    }

    public static String insuranceTypeText(int state) {
        // Uses the same table as vehicle states, e.g. 1 gives "报修".
        return getVehicleStateText(state);
    }

    /**
     * Hire types: 0 日租, any other 月租.
     */
    public static String employmentStatusText(int hireType) {
        // Any non-zero value, negatives included, gives "月租".
        return hireType == 0 ? "日租" : "月租";
    }

    /**
     * Price-change applications: 0 待审核, 1 已通过, 2 已拒绝; "" for null or another code.
     */
    public static String auditStatusText(Integer state) {
        // Checked before the switch, because switching on a null Integer throws
        // NullPointerException when unboxed.
        if (state == null) {
            return "";
        }
        switch (state) {
            case 0:
                return "待审核";
            case 1:
                return "已通过";
            case 2:
                return "已拒绝";
            default:
                return "";
        }
    }

    /**
     * The state an order was created with: -1 待确认, 0 待付款 (pay type 0) or 待签单 (other pay
     * types), 1 已付款 or 已签单, 2 已关闭, 11 待回款, 12 已回款; "" for another code.
     */
    public static String orderStatusText(int originalState, Integer payType) {
        // The null check comes before the comparison, which unboxes. A null payType counts as not
        // prepaid, so state 0 gives "待签单".
        boolean prepaid = payType != null && payType == 0;
        switch (originalState) {
            case -1:
                return "待确认";
            case 0:
                return prepaid ? "待付款" : "待签单";
            case 1:
                return prepaid ? "已付款" : "已签单";
            case 2:
                return "已关闭";
            case 11:
                return "待回款";
            case 12:
                return "已回款";
            default:
                return "";
        }
    }

    /**
     * Refund progress: 0 待审核, 1 退款中, 2 退款成功, 3 不同意退款; "" for another code.
     */
    public static String refundStatusText(int process) {
        switch (process) {
            case 0:
                return "待审核";
            case 1:
                return "退款中";
            case 2:
                return "退款成功";
            case 3:
                return "不同意退款";
            default:
                return "";
        }
    }
}
