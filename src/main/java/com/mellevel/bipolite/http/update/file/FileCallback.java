/*
 * Receives a Retrofit download response and writes its body to destFileDir/destFileName on a new
 * background thread, so the main thread never blocks on the stream. Progress, success and write
 * failures are posted through a Handler on the main looper, so subclasses may update views in
 * onLoading, onSuccess and onFailure. A non-success response instead calls onFailure directly from
 * onResponse, without starting a thread. onFailure comes from Retrofit's Callback and is left for
 * subclasses to implement.
 */
package com.mellevel.bipolite.http.update.file;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a download to destFileDir/destFileName off the main thread and reports, on the main
 * thread, the bytes written so far (onLoading), the saved file (onSuccess) or the failure
 * (onFailure).
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    /**
     * Bound to the main looper when the callback is constructed, whatever thread builds it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // A non-2xx status or a missing body is reported as an IOException naming the code, e.g.
        // "HTTP 404", and nothing is written.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // A new thread is started for each download, and nothing here stops it once it has
        // started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = saveFile(response.body());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailure(call, e);
                        }
                    });
                }
            }
        }).start();
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // OkHttp gives -1 when the length is unknown, and onLoading then receives -1 as total.
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out;
        // The output stream is opened in its own try so that, if it fails, the input is closed
        // before rethrowing; the finally below would not cover this case, because out is not yet
        // set.
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sum += n;
                // Copied into a final local because the Runnable runs later while sum keeps
                // growing; after three full 8192-byte reads it posts 24576.
                final long progress = sum;
                // One message is posted per read, so a large file queues many onLoading calls on
                // the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoading(progress, total);
                    }
                });
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
