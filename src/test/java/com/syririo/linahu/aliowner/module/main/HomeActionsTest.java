/*
 * Drives the actions reachable from Main's home tab against canned backend answers: the entry grid
 * and the more-video link each open a list screen that must show its endpoint's row, a video's
 * collect toggle posts collectVideo, the talent market is gated on vehicle/check, and the scan
 * button is gated on certification before each code type routes to its own screen. entry() finds a
 * grid cell by label and textsOfNext() opens whatever screen a tap starts; scan() replays the
 * scanner round trip from the launch intent through the scanner's result back into Main.
 */
package com.syririo.linahu.aliowner.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.huaweiscan.DefinedActivity;
import com.syririo.linahu.aliowner.module.carmanager.opencar.OpenCarActivity;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.employ.home.JobCentreActivity;
import com.syririo.linahu.aliowner.module.purse.transfer.TransferToOtherAccountActivity;
import com.syririo.linahu.aliowner.module.qrcode.invite.InviteUserInfoActivity;
import com.syririo.linahu.aliowner.module.qrcode.salesman.BindSalesmanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActionsTest extends JobTest {

    /**
     * A certified owner (authState 2); the scan test swaps in authState 0 through userInfo to
     * reach the certification gate.
     */
    private static final String OWNER = "{\"roleName\":\"车主\",\"authState\":2}";

    /** The entry grid opens the car market and both project markets, and "More video" opens all videos, each listing its endpoint's rows. */
    @Test
    public void homeEntriesOpenTheirLists() throws Exception {
        login(OWNER);
        backend.answer("index/homeInfo", "{\"showJobCentre\":0,\"adList\":[],\"videoList\":[]}");
        // Each list endpoint answers one page with one distinctive row, so seeing that row proves
        // the opened screen queried that endpoint.
        backend.answer("vehicleSales/car/allSellVehicleList", "{\"totalPage\":1,\"list\":[{\"id\":1,\"title\":\"QY25K for sale\",\"price\":1}]}");
        backend.answer("index/indexProjectList", "{\"totalPage\":1,\"list\":[{\"id\":2,\"project_name\":\"Bridge lift\"}]}");
        backend.answer("index/indexAcceptProjectList", "{\"totalPage\":1,\"list\":[{\"id\":3,\"project_name\":\"Tower erection\"}]}");
        backend.answer("index/allList", "{\"totalPage\":1,\"list\":[{\"id\":8,\"title\":\"Truck crane outriggers\"}]}");
        MainActivity activity = open(MainActivity.class);

        assertTrue(textsOfNext(activity, entry(activity.findViewById(R.id.pageMenu), "买车市场")).contains("QY25K for sale"));
        assertTrue(textsOfNext(activity, entry(activity.findViewById(R.id.pageMenu), "发包工程")).contains("Bridge lift"));
        assertTrue(textsOfNext(activity, entry(activity.findViewById(R.id.pageMenu), "承接工程")).contains("Tower erection"));
        assertTrue(textsOfNext(activity, activity.findViewById(R.id.ll_more_video)).contains("Truck crane outriggers"));
    }

    /** The grid cell whose label is the given text. */
    private static View entry(View view, String label) {
        // Depth-first: a TextView whose text equals the label yields its parent, the cell, instead
        // of the text; contentEquals compares characters, so styled text still matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = entry(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no text matches; textsOfNext would then throw NullPointerException on
        // performClick.
        return null;
    }

    /** Taps the view and returns what the screen it opens shows once loaded. */
    @SuppressWarnings("unchecked")
    private List<String> textsOfNext(MainActivity activity, View view) throws Exception {
        view.performClick();
        Intent next = nextStarted(activity);
        // The started class is loaded by name and opened with the same intent, so one helper
        // serves every list screen.
        return AppRun.visibleTexts(open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next));
    }

    /** The collect toggle of a home video sends video/collectVideo with opt 1 and says "已收藏". */
    @Test
    public void collectsAHomeVideo() {
        login(OWNER);
        backend.answer("index/homeInfo", "{\"showJobCentre\":0,\"adList\":[],"
                + "\"videoList\":[{\"id\":7,\"title\":\"Crawler crane walk-round\",\"isCollect\":0}]}");
        backend.answer("video/collectVideo", "\"\"");
        MainActivity activity = open(MainActivity.class);

        RecyclerView videos = activity.findViewById(R.id.rv);
        videos.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        settle();

        // params is compared as the whole raw body, so field order and any extra field matter: id
        // 7 from the video and opt 1.
        assertEquals("{\"id\":7,\"opt\":1}", backend.last("video/collectVideo").params);
        assertEquals("已收藏", lastToast());
    }

    /** The talent market opens only for an owner with an entered vehicle (vehicle/check), and lists the job ads. */
    @Test
    public void talentMarketNeedsAnEnteredVehicle() {
        login(OWNER);
        backend.answer("index/homeInfo", "{\"showJobCentre\":1,\"adList\":[],\"videoList\":[]}");
        // With 0 the tap only toasts and starts nothing; the answer of 1 below lets it through.
        backend.answer("vehicle/check", "0");
        MainActivity activity = open(MainActivity.class);

        activity.findViewById(R.id.ll_talent_markets).performClick();
        settle();
        assertEquals("您还没有成功入驻的车辆，无法进入人才市场", lastToast());
        assertEquals(null, nextStarted(activity));

        backend.answer("vehicle/check", "1");
        backend.answer("index/recruitList", "{\"totalPage\":1,\"list\":[{\"Id\":3,\"job\":\"Crane driver\",\"number\":2}]}");
        activity.findViewById(R.id.ll_talent_markets).performClick();
        settle();
        Intent started = nextStarted(activity);
        assertEquals(JobCentreActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the market through its lifecycle and settle() lets its recruitList request
        // finish before its texts are read.
        JobCentreActivity market = Robolectric.buildActivity(JobCentreActivity.class, started).setup().get();
        settle();
        // The expected row joins job and number with two spaces and the unit 人, so number 2 shows
        // as Crane driver  2人.
        assertTrue(AppRun.visibleTexts(market).contains("Crane driver  2人"));
    }

    /** The scan button sends an uncertified owner to certification, else opens the scanner; each code type leads to its screen, and a bad code says "数据解析错误". */
    @Test
    public void scannedCodesLeadToTheirScreens() {
        login(OWNER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The reloaded user has authState 0, so the first scan tap meets the certification dialog
        // instead of the scanner.
        backend.answer("userInfo", "{\"roleName\":\"车主\",\"authState\":0}");
        backend.answer("index/homeInfo", "{\"showJobCentre\":0,\"adList\":[],\"videoList\":[]}");
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.iv_scan).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(CertificateCarOwnerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Back to a certified owner, so each later scan tap opens the scanner.
        backend.answer("userInfo", OWNER);
        // Type 0 is a transfer code; its mobile and money come back as the account and money
        // extras.
        Intent next = scan(activity, "{\"type\":0,\"userId\":5,\"money\":12.5,\"headImage\":\"\",\"mobile\":\"13800138000\",\"userName\":\"Wang\"}");
        assertEquals(TransferToOtherAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("account"));
        // A delta of 0 asks for an exact match, which 12.5 allows since it is exact in binary
        // floating point.
        assertEquals(12.5, next.getDoubleExtra("money", 0), 0);
        assertEquals(OpenCarActivity.class.getName(), scan(activity, "{\"type\":1,\"vehicleId\":9}").getComponent().getClassName());
        assertEquals(InviteUserInfoActivity.class.getName(), scan(activity, "{\"type\":3,\"userId\":5}").getComponent().getClassName());
        assertEquals(BindSalesmanActivity.class.getName(), scan(activity, "{\"type\":4,\"salesmanId\":8}").getComponent().getClassName());
        // Unparseable text starts no screen from either source and leads to the parse-error toast.
        assertEquals(null, scan(activity, "not a code"));
        assertEquals("数据解析错误", lastToast());
    }

    /** Taps scan, lets the scanner read the code and returns the screen the app starts next (or null). */
    private Intent scan(MainActivity activity, String code) {
        activity.findViewById(R.id.iv_scan).performClick();
        settle();
        Intent scanner = nextStarted(activity);
        // The scanner launch is checked first, so a tap that leads elsewhere fails here.
        assertEquals(DefinedActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner gets a copy of the launch intent plus the scanResult extra; its result code
        // and data go back to Main as the answer to that same launch.
        Activity defined = Robolectric.buildActivity(DefinedActivity.class,
                new Intent(scanner).putExtra("scanResult", code)).setup().get();
        shadowOf(activity).receiveResult(scanner, shadowOf(defined).getResultCode(), shadowOf(defined).getResultIntent());
        settle();
        Intent next = nextStarted(activity);
        // If Main started nothing, the application-level queue is read, so a screen started from
        // another context is still found; null when both are empty.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
