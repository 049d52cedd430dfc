/*
 * Covers an owner's actions on an employed driver, each reached through openEmployedDriver.
 * Renewal and dismissal each reject a confirm without a date, then accept the date picker's
 * preset. Renewal sends the record id with the new end date, and dismissal sends today's date.
 * Work records load by driver id, and a confirmed delete sends the record id and reloads the list.
 * The insurance screen uploads a picked photo and saves its address against the record id. The
 * local tapText finds a button by its visible label.
 */
package com.syririo.linahu.aliowner.module.driver.info;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.driver.UploadSafePictureActivity;
import com.syririo.linahu.aliowner.module.driver.list.DriverListActivity;
import com.syririo.linahu.aliowner.module.driver.workrecord.WorkRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DriverInfoTest extends JobTest {

    /** An employed driver's contract is renewed ("请选择结束日期" first) and his dismissal set ("请选择日期" first). */
    @Test
    public void renewsAndDismissesAnEmployedDriver() {
        DriverInfoActivity info = openEmployedDriver();
        // These answers are set after the detail screen is open; they are only needed once the
        // dialogs confirm.
        backend.answer("driver/continueContract", "\"\"");
        backend.answer("driver/dismissDriver", "\"\"");

        info.findViewById(R.id.btn_continue).performClick();
        Dialog renew = ShadowDialog.getLatestDialog();
        // Confirming before any date is picked reaches the missing-end-date toast.
        renew.findViewById(R.id.tvSure).performClick();
        assertEquals("请选择结束日期", lastToast());
        renew.findViewById(R.id.tvEndDate).performClick();
        // Confirms the date picker with its preset value.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        renew.findViewById(R.id.tvSure).performClick();
        settle();
        // The record id "77" is ownerAndDriverId from the details answer, not the driver id 5. The
        // end date is whatever the picker yields on a plain confirm.
        assertEquals("{\"id\":\"77\",\"contractEndTime\":\"2030-12-30\"}", backend.last("driver/continueContract").params);
        assertEquals("续约成功", lastToast());

        info.findViewById(R.id.btn_dismiss).performClick();
        Dialog dismiss = ShadowDialog.getLatestDialog();
        // The dismissal dialog also refuses a confirm until a date is chosen.
        dismiss.findViewById(R.id.tvSure).performClick();
        assertEquals("请选择日期", lastToast());
        dismiss.findViewById(R.id.tvDate).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        dismiss.findViewById(R.id.tvSure).performClick();
        settle();
        JsonObject body = backend.last("driver/dismissDriver").json();
        assertEquals("77", body.get("id").getAsString());
        // Dismissal defaults to today, so the expected value is built from the current date in the
        // same yyyy-MM-dd pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), body.get("terminationTime").getAsString());
        assertEquals("解聘成功", lastToast());
    }

    /** The driver's work records (driver/workRecord) are listed, and one is deleted after its confirmation. */
    @Test
    public void listsAndDeletesWorkRecords() {
        DriverInfoActivity info = openEmployedDriver();
        backend.answer("driver/workRecord", "{\"totalPage\":1,\"list\":[{\"id\":9,\"orderNumber\":\"DD2030\",\"hireType\":1,"
                + "\"vehicleType\":1,\"workTime\":{\"data\":{\"monthBeginDate\":\"2030-01-01\",\"monthEndDate\":\"2030-01-31\"}}}]}");
        backend.answer("driver/workRecordDelete", "\"\"");

        // The work-record row starts WorkRecordActivity, whose Intent is opened on the next line.
        info.findViewById(R.id.cl_work_record).performClick();
        WorkRecordActivity records = open(WorkRecordActivity.class, nextStarted(info));
        // driveId is the driver id 5 from the list row, unlike the record id used by renewal and
        // dismissal.
        assertEquals(5, backend.last("driver/workRecord").json().get("driveId").getAsInt());
        assertTrue(AppRun.visibleTexts(records).contains("DD2030"));

        ((RecyclerView) records.findViewById(R.id.rcv_work_record)).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // The delete only goes out after its confirm dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Only the id 9 of the deleted entry is sent.
        assertEquals("{\"id\":9}", backend.last("driver/workRecordDelete").params);
        // Two list requests: the first on open and one more after the delete.
        assertEquals(2, backend.received("driver/workRecord").size());
    }

    /** A picked insurance photo is uploaded and saved on the driver (driver/driverInsurancePhoto), "上传成功". */
    @Test
    public void uploadsTheInsurancePhoto() throws Exception {
        DriverInfoActivity info = openEmployedDriver();
        backend.answer("file/uploadImage", "[\"http://img/insurance.jpg\"]");
        backend.answer("driver/driverInsurancePhoto", "\"\"");

        info.findViewById(R.id.cl_insurance).performClick();
        UploadSafePictureActivity upload = open(UploadSafePictureActivity.class, nextStarted(info));
        // iv_more starts picking, and the picked file is uploaded at once; no separate submit is
        // needed.
        upload.findViewById(R.id.iv_more).performClick();
        File photo = File.createTempFile("insurance", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(upload, photo);
        settle();

        assertTrue(backend.last("file/uploadImage").multipart);
        // The photo is saved against the same record id "77", with the address returned by the
        // upload.
        assertEquals("{\"id\":\"77\",\"insurancePhoto\":\"http://img/insurance.jpg\"}", backend.last("driver/driverInsurancePhoto").params);
        assertEquals("上传成功", lastToast());
    }

    /** Opens an employed driver (contract until 2030-06-30) from the working tab of the driver list. */
    private DriverInfoActivity openEmployedDriver() {
        // Every test here starts through this path, so the details answer and its ownerAndDriverId
        // apply to all of them.
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("driver/driverList", "{\"totalPage\":1,\"list\":[{\"id\":5,\"recordId\":51,\"name\":\"Li Si\","
                + "\"type\":\"汽车吊\",\"status\":\"1\",\"time\":\"\",\"unpaidWages\":\"0\",\"terminationTime\":\"\"}]}");
        backend.answer("driver/driverDetails", "{\"id\":5,\"name\":\"Li Si\",\"type\":\"汽车吊\",\"ownerAndDriverId\":\"77\","
                + "\"contractBegin\":\"2024-01-01\",\"contractEnd\":\"2030-06-30\",\"isDismissal\":0}");
        DriverListActivity list = open(DriverListActivity.class);
        // The working tab triggers a fresh driver/driverList load, so settle before the rows are
        // read.
        list.findViewById(R.id.tvWorking).performClick();
        settle();
        ((RecyclerView) list.findViewById(R.id.rcv_driver)).getChildAt(0).findViewById(R.id.cl_driver).performClick();
        // Opens the detail screen with the exact Intent the list row started, so the driver id it
        // carries reaches the details request.
        return open(DriverInfoActivity.class, nextStarted(list));
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text, clicks it and
     * returns true; returns false if no view matches. contentEquals compares against the
     * CharSequence, so styled text still matches. For example, on a dialog's decor view it walks
     * each group's children in index order and stops at the first "确定".
     */
    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        // A TextView with other text, or any non-group view, ends its branch; only groups are
        // searched further.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first hit, so only one view is clicked even if the label appears
                // more than once.
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
