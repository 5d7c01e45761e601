/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. The
 * activity is the click listener for every interactive view and dispatches on the view id. Three
 * boolean fields hold the toggle state for the agreement icon and the two password-visibility
 * icons. Requesting a code starts a 60-second countdown that disables the code button, and
 * onDestroy cancels it. Registration runs local checks in a fixed order, sends the form through
 * dealHttp only when all of them pass, and on success replaces this screen with the login screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack, ivPrivate, ivShowPassword, ivShowPasswordConfirm;
    private TextView tvPhoneLogin, tvHas, tvToLogin, tvGetSms, tvRegister, tvPrivate;
    private LinearLayout llPhone, llSmsCode, llPassword, llPasswordConfirm;
    private EditText etPhone, etSmsCode, etPassword, etPasswordConfirm;

    /**
     * Becomes true once the user ticks the agreement icon, and register refuses to send the form
     * while it is false.
     */
    private boolean isCheck = false;
    /**
     * Tracks whether the password field shows plain text. It starts false, so the first tap
     * reveals the password.
     */
    private boolean isShowPassword = false;
    private boolean isShowPasswordConfirm = false;
    /**
     * Holds the running SMS-code countdown so onDestroy can cancel it. It stays null until a code
     * has been sent successfully.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ivBack = findViewById(R.id.iv_back);
        tvPhoneLogin = findViewById(R.id.tv_phone_login);
        llPhone = findViewById(R.id.ll_phone);
        etPhone = findViewById(R.id.et_phone);
        llSmsCode = findViewById(R.id.ll_sms_code);
        etSmsCode = findViewById(R.id.et_sms_code);
        tvGetSms = findViewById(R.id.tv_get_sms);
        llPassword = findViewById(R.id.ll_password);
        etPassword = findViewById(R.id.et_password);
        llPasswordConfirm = findViewById(R.id.ll_password_confirm);
        etPasswordConfirm = findViewById(R.id.et_password_confirm);
        tvRegister = findViewById(R.id.tv_register);
        ivPrivate = findViewById(R.id.iv_private);
        tvPrivate = findViewById(R.id.tv_private);
        tvHas = findViewById(R.id.tv_has);
        tvToLogin = findViewById(R.id.tv_to_login);
        ivShowPassword = findViewById(R.id.iv_show_password);
        ivShowPasswordConfirm = findViewById(R.id.iv_show_password_confirm);

        // Only these seven views route into onClick below. tvHas, tvPhoneLogin and the ll*
        // containers get no listener here.
        tvGetSms.setOnClickListener(this);
        tvToLogin.setOnClickListener(this);
        ivPrivate.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        ivShowPasswordConfirm.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // LinkMovementMethod is what delivers taps to the ClickableSpans set below. Without it the
        // agreement links would draw but not respond.
        tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        //获取要显示的字段  我已阅读并同意《用户协议》和《隐私政策》
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the generic web screen, passing the first agreement page's address in the
                // "url" extra.
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:19111/ai/yonghuxieyi.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look with a fixed blue colour and no underline. The
                // second span repeats this.
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The second link opens the in-app agreement screen through the companion open
                // helper instead of a web page.
                AgreementActivity.Companion.open(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        // Both spans are counted back from the end of the 20-character text. The first runs from
        // length − 13 to length − 7, which is 7 to 13 and covers the first bracketed title. The
        // second runs from length − 6 to length, which is 14 to 20 and covers the second title.
        // Editing the tail of the text shifts both ranges.
        spannableString.setSpan(clickableSpan, spannableString.length() - 13, spannableString.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrivate.setText(spannableString);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks from touching this activity's
        // views after it is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Flips isCheck and swaps the circle icon to match, since the icon is the only visible
            // sign of the agreement state.
            case R.id.iv_private:
                if (isCheck) {
                    ivPrivate.setImageResource(R.drawable.circle_unselect_icon);
                    isCheck = false;
                } else {
                    ivPrivate.setImageResource(R.drawable.circle_select_icon);
                    isCheck = true;
                }
                break;

            // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
            // shows it as typed. The flag, icon and transformation change together.
            case R.id.iv_show_password:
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

            // Works the same way as the password toggle but keeps its own flag, so each field can
            // be revealed on its own.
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

            case R.id.tv_to_login:
                finish();
                break;

            case R.id.tv_register:
                register();
                break;
        }
    }

    private void getSmsCode() {
        // The format check runs before any request, so a malformed number never reaches the SMS
        // endpoint.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号不正确");
            return;
        }
        dealHttp(apiService.getSmsCode(etPhone.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("验证码发送成功");
                // Counts down 60 s in steps of 1 s. onTick shows the whole seconds left by integer
                // division, so 59 400 ms remaining displays "59s". onFinish restores the label and
                // makes the button clickable again.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetSms.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvGetSms.setText("获取验证码");
                        tvGetSms.setClickable(true);
                    }
                }.start();
                // Disabling the button blocks a second request while the countdown runs, and it
                // stays off until onFinish.
                tvGetSms.setClickable(false);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void register() {
        // Checks run in this order and stop at the first failure, each with its own toast: empty
        // phone, bad phone format, empty code, empty password, empty confirmation, mismatch, then
        // the unticked agreement.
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
        // This is an exact string comparison with no trimming, so a trailing space in only one
        // field counts as a mismatch.
        if (!etPasswordConfirm.getText().toString().equals(etPassword.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        if (!isCheck) {
            ToastUtils.showShort("请勾选隐私协议");
            return;
        }

        // Arguments follow apiService.register's order: code, password, phone, the channel value,
        // then the confirmation.
        dealHttp(apiService.register(etSmsCode.getText().toString(), etPassword.getText().toString(), etPhone.getText().toString(), channel,etPasswordConfirm.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // Finishing here removes the registration screen, so pressing back from the login
                // screen does not return to it.
                finish();
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
