/*
 * Hooks into the permission library's request flow so that, before anything reaches the system,
 * launchPermissionRequest shows a CommonDialog2 explaining what the requested permissions are for.
 * Only the dialog's OK button runs the library's request callback. The title and body are built
 * from the permission list through getName and getUsage, and entries that map to the same text are
 * merged. When the user cancels the explanation or the library reports a denial, onDenied closes
 * the activity, but only if the interceptor was built with finishOnDenied true.
 */
package com.dorrevex.homeworkmaster.utils.permissions;

import android.Manifest;
import android.app.Activity;

import com.dorrevex.homeworkmaster.widget.CommonDialog2;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 权限申请拦截：申请前先弹窗说明权限用途，用户同意后再向系统申请；被拒绝时提示用户
 */
public class PermissionInterceptor implements OnPermissionInterceptor {

    /**
     * 权限被拒绝（或不同意申请）时是否关闭当前界面，用于没有该权限就无法使用的界面
     */
    private final boolean finishOnDenied;

    public PermissionInterceptor() {
        // The no-argument form keeps the current screen open when permissions are refused.
        this(false);
    }

    public PermissionInterceptor(boolean finishOnDenied) {
        this.finishOnDenied = finishOnDenied;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<IPermission> requestList, Runnable request) {
        // On an activity that is closing, no dialog is attached to its going-away window, and the
        // request callback is never run.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new CommonDialog2(activity)
                .setTitle(getTitle(requestList))
                .setDesc(getDescription(requestList))
                .setBtnCancel("取消")
                .setBtnOk("去授权")
                .setClickListener(new CommonDialog2.onDialogClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling the explanation is handled as a denial, so a screen built
                        // with finishOnDenied closes here too, and the system is never asked.
                        onDenied(activity);
                    }

                    @Override
                    public void onOk() {
                        // Running the library's callback is the step that actually sends the
                        // system permission request.
                        request.run();
                    }
                })
                .show();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<IPermission> requestList, List<IPermission> deniedList) {
        // Reuses the title text with "使用说明" removed, so a denied camera permission gives "相机权限"
        // and the toast reads "相机权限未开启，请在设置中手动打开".
        ToastUtils.showShort(getTitle(deniedList).replace("使用说明", "") + "未开启，请在设置中手动打开");
        onDenied(activity);
    }

    private void onDenied(Activity activity) {
        // Does nothing unless finishOnDenied was set, and an activity that is already finishing is
        // left alone.
        if (finishOnDenied && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 说明弹窗标题，如"相机权限使用说明"
     */
    private String getTitle(List<IPermission> permissions) {
        // Names are joined with "、", and a name already present in the text is skipped, so CAMERA
        // plus READ and WRITE storage gives "相机、存储权限使用说明". The check is a substring search over
        // the text built so far. An empty list yields just "权限使用说明".
        StringBuilder sb = new StringBuilder();
        for (IPermission permission : permissions) {
            String name = getName(permission);
            if (sb.indexOf(name) < 0) {
                if (sb.length() > 0) sb.append("、");
                sb.append(name);
            }
        }
        return sb + "权限使用说明";
    }

    private String getDescription(List<IPermission> permissions) {
        // Merges the same way getTitle does but puts one usage per line, so the three storage
        // permissions share one sentence that appears once.
        StringBuilder sb = new StringBuilder();
        for (IPermission permission : permissions) {
            String usage = getUsage(permission);
            if (sb.indexOf(usage) < 0) {
                if (sb.length() > 0) sb.append("\n");
                sb.append(usage);
            }
        }
        return sb.toString();
    }

    private String getName(IPermission permission) {
        // A permission outside the listed cases falls back to its raw permission name string.
        switch (permission.getPermissionName()) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            default:
                return permission.getPermissionName();
        }
    }

    private String getUsage(IPermission permission) {
        switch (permission.getPermissionName()) {
            case Manifest.permission.CAMERA:
                return "用于拍照、拍视频上传等。";
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "用于读取、写入文件、获取图片、更改头像。";
            default:
                // Every unlisted permission shares this one generic sentence, which getDescription
                // therefore shows only once.
                return "用于应用的正常使用。";
        }
    }
}
