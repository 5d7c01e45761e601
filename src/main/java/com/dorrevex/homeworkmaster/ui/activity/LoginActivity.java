/*
 * Every click except the agreement icon is gated by isCheck, which only that icon toggles, along
 * with its image. Phone login is started plainly and account login for a result. When account
 * login returns RESULT_OK the screen closes, first passing recordId and classId from its own
 * launch intent on to the main screen if a recordId was given. WeChat login sends an authorisation
 * request when the client is installed, while the QQ entry only checks for the client. The tail of
 * the agreement line is one clickable span that opens the agreement page.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.MainActivity;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityLoginBinding;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * 登录方式选择页：手机验证码登录、账号密码登录、微信、QQ。需先勾选隐私协议
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;

    /**
     * Matched in onActivityResult to tell the account login's reply apart from any other.
     */
    private static final int REQUEST_ACCOUNT_LOGIN = 1;

    //是否已经确定协议
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.llPhoneLogin.setOnClickListener(this);
        binding.tvLoginAccount.setOnClickListener(this);
        binding.llWxLogin.setOnClickListener(this);
        binding.llQqLogin.setOnClickListener(this);
        binding.ivPrivate.setOnClickListener(this);

        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight stops a coloured block from flashing over the link when it is pressed.
        binding.tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivate.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.Companion.open(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);
            }
        };
        // The text is 20 characters long, so length − 13 = 7 and the span covers indices 7 to 20.
        // That is both bracketed titles and the 和 between them, and all of it opens the same
        // agreement page.
        spannableString.setSpan(clickableSpan, spannableString.length() - 13, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvPrivate.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        // The agreement icon is handled before the gate below, so it can always be toggled on or
        // off.
        if (view.getId() == R.id.iv_private) {
            isCheck = !isCheck;
            binding.ivPrivate.setImageResource(isCheck ? R.drawable.circle_select_icon : R.drawable.circle_unselect_icon);
            return;
        }
        // Until the agreement is ticked, every login entry only shows this notice.
        if (!isCheck) {
            ToastUtils.showShort("请勾选隐私协议");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_phone_login:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.tv_login_account:
                startActivityForResult(new Intent(this, AccountLoginActivity.class), REQUEST_ACCOUNT_LOGIN);
                break;
            case R.id.ll_wx_login:
                // The install check comes first; a request is sent only when the WeChat client is
                // present. The scope asks for user info authorisation, and this class does not
                // handle the reply.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort("您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                api.sendReq(req);
                break;
            case R.id.ll_qq_login:
                // This branch only tests whether QQ is installed and shows a notice when it is
                // not.
                if (!Tencent.createInstance(AppConstant.QQ_KEY, this).isQQInstalled(this)) {
                    ToastUtils.showShort("您还未安装QQ客户端");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled account login, leaves this screen open.
        if (requestCode == REQUEST_ACCOUNT_LOGIN && resultCode == RESULT_OK) {
            // 从记录链接进入时，把 recordId/classId 交给首页打开该记录
            if (getIntent().getStringExtra("recordId") != null) {
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("recordId", getIntent().getStringExtra("recordId"))
                        .putExtra("classId", getIntent().getStringExtra("classId")));
            }
            finish();
        }
    }
}
