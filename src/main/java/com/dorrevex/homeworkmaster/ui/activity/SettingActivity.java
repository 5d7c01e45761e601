/*
 * Account settings screen. On open it shows the disk cache size and requests the user profile to
 * fill the phone, id, membership and expiry labels. Clearing the cache re-reads the size. Logging
 * out asks for confirmation, calls the logout endpoint, wipes the stored login state and leaves
 * only a fresh login screen. Account cancellation is handed to its own screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.MeEntity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.cropper.util.FileSizeUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest, tvRubbish, tvLoginOut, tvCancelAccount, tvPhone, tvUid, vipType, tvDuration, tvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        tvPhone = findViewById(R.id.tv_phone);
        tvUid = findViewById(R.id.tv_uid);
        vipType = findViewById(R.id.vip_type);
        tvDuration = findViewById(R.id.tv_duration);
        tvRubbish = findViewById(R.id.tv_rubbish);
        tvLoginOut = findViewById(R.id.tv_login_out);
        tvCancelAccount = findViewById(R.id.tv_cancel_account);
        tvClear = findViewById(R.id.tv_clear);

        // The cache size is read when the screen opens and again after the cache is cleared.
        tvRubbish.setText(FileSizeUtil.FormetFileSize(CacheDiskUtils.getInstance().getCacheSize()));

        tvClear.setOnClickListener(this);
        tvCancelAccount.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Grows the back icon's touch area by 8 dp, converted to pixels, so the small icon is
        // easier to hit.
        ClickUtils.expandClickArea(ivBack, DisplayUtil.dipToPx(8));

        appUserInfo();
    }

    //用户详情
    private void appUserInfo() {
        // Fills the account labels once the profile request succeeds. The untyped data is
        // re-serialized and parsed into MeEntity.
        dealHttp(apiService.appUserInfo(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                MeEntity meEntity = GsonUtils.fromJson(GsonUtils.toJson(data), MeEntity.class);
                tvPhone.setText(meEntity.getUsername());
                // The empty-string prefix turns the number into text. A bare int would select
                // setText(int) and be looked up as a string resource id.
                tvUid.setText("" + (int) meEntity.getUserId());
                vipType.setText(meEntity.getNickName());
                // The expiry time is written only when type equals "1". For any other type the
                // label keeps whatever text it already had.
                if (meEntity.getType().equals("1")) {
                    tvDuration.setText(meEntity.getExpTime());
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void exit() {
        dealHttp(apiService.logout(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("退出登录成功");
                // Clears the login flag and empties the stored token, so later launches see the
                // user as signed out.
                SPUtils.getInstance().put("isLogin", false);
                SPUtils.getInstance().put(AppConstant.TOKEN, "");
                // Other activities are finished before LoginActivity starts, so the new login
                // screen is not among them. Finishing this one last leaves the login screen alone
                // on the stack.
                ActivityUtils.finishOtherActivities(SettingActivity.class);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_out:
                new CommonDialog(SettingActivity.this, new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onclickIntBack(int clickid) {
                        // Only click id 1 starts the logout request. Any other id from the dialog
                        // does nothing here.
                        if (clickid == 1) {
                            exit();
                        }
                    }
                }, "确定退出登录").show();
                break;

            case R.id.tv_cancel_account:
                Intent intent = new Intent(SettingActivity.this, CancelAccountActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_clear:
                // Only the default CacheDiskUtils instance is cleared, and that is also the only
                // cache the size label measures.
                CacheDiskUtils.getInstance().clear();
                tvRubbish.setText(FileSizeUtil.FormetFileSize(CacheDiskUtils.getInstance().getCacheSize()));
                break;
        }
    }
}
