/*
 * Drives a signed-in user's paths in Robolectric: the my tab, the VIP centre with its levels,
 * tasks and orders, the share screens and sheets, and the ad and recommended-app screens. Each
 * test signs in its own phone number and reaches screens by tapping shown text or view ids. It
 * then either follows the started activity, or reads only the next started Intent from the
 * application shadow without launching it. Server state such as orders and task completion is read
 * straight from api() calls, each blocked to its single answer and unwrapped from its "data"
 * entry.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.ui.ShareDialog;
import com.dorrevex.homeworkmaster.ui.activity.AboutUsActivity;
import com.dorrevex.homeworkmaster.ui.activity.AppDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.AppShareActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackQuestionActivity;
import com.dorrevex.homeworkmaster.ui.activity.PayNoticeActivity;
import com.dorrevex.homeworkmaster.ui.activity.PayRecordActivity;
import com.dorrevex.homeworkmaster.ui.activity.QrcodeShareActivity;
import com.dorrevex.homeworkmaster.ui.activity.SettingActivity;
import com.dorrevex.homeworkmaster.ui.activity.VideoUrlShareActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.ui.fragment.HomeFragment;
import com.dorrevex.homeworkmaster.ui.fragment.MyFragment;
import com.dorrevex.homeworkmaster.ui.fragment.RecordFragment;
import com.dorrevex.homeworkmaster.widget.ShareVideoDialogFragment;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The my tab, the VIP centre (levels, tasks, buying), sharing, recommended apps and the server's image ads, as a
 * signed-in user reaches them from the main screen. Payment, QQ, Douyin and WeChat are not available here.
 */
@RunWith(RobolectricTestRunner.class)
public class VipShareTest extends AppHarness {

    @Test
    public void myTabShowsNewUserUnpaidWithFriendAppsAndLinks() {
        signedInUser("13912000001");
        // openMyTab returns only once the phone number is on screen, so the texts read below
        // already belong to this user.
        View my = openMyTab("13912000001");
        List<String> texts = shownTexts(my);
        // A new user is unpaid: the upsell line and the open button show.
        assertTrue(texts.toString(), texts.contains("开通VIP会员，畅享全部功能") && texts.contains("立即开通"));
        // The ID line is matched by prefix because the value after "ID：" is not fixed by the test.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("ID：")));
        // An unpaid user has no expiry line, so nothing may start with "会员到期时间".
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("会员到期时间")));
        // friend apps from the server; one with a link opens in the web screen
        waitUntil("the friend apps", () -> shownTexts(my).containsAll(List.of("学习伙伴", "口算练习", "单词卡片", "古诗朗读", "错题本")));
        tapText(my, "口算练习");
        // Only the Intent is read, and WebActivity is not launched, so the my tab stays in front
        // for the next taps.
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url is checked by suffix because its host comes from the test server's base address.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/page/app-kousuan"));
        // an entry without a link opens nothing
        tapText(my, "错题本");
        // nextStartedOrNull takes Intents off the queue, and the web Intent was already taken
        // above, so null here means the tap on "错题本" started nothing.
        assertNull(nextStartedOrNull());

        // Each pair is the text to tap and the class name of the activity it must start; the text
        // also serves as the assertion message.
        String[][] links = {{"立即开通", VipCenterActivity.class.getName()}, {"帮助与反馈", FeedbackQuestionActivity.class.getName()},
                {"分享给好友", AppShareActivity.class.getName()}, {"关于我们", AboutUsActivity.class.getName()},
                {"设置", SettingActivity.class.getName()}};
        for (String[] link : links) {
            tapText(my, link[0]);
            // Each nextStarted takes one Intent, so every link is matched against its own tap and
            // not an earlier one.
            assertEquals(link[0], link[1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void memberSeesMemberStateOnMyTabAndNoMemberBadgesOnHome() {
        signedInUser("13912000002");
        // The paid flag is set before the tab opens, so the user answer it loads already carries
        // the member state.
        server.setPaid("13912000002", true);
        View my = openMyTab("13912000002");
        // The member state can arrive after the phone number that openMyTab waits for, so this
        // waits for it separately.
        waitUntil("the member state", () -> shownTexts(my).contains("已开通"));
        List<String> texts = shownTexts(my);
        assertTrue(texts.toString(), texts.contains("您当前已开通VIP会员尊贵服务 优享特权"));
        // The expiry line needs a date of four, two and two digits joined by dashes, then a space
        // and any time text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("会员到期时间：\\d{4}-\\d{2}-\\d{2} .*")));
        assertFalse(texts.toString(), texts.contains("立即开通"));

        // the next time the app opens, home knows the member: no badges on the functions
        destroyActivities();
        // A fresh MainActivity loads home again, after the user is known to be a member.
        Activity main = launch(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        waitUntil("the home grids", () -> shownTexts(content).contains("成语大全"));
        texts = shownTexts(content);
        // None of the three badge texts may show on a member's home screen.
        assertFalse(texts.toString(), texts.contains("会员") || texts.contains("免费") || texts.contains("限次免费"));
        // The VIP mark on the question entry is hidden as well.
        assertFalse(main.findViewById(R.id.iv_question_vip).isShown());
    }

    @Test
    public void vipCentreListsLevelsAndBuyingEndsUnpaid() {
        signedInUser("13912000003");
        View my = openMyTab("13912000003");
        // the VIP centre shows the ways to pay that the main screen's settings answer stored
        waitUntil("the pay settings", () -> !SPUtils.getInstance().getString("aliPayIcon").isEmpty());
        tapText(my, "立即开通");
        VipCenterActivity vip = (VipCenterActivity) followStartedActivity();
        View vc = vip.findViewById(android.R.id.content);
        waitUntil("the member levels", () -> shownTexts(vc).contains("开通年卡"));
        List<String> texts = shownTexts(vc);
        // Both paid levels show their price text, next to the free trial level and its claim
        // button.
        assertTrue(texts.toString(), texts.containsAll(List.of("开通月卡", "￥18/月卡", "开通年卡", "￥98/年卡", "3天体验会员", "去领取")));
        assertTrue(texts.toString(), texts.containsAll(List.of("微信支付", "支付宝支付")));

        // Alipay (the default) and then WeChat pay: each makes an order that the payment never completes
        tap(vip.findViewById(R.id.tv_open_vip));
        // orders() reads the server's order history, so the count rises to one for the first pay
        // way.
        waitUntil("the Alipay order", () -> orders().size() == 1);
        tap(vip.findViewById(R.id.iv_wx_pay));
        // After switching to the WeChat option, the same open button makes a second order.
        tap(vip.findViewById(R.id.tv_open_vip));
        waitUntil("the WeChat order", () -> orders().size() == 2);
        // The extra half second lets any late reply run before the checks that nothing followed
        // the orders.
        advance(500);
        assertNull("no paid message", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertNull("no screen opened for a payment", nextStartedOrNull());

        // the order record lists both, unpaid
        tap(vip.findViewById(R.id.iv_orders));
        Activity record = followStartedActivity();
        assertEquals(PayRecordActivity.class, record.getClass());
        View rc = record.findViewById(android.R.id.content);
        // The wait ends only when exactly two rows read "待支付", one per order made above.
        waitUntil("the orders", () -> shownTexts(rc).stream().filter("待支付"::equals).count() == 2);
        assertTrue(shownTexts(rc).toString(), shownTexts(rc).contains("年卡") && shownTexts(rc).contains("￥98"));

        // the user is still unpaid
        destroyActivities();
        // After every screen is gone, the my tab loads again and still offers the open button.
        View again = openMyTab("13912000003");
        assertTrue(shownTexts(again).contains("立即开通"));
    }

    @Test
    public void payNoticeOpensFromTheVipCentre() {
        signedInUser("13912000004");
        VipCenterActivity vip = launch(VipCenterActivity.class);
        TextView notice = vip.findViewById(R.id.tv_pay_private);
        android.text.Spanned text = (android.text.Spanned) notice.getText();
        // The notice link is a span inside the text, so the test fires the first ClickableSpan
        // itself rather than tapping the whole view.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(notice);
        Activity page = followStartedActivity();
        assertEquals(PayNoticeActivity.class, page.getClass());
        assertTrue(shownTexts(page.findViewById(android.R.id.content)).contains("支付须知"));
    }

    @Test
    public void claimingIsRefusedUntilTheTasksAreDone() {
        signedInUser("13912000005");
        VipCenterActivity vip = launch(VipCenterActivity.class);
        View vc = vip.findViewById(android.R.id.content);
        waitUntil("the member levels", () -> shownTexts(vc).contains("去领取"));
        Dialog tasks = openTasks(vc);
        List<String> texts = shownTexts(tasks.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("观看一段视频", "去观看", "分享给微信好友", "分享到朋友圈", "去分享")));

        // "完成" is tapped with no task done.
        tapText(tasks.getWindow().getDecorView(), "完成");
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal toast names all three undone tasks.
        assertEquals("请先完成任务：观看一段视频、分享到朋友圈、分享给微信好友", ShadowToast.getTextOfLatestToast());
        // The claim button still shows after the refusal.
        assertTrue(shownTexts(vc).contains("去领取"));
    }

    @Test
    public void rewardVideoWithNoAdLeavesTheTaskUndoneAndTheScreenUsable() {
        signedInUser("13912000006");
        VipCenterActivity vip = launch(VipCenterActivity.class);
        View vc = vip.findViewById(android.R.id.content);
        waitUntil("the member levels", () -> shownTexts(vc).contains("去领取"));
        Dialog tasks = openTasks(vc);
        // Tapping "去观看" asks for a reward video ad.
        tapText(tasks.getWindow().getDecorView(), "去观看");
        advance(500);
        // The newest dialog is the loading one shown for the ad request.
        Dialog loading = latestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The loading dialog has already been dismissed, half a second after no ad came.
        assertFalse("the loading dialog is closed when no ad comes", loading.isShowing());
        assertTrue(tasks.isShowing());
        // The task dialog stays open and the video task still offers "去观看", so it can be tried
        // again.
        assertTrue(shownTexts(tasks.getWindow().getDecorView()).contains("去观看"));
    }

    @Test
    public void taskShareToWeChatWithoutWeChatRecordsNothing() {
        signedInUser("13912000007");
        VipCenterActivity vip = launch(VipCenterActivity.class);
        View vc = vip.findViewById(android.R.id.content);
        waitUntil("the member levels", () -> shownTexts(vc).contains("去领取"));
        Dialog tasks = openTasks(vc);
        // the task named 分享到朋友圈 opens the moments share
        tapText((View) findText(tasks.getWindow().getDecorView(), "分享到朋友圈").getParent().getParent(), "去分享");
        Activity share = followStartedActivity();
        assertEquals(AppShareActivity.class, share.getClass());
        // The icon's source resource shows which share target the task picked.
        assertEquals(R.drawable.app_share_wx_circle,
                shadowOf(((ImageView) share.findViewById(R.id.iv_task_icon)).getDrawable()).getCreatedFromResId());
        View sc = share.findViewById(android.R.id.content);
        waitUntil("the share content", () -> shownTexts(sc).contains("作业好帮手"));
        TextView linkTitle = share.findViewById(R.id.tv_url_text);
        // contentEquals is used because getText returns a CharSequence, not a String.
        waitUntil("the task's link", () -> "分享到朋友圈，领取体验会员".contentEquals(linkTitle.getText()));
        // the task's own row, shared as the picture and as the task's link
        tap(share.findViewById(R.id.iv_task_icon));
        tapText(sc, "链接分享");
        tap(share.findViewById(R.id.iv_task_icon));
        // Neither the picture share nor the link share started an activity.
        assertNull(nextStartedOrNull());
        assertFalse(share.isFinishing());

        // nothing was recorded: the tasks are still to do
        List<Map<String, Object>> list = tasksOf("3");
        // Every task returned for the member id must still have isComplete 0; the value is cast to
        // Number so it compares the same whatever numeric type holds it.
        assertTrue(list.toString(), list.stream().allMatch(t -> ((Number) t.get("isComplete")).intValue() == 0));
    }

    @Test
    public void appShareToWeChatQqAndDouyinWithTheAppsMissing() {
        signedInUser("13912000008");
        View my = openMyTab("13912000008");
        tapText(my, "分享给好友");
        Activity share = followStartedActivity();
        View sc = share.findViewById(android.R.id.content);
        waitUntil("the share content", () -> shownTexts(sc).contains("拍照搜题、作业批改，学习好帮手，快来一起用吧！"));
        // The five share targets are each tapped twice: first with the picture content, then after
        // switching to link sharing.
        int[] targets = {R.id.tv_wx_share, R.id.tv_share_wx_circle, R.id.tv_qq_share, R.id.tv_share_qq_zone, R.id.tv_share_douyin};
        for (int id : targets) {
            tap(share.findViewById(id));
        }
        tapText(sc, "链接分享");
        // The link title shows, so the second round of taps shares the link.
        assertTrue(shownTexts(sc).toString(), shownTexts(sc).contains("拍一拍，题目解析马上有"));
        for (int id : targets) {
            tap(share.findViewById(id));
        }
        // nothing opens and nothing is said: the share screen stays
        assertNull(nextStartedOrNull());
        // No toast was raised by any of the ten taps.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void linkSharesTappedBeforeTheShareContentArrivesDoNothing() {
        signedInUser("13912000012");
        // taps right after the screen is created: the main looper has not run, so the share content and the
        // task's link are not in yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppShareActivity.class).putExtra("taskId", 2);
        // The activity is only created and not resumed, so its loaders have not run when the
        // clicks below happen.
        ActivityController<AppShareActivity> controller = Robolectric.buildActivity(AppShareActivity.class, intent).create();
        AppShareActivity share = controller.get();
        share.findViewById(R.id.tv_share_url).performClick();
        for (int id : new int[] {R.id.tv_wx_share, R.id.tv_share_wx_circle, R.id.tv_qq_share, R.id.tv_share_qq_zone, R.id.iv_task_icon}) {
            share.findViewById(id).performClick();
        }
        assertFalse(share.isFinishing());
        // The controller is destroyed here because this activity was built by hand rather than
        // through launch.
        controller.destroy();
    }

    @Test
    public void answerShareSheetAsksToInstallQqAndDouyin() {
        signedInUser("13912000009");
        FragmentActivity host = launch(MainActivity.class);
        // Each case is the sheet label to tap and the toast it must raise, or null where no toast
        // is expected.
        String[][] cases = {{"QQ", "请先安装QQ"}, {"QQ空间", "请先安装QQ"}, {"抖音", "请先安装抖音"}, {"微信", null}, {"朋友圈", null}};
        for (String[] c : cases) {
            // Resetting toasts keeps an earlier case's toast from matching this one.
            ShadowToast.reset();
            // A new sheet is made for each case because every tap dismisses the sheet, as the
            // check at the end of the loop requires.
            ShareDialog sheet = ShareDialog.Companion.newDialog(server.baseUrl() + "/page/share");
            sheet.show(host.getSupportFragmentManager(), "ShareDialog");
            // idle lets the fragment transaction finish, so the sheet's dialog exists before its
            // window is read.
            idle();
            tapText(sheet.getDialog().getWindow().getDecorView(), c[0]);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            // After the tap, no fragment holds the sheet's tag, so the sheet has closed.
            assertNull(c[0], host.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
        }
    }

    @Test
    public void qrcodeAndLinkShareScreensAndVideoShareSheet() {
        String url = "https://example.com/v/42";
        Activity qr = launch(QrcodeShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), QrcodeShareActivity.class).putExtra("url", url));
        // The QR code is drawn into a bitmap from the url extra.
        assertTrue(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        tapText(qr.findViewById(android.R.id.content), "保存到相册");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Activity link = launch(VideoUrlShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoUrlShareActivity.class).putExtra("url", url));
        tapText(link.findViewById(android.R.id.content), "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the url passed in.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        List<Integer> chosen = new ArrayList<>();
        ShareVideoDialogFragment sheet = new ShareVideoDialogFragment();
        // The listener adds each chosen index to the list, so the list records what the sheet
        // reports.
        sheet.setResultListener(chosen::add);
        // The sheet is shown through the activity's framework fragment manager, not a support one.
        sheet.show(link.getFragmentManager(), "share");
        idle();
        tapText(sheet.getDialog().getWindow().getDecorView(), "QQ空间");
        // Tapping "QQ空间" reports 4 and nothing else.
        assertEquals(List.of(4), chosen);
        assertNull(link.getFragmentManager().findFragmentByTag("share"));
    }

    @Test
    public void myTabAdsLeadToRecommendedAppsAndAnAppDownloads() {
        signedInUser("13912000010");
        View my = openMyTab("13912000010");
        // the banner holds the server's image ads; the floating ad for this tab shows
        Banner banner = my.findViewById(R.id.banner);
        // The wait ends once the banner has an adapter and two real items.
        waitUntil("the banner ads", () -> banner.getAdapter() != null && banner.getRealCount() == 2);
        View floating = my.findViewById(R.id.iv_ad);
        // The floating ad is waited on separately from the banner.
        waitUntil("the floating ad", floating::isShown);
        tap(floating);
        Activity apps = followStartedActivity();
        assertEquals(AppRecommendActivity.class, apps.getClass());
        View ac = apps.findViewById(android.R.id.content);
        waitUntil("the apps", () -> shownTexts(ac).contains("错题本"));
        assertTrue(shownTexts(ac).toString(), shownTexts(ac).containsAll(List.of("单词卡片", "古诗朗读", "拍照收集错题，考前复习")));

        // Tapping an app in the list opens its detail screen.
        tapText(ac, "错题本");
        Activity detail = followStartedActivity();
        assertEquals(AppDetailActivity.class, detail.getClass());
        View dc = detail.findViewById(android.R.id.content);
        assertTrue(shownTexts(dc).toString(), shownTexts(dc).containsAll(List.of("错题本", "拍照收集错题，考前复习", "下载")));
        tapText(dc, "下载");
        waitUntil("the download", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The download must leave a non-empty file at that path under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "dorrevex/app-cuoti.apk").length() > 0);
    }

    @Test
    public void homeAndRecordTabsShowTheServersAdsAndOpenTheirTargets() {
        signedInUser("13912000011");
        FragmentActivity main = launch(MainActivity.class);
        // The home fragment's view is used so its ids are not confused with the other tabs'.
        View home = fragment(main, HomeFragment.class).getView();
        Banner banner = home.findViewById(R.id.banner);
        waitUntil("the home banner ads", () -> banner.getAdapter() != null && banner.getRealCount() == 2);
        waitUntil("the home floating ad", () -> shownTexts(home).contains("会员特惠"));
        tap(home.findViewById(R.id.iv_ad));
        // The home floating ad leads to the VIP centre.
        assertEquals(VipCenterActivity.class.getName(), nextStarted().getComponent().getClassName());

        tapText(main.findViewById(android.R.id.content), "记录");
        // Once the record tab is shown, its fragment's own view is searched.
        View records = fragment(main, RecordFragment.class).getView();
        waitUntil("the record tab's floating ad", () -> shownTexts(records).contains("每日口算"));
        tap(records.findViewById(R.id.iv_ad));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The record tab's floating ad opens the same web page as the friend-app link on the my
        // tab.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/page/app-kousuan"));
    }

    // --- helpers ---

    /** Opens the main screen and its my tab, waiting until the server's user shows. */
    private View openMyTab(String phone) {
        Activity main = launch(MainActivity.class);
        tapText(main.findViewById(android.R.id.content), "我的");
        View my = fragment((FragmentActivity) main, MyFragment.class).getView();
        waitUntil("the user", () -> shownTexts(my).contains(phone));
        return my;
    }

    /**
     * Returns the first fragment of the given type held by the support manager.
     */
    private static Fragment fragment(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // If there is none, an AssertionError names the type, so the test fails with a clear
        // message.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog openTasks(View vipContent) {
        // The newest dialog before the tap is kept, so the wait needs a new dialog and not one
        // that is still showing from earlier.
        Dialog before = latestDialog();
        tapText(vipContent, "去领取");
        waitUntil("the task dialog", () -> latestDialog() != before && latestDialog().isShowing());
        Dialog tasks = latestDialog();
        // The dialog can open before its tasks load, so this also waits for the first task's text.
        waitUntil("the tasks", () -> shownTexts(tasks.getWindow().getDecorView()).contains("观看一段视频"));
        return tasks;
    }

    private static Intent nextStarted() {
        Intent next = nextStartedOrNull();
        assertNotNull("the app started no activity", next);
        return next;
    }

    private static Intent nextStartedOrNull() {
        // Robolectric takes the Intent off the queue of started activities, so each call returns a
        // different Intent, or null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> orders() {
        // The order history is blocked to its single answer, and its "data" entry is cast to a
        // list of orders.
        return (List<Object>) api().history().toBlocking().single().get("data");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tasksOf(String memberId) {
        // Returns the task rows stored for the given member id, each as a map holding fields such
        // as isComplete.
        return (List<Map<String, Object>>) api().selectTaskByUserId(memberId).toBlocking().single().get("data");
    }
}
