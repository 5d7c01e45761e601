/*
 * Signs a user in with phone number and password, and only after they tick the agreement box.
 * onCreate binds the views and routes most clicks to the shared onClick switch. It also builds the
 * agreement sentence with two clickable spans. The login button runs loginByPhone, which checks
 * the form in order and then calls passwordLogin through dealHttp. On success the returned token
 * is stored and handed to RetrofitServiceManager before MainActivity opens. The isCheck and
 * isShowPassword fields hold the checkbox and password-visibility state that onClick toggles and
 * loginByPhone reads.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;

    private LinearLayout llPhone;

    private EditText etPhone;

    private LinearLayout llPassword;

    private EditText etPassword;

    private TextView tvLogin;

    private TextView tvToRegister;

    private TextView tvForgetPassword;

    private ImageView ivShowPassword;

    private TextView tvPhoneLogin;

    private TextView tvPrivate;

    //是否已经确定协议
    private boolean isCheck = false;

    private ImageView ivPrivate;

    //是否显示密码
    private boolean isShowPassword = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);

        ivBack = findViewById(R.id.iv_back);
        tvPhoneLogin = findViewById(R.id.tv_phone_login);
        llPhone = findViewById(R.id.ll_phone);
        etPhone = findViewById(R.id.et_phone);
        llPassword = findViewById(R.id.ll_password);
        etPassword = findViewById(R.id.et_password);
        tvLogin = findViewById(R.id.tv_login);
        tvToRegister = findViewById(R.id.tv_to_register);
        tvForgetPassword = findViewById(R.id.tv_forget_password);
        ivPrivate = findViewById(R.id.iv_private);
        tvPrivate = findViewById(R.id.tv_private);
        ivShowPassword = findViewById(R.id.iv_show_password);

        // These five views share the onClick switch below; the back button gets its own listener
        // further down.
        tvToRegister.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        ivPrivate.setOnClickListener(this);

        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpans; without it the
        // spans are drawn but never fire.
        tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivate.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // The sentence is 20 characters long, and the spans below are placed by counting back from
        // its end, so changing the wording means recomputing those offsets.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        //设置可点击的协议文字
        ClickableSpan clickableSpanP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(AccountLoginActivity.this, WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:19111/ai/yonghuxieyi.html");
                startActivity(intent);

            }

            // Keeps the default link drawing from super, then replaces its colour and removes the
            // underline; the second span does the same.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };

        //设置可点击的协议文字
        ClickableSpan clickableSpanU = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.Companion.open(AccountLoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };

        // With length 20, the range from 20-13=7 up to 20-7=13 covers 《用户协议》 (user agreement),
        // which opens the web page. The range from 20-6=14 up to 20 covers 《隐私政策》 (privacy
        // policy), which opens AgreementActivity.
        spannableString.setSpan(clickableSpanP, spannableString.length() - 13, spannableString.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanU, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrivate.setText(spannableString);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountLoginActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the views registered in onCreate; an id not listed here falls
        // through and does nothing.
        switch (view.getId()) {


            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_show_password:
                // The hidden state masks characters with PasswordTransformationMethod; the shown
                // state uses HideReturnsTransformationMethod, which displays the text as typed.
                if (isShowPassword) {
                    //隐藏密码
                    isShowPassword = false;
                    ivShowPassword.setImageResource(R.drawable.show_password_icon);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    //显示密码
                    isShowPassword = true;
                    ivShowPassword.setImageResource(R.drawable.hide_password_icon);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_login:
                loginByPhone();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.iv_private:

                // Only toggles the flag and the icon; nothing is sent until loginByPhone checks
                // isCheck.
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


    /**
     * 账号密码登录
     */
    private void loginByPhone() {

        // Checks run in this order and stop at the first failure with a toast: empty phone, phone
        // not matching RegexUtils' exact mobile pattern, empty password, then the agreement box
        // unticked.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (!isCheck) {
            ToastUtils.showShort("请勾选隐私协议");
            return;
        }

        // passwordLogin receives the password as its first argument and the phone as its second.
        dealHttp(apiService.passwordLogin(etPassword.getText().toString(), etPhone.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to String and treated as the token; a non-String response
                // would throw ClassCastException here. It is stored with SPUtils under
                // AppConstant.TOKEN and also set on RetrofitServiceManager.
                SPUtils.getInstance().put(AppConstant.TOKEN, (String) response);
                RetrofitServiceManager.getInstance().setToken((String) response);
                SPUtils.getInstance().put("isLogin", true);
                // RESULT_OK reaches any caller that started this screen for a result. finish()
                // only schedules the close, so the startActivity after it still opens
                // MainActivity.
                setResult(Activity.RESULT_OK);
                finish();
                startActivity(new Intent(AccountLoginActivity.this, MainActivity.class));
            }

            @Override
            public void onFail(String message) {

            }
        });


    }
}
