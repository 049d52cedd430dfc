/*
 * Runs the paper invoice application. The company info answer fills the screen, and the completion
 * dialog checks the courier fields first and the photo second. The photo is uploaded as multipart,
 * and invoice/add is then sent with the returned address. The first upload is answered with a 500
 * failure, so retrying from the same dialog with a new photo is covered too.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MakeInvoiceTest extends JobTest {

    /** A paper invoice with courier details and a photo is uploaded and applied for; a failed upload frees the
     * screen, and a photo picked again replaces the first. */
    @Test
    public void appliesForPaperInvoice() throws Exception {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("getCompanyInfo", "{\"co_name\":\"Tajian Leasing\",\"tax_number\":\"TX-1\"}")
                .fail("file/uploadImage", 500, "图片上传失败")
                .answer("invoice/add", "\"\"");
        // The FROM_TYPE 0 in the intent comes back as fromType 0 in the request.
        MakeInvoiceActivity activity = open(MakeInvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MakeInvoiceActivity.class).putExtra("FROM_TYPE", 0));
        assertTrue(AppRun.visibleTexts(activity).contains("Tajian Leasing"));

        activity.findViewById(R.id.btn_complete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("快递公司不能为空", lastToast());
        ((EditText) dialog.findViewById(R.id.et_express_company)).setText("SF Express");
        ((EditText) dialog.findViewById(R.id.et_express_number)).setText("SF123");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("发票照片不能为空", lastToast());

        dialog.findViewById(R.id.iv_image).performClick();
        // The file's content is never checked; three bytes just make it a non-empty file.
        File photo = File.createTempFile("invoice", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(activity, photo);
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("图片上传失败", lastToast());
        // After the failed upload the latest dialog is the submit loading dialog. It must be
        // dismissed so the courier dialog can be used again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the submit loading

        // From here on the upload answers with a list of addresses, and that address becomes
        // invoiceImage.
        backend.answer("file/uploadImage", "[\"http://img/invoice.jpg\"]");
        dialog.findViewById(R.id.iv_image).performClick();
        File second = File.createTempFile("second", ".jpg");
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        pickPhoto(activity, second);
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();

        assertTrue(backend.last("file/uploadImage").multipart);
        String upload = backend.last("file/uploadImage").params;
        // Counts the name="file" parts: split with limit -1 keeps trailing empty pieces, so the
        // piece count minus one is the number of matches. A count of one means the second photo
        // replaced the first.
        assertEquals(1, upload.split("name=\"file\"", -1).length - 1); // only the photo the dialog shows
        JsonObject body = backend.last("invoice/add").json();
        assertEquals(1, body.get("type").getAsInt());
        assertEquals(0, body.get("fromType").getAsInt());
        assertEquals("SF Express", body.get("expressCompany").getAsString());
        assertEquals("SF123", body.get("expressNumber").getAsString());
        assertEquals("http://img/invoice.jpg", body.get("invoiceImage").getAsString());
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}
