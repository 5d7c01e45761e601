/*
 * Downloads a URL with one shared OkHttpClient and writes the body into a directory under external
 * storage, naming the file after the URL's last path segment. download enqueues the request and
 * returns at once. The OkHttp callback then creates the directory with isExistDir, streams the
 * body in 2 KB chunks and reports progress, success or failure to the OnDownloadListener. Those
 * callbacks run on OkHttp's worker thread, so UI updates need switching to the main thread. Each
 * request ends in onDownloadSuccess or onDownloadFailed, and onDownloading fires only when the
 * whole percent changes.
 */
package com.dorrevex.homeworkmaster.utils;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Lazily created so that every download shares one client and its connection pool.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 下载文件，回调在子线程中执行
     *
     * @param url      下载连接
     * @param saveDir  储存下载文件的 SDCard 目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, and it does so
        // on the caller's thread, before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A response that isn't 2xx is closed right away, which releases the connection,
                // and no file is created.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    // contentLength is -1 when the server sends no length. Then no progress is
                    // reported, only the final success.
                    long total = body.contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    // An existing file with the same name is overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // -1 ensures the first computed percent, even 0, is reported.
                    int lastProgress = -1;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: 1,536 of 10,240 bytes gives 15. Only a change from the last
                            // value calls onDownloading, so there are at most 101 calls (0 to
                            // 100).
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中，进度变化时才通知
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException ignored) {
                    }
                    // Closing the response last releases the connection after the stream and file
                    // are closed.
                    response.close();
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在，不存在则创建
     *
     * @param saveDir 目录名
     * @return 目录的绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false both when creation fails and when the directory already exists, so
        // isDirectory tells the two apart.
        if (!downloadFile.mkdirs() && !downloadFile.isDirectory()) {
            throw new IOException("cannot create " + downloadFile.getAbsolutePath());
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 从下载连接中解析出文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         *
         * @param path 下载好的文件路径
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度（0 - 100）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
