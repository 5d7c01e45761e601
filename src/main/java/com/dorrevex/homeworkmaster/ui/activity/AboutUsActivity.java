/*
 * About screen. onCreate binds views, wires click handlers and starts three dealHttp requests: the
 * latest version, the filing and algorithm info, and the contact list, whose results fill shared
 * fields and the contact RecyclerView. Upgrading runs in fixed order: the upgrade tap checks the
 * storage permissions, Android 11 and later also need all-files access, then loadData opens a
 * progress dialog and downloads on a background thread, and install passes the file to the system
 * installer. Contact rows copy their text, or for phone entries open a call dialog.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AppVersionEntity;
import com.dorrevex.homeworkmaster.http.Entity.ContactEntity;
import com.dorrevex.homeworkmaster.http.Entity.MathEntity;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.utils.DownloadUtil;
import com.dorrevex.homeworkmaster.utils.Utils;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;
import com.dorrevex.homeworkmaster.widget.PhoneDialog;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AboutUsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private LinearLayout llUpgrade;
    private TextView tvUpgrade;
    private LinearLayout llPrivate;
    private LinearLayout llAgreement;
    private TextView tvIsNew;
    private RecyclerView rvContact;
    /**
     * Backing list of the adapter. It starts empty and getContactWayList appends to it, so rows
     * appear only after that response.
     */
    private List<ContactEntity> list;
    private CommonRecycleViewAdapter<ContactEntity> adapter;
    /**
     * Created in loadData before the download starts. The download callbacks update it and cancel
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * dialog explains the storage permission and phoneDialog the phone permission. Each is shown
     * while a system request is pending and dismissed when the result arrives.
     */
    private PermissionDialog dialog, phoneDialog;
    private static final int RC_WRITE_AND_READ_EXTERNAL_STORAGE = 300;
    private LinearLayout llSdk;
    private LinearLayout llMath;
    private TextView tvNum;
    private ImageView ivBack;
    /**
     * Stays null until the version request succeeds, so upgrade taps before then do nothing.
     */
    private AppVersionEntity appVersionEntity;
    /**
     * Checked in onPermissionsDenied to decide whether to offer the app settings screen.
     */
    String[] perms = {Manifest.permission
            .WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Filing link set by getMath. Until that response it is null, so taps on tvNum do nothing.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        dialog = new PermissionDialog(this, "存储权限使用说明", "用于读取、写入文件、获取图片、更改头像。",
                R.style.DialogStyle);
        phoneDialog = new PermissionDialog(this, "电话权限使用说明", "用于拨打电话。",
                R.style.DialogStyle);
        llUpgrade = findViewById(R.id.ll_upgrade);
        tvUpgrade = findViewById(R.id.tv_upgrade);
        llPrivate = findViewById(R.id.ll_private);
        llAgreement = findViewById(R.id.ll_agreement);
        tvIsNew = findViewById(R.id.tv_is_new);
        rvContact = findViewById(R.id.rv_contact);
        llSdk = findViewById(R.id.ll_sdk);
        llMath = findViewById(R.id.ll_math);
        tvNum = findViewById(R.id.tv_num);
        ivBack = findViewById(R.id.iv_back);
        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<ContactEntity>(AboutUsActivity.this, R.layout.item_contact, list) {

            @Override
            public void convert(ViewHolderHelper helper, ContactEntity contactEntity) {
                // Only rows named mobile or telephone (手机 / 电话) show the arrow and react to item
                // clicks. Every other row shows a copy button instead.
                if (contactEntity.getName().equals("手机") || contactEntity.getName().equals("电话")) {
                    helper.setVisible(R.id.tv_copy, false);
                    helper.setVisible(R.id.iv_right, true);
                } else {
                    helper.setVisible(R.id.tv_copy, true);
                    helper.setVisible(R.id.iv_right, false);
                }
                helper.setText(R.id.tv_content, contactEntity.getContact());
                helper.setText(R.id.tv_contact, contactEntity.getName() + "联系");
                helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the contact text on the system clipboard as plain text, replacing
                        // whatever was there.
                        ClipData clip = ClipData.newPlainText("Copied Text", contactEntity.getContact());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show("复制成功");
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup view, View itemView, Object o, int position) {

                // Clicks on non-phone rows are ignored here, because those rows rely on their copy
                // button.
                if (list.get(position).getName().equals("手机") || list.get(position).getName().equals("电话")) {
                    PhoneDialog contactDialog = new PhoneDialog(AboutUsActivity.this, list.get(position).getIcon(), list.get(position).getContact(), list.get(position).getName(), new PhoneDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int type) {
                            // Type 1 is the dialog's call action. Without CALL_PHONE, it shows the
                            // explanation and asks for the permission. The result only dismisses
                            // dialogs in onRequestPermissionsResult, so the call is made on a
                            // later tap once the permission is held.
                            if (type == 1) {
                                if (ActivityCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    phoneDialog.show();
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    return;
                                }
                                PhoneUtils.call(list.get(position).getContact());
                                phoneDialog.dismiss();
                            }
                        }
                    });
                    contactDialog.show();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup view, View itemView, Object o, int position) {
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AboutUsActivity.this);
        rvContact.setAdapter(adapter);
        rvContact.setLayoutManager(linearLayoutManager);
        // The three requests start together. Each callback updates only its own views and fields,
        // so the order in which they finish does not matter.
        getAppVersionInfo();
        getContactWayList();
        tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until getAppVersionInfo has stored a version, because loadData reads the
                // download URL from it.
                if (appVersionEntity != null) {
                    requireWriteAndReadExternalStoragePermission();
                }
            }
        });
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent(AboutUsActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementActivity.Companion.open(AboutUsActivity.this);
            }
        });
        llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUsActivity.this, WebActivity.class);
                // Opens the fixed user agreement page in WebActivity, in the same way as the
                // filing link.
                intent.putExtra("url", "http://203.0.113.10:19111/ai/yonghuxieyi.html");
                startActivity(intent);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutUsActivity.this, SdkActivity.class));
            }
        });
        llMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutUsActivity.this, MathPublicActivity.class));
            }
        });
        // Enlarges the back button's touch area by 8dp, converted to pixels, without changing its
        // layout.
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(8));
        getMath();
    }

    /**
     * 获取app版本信息
     */
    private void getAppVersionInfo() {
        dealHttp(apiService.getAppVersionInfo(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                appVersionEntity = GsonUtils.fromJson(GsonUtils.toJson(data), AppVersionEntity.class);
                if (appVersionEntity != null) {
                    // Any difference between the installed version name and the server's number
                    // shows the upgrade button, for example installed "1.2.0" against "1.3.0".
                    // This is plain string inequality, not an ordering, so a lower server number
                    // also shows it.
                    if (!AppUtils.getAppVersionName().equals(appVersionEntity.getNo())) {
                        tvIsNew.setVisibility(View.GONE);
                        tvUpgrade.setVisibility(View.VISIBLE);
                    } else {
                        tvIsNew.setVisibility(View.VISIBLE);
                        tvUpgrade.setVisibility(View.GONE);
                    }
                } else {
                    // A null parse result is handled the same as being up to date.
                    tvIsNew.setVisibility(View.VISIBLE);
                    tvUpgrade.setVisibility(View.GONE);
                }
            }

            // A failure leaves both labels with the visibility set in the layout.
            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * 备案号
     */
    private void getMath() {
        dealHttp(apiService.getIcpAlgorithm(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                MathEntity mathEntity = GsonUtils.fromJson(GsonUtils.toJson(data), MathEntity.class);
                tvNum.setText(mathEntity.getIcpName());
                // The filing name is set before the flags are read. A value of "0" hides the
                // filing text, and a separate "0" flag hides the algorithm entry row.
                if (mathEntity.getIcpShow().equals("0")) {
                    tvNum.setVisibility(View.GONE);
                }
                if (mathEntity.getAlgorithmWoleShow().equals("0")) {
                    llMath.setVisibility(View.GONE);
                }
                // Stored for the tvNum click handler, which opens it only when it is not empty.
                url = mathEntity.getIcpLink();
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * 获取联系方式
     */
    private void getContactWayList() {
        dealHttp(apiService.getContactWayList(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                List<ContactEntity> listContact = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<ContactEntity>>() {
                }.getType());
                // Appends rather than replaces, so each successful response adds its entries to
                // any already shown.
                list.addAll(listContact);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * Passes the URL and "dorrevex" to DownloadUtil. Every callback switches to the UI thread with
     * runOnUiThread before it touches progressDialog or shows a toast.
     */
    private void DownloadApp(String url) {
        DownloadUtil.get().download(url, "dorrevex", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        ToastUtils.showShort("下载完成");
                        // Installation starts only after a successful download, using the path
                        // that DownloadUtil reports.
                        install(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
     * EasyPermissions calls this method again once every permission requested with code 300 is
     * granted. So the grant path continues through isManager, and onPermissionsGranted needs no
     * code of its own.
     */
    @AfterPermissionGranted(RC_WRITE_AND_READ_EXTERNAL_STORAGE)
    private void requireWriteAndReadExternalStoragePermission() {
        String[] permission = {Manifest.permission
                .WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if ((EasyPermissions.hasPermissions(this, permission))) {
            // 有权限
            isManager();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(this, getString(R.string.permissions), RC_WRITE_AND_READ_EXTERNAL_STORAGE, permission);
            // The explanation dialog is shown alongside the system request and dismissed in
            // onRequestPermissionsResult.
            dialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 153 is the request code getManager uses for the all-files access screen. If the user
            // returns without granting access, nothing happens and the upgrade has to be tapped
            // again.
            case 153:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        loadData();
                    }
                }
                ;
                break;
        }
    }

    /**
     * 判断版本
     */
    public boolean gtSdk30() {
        // API 30 is Android 11, where broad file access needs the separate all-files manager
        // grant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Gate between the storage permission and the download. On API 30 and later it also needs
     * all-files access, while older versions go straight to the download.
     */
    private void isManager() {
        if (gtSdk30()) {
            //判断是否是管理模式
            //Android 11以上
            if (Environment.isExternalStorageManager()) {
                loadData();
            } else {
                getManager();
            }
        } else {
            //其它的
            loadData();
        }
    }

    /**
     * Must run on the UI thread. It creates the progress dialog first, because DownloadApp's
     * callbacks use it, and then starts the download on a new thread.
     */
    private void loadData() {
        progressDialog = Utils.openAppProgressDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // appVersionEntity is set here, because the only route to this point starts from
                // an upgrade tap that checks it.
                DownloadApp(appVersionEntity.getUrl());
            }
        }).start();
    }

    /**
     * Shows the storage explanation and a dialog that cannot be cancelled. Confirming (type 1)
     * opens the system all-files access screen for this package with request code 153, and any
     * other choice closes this activity.
     */
    private void getManager() {
        dialog.show();
        CommonDialog commonDialog = new CommonDialog(AboutUsActivity.this, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int type) {
                dialog.dismiss();
                if (type == 1) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 153);
                } else {
                    finish();
                }
            }
        }, getString(R.string.file_manger_msg));
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and rerun
     * the annotated method. Afterwards both explanation dialogs are dismissed for any request
     * code, including the phone request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case RC_WRITE_AND_READ_EXTERNAL_STORAGE:
                // 全部授权后由 requireWriteAndReadExternalStoragePermission 继续处理
                break;

        }
    }

    /**
     * Runs for any denied request code. The settings dialog is offered only when one of the
     * storage permissions in perms has been permanently denied.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showShort(getString(R.string.permissions_error));
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(this.perms))) {
            new AppSettingsDialog.Builder(this).setPositiveButton(R.string.authorize_msg).setTitle(R.string.authorize_title_msg).setRationale(R.string.modify_permission_msg).build().show();
        }
    }

    /**
     * 请求是否有访问文件的权限(读写SD卡权限)
     *
     * @return 有权限 或者 没有权限
     */
    private boolean hasExteralPermissions() {
        // True only when both storage permissions are held.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds a content URI through the FileProvider whose authority is the package name plus
     * ".fileProvider", which must match the provider declared in the manifest. The read-grant flag
     * lets the installer open the file, and a failure to start the installer is only printed.
     */
    private void install(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
