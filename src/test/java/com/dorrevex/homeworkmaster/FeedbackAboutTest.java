/*
 * Robolectric tests that drive the feedback, common-question, about, settings, app-update and
 * video-link extraction screens as a user would. Each test signs a user in, launches a screen,
 * taps visible text and follows each started activity, then checks the shown text, toasts,
 * dialogs, broadcasts and written files. The inherited harness supplies screen driving, waiting
 * and the backend (server, api); the private helpers at the end prepare storage, album contents,
 * uploaded files and already-sent feedback. Every test signs in with its own phone number, which
 * keeps per-user server data such as feedback records and paid status apart; tests that publish a
 * version reset it in a finally block.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dorrevex.homeworkmaster.http.Entity.FeedbackRequest;
import com.dorrevex.homeworkmaster.ui.activity.AboutUsActivity;
import com.dorrevex.homeworkmaster.ui.activity.BigPicActivity;
import com.dorrevex.homeworkmaster.ui.activity.ExtractVideoActivity;
import com.dorrevex.homeworkmaster.ui.activity.ExtractVideoIntroduceActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackQuestionActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackRecordActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackResultActivity;
import com.dorrevex.homeworkmaster.ui.activity.ImagePickActivity;
import com.dorrevex.homeworkmaster.ui.activity.QuestionDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.SdkActivity;
import com.dorrevex.homeworkmaster.ui.activity.SettingActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Feedback, about, settings and the video-link extraction screens, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FeedbackAboutTest extends AppHarness {

    @Test
    public void commonQuestionOpensWithItsAnswer() {
        signedInUser("13911000101");
        FeedbackQuestionActivity faq = launch(FeedbackQuestionActivity.class);
        RecyclerView questions = faq.findViewById(R.id.rv_question);
        // The question list is filled after a request answers, so the row must be waited for
        // before it can be tapped.
        waitUntil("the common questions", () -> findText(questions, "如何删除历史记录？") != null);
        tapText(questions, "如何删除历史记录？");
        Activity detail = followStartedActivity();
        assertEquals(QuestionDetailActivity.class, detail.getClass());
        List<String> texts = shown(content(detail));
        // The detail screen prefixes the question with "Q：" and shows the answer as separate text;
        // the list is in the message so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Q：如何删除历史记录？"));
        assertTrue(texts.contains("进入“记录”页面，点击“管理”，选择要删除的记录后点击删除即可。"));
    }

    @Test
    public void feedbackWithTextAndAPicturePickedFromTheAlbumIsSent() {
        signedInUser("13911000102");
        String photo = photo("screen");
        // The album must be offered before the picker opens, because the picker reads MediaStore
        // through the provider that offerAlbum registers.
        offerAlbum(photo);
        FeedbackQuestionActivity faq = launch(FeedbackQuestionActivity.class);
        tapText(content(faq), "我要反馈");
        Activity form = followStartedActivity();
        assertEquals(FeedbackActivity.class, form.getClass());
        tapText(content(form), "操作问题");
        ((EditText) form.findViewById(R.id.et_content)).setText("拍照后识别很慢");
        ((EditText) form.findViewById(R.id.et_contact_type)).setText("13911000102");

        RecyclerView pictures = form.findViewById(R.id.rv_pic);
        // With no picture chosen, the grid's only child is the add tile; after one pick it holds
        // the picture plus the add tile, hence two children.
        pickTheAlbumPicture(form, pictures.getChildAt(0));
        assertEquals("the picture and the add tile", 2, pictures.getChildCount());

        tapText(content(form), "提交");
        // Sending is asynchronous (picture upload, then the feedback), so the test waits for the
        // result screen; peek leaves the intent in place for followStartedActivity to take next.
        waitUntil("the thanks", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(FeedbackResultActivity.class, followStartedActivity().getClass());
        assertTrue(form.isFinishing());

        // A fresh records screen reads the list back from the server, which shows the feedback was
        // stored and not only displayed.
        FeedbackRecordActivity records = launch(FeedbackRecordActivity.class);
        waitUntil("the sent feedback", () -> findText(content(records), "拍照后识别很慢") != null);
    }

    @Test
    public void feedbackRecordShowsItsUnreadReplyOpensTheThreadAndTakesAReply() {
        signedInUser("13911000103");
        // Sent straight through the API, skipping the form; sendFeedback sets content type 142,
        // and the reply expected below names the category 系统问题.
        sendFeedback("支付后会员没有生效", photo("receipt"));
        MainActivity main = launch(MainActivity.class);
        View home = content(main);
        tapText(home, "我的");
        // The unread badge sits on the 我的 tab and appears only once the count request answers; one
        // replied feedback gives "1".
        waitUntil("the unread count", () -> main.findViewById(R.id.tv_feedback_num).isShown());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_feedback_num)).getText().toString());

        tapText(home, "帮助与反馈");
        Activity faq = followStartedActivity();
        waitUntil("the count on the help page", () -> faq.findViewById(R.id.tv_feedback_num).isShown());
        tapText(content(faq), "反馈记录");
        Activity records = followStartedActivity();
        assertEquals(FeedbackRecordActivity.class, records.getClass());
        waitUntil("the feedback", () -> findText(content(records), "支付后会员没有生效") != null);
        // The replied marker on the record row shows that the feedback has an answer.
        assertTrue("marked as answered", records.findViewById(R.id.iv_replyed).isShown());

        tapText(content(records), "支付后会员没有生效");
        Activity thread = followStartedActivity();
        assertEquals(FeedbackDetailActivity.class, thread.getClass());
        waitUntil("the thread", () -> shown(content(thread)).contains("支付后会员没有生效"));
        assertTrue(shown(content(thread)).stream().anyMatch(t -> t.startsWith("您好，已收到您的反馈“支付后会员没有生效”（系统问题）")));
        RecyclerView userPictures = thread.findViewById(R.id.rv_pic_user);
        assertEquals(1, userPictures.getChildCount());
        tap(userPictures.getChildAt(0).findViewById(R.id.iv_pic));
        Activity big = followStartedActivity();
        assertEquals(BigPicActivity.class, big.getClass());
        // The big picture screen gets the uploaded picture's server URL, which lives under
        // /files/.
        assertTrue(big.getIntent().getStringExtra("path").startsWith(server.baseUrl() + "/files/"));
        tap(big.findViewById(R.id.iv_close));
        assertTrue(big.isFinishing());

        tapText(content(thread), "继续反馈");
        // 继续反馈 opens a dialog, so its controls are looked up in the dialog window rather than in
        // the activity content.
        View dialog = latestDialog().getWindow().getDecorView();
        tapText(dialog, "提交");
        // An empty reply is refused with a toast and the dialog stays open, so the text can still
        // be typed in.
        assertEquals("a reply needs text", "请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("重新登录后好了，谢谢");
        // with a picture: it is uploaded first, then the reply is sent and the loading closes
        offerAlbum(photo("relogin"));
        // The result of the album is delivered to the thread activity, since the dialog belongs to
        // it.
        pickTheAlbumPicture(thread, ((RecyclerView) dialog.findViewById(R.id.rv_pic)).getChildAt(0));
        tapText(dialog, "提交");
        waitUntil("the reply in the thread", () -> shown(content(thread)).contains("重新登录后好了，谢谢"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The loading shown during upload and send is a ProgressDialog; none of them may still be
        // showing.
        assertFalse("the loading is closed", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));

        // read now: the help page shows no count any more
        FeedbackQuestionActivity again = launch(FeedbackQuestionActivity.class);
        // Opening the thread marked the reply as read, so once the question list has loaded the
        // badge is hidden.
        waitUntil("the common questions", () -> findText(again.findViewById(R.id.rv_question), "如何注销账号？") != null);
        assertFalse(again.findViewById(R.id.tv_feedback_num).isShown());
    }

    @Test
    public void feedbackNeedsContactAndTextBeforeAnythingIsSent() {
        signedInUser("13911000104");
        FeedbackActivity form = launch(FeedbackActivity.class);
        tapText(content(form), "提交");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact_type)).setText("13911000104");
        tapText(content(form), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Any request already started gets to finish, so the empty list below proves nothing at
        // all was sent.
        settleRequests();
        assertFalse(form.isFinishing());
        assertEquals(0, ((List<?>) api().list(1, 0).toBlocking().single().get("data")).size());
    }

    @Test
    public void aboutShowsTheVersionContactsIcpAndSdkList() {
        signedInUser("13911000105");
        AboutUsActivity about = launch(AboutUsActivity.class);
        View content = content(about);
        // No version is published, so the check reports the app as current and offers no update
        // button.
        waitUntil("the version check", () -> shown(content).contains("已是最新版本"));
        assertFalse(shown(content).contains("立即更新"));
        waitUntil("the contacts", () -> shown(content).containsAll(List.of("电话联系", "400-000-0000", "邮箱联系", "service@example.com")));
        waitUntil("the ICP number", () -> shown(content).contains("备案号：示例ICP备00000000号-1A"));

        // an address is copied, a phone number offers a call
        View mail = findText(content, "service@example.com");
        // The copy button is a sibling within the address's row, so it is searched for from the
        // row rather than from the whole page.
        tapText((View) mail.getParent(), "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tapText(content, "400-000-0000");
        // Tapping a phone number opens a confirm dialog with the number and 呼叫/取消 instead of
        // dialling at once.
        View call = latestDialog().getWindow().getDecorView();
        assertTrue(shown(call).containsAll(List.of("400-000-0000", "呼叫", "取消")));
        tapText(call, "取消");

        tapText(content, "备案号：示例ICP备00000000号-1A");
        Activity icp = followStartedActivity();
        // The ICP line opens a web screen pointed at the server's /page/icp address.
        assertEquals(server.baseUrl() + "/page/icp", icp.getIntent().getStringExtra("url"));

        tapText(content, "第三方SDK列表");
        Activity sdk = followStartedActivity();
        assertEquals(SdkActivity.class, sdk.getClass());
        waitUntil("the SDK list", () -> shown(content(sdk)).stream().anyMatch(t -> t.contains("微信开放平台SDK：用于分享和微信支付。")));
    }

    @Test
    public void newerServerVersionIsOfferedAndDownloadedForInstalling() {
        signedInUser("13911000106");
        // grantStorage also mounts shared storage, where the downloaded package is written.
        grantStorage();
        Application app = RuntimeEnvironment.getApplication();
        // all-files access not given yet: the system falls back to the permission, which is not granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // The second argument is "0" here and "1" in the forced-update tests, whose dialog shows
        // no 取消.
        server.publishVersion("1.1", "0");
        try {
            AboutUsActivity about = launch(AboutUsActivity.class);
            waitUntil("the update offer", () -> shown(content(about)).contains("立即更新"));
            tapText(content(about), "立即更新");
            // Android 11 and up: all-files access is asked for first, in the system settings
            View ask = latestDialog().getWindow().getDecorView();
            assertTrue(shown(ask).contains("为了正常保存和读取作业图片，请允许本应用访问所有文件"));
            tapText(ask, "确定");
            // getNextStartedActivity consumes the settings intent, so the next one read later is
            // the install intent.
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
            // The access is granted first and then the settings result returned, as when the user
            // allows it and comes back; the screen then starts the download.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);

            waitUntil("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is saved as dorrevex/app-release.apk in shared storage; a non-empty file
            // shows the download wrote bytes.
            File apk = new File(Environment.getExternalStorageDirectory(), "dorrevex/app-release.apk");
            assertTrue(apk.length() > 0);
        } finally {
            // Clears the published version so later tests see an app that is already current.
            server.publishVersion(null, null);
        }
    }

    @Test
    public void forcedUpdateOnTheMainScreenDownloadsTheNewVersion() {
        signedInUser("13911000107");
        grantStorage();
        // All-files access is granted up front, so no settings dialog comes before the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        server.publishVersion("2.0", "1");
        try {
            MainActivity main = launch(MainActivity.class);
            // Other dialogs may be shown first, so the wait holds until the latest dialog carries
            // the new version's text.
            waitUntil("the update dialog", () -> latestDialog() != null && shown(latestDialog().getWindow().getDecorView()).contains("2.0"));
            View dialog = latestDialog().getWindow().getDecorView();
            // The change notes reach the dialog as numbered lines joined by a newline.
            assertTrue(shown(dialog).toString(), shown(dialog).contains("1. 修复已知问题\n2. 提升识别速度"));
            assertFalse("a forced update cannot be put off", shown(dialog).contains("取消"));
            tapText(dialog, "确定");
            waitUntil("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.publishVersion(null, null);
        }
    }

    @Test
    public void forcedUpdateAsksForStorageAndDownloadsOnceItIsAllowed() {
        signedInUser("13911000111");
        // grantStorage runs first for its storage mount and FileProvider reset; the two storage
        // permissions are then denied again.
        grantStorage();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        server.publishVersion("2.0", "1");
        try {
            MainActivity main = launch(MainActivity.class);
            waitUntil("the update dialog", () -> latestDialog() != null && shown(latestDialog().getWindow().getDecorView()).contains("2.0"));
            tapText(latestDialog().getWindow().getDecorView(), "确定");
            // The request code is read from the last permission request, so the result below
            // reaches the handler that asked.
            int asked = shadowOf(main).getLastRequestedPermission().requestCode;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            // Robolectric does not answer permission requests itself, so the result is delivered
            // by hand once the grant is in place.
            main.onRequestPermissionsResult(asked, storage, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            waitUntil("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one 正在下载 dialog: allowing storage starts the download once, not once for the
            // tap and again for the grant.
            assertEquals("one download", 1, ShadowDialog.getShownDialogs().stream()
                    .filter(d -> "正在下载".contentEquals(shadowOf(d).getTitle())).count());
        } finally {
            server.publishVersion(null, null);
        }
    }

    @Test
    public void settingsShowTheAccountAndClearTheCache() {
        signedInUser("13911000108");
        // 10 × 1024 = 10240 bytes, which the settings screen shows as 10.00KB.
        CacheDiskUtils.getInstance().put("answers", new byte[10 * 1024]);
        SettingActivity settings = launch(SettingActivity.class);
        waitUntil("the account", () -> shown(content(settings)).contains("13911000108"));
        assertTrue(shown(content(settings)).contains("10.00KB"));
        tapText(content(settings), "清除缓存");
        // Clearing empties the disk cache itself, not only the label beside it.
        assertEquals(0, CacheDiskUtils.getInstance().getCacheSize());
        assertTrue(shown(content(settings)).contains("0B"));
        // A reopened screen measures the cache again, so 0B there shows the cleared state
        // persists.
        SettingActivity reopened = launch(SettingActivity.class);
        assertTrue(shown(content(reopened)).contains("0B"));
    }

    @Test
    public void videoLinkIsResolvedAndTheVideoSavedForAPaidUser() {
        signedInUser("13911000109");
        // Only a paid user may extract; the unpaid case below is sent to the VIP centre instead.
        server.setPaid("13911000109", true);
        grantStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The returned server URL points at 4096 bytes, the size the saved file must have.
        String video = upload("clip.mp4", new byte[4096]);
        ExtractVideoIntroduceActivity intro = launch(ExtractVideoIntroduceActivity.class);
        tapText(content(intro), "立即使用");
        Activity extract = followStartedActivity();
        assertEquals(ExtractVideoActivity.class, extract.getClass());
        assertTrue(intro.isFinishing());
        // Extraction is refused until the charge check has answered, so requests are settled
        // before typing the link.
        settleRequests(); // the charge check answers
        ((EditText) extract.findViewById(R.id.et_url)).setText("看看这个作业讲解 " + video + " 复制此链接打开");
        tapText(content(extract), "一键提取");
        waitUntil("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The saved name is the URL's last segment: for a URL ending in /files/clip-x.mp4 it is
        // clip-x.mp4.
        String name = video.substring(video.lastIndexOf('/') + 1);
        File saved = new File(Environment.getExternalStorageDirectory(), "dorrevex/" + name);
        assertEquals(4096, saved.length());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent carries the saved file's URI.
        assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());
    }

    @Test
    public void videoExtractionSendsAnUnpaidUserToTheVipCentre() {
        signedInUser("13911000110");
        grantStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ExtractVideoActivity extract = launch(ExtractVideoActivity.class);
        // The charge check must answer before the tap, otherwise the paid state is not yet known.
        settleRequests();
        ((EditText) extract.findViewById(R.id.et_url)).setText("看看这个 " + server.baseUrl() + "/files/none.mp4");
        tapText(content(extract), "一键提取");
        // Without a paid account the tap starts the VIP centre instead of a download.
        assertEquals(VipCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** The storage permissions granted, on a device with its shared storage mounted. */
    private static void grantStorage() {
        // Registers a mounted shared-storage folder for Environment to return.
        ShadowEnvironment.addExternalDir("emulated");
        // FileProvider keeps each authority's roots in a static cache that would outlive this test's
        // storage folders: start without one, as a freshly started app does.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of letting it run with stale
            // roots.
            throw new AssertionError(e);
        }
        // Grants the permissions; tests that need the denied case revoke them afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the add tile, picks the album's one picture and hands the choice back to the screen. */
    private void pickTheAlbumPicture(Activity screen, View addTile) {
        // The add tile starts the album picker, which is followed as the next started activity.
        tap(addTile);
        Activity album = followStartedActivity();
        assertEquals(ImagePickActivity.class, album.getClass());
        // The album screen's picture grid is found as the first RecyclerView in its layout.
        RecyclerView grid = (RecyclerView) findFirst(content(album), RecyclerView.class);
        // The album holds exactly the offered picture, so it is ready once one cell is laid out.
        waitUntil("the album", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        // The done button counts the choice against the limit, here 1 of 10.
        tapText(content(album), "完成(1/10)");
        // Robolectric does not pass results between activities, so the album's result code and
        // intent are handed to the screen directly.
        shadowOf(screen).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Lets the screen finish the work it posted while handling the result.
        idle();
    }

    /** A file the stand-in server keeps, by its URL. */
    private static String upload(String name, byte[] bytes) {
        // The reply's "data" entry holds the stored file's URL.
        Map<String, Object> reply = api().fileUpload(MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes))).toBlocking().single();
        return (String) reply.get("data");
    }

    /** Feedback sent as the feedback form sends it: its picture uploaded first. */
    private static void sendFeedback(String text, String picture) {
        File file = new File(picture);
        // The picture is uploaded first, as the form does, and its URL is then attached to the
        // feedback.
        Map<String, Object> uploaded = api().upload(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)),
                RequestBody.create(MediaType.parse("multipart/form-data"), "1"),
                RequestBody.create(MediaType.parse("multipart/form-data"), "0")).toBlocking().single();
        // Fields the form sets; contentType 142 is the category that the expected reply names
        // 系统问题.
        FeedbackRequest request = new FeedbackRequest();
        request.setAppId(1);
        request.setContactWay("微信 hw2024");
        request.setContent(text);
        request.setContentType(142);
        // The URL returned by the upload links the picture to the feedback.
        request.setUrls(List.of((String) uploaded.get("data")));
        // The JSON body is built from the request with GsonUtils, and the blocking call returns
        // once the server has stored it.
        api().feedbackAdd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(request)))
                .toBlocking().single();
    }

    /**
     * Depth-first search in child order: the view itself if it matches, else the first match in
     * its subtree, or null when none matches.
     */
    private static View findFirst(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A screenshot-sized PNG in the app's files. */
    private static String photo(String name) {
        // A 360 × 640 bitmap filled with one colour gives a valid, non-empty image file.
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Stored in the app's files folder as the given name plus ".png"; "screen" becomes
        // screen.png.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The absolute path is returned, since the album offers files by their DATA path.
        return file.getAbsolutePath();
    }

    /** The device's picture album holds these files, and the app may read it. */
    private static void offerAlbum(String... paths) {
        Application app = RuntimeEnvironment.getApplication();
        // The picker may read the album only with this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Replaces the MediaStore provider, so every album query in the test reaches this one.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // The remaining operations are never needed by the album screens and return null
                // or 0.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
