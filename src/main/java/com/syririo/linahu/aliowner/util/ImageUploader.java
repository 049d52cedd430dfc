package com.syririo.linahu.aliowner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syririo.linahu.aliowner.bean.other.Image;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked pictures for upload: each is shrunk by halving until its longer side is at
 * most 1280 pixels and saved as a JPEG in the cache folder. A file that does not decode as a
 * picture (e.g. a video) is passed on as it is. The callback runs before the call returns, with
 * the files in the order of the input.
 * upload, toFiles, prepareFiles and compress are one call; so are upload, prepareImages and
 * toImageFiles for named images.
 */
public class ImageUploader {

    private static final int MAX_SIDE = 1280;

    public interface FileUploadCallback {
        void onFilesReady(List<File> files);
    }

    public interface ImageUploadCallback {
        void onUploaded(List<ImageFile> files);
    }

    /**
     * Adds nothing to ImageUploadCallback; either can be passed.
     */
    public interface UploadCallback extends ImageUploadCallback {
    }

    /**
     * Both upload overloads erase to the same List parameter, so only the callback type tells them
     * apart. Decoding and writing run on the calling thread and block it until done.
     */
    public static void upload(Context context, List<String> paths, FileUploadCallback callback) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(compressFile(context, path));
        }
        // An empty paths list gives the callback an empty list.
        callback.onFilesReady(files);
    }

    public static void toFiles(Context context, List<String> paths, FileUploadCallback callback) {
        upload(context, paths, callback);
    }

    public static void prepareFiles(Context context, List<String> paths, FileUploadCallback callback) {
        upload(context, paths, callback);
    }

    public static void compress(Context context, List<String> paths, FileUploadCallback callback) {
        upload(context, paths, callback);
    }

    /**
     * Each image keeps its form field name, so the presenter can sort the files by field.
     */
    public static void upload(Context context, List<Image> images, ImageUploadCallback callback) {
        List<ImageFile> files = new ArrayList<>();
        for (Image image : images) {
            // The field name goes with the compressed file, or with the original file when it was
            // passed through.
            files.add(new ImageFile(image.getName(), compressFile(context, image.getPath())));
        }
        callback.onUploaded(files);
    }

    public static void prepareImages(Context context, List<Image> images, ImageUploadCallback callback) {
        upload(context, images, callback);
    }

    public static void toImageFiles(Context context, List<Image> images, ImageUploadCallback callback) {
        upload(context, images, callback);
    }

    private static File compressFile(Context context, String path) {
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Decoding bounds reads only the header. A width or height of 0 or -1 means the file is
        // not a picture, so it goes up unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halving until the longer side fits, e.g. 4000x3000: 4000/2 = 2000 is still above 1280,
        // and 4000/4 = 1000 stops at 4, giving 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        // nanoTime keeps the names apart within one batch; the files stay in the cache folder
        // after this call.
        File target = new File(context.getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            // Quality 80; JPEG has no alpha channel, so transparency in the source is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write falls back to the original file, so the list still has one file per
            // input.
            return source;
        } finally {
            // Runs after compress has written, on success and on failure alike.
            bitmap.recycle();
        }
    }
}
