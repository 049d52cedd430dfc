// Stand-in for OkGo (com.lzy.net:okgo:3.0.4), which no registry serves here: saves the response body as
// <external storage>/download/<last URL segment>, reporting progress on the main looper.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback {
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(Response<File> response);

    public void downloadProgress(Progress progress) {
    }

    public void onError(Response<File> response) {
        Log.w("OkGo", "download failed", response.getException());
    }

    /** Writes the body to the file; runs on OkHttp's thread. */
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        List<String> segments = response.request().url().pathSegments();
        // Only the last URL segment names the file. OkGo's own FileCallback, given no name, first
        // looks at the Content-Disposition header.
        String name = segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        long total = response.body().contentLength();
        long done = 0;
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= 300) {
                    lastPost = now;
                    postProgress(done, total);
                }
            }
        }
        postProgress(done, total);
        return file;
    }

    private void postProgress(long currentSize, long totalSize) {
        // Only the two sizes are reported here. OkGo's own Progress also carries the fraction done
        // and the speed.
        Progress progress = new Progress();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        main.post(() -> downloadProgress(progress));
    }
}
