package com.syririo.linahu.aliowner.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syririo.linahu.aliowner.network.MultipartBuilder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The app's grab bag of small helpers: money text, the request key and the password encryption,
 * joining lists for request fields, multipart parts, and a few screen and clipboard helpers.
 * Several helpers are called under more than one name.
 */
public class MoneyFormatter {

    /**
     * Amounts with two decimals, e.g. 12 gives "12.00" and 3.456 gives "3.46".
     */
    public static String format(double amount) {
        // DecimalFormat rounds half-even, e.g. 0.125 gives "0.12". The pattern has no grouping, so
        // 1234567 gives "1234567.00", and the decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(amount);
    }

    public static String formatMoney(Double amount) {
        // A null amount throws NullPointerException when unboxed.
        return format(amount);
    }

    /**
     * The symmetric key of the request protocol (CryptoUtils): the first 16 hex digits of the MD5
     * of the app's package name, so every build of the app derives the same key.
     */
    public static String getKey(Context context) {
        // Changing the package name changes the key.
        return PasswordEncoder.encode(context.getPackageName()).substring(0, 16);
    }

    /**
     * Encrypts a (hashed) password for a request body with the protocol key.
     */
    public static String encrypt(String text, Context context) {
        try {
            // Any exception becomes an unchecked IllegalStateException, so callers need no try
            // block, but a failure ends the caller's flow.
            return CryptoUtils.encrypt(text, getKey(context));
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    public static String encryptPassword(String text, Context context) {
        return encrypt(text, context);
    }

    /**
     * Same as encrypt, despite the name and the overload with format(double).
     */
    public static String format(String text, Context context) {
        return encrypt(text, context);
    }

    /**
     * 6 to 12 characters, only digits and letters, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        // matches requires the whole text to fit, e.g. "abc123" passes, while "abcdef" and
        // "abc_12" fail. A null password throws NullPointerException.
        return password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,12}$");
    }

    /**
     * The items separated by commas, e.g. [a, b] gives "a,b"; an empty list gives "".
     */
    public static String join(List<String> items) {
        StringBuilder builder = new StringBuilder();
        // Items are not escaped: an item containing a comma cannot be told apart after joining,
        // and a null item appears as "null".
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }

    public static String joinList(List<String> items) {
        return join(items);
    }

    public static String joinStrings(List<String> items) {
        return join(items);
    }

    public static String listToString(List<String> items) {
        return join(items);
    }

    public static List<MultipartBody.Part> toParts(List<File> files, MediaType mediaType) {
        return MultipartBuilder.toParts(files, mediaType);
    }

    public static List<MultipartBody.Part> toMultipartParts(List<File> files, MediaType mediaType) {
        return MultipartBuilder.toParts(files, mediaType);
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        // Null or empty input gives null without decoding; bytes that do not decode also give
        // null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 2.5 dp at density 2 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    /**
     * versionName of the installed app, "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName itself is null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
