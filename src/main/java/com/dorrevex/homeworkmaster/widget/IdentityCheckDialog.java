/*
 * Collects a name and an ID number in a dialog and hands them to an OnCommitListener. onCreate
 * inflates the layout, sizes the window to 85% of the screen width, and wires the close and submit
 * buttons. Submit trims both fields and shows a toast and stops if either is empty. Otherwise it
 * hides tvWarn and calls the listener with this dialog. The listener decides the outcome: it
 * dismisses the dialog on success or shows tvWarn, which exists only after onCreate has run.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrevex.homeworkmaster.autocalc.utils.TextUtils;
import com.dorrevex.homeworkmaster.databinding.DialogIdentityCheckBinding;
import com.hjq.toast.ToastUtils;

/// 实名认证弹窗：输入姓名和身份证号，提交后由调用方认证，失败时显示 tvWarn
public class IdentityCheckDialog extends AlertDialog {
    private DialogIdentityCheckBinding binding;
    private final OnCommitListener commitListener;
    /**
     * 认证失败提示，调用方控制显示和文字
     */
    public TextView tvWarn;

    public IdentityCheckDialog(@NonNull Context context, OnCommitListener commitListener) {
        super(context);
        this.commitListener = commitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogIdentityCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // On a 1080-pixel-wide screen this gives 918 pixels.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(lp);
            // AlertDialog 默认不弹出软键盘，输入框需要
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // tvWarn stays null until the dialog is first shown and onCreate runs, so callers should
        // use it only after that.
        tvWarn = binding.tvWarn;
        // Default failure text; the caller may replace it.
        tvWarn.setText("认证失败，请核对姓名和身份证号");
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            // Because of trimming, a field holding only spaces counts as empty in the checks
            // below.
            String name = binding.etName.getText().toString().trim();
            String identity = binding.etId.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(identity)) {
                ToastUtils.showShort("请输入身份证号");
                return;
            }
            // A failure message from an earlier attempt is hidden before each new submission.
            tvWarn.setVisibility(View.GONE);
            if (commitListener != null) {
                // The dialog is not dismissed here; closing it is left to the listener.
                commitListener.onCommit(this, name, identity);
            }
        });
    }

    public interface OnCommitListener {
        /**
         * @param dialog   当前弹窗，认证成功后由调用方关闭
         * @param name     姓名
         * @param identity 身份证号
         */
        void onCommit(IdentityCheckDialog dialog, String name, String identity);
    }
}
