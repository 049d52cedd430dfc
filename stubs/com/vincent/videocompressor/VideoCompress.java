// Stand-in for VideoCompressor (com.vincent.videocompressor, source module, no coordinate), which no registry serves
// here: nothing can compress video, so src is copied to dest as it is (onStart now, the rest on the main looper).
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public static void compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                main.post(listener::onFail);
                return;
            }
            main.post(() -> {
                // This is the only progress call, at 100; the library reports progress while it
                // compresses.
                listener.onProgress(100);
                listener.onSuccess();
            });
        }, "VideoCompress").start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
