/*
 * Turns a pasted video page URL into a local video file. The extract button is gated: users who
 * are not VIP are sent to the VIP page while the charging flag from booleanToll is set, and
 * everyone else goes to resolveVideo. resolveVideo asks the server for download entries and
 * fetches the first one on a background thread, with a progress dialog driven by the download
 * callbacks. Once the download is saved, the file is broadcast to the media scanner. On create the
 * screen requests storage permissions and, on API 30 and above, all-files access; declining either
 * path can finish the activity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.ExtractVideoBean;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.utils.DownloadUtil;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.utils.Utils;
import com.dorrevex.homeworkmaster.widget.CommonDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ExtractVideoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_READ_EXTERNAL_STORAGE = 123;
    private static final int RC_WRITE_AND_READ_EXTERNAL_STORAGE = 300;
    private ImageView ivBack;
    private EditText etUrl;
    private TextView tvExtract;
    /**
     * Starts true, so the VIP gate applies until the booleanToll response arrives; a failed
     * request leaves it true.
     */
    private boolean channel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_video);
        ivBack = findViewById(R.id.iv_back);
        etUrl = findViewById(R.id.et_url);
        tvExtract = findViewById(R.id.tv_extract);
        tvExtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP users, or anyone while the flag is false, go straight to resolving; only
                // non-VIP users with charging on are redirected.
                if (!HomeworkLocalData.INSTANCE.isVip() && channel) {
                    startActivity(new Intent(ExtractVideoActivity.this, VipCenterActivity.class));
                } else {
                    resolveVideo();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the permission check and the charging query start on every create, before the user
        // can tap extract.
        requireWriteAndReadExternalStoragePermission();
        booleanToll(Util.getAppMetaData(this, "UMENG_CHANNEL"));
    }

    //是否开启收费
    private void booleanToll(String toString) {
        dealHttp(apiService.booleanToll(toString), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The server result is cast directly to boolean and replaces the default.
                channel = (boolean) object;
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /**
     * 解析视频
     */
    private void resolveVideo() {
        dealHttp(apiService.resolveVideo(etUrl.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The result arrives as a generic object, so it is serialised back to JSON and
                // read with a TypeToken as a list of ExtractVideoBean.
                List<ExtractVideoBean> list = GsonUtils.fromJson(GsonUtils.toJson(object), new TypeToken<List<ExtractVideoBean>>() {
                }.getType());
                // Only the first entry's URL is downloaded; a null or empty list does nothing,
                // with no dialog and no message.
                if (list != null && list.size() > 0) {
                    // Assigned before the thread starts because the download callbacks update and
                    // cancel this same dialog.
                    progressDialog = Utils.openAppProgressDialog(ExtractVideoActivity.this);
                    // The download runs off the main thread, and each callback below returns to it
                    // through runOnUiThread because it touches the dialog or shows a toast.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadVideo(list.get(0).getUrl());
                        }
                    }).start();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    ProgressDialog progressDialog = null;

    /**
     * Checked by onPermissionsDenied for permanent denial; the same two permissions are listed
     * again in requireWriteAndReadExternalStoragePermission and hasExteralPermissions.
     */
    String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private void DownloadVideo(String url) {
        Log.e("url", url);
        // The second argument is the folder name handed to DownloadUtil; on success the saved
        // file's absolute path comes back for the media scan.
        DownloadUtil.get().download(url, "dorrevex", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String absolutePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        ToastUtils.showShort("下载完成");
                        scanFile(ExtractVideoActivity.this, absolutePath);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress value from DownloadUtil goes to the dialog unchanged.
                        progressDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        });
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the media scanner indexes the
     * new video and gallery apps can list it.
     */
    private void scanFile(Context context, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16061: request code of the app settings dialog
        if (requestCode == 16061 && !hasExteralPermissions()) {
            finish();
        }
        //对android 11以上权限的管理
        if (requestCode == 153 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//启动管理所有文件只有 api>=30才有
            if (!Environment.isExternalStorageManager()) {
                finish();
            }

        }
    }

    @AfterPermissionGranted(RC_WRITE_AND_READ_EXTERNAL_STORAGE)
    private void requireWriteAndReadExternalStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With both permissions granted it moves on to the all-files check; otherwise
        // EasyPermissions shows the rationale and asks, and a later grant comes back here through
        // the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            isManager();//管理所有文件
        } else {
            //Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this, getString(R.string.permissions),
                    RC_WRITE_AND_READ_EXTERNAL_STORAGE, perms);
        }
    }


    /**
     * android 11中的存储
     */
    public boolean gtSdk30() {
        // Same threshold as Build.VERSION_CODES.R in onActivityResult.
        return android.os.Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Below API 30 nothing more is needed beyond the runtime permissions.
     */
    private void isManager() {
        if (gtSdk30()) {
            if (!Environment.isExternalStorageManager()) {
                getManager();
            }
        }
    }

    private void getManager() {
        // Choice 1 opens the system all-files access page for this package, with the result
        // handled in onActivityResult; any other value finishes the activity.
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int i) {
                if (i == 1) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 153);
                } else {
                    finish();
                }
            }
        }, getString(R.string.file_manger_msg));
        // Neither an outside tap nor the back key can dismiss the dialog, so the user must pick
        // one of its two outcomes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showShort(getString(R.string.permissions_error));
        // When a storage permission is permanently denied, AppSettingsDialog sends the user to
        // system settings, and the return arrives in onActivityResult under that dialog's request
        // code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(
                this.perms))) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.authorize_msg)
                    .setTitle(R.string.authorize_title_msg)
                    .setRationale(R.string.modify_permission_msg)
                    .build()
                    .show();
        }
    }

    /**
     * Used when returning from the settings screen to decide whether to close the activity.
     */
    private boolean hasExteralPermissions() {
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

}
