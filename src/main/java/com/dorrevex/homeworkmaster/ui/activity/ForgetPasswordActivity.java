/*
 * Resets an account password by phone in two steps: request an SMS code, then submit phone, code
 * and the new password twice. One onClick handler dispatches every tap by view id. A successful
 * code request starts a 60-second countdown that disables the code button until it ends. save
 * checks the inputs in a fixed order and stops at the first failure with a toast. onDestroy
 * cancels any running countdown.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvPhoneLogin;
    private LinearLayout llPhone;
    private EditText etPhone;
    private LinearLayout llSmsCode;
    private EditText etSmsCode;
    private TextView tvGetSms;
    private LinearLayout llPassword;
    private EditText etPassword;
    private ImageView ivShowPassword;
    private LinearLayout llPasswordConfirm;
    private EditText etPasswordConfirm;
    private ImageView ivShowPasswordConfirm;
    private TextView tvRegister;
    /**
     * Visibility state of each password field; false means the text is masked, matching the
     * initial masked state.
     */
    private boolean isShowPassword = false;
    private boolean isShowPasswordConfirm = false;
    /**
     * Null until a code request succeeds; replaced on each later success and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ivBack = findViewById(R.id.iv_back);
        tvPhoneLogin = findViewById(R.id.tv_phone_login);
        llPhone = findViewById(R.id.ll_phone);
        etPhone = findViewById(R.id.et_phone);
        llSmsCode = findViewById(R.id.ll_sms_code);
        etSmsCode = findViewById(R.id.et_sms_code);
        tvGetSms = findViewById(R.id.tv_get_sms);
        llPassword = findViewById(R.id.ll_password);
        etPassword = findViewById(R.id.et_password);
        ivShowPassword = findViewById(R.id.iv_show_password);
        llPasswordConfirm = findViewById(R.id.ll_password_confirm);
        etPasswordConfirm = findViewById(R.id.et_password_confirm);
        ivShowPasswordConfirm = findViewById(R.id.iv_show_password_confirm);
        tvRegister = findViewById(R.id.tv_register);

        tvGetSms.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        ivShowPasswordConfirm.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // touching tvGetSms after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Taps on views not listed here are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_password:
                // Toggle, for example when hidden, a tap sets the flag, swaps to the hide icon and
                // shows plain text; the next tap reverses all three.
                if (isShowPassword) {
                    isShowPassword = false;
                    ivShowPassword.setImageResource(R.drawable.show_password_icon);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPassword = true;
                    ivShowPassword.setImageResource(R.drawable.hide_password_icon);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
            case R.id.iv_show_password_confirm:
                if (isShowPasswordConfirm) {
                    isShowPasswordConfirm = false;
                    ivShowPasswordConfirm.setImageResource(R.drawable.show_password_icon);
                    etPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPasswordConfirm = true;
                    ivShowPasswordConfirm.setImageResource(R.drawable.hide_password_icon);
                    etPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
            case R.id.tv_get_sms:
                getSmsCode();
                break;
            case R.id.tv_register:
                save();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // An invalid number stops here, so no request is sent and no countdown starts.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号不正确");
            return;
        }
        //        验证码
        dealHttp(apiService.getSmsCode(etPhone.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("验证码发送成功");
                // 60000 ms total with a 1000 ms tick; the label shows whole seconds left by
                // integer division, for example 45500 ms shows "45s".
                countDownTimer = new CountDownTimer(60000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 每秒响应一次
                        tvGetSms.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // 计时器结束时的回调
                        tvGetSms.setText("获取验证码");
                        // Restores the label and re-enables the button only once the full minute
                        // has run out.
                        tvGetSms.setClickable(true); // 启用按钮点击事件
                    }
                };
                countDownTimer.start();
                // Blocks repeat requests while counting down; onFinish turns clicks back on.
                tvGetSms.setClickable(false); // 禁用按钮点击事件
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    private void save() {
        // Checks run top to bottom and the first failure returns, for example a filled phone with
        // an empty code shows only the code prompt.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(etPasswordConfirm.getText().toString())) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }
        // Exact string comparison, so any difference, including trailing spaces, counts as a
        // mismatch.
        if (!etPasswordConfirm.getText().toString().equals(etPassword.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        // Argument order is code, password, phone, confirm password and must match the
        // forgetPassword parameter order.
        dealHttp(apiService.forgetPassword(etSmsCode.getText().toString(),
                etPassword.getText().toString(),
                etPhone.getText().toString(),
                etPasswordConfirm.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // Success only shows a toast; the screen stays open and the fields keep their
                // values.
                ToastUtils.showShort("修改成功");
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });

    }


}
