/*
 * Account cancellation screen gated by a slide-to-unlock check. The SlideLockView callback sets
 * isUnlock, and the confirm button only shows a toast until that happens. After unlocking, confirm
 * opens a CommonDialog, and only choice 1 calls logout. logout calls apiService.exit and, on
 * success, resets the stored login flag and token, finishes every activity except SettingActivity,
 * then opens LoginActivity and closes this screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.ShineTextView;
import com.dorrevex.homeworkmaster.widget.SlideLockView;

public class CancelAccountActivity extends BaseActivity {
    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private SlideLockView slideRail;
    private ImageView lockBtn;
    private TextView tvConfirm;
    private ShineTextView tvSlideText;
    /**
     * Starts false and is set only by the slide callback; nothing resets it, so after one
     * successful slide the confirm button keeps working.
     */
    private boolean isUnlock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        slideRail = findViewById(R.id.slide_rail);
        lockBtn = findViewById(R.id.lock_btn);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvSlideText = findViewById(R.id.tv_slide_text);
        slideRail.setCallback(new SlideLockView.Callback() {
            @Override
            public void onUnlock() {
                // The handle is hidden and the rail text changed to show the slide succeeded.
                lockBtn.setVisibility(View.INVISIBLE);
                tvSlideText.setText("验证成功");
                isUnlock = true;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUnlock) {
                    ToastUtils.showShort("请先滑动验证");
                    return;
                }
                /**
                 * 文本对话框
                 */
                new CommonDialog(CancelAccountActivity.this, new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onclickIntBack(int i) {
                        // Only choice 1 goes on to logout; any other value does nothing here.
                        if (i == 1) {
                            logout();
                        }
                    }
                }, "确定注销账号").show();


            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void logout() {
        dealHttp(apiService.exit(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.showShort("退出登录成功");
                // The login flag and token are reset to false and empty only after the server call
                // succeeds. A failure leaves them as they were.
                SPUtils.getInstance().put("isLogin", false);
                SPUtils.getInstance().put(AppConstant.TOKEN, "");
                // Finishes every activity except SettingActivity, so LoginActivity then starts on
                // top of a cleared back stack.
                ActivityUtils.finishOtherActivities(SettingActivity.class);
                startActivity(new Intent(CancelAccountActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }
}
