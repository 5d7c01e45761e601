/*
 * Builder-style dialog: chained setters store the title, description, button texts and listener,
 * and onCreate reads them once when the dialog is created. The window gets a transparent
 * background and 80% of the screen width. A title or button whose text TextUtils.isEmpty reports
 * empty is hidden. Either button calls the matching listener method, if one is set, and then
 * dismisses.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorrevex.homeworkmaster.autocalc.utils.TextUtils;
import com.dorrevex.homeworkmaster.databinding.DialogCommon2Binding;

/// 公共dialog
public class CommonDialog2 extends AlertDialog {
    private String title;
    private String desc;
    /**
     * These are the default button texts; setting one to an empty string hides that button.
     */
    private String btnCancel = "取消", btnOk = "确定";
    private DialogCommon2Binding binding;
    private onDialogClickListener clickListener;

    public CommonDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommon2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            getWindow().setAttributes(lp);
        }
        binding.tvTitle.setText(title); //头部标题
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);// 隐藏
        binding.tvDesc.setText(desc); //具体文本
        // With no title, the description is drawn bold so it stands in as the heading.
        if (TextUtils.isEmpty(title)) {
            binding.tvDesc.setTypeface(binding.tvDesc.getTypeface(), Typeface.BOLD);
        }
        binding.btnCancel.setText(btnCancel); //设置左边按钮文字
        binding.btnCancel.setVisibility(TextUtils.isEmpty(btnCancel) ? View.GONE : View.VISIBLE);
        binding.btnOk.setText(btnOk); //设置右边按钮文字
        binding.btnOk.setVisibility(TextUtils.isEmpty(btnOk)?View.GONE:View.VISIBLE);
        binding.btnCancel.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onCancel();
            }
            dismiss();
        });
        binding.btnOk.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onOk();
            }
            dismiss();
        });
    }

    /**
     * Setters only change fields, so they must be called before the dialog is first shown; values
     * set after onCreate has run are not displayed.
     */
    public CommonDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog2 setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public CommonDialog2 setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
        return this;
    }

    public CommonDialog2 setBtnOk(String btnOk) {
        this.btnOk = btnOk;
        return this;
    }

    /**
     * A null listener is allowed, in which case both buttons only dismiss.
     */
    public CommonDialog2 setClickListener(onDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface onDialogClickListener {
        void onCancel();
        void onOk();
    }
}
