// Stand-in for AppUpdate 3.x's DownloadManager: asks in a dialog, downloads the APK over HTTP into the external cache, then opens the installer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager sInstance;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private String apkVersionName;
    private int apkVersionCode;
    private String apkDescription;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        sInstance.context = context;
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * apkVersionCode is stored but never read, so the dialog always appears. AppUpdate shows it
     * only when that code is newer than the installed app's.
     */
    public void download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.forcedUpgrade)
                .setPositiveButton("升级", (dialog, which) -> start());
        if (!configuration.forcedUpgrade) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        Context appContext = context.getApplicationContext();
        if (configuration.showBgdToast) {
            Toast.makeText(appContext, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        File apk = new File(appContext.getExternalCacheDir(), apkName);
        Handler handler = new Handler(Looper.getMainLooper());
        // A plain thread downloads with no progress shown, and smallIcon and showNotification are
        // never read. AppUpdate downloads in a service that reports progress in a notification.
        new Thread(() -> {
            boolean done = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                done = true;
            } catch (Exception e) {
                if (configuration.enableLog) {
                    Log.e(TAG, "download failed: " + apkUrl, e);
                }
            }
            boolean success = done;
            handler.post(() -> finish(appContext, apk, success));
        }).start();
    }

    private void finish(Context appContext, File apk, boolean success) {
        downloading = false;
        if (!success) {
            Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!configuration.jumpInstallPage) {
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk);
            appContext.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            Log.e(TAG, "cannot open the installer for " + apk, e);
        }
    }
}
