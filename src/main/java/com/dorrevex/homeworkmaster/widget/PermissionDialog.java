/*
 * Shows a title and a description in a full-width, undimmed, non-focusable window at the top of
 * the screen. The constructor only stores the two strings and the theme. onCreate inflates the
 * layout, adjusts the window and fills in both texts, so the strings cannot change once the dialog
 * is built.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorrevex.homeworkmaster.databinding.DialogPermissionBinding;

/// 权限使用说明弹窗：申请系统权限时显示在屏幕顶部，说明权限用途
public class PermissionDialog extends Dialog {
    private final String title;
    private final String content;
    private DialogPermissionBinding binding;

    public PermissionDialog(@NonNull Context context, String title, String content, int themeResId) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window stretches across the screen and is pinned to the top, leaving the centre
            // of the screen free.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            // 不挡住系统的权限申请弹窗，也不拦截其点击
            lp.dimAmount = 0f;
            window.setAttributes(lp);
            // FLAG_NOT_FOCUSABLE keeps key input away from this window and also lets touches
            // outside it reach the windows behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        binding.tvTitle.setText(title); //标题
        binding.tvContent.setText(content); //权限用途
    }
}
