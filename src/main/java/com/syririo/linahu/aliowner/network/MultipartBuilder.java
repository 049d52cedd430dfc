package com.syririo.linahu.aliowner.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns files into the multipart parts of the upload endpoints: one "file" part per file, named
 * after the file. The media type is that of each part's body (null: none is sent).
 */
public class MultipartBuilder {

    public static List<MultipartBody.Part> toParts(List<File> files, MediaType mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Every part carries the form name "file", so several files arrive as repeated fields. An
        // empty list gives no parts.
        for (File file : files) {
            // The body reads the file only when the request is written, so the file must still
            // exist then.
            RequestBody body = RequestBody.create(mediaType, file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    public static List<MultipartBody.Part> build(List<File> files, MediaType mediaType) {
        return toParts(files, mediaType);
    }

    public static List<MultipartBody.Part> buildParts(List<File> files, MediaType mediaType) {
        return toParts(files, mediaType);
    }

    public static List<MultipartBody.Part> filesToParts(List<File> files, MediaType mediaType) {
        return toParts(files, mediaType);
    }
}
