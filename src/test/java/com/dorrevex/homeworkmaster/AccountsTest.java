/*
 * Robolectric tests that drive the register, login, password reset, logout, account deletion,
 * token expiry and agreement screens as a user would, using AppHarness to launch screens, follow
 * the activities the app starts and wait for the server's replies. Most tests prepare an account
 * with registered or signedInUser, type into fields and tap, then wait for a toast or for the
 * screen to finish before checking the token and isLogin flag in SPUtils. A verification code can
 * only be typed after sendCode has waited for the server to send it, because the test reads the
 * code back with lastSmsCode. The private helpers at the end build touch gestures for the slider
 * and for links inside text.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.activity.AboutUsActivity;
import com.dorrevex.homeworkmaster.ui.activity.AccountLoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.CancelAccountActivity;
import com.dorrevex.homeworkmaster.ui.activity.ForgetPasswordActivity;
import com.dorrevex.homeworkmaster.ui.activity.LoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.PhoneLoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.RegisterActivity;
import com.dorrevex.homeworkmaster.ui.activity.SettingActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.ui.activity.WelcomeActivity;
import com.dorrevex.homeworkmaster.ui.agreement.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Accounts: register, password and SMS login, forgotten password, logout, deletion, token expiry, agreement. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppHarness {

    // ---------------------------------------------------------------- jobs

    @Test
    public void registerWithTheCodeTheServerSent() {
        // The register screen is reached through the password login screen's link, so the path
        // starts at the login choice screen.
        Activity account = openFromLogin("账号密码登录");
        tapText(content(account), "注册账号");
        Activity register = followStartedActivity();
        assertEquals(RegisterActivity.class, register.getClass());

        type(register, R.id.et_phone, "13903000001");
        sendCode(register, "13903000001");
        // The code is read from the server only after sendCode has seen the success toast; reading
        // it earlier could return null.
        type(register, R.id.et_sms_code, server.lastSmsCode("13903000001"));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_password_confirm, "pass123");
        // Ticked last: the rule test below shows the register button checks the agreement only
        // after the phone and the two passwords.
        tap(register.findViewById(R.id.iv_private));
        tapText(content(register), "注册");

        // On success the register screen finishes itself; the activity it started is the login
        // choice screen.
        waitUntil("the register answer", register::isFinishing);
        assertEquals(LoginActivity.class, followStartedActivity().getClass());
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensMain() {
        // Leaves an account with password secret1 on the server but nothing in SPUtils, so the
        // token checked later can only come from this login.
        registered("13903000002");
        Activity account = openFromLogin("账号密码登录");
        assertEquals(AccountLoginActivity.class, account.getClass());

        type(account, R.id.et_phone, "13903000002");
        type(account, R.id.et_password, "secret1");
        tap(account.findViewById(R.id.iv_private));
        tapText(content(account), "登录");

        waitUntil("the login answer", account::isFinishing);
        assertSignedIn();
        Activity main = followStartedActivity();
        assertEquals(MainActivity.class, main.getClass());
        tapText(content(main), "我的");
        // The phone number shows only after the "我的" tab has loaded the user, hence the wait.
        waitUntil("the signed-in user", () -> shownTexts(content(main)).contains("13903000002"));
    }

    @Test
    public void smsLoginStoresTheTokenAndOpensMain() {
        // No registration first: the number is new to the server and the SMS login still signs it
        // in.
        Activity phone = openFromLogin("手机号登录");
        assertEquals(PhoneLoginActivity.class, phone.getClass());

        type(phone, R.id.et_phone, "13903000003");
        sendCode(phone, "13903000003");
        type(phone, R.id.et_sms_code, server.lastSmsCode("13903000003"));
        tap(phone.findViewById(R.id.iv_private));
        tapText(content(phone), "登录");

        waitUntil("the login answer", phone::isFinishing);
        assertSignedIn();
        assertEquals(MainActivity.class, followStartedActivity().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndTheNewOneLogsIn() {
        registered("13903000004");
        Activity account = openFromLogin("账号密码登录");
        tapText(content(account), "忘记密码？");
        // The password login screen stays underneath and is reused after this screen finishes.
        Activity forget = followStartedActivity();
        assertEquals(ForgetPasswordActivity.class, forget.getClass());

        type(forget, R.id.et_phone, "13903000004");
        sendCode(forget, "13903000004");
        type(forget, R.id.et_sms_code, server.lastSmsCode("13903000004"));
        type(forget, R.id.et_password, "newpass9");
        type(forget, R.id.et_password_confirm, "newpass9");
        tapText(content(forget), "确认修改");
        // A successful reset only shows a toast and keeps the screen open, so the wait is on the
        // toast rather than on isFinishing.
        waitUntil("the reset answer", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // back on the password screen, the new password signs in
        forget.finish();
        // The fields and agreement tick are set again on the same password login activity object
        // opened at the start.
        type(account, R.id.et_phone, "13903000004");
        type(account, R.id.et_password, "newpass9");
        tap(account.findViewById(R.id.iv_private));
        tapText(content(account), "登录");
        waitUntil("the login answer", account::isFinishing);
        assertSignedIn();
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndShowsLogin() {
        // Puts the token, isLogin and consent straight into SPUtils without going through any
        // screen.
        signedInUser("13903000005");
        SettingActivity setting = launch(SettingActivity.class);
        // Waits for the user details so that logout is not tapped before the screen has loaded.
        waitUntil("the user details", () -> shownTexts(content(setting)).contains("13903000005"));

        tapText(content(setting), "退出登录");
        // Confirms in the dialog that the logout button opens.
        tap(latestDialog().findViewById(R.id.cancle_ok));

        waitUntil("the logout answer", setting::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertSignedOut();
        assertEquals(LoginActivity.class, followStartedActivity().getClass());
    }

    @Test
    public void accountDeletedAfterTheSlideIsRefusedAtLogin() {
        signedInUser("13903000006");
        SettingActivity setting = launch(SettingActivity.class);
        tapText(content(setting), "注销账号");
        Activity cancel = followStartedActivity();
        assertEquals(CancelAccountActivity.class, cancel.getClass());

        View knob = cancel.findViewById(R.id.lock_btn);
        View rail = cancel.findViewById(R.id.slide_rail);
        // Dragging to the full rail width moves the knob to the end; slide idles the looper
        // afterwards, so the label already shows the result.
        slide(rail, knob, rail.getWidth());
        assertEquals("验证成功", ((TextView) cancel.findViewById(R.id.tv_slide_text)).getText().toString());

        tapText(content(cancel), "确认注销");
        // Confirms deletion in the dialog; the screen finishes only after the server answers.
        tap(latestDialog().findViewById(R.id.cancle_ok));
        waitUntil("the deletion answer", cancel::isFinishing);
        assertSignedOut();
        assertEquals(LoginActivity.class, followStartedActivity().getClass());

        // The deleted number is then tried with its old password: the server refuses it, and the
        // login screen stays open.
        Activity account = openFromLogin("账号密码登录");
        type(account, R.id.et_phone, "13903000006");
        type(account, R.id.et_password, "secret1");
        tap(account.findViewById(R.id.iv_private));
        tapText(content(account), "登录");
        waitUntil("the refusal", () -> "该账号已注销，无法登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        signedInUser("13903000007");
        // the server forgets the session (as when it expires) while the app still holds the token
        RetrofitServiceManager.getInstance().create(ApiService.class).logout().toBlocking().single();

        // The app still holds a token that the server has dropped, so the first request
        // MainActivity makes is refused.
        MainActivity main = launch(MainActivity.class);
        // startedNow checks every activity started so far, not only the next one, so other screens
        // started before LoginActivity do not hide it.
        waitUntil("the login screen", () -> startedNow(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertSignedOut();
        // the consent already given is kept, so the next start skips the dialog
        assertTrue(SPUtils.getInstance().getBoolean("isAgreePrivate", false));
    }

    @Test
    public void agreementOpensFromTheLoginScreenAndTheConsentDialog() {
        // Consent is cleared before each test, so the link works here with the agreement unticked.
        LoginActivity login = launch(LoginActivity.class);
        // The link is only part of a longer text, so the tap has to land on its characters rather
        // than on the view as a whole.
        tapLink(login.findViewById(R.id.tv_private), "《隐私政策》");
        Activity agreement = followStartedActivity();
        assertEquals(AgreementActivity.class, agreement.getClass());
        // The agreement page loads its text after it opens, so both phrases are waited for.
        waitUntil("the agreement text", () -> shownTexts(content(agreement)).stream()
                .anyMatch(t -> t.contains("用户协议与隐私政策") && t.contains("手机号：用于注册和登录")));

        // With isAgreePrivate cleared, the welcome screen shows the consent dialog whose text
        // holds the same link.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        tapLink(latestDialog().findViewById(R.id.tv_content), "《隐私政策》");
        assertEquals(AgreementActivity.class, followStartedActivity().getClass());
        // Opening the agreement from the dialog leaves the welcome screen running.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void webActivityLoadsTheLinkItIsGiven() {
        signedInUser("13903000008");
        AboutUsActivity about = launch(AboutUsActivity.class);
        // The filing number appears only after the page has loaded it, so the test waits before
        // tapping it.
        waitUntil("the filing number", () -> shownTexts(content(about)).contains("备案号：示例ICP备00000000号-1A"));
        tapText(content(about), "备案号：示例ICP备00000000号-1A");
        Activity web = followStartedActivity();
        assertEquals(WebActivity.class, web.getClass());

        WebView page = findWebView(content(web));
        // The URL the WebView was asked to load is the server's base URL plus "/page/icp".
        assertEquals(server.baseUrl() + "/page/icp", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isShown());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void loginScreensRefuseEmptyPhoneWrongPasswordAndUntickedAgreement() {
        LoginActivity login = launch(LoginActivity.class);
        tapText(content(login), "账号密码登录");
        // With the agreement unticked, each login way shows a toast and starts nothing.
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull("no login screen opens unticked", shadowOf(login).getNextStartedActivity());

        registered("13903000009");
        Activity account = openFromLogin("账号密码登录");
        // An empty phone is refused before the agreement is looked at.
        tapText(content(account), "登录");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(account, R.id.et_phone, "13903000009");
        type(account, R.id.et_password, "wrong-one");
        tapText(content(account), "登录");
        // The tick given on the login choice screen does not carry over: this screen has its own,
        // and it is still unticked.
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());

        tap(account.findViewById(R.id.iv_private));
        tapText(content(account), "登录");
        // Only with the tick set does the wrong password reach the server, which refuses it.
        waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());
        assertSignedOut();
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordsBeforeAndAtTheServer() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_phone, "1390300");
        // A seven-digit number is refused on the screen before any code is requested.
        tapText(content(register), "获取验证码");
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13903000010");
        sendCode(register, "13903000010");
        type(register, R.id.et_sms_code, server.lastSmsCode("13903000010"));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_password_confirm, "pass124");
        tapText(content(register), "注册");
        // The password mismatch is checked before the agreement.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_password_confirm, "pass123");
        tapText(content(register), "注册");
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast());

        tap(register.findViewById(R.id.iv_private));
        String code = server.lastSmsCode("13903000010");
        // Builds a wrong code of the same length when the code has six characters: "123450"
        // becomes "123451" and "123456" becomes "123450", so the last digit always differs.
        type(register, R.id.et_sms_code, code.substring(0, 5) + (code.endsWith("0") ? "1" : "0"));
        tapText(content(register), "注册");
        // The server refuses the wrong code, and the screen stays open.
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void deletionNeedsTheSlideToReachTheEnd() {
        signedInUser("13903000011");
        CancelAccountActivity cancel = launch(CancelAccountActivity.class);
        // Tapping before any slide is refused on the screen.
        tapText(content(cancel), "确认注销");
        assertEquals("请先滑动验证", ShadowToast.getTextOfLatestToast());

        View knob = cancel.findViewById(R.id.lock_btn);
        View rail = cancel.findViewById(R.id.slide_rail);
        int start = knob.getLeft();
        // Dropping the finger at half the rail is short of the point where the knob would finish
        // on its own.
        slide(rail, knob, rail.getWidth() / 2f);
        // Runs the clock for a second so that the spring-back animation can finish.
        advance(1000);
        assertEquals("a short slide springs back", start, knob.getLeft());
        assertEquals("向右滑动验证", ((TextView) cancel.findViewById(R.id.tv_slide_text)).getText().toString());

        // Clears the earlier toast, which has the same text, so the next assertion proves that a
        // new one was shown.
        ShadowToast.reset();
        tapText(content(cancel), "确认注销");
        assertEquals("请先滑动验证", ShadowToast.getTextOfLatestToast());
        // isLogin is still true, so no deletion request has signed the account out.
        assertTrue("the account stays signed in", SPUtils.getInstance().getBoolean("isLogin", false));

        // let go just short of the end: the knob slides on to the end by itself and unlocks
        int end = rail.getWidth() - knob.getWidth();
        // Places the knob's left edge at 95% of its travel: with a 1000-pixel rail and a 100-pixel
        // knob, end is 900 and the finger stops at 855 + 50 = 905, the knob's middle.
        slide(rail, knob, end * 0.95f + knob.getWidth() / 2f);
        // Gives the knob time to slide to the end on its own.
        advance(1000);
        assertEquals("验证成功", ((TextView) cancel.findViewById(R.id.tv_slide_text)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts at the login choice screen, ticks the agreement and opens the login way with this label. */
    private Activity openFromLogin(String way) {
        LoginActivity login = launch(LoginActivity.class);
        // Ticks the agreement first; without the tick, the login way buttons start nothing.
        tap(login.findViewById(R.id.iv_private));
        tapText(content(login), way);
        return followStartedActivity();
    }

    /** An account that exists on the server (password secret1) while the app is signed out. */
    private static void registered(String phone) {
        // Keeps the account on the server; clearing SPUtils then removes the token, isLogin and
        // consent that signedInUser stored.
        signedInUser(phone);
        SPUtils.getInstance().clear(true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps "获取验证码" and waits for the server to send the code. */
    private static void sendCode(Activity activity, String phone) {
        tapText(content(activity), "获取验证码");
        // The success toast marks the moment the code exists on the server.
        waitUntil("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastSmsCode(phone) != null);
        String label = ((TextView) activity.findViewById(R.id.tv_get_sms)).getText().toString();
        // A label such as "59s" matches, while the button's idle text does not, so this shows the
        // countdown has started.
        assertTrue("the button counts down: " + label, label.matches("\\d+s"));
    }

    private static void assertSignedIn() {
        // Signed in means a non-empty token and the isLogin flag both set.
        assertFalse(SPUtils.getInstance().getString(AppConstant.TOKEN, "").isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin", false));
    }

    private static void assertSignedOut() {
        // Signed out needs both the token to be gone and isLogin to be false.
        assertEquals("", SPUtils.getInstance().getString(AppConstant.TOKEN, ""));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin", false));
    }

    /** Drags the slider's knob with a finger from its middle to x (in the rail's coordinates) and lets go. */
    private static void slide(View rail, View knob, float toX) {
        // Every event in the gesture shares this down time, which marks them as one touch.
        long down = SystemClock.uptimeMillis();
        // The finger starts on the knob's middle, in the rail's coordinates.
        float x = knob.getLeft() + knob.getWidth() / 2f;
        float y = knob.getTop() + knob.getHeight() / 2f;
        touch(rail, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves: from x 50 to toX 550 they land at 100, 150, up to 550.
            touch(rail, down, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 10, y);
        }
        // Lifting at toX, where the last move ended, so the view sees no jump.
        touch(rail, down, MotionEvent.ACTION_UP, toX, y);
        idle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Coordinates are relative to the view the event is dispatched to, and the meta state is
        // 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool and is not touched after this.
        event.recycle();
    }

    /** Taps the middle of the link text inside a TextView, as a finger would. */
    private static void tapLink(TextView view, String link) {
        // The link must occur in the text: with "阅读《隐私政策》" the link starts at 2 and is 6 long, so
        // the offset is 5, inside it.
        int offset = view.getText().toString().indexOf(link) + link.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout x plus the left padding, minus any scroll, gives the x within the view.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() - view.getScrollX();
        // The vertical middle of the line that holds the offset, moved into view coordinates in
        // the same way.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same point, sharing one down time, make a single tap.
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Whether the app has started an activity of this type since the last look (looks through all it started). */
    private static boolean startedNow(Class<? extends Activity> type) {
        boolean found = false;
        Intent next;
        // Drains the queue of started activities, so later calls to followStartedActivity will not
        // see any of them.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Uses |= instead of returning early, so the loop keeps running until the queue is
            // empty.
            found |= type.getName().equals(next.getComponent().getClassName());
        }
        return found;
    }

    private static WebView findWebView(View view) {
        // Searches depth-first in child order and returns the first WebView found, or null if
        // there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
