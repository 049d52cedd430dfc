/*
 * Checks the personal QR screen: the logged-in user's name and mobile appear, and the img field of
 * the qrcode reply, sent as base64, ends up as a BitmapDrawable on iv_qr_code.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineQRCodeTest extends JobTest {

    /** The user's name and mobile are shown with the QR picture the server sends as base64. */
    @Test
    public void showsMyQrCode() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"userName\":\"王五\",\"currentRole\":4,\"authState\":2}");
        backend.answer("qrcode", "{\"img\":\"iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAAAAABX3VL4AAAAC0lEQVR4nGNgAAEAAAYAAf6MZ8gAAAAASUVORK5CYII=\"}");
        MineQRCodeActivity activity = open(MineQRCodeActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("王五"));
        assertTrue(AppRun.visibleTexts(activity).contains("13800001111"));
        Drawable qr = ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable();
        // The drawable's string form is the failure message, so an unexpected type or null is
        // named in the report.
        assertTrue(String.valueOf(qr), qr instanceof BitmapDrawable);
        // The test expects the bitmap to be 2 pixels wide, which ties it to the sent picture.
        assertEquals(2, ((BitmapDrawable) qr).getBitmap().getWidth());
    }
}
