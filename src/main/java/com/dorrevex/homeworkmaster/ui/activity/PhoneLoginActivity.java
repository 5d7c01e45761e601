/*
 * Signs the user in with a phone number and a one-time SMS code. getSmsCode and loginByPhone both
 * read the phone field and go through BaseActivity's dealHttp, and loginByPhone also needs the
 * agreement checkbox state in isCheck, which onClick flips. The agreement line is one
 * SpannableString with two clickable ranges: one opens a web page, the other opens
 * AgreementActivity. A successful code request starts a 60-second countdown that blocks new
 * requests until it ends. onDestroy cancels that countdown. A successful login stores the token
 * and the login flag, then replaces this screen with MainActivity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.MainActivity;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvPhoneLogin;
    private LinearLayout llPhone;
    private EditText etPhone;
    private LinearLayout llSmsCode;
    private EditText etSmsCode;
    private TextView tvGetSms;
    private TextView tvLogin;
    private ImageView ivPrivate;
    private TextView tvPrivate;

    /**
     * Whether the agreement box is ticked; false until the user taps ivPrivate, and loginByPhone
     * refuses to send the request while it is false.
     */
    private boolean isCheck;

    /**
     * Set only after a code is sent successfully; kept so onDestroy can stop a countdown that is
     * still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvPhoneLogin = (TextView) findViewById(R.id.tv_phone_login);
        llPhone = (LinearLayout) findViewById(R.id.ll_phone);
        etPhone = (EditText) findViewById(R.id.et_phone);
        llSmsCode = (LinearLayout) findViewById(R.id.ll_sms_code);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        tvGetSms = (TextView) findViewById(R.id.tv_get_sms);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        ivPrivate = (ImageView) findViewById(R.id.iv_private);
        tvPrivate = (TextView) findViewById(R.id.tv_private);


        tvGetSms.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // tvPrivate gets no click listener here, because its clicks are handled by the spans set
        // below.
        ivPrivate.setOnClickListener(this);

        // LinkMovementMethod makes the ClickableSpans receive taps, and the transparent highlight
        // hides the selection tint on a tap.
        tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivate.setHighlightColor(Color.TRANSPARENT);
        SpannableString ss = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");

        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebActivity.class);
                // The page address is passed to WebActivity as the "url" extra, so WebActivity
                // decides how it is loaded.
                intent.putExtra("url", "http://203.0.113.10:19111/ai/yonghuxieyi.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                // Both spans draw in the same blue with no underline, so the two titles look like
                // links without the default underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.Companion.open(PhoneLoginActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        // The offsets count back from the end of the 20-character text. The leading phrase takes 7
        // characters, so c1 covers indexes 7 to 12 (length-13 to length-7, the first bracketed
        // title). c2 covers 14 to 19 (length-6 to the end, the second title), and the single
        // joining character at index 13 is left out. Changing the wording changes these offsets.
        ss.setSpan(c1, ss.length() - 13, ss.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(c2, ss.length() - 6, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvPrivate.setText(ss);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks the phone format on the client first, so no request is sent for a malformed number.
     */
    private void getSmsCode() {

        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号不正确");
            return;
        }

        dealHttp(apiService.getSmsCode(etPhone.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("验证码发送成功");
                // The timer ticks once a second for 60 s. For example, when 45300 ms are left,
                // onTick shows "45s", because the integer division drops the fraction.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvGetSms.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvGetSms.setText("获取验证码");
                        tvGetSms.setClickable(true);
                    }
                }.start();
                // Called after start(), so the button stays disabled for the whole countdown. Only
                // onFinish re-enables it and restores the label.
                tvGetSms.setClickable(false);
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    /**
     * The checks run in a fixed order and each one stops at the first failure with its own toast:
     * empty phone, bad phone format, empty code, then the unticked agreement. The manufacturer
     * from DeviceUtils is sent along with the phone and code.
     */
    private void loginByPhone() {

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

        if (!isCheck) {
            ToastUtils.showShort("请勾选隐私协议");
            return;
        }

        dealHttp(apiService.phoneLogin(etPhone.getText().toString(), etSmsCode.getText().toString(), DeviceUtils.getManufacturer()),
                new BaseHttpResponser.OnResultListener() {
                    @Override
                    public void onSuccess(Object data) {

                        // The success payload is cast straight to String, so the login response
                        // must carry the token as a plain string.
                        String token = (String) data;
                        SPUtils.getInstance().put(AppConstant.TOKEN, token);
                        // The token is written to SPUtils for later launches and also handed to
                        // RetrofitServiceManager, so this session can use it right away.
                        RetrofitServiceManager.getInstance().setToken(token);
                        SPUtils.getInstance().put("isLogin", true);
                        startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so pressing back
                        // in MainActivity does not return here.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms:
                getSmsCode();
                break;
            case R.id.tv_login:
                loginByPhone();
                break;
            // Toggles isCheck and swaps the icon so the checkbox image always matches the flag.
            case R.id.iv_private:
                if (isCheck) {
                    ivPrivate.setImageResource(R.drawable.circle_unselect_icon);
                    isCheck = false;
                } else {
                    ivPrivate.setImageResource(R.drawable.circle_select_icon);
                    isCheck = true;
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvGetSms after the activity is gone.
        // The null check covers a screen that never sent a code.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
