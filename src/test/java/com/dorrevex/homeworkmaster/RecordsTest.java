/*
 * Tests the record tab, a function's history screen, shared record links and the photo-answer
 * screen. Records come either from running a tool or from saveRecord, which calls addRequestRecord
 * directly. Server-side counts are checked through recordCount. Function ids used are 1 for photo
 * search, 11 for poems and 7 for near and opposite words. Links enter through WelcomeActivity,
 * which hands on to MainActivity or LoginActivity, or they arrive as extras on a running
 * MainActivity, which then starts the record's screen. page writes a PNG whose lines of text go
 * into a tEXt chunk, so the same lines reach the server as the page's questions.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.http.Request.AddRecordRequest;
import com.dorrevex.homeworkmaster.ui.activity.AccountLoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.activity.LoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemHomeActivity;
import com.dorrevex.homeworkmaster.ui.activity.WelcomeActivity;
import com.dorrevex.homeworkmaster.ui.fragment.CreationItemFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The record tab, a function's history, records opened from a link, and the photo-answer screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppHarness {

    @Test
    public void recordTabListsRecordsOfTwoToolsUnderTheirTypesAndOpensThem() {
        signedInUser("13911000001");
        // tool 1: a poem looked up in the poem tool (as PoemHomeActivity opens it)
        PoemActivity poem = launch(PoemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoemActivity.class).putExtra("type", 1));
        ((EditText) poem.findViewById(R.id.et_content)).setText("静夜思");
        // Searching the poem tool opens a list screen whose pick is handed back as an activity
        // result.
        tap(poem.findViewById(R.id.tv_search));
        Activity poems = followStartedActivity();
        View poemList = poems.findViewById(R.id.rv_list);
        waitUntil("the poem list", () -> findText(poemList, "静夜思") != null);
        tapText(poemList, "静夜思");
        // Robolectric does not deliver results between activities, so the poem list's result is
        // passed back to the poem screen by hand.
        shadowOf(poem).receiveResult(poems.getIntent(), shadowOf(poems).getResultCode(), shadowOf(poems).getResultIntent());
        // tool 2: a photographed page, checked question by question
        AnswerActivity answer = launch(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("path", page("page1", "3+4=", "6*7=")).putExtra("type", 2));
        // Waiting for the first answer lets the answer screen finish its work on the page before
        // the record tab is opened.
        waitUntil("the first answer", () -> shownTexts(content(answer)).contains("3+4=7"));

        MainActivity main = launch(MainActivity.class);
        View content = content(main);
        tapText(content, "记录");
        // The type tabs load from the server, so the test waits for the poem type to appear.
        waitUntil("the record types", () -> shownTexts(content).contains("诗词曲"));
        List<String> tabs = shownTexts(content);
        assertFalse("作业批改 gets no tab", tabs.contains("作业批改"));

        // 拍照搜题, the first tab: the checked page, opened on its stored answers
        waitUntil("the photo record", () -> rows(main).getChildCount() == 1);
        // The photo-search tab is shown first, so its one row is the checked page.
        tap(rows(main).getChildAt(0));
        Activity reopened = followStartedActivity();
        assertEquals(AnswerActivity.class, reopened.getClass());
        waitUntil("the stored answer", () -> shownTexts(content(reopened)).contains("3+4=7"));
        // The reopened answer shows its result tabs again from the stored record.
        assertTrue(shownTexts(content(reopened)).toString(), shownTexts(content(reopened)).contains("结果1"));

        // 诗词曲: the poem record shows the search words and opens the poem
        tapText(content, "诗词曲");
        waitUntil("the poem record", () -> findText(rows(main), "静夜思") != null);
        tapText(rows(main), "静夜思");
        Activity poemAgain = followStartedActivity();
        assertEquals(PoemActivity.class, poemAgain.getClass());
        // The author line comes from the poem data and is matched by prefix only.
        assertTrue(shownTexts(content(poemAgain)).toString(), shownTexts(content(poemAgain)).stream().anyMatch(t -> t.startsWith("【作者】李白")));
    }

    @Test
    public void manageModeDeletesTheSelectedRecordsOnlyAfterConfirming() {
        signedInUser("13911000002");
        for (String q : new String[]{"第一题", "第二题", "第三题"}) {
            // Three records with an empty question list; each request text is what the row shows.
            saveRecord(1, q, "{\"questions\":[]}", "拍照搜题");
        }
        MainActivity main = launch(MainActivity.class);
        View content = content(main);
        tapText(content, "记录");
        // Records are listed newest first, so row 0 is 第三题.
        waitUntil("three records", () -> rows(main).getChildCount() == 3);
        tapText(content, "管理");
        View bar = main.findViewById(R.id.ll_manage);
        // The manage bar appears only in manage mode.
        assertTrue(bar.isShown());
        // newest first: select 第三题 and 第二题
        tap(rows(main).getChildAt(0).findViewById(R.id.iv_select));
        tap(rows(main).getChildAt(1).findViewById(R.id.iv_select));

        // cancelling the confirmation deletes nothing
        tap(main.findViewById(R.id.tv_delete));
        Dialog confirm = latestDialog();
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).contains("删除历史记录将不可恢复"));
        tapText(confirm.getWindow().getDecorView(), "取消");
        // The server still holds all three records after the cancel.
        assertEquals(3, recordCount(1));

        tap(main.findViewById(R.id.tv_delete));
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A confirmed delete reloads the list, leaving only 第一题.
        waitUntil("the reloaded list", () -> rows(main).getChildCount() == 1);
        assertEquals("第一题", ((TextView) rows(main).getChildAt(0).findViewById(R.id.tv_pic)).getText().toString());
        // Manage mode ends once the delete completes.
        assertFalse("manage mode ends", bar.isShown());

        // pulled down again, and up at the end of the list: still only the one left
        SmartRefreshLayout pull = visiblePage(main).findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // Each poll advances the clock 300 ms until the refresh animation is back to None; without
        // advancing, the layout would stay in its refreshing state.
        waitUntil("the refresh", () -> {
            advance(300);
            return pull.getState() == RefreshState.None;
        });
        pull.autoLoadMore();
        waitUntil("the load-more", () -> {
            advance(300);
            return pull.getState() == RefreshState.None;
        });
        // A load-more past the end adds no rows and does not bring back the deleted records.
        assertEquals(1, rows(main).getChildCount());
        assertEquals("第一题", ((TextView) rows(main).getChildAt(0).findViewById(R.id.tv_pic)).getText().toString());
        assertEquals(1, recordCount(1));
    }

    @Test
    public void linkWithClassIdAndRecordIdOpensTheRecordOnAColdStart() {
        signedInUser("13911000003");
        // The request is the uploaded page's URL, and the response holds one question with its
        // answer.
        long id = saveRecord(1, uploadPage("5+6="), "{\"questions\":[{\"content\":\"5+6=\",\"answer\":\"5+6=11\"}]}", "拍照搜题");
        Activity main = openShareLink(id, 1);
        assertEquals(MainActivity.class, main.getClass());
        // The test only peeks, so followStartedActivity can then take the same intent.
        waitUntil("the record", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity answer = followStartedActivity();
        assertEquals(AnswerActivity.class, answer.getClass());
        // The record id is carried on to the answer screen as a long extra.
        assertEquals("the record id goes on to the share link", id, answer.getIntent().getLongExtra("recordId", 0));
        waitUntil("the stored answer", () -> shownTexts(content(answer)).contains("5+6=11"));
    }

    @Test
    public void signedOutUserLogsInWithAPasswordAndTheLinkOpensTheRecord() {
        signedInUser("13911000010");
        long id = saveRecord(11, "春晓", "{\"title\":\"春晓\",\"author\":\"孟浩然\",\"type\":\"1\",\"content\":\"春眠不觉晓\"}", "诗词曲");
        // Removing the token and clearing isLogin makes the app treat the user as signed out,
        // while the record saved just before stays on the server.
        SPUtils.getInstance().remove(AppConstant.TOKEN);
        SPUtils.getInstance().put("isLogin", false);
        Activity login = openShareLink(id, 11);
        // A signed-out user following the link is sent to the login screen first.
        assertEquals(LoginActivity.class, login.getClass());
        tap(login.findViewById(R.id.iv_private));
        tapText(content(login), "账号密码登录");
        Activity account = followStartedActivity();
        assertEquals(AccountLoginActivity.class, account.getClass());
        ((EditText) account.findViewById(R.id.et_phone)).setText("13911000010");
        ((EditText) account.findViewById(R.id.et_password)).setText("secret1");
        tap(account.findViewById(R.id.iv_private));
        tapText(content(account), "登录");
        // A successful password login finishes the account screen.
        waitUntil("the login answer", account::isFinishing);

        // MainActivity is built from the intent the login started, and it must exist before the
        // link is handed on as a new intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        try {
            // The account screen's result is delivered to the login screen by hand; the login
            // screen then finishes and starts the next intent.
            shadowOf(login).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
            assertTrue("the login choice is done", login.isFinishing());
            // That next intent carries the link's record to the running MainActivity, which starts
            // the poem screen.
            main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            waitUntil("the record", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity poem = followStartedActivity();
            assertEquals(PoemActivity.class, poem.getClass());
            assertTrue(shownTexts(content(poem)).contains("春晓"));
        } finally {
            // The controller is torn down even when an assertion fails.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void linkArrivingWhileTheAppRunsOpensTheRecord() {
        signedInUser("13911000004");
        long id = saveRecord(11, "春晓", "{\"title\":\"春晓\",\"author\":\"孟浩然\",\"type\":\"1\",\"content\":\"春眠不觉晓\"}", "诗词曲");
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            idle();
            // Link extras arrive as strings, so both ids are passed as text.
            running.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("classId", "11").putExtra("recordId", "" + id));
            waitUntil("the record", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity poem = followStartedActivity();
            assertEquals(PoemActivity.class, poem.getClass());
            assertTrue(shownTexts(content(poem)).contains("春晓"));
        } finally {
            running.pause().stop().destroy();
        }
    }

    @Test
    public void historyOfAFunctionOpensItsRecordsAndDeletesOneOrAll() {
        signedInUser("13911000006");
        for (String poem : new String[]{"静夜思", "春晓", "登鹳雀楼"}) {
            saveRecord(11, poem, "{\"title\":\"" + poem + "\",\"author\":\"唐人\",\"type\":\"1\"}", "诗词曲");
        }
        PoemHomeActivity home = launch(PoemHomeActivity.class);
        tap(home.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        assertEquals(HistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.rv_creation);
        waitUntil("three records", () -> list.getChildCount() == 3);
        // Records are listed newest first, so the last poem saved is the first row.
        assertEquals("登鹳雀楼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());

        tapText(list, "静夜思");
        Activity poem = followStartedActivity();
        assertEquals(PoemActivity.class, poem.getClass());
        // The author and type line is built from the stored response JSON.
        assertTrue(shownTexts(content(poem)).contains("【作者】唐人 【类型】1"));

        // one row's own delete icon, after confirming
        tapText(content(history), "管理");
        // Each row's own delete icon shows only in manage mode, which the 管理 tap just entered.
        tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        Dialog confirm = latestDialog();
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).contains("删除历史记录将不可恢复\n确定删除？"));
        tapText(confirm.getWindow().getDecorView(), "确定");
        // Both conditions are needed: two rows remain, and the deleted poem is no longer among
        // them.
        waitUntil("the row to go", () -> list.getChildCount() == 2 && findText(list, "登鹳雀楼") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // select all, then delete the rest
        tapText(content(history), "管理");
        tap(history.findViewById(R.id.iv_select_all));
        tap(history.findViewById(R.id.tv_delete));
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        // Deleting every record shows the empty view, and the server count drops to 0.
        waitUntil("the empty list", () -> history.findViewById(R.id.tv_empty).isShown());
        assertEquals(0, recordCount(11));
    }

    @Test
    public void linkToADeletedRecordOnlySaysItIsGone() {
        signedInUser("13911000009");
        long id = saveRecord(7, "高兴", "{\"jin\":[\"快乐\"],\"fan\":[\"难过\"]}", "近反义词");
        // The record is deleted on the server first, so the link points at an id that no longer
        // exists.
        api().deleteIds("" + id).toBlocking().single();
        launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("classId", "7").putExtra("recordId", "" + id));
        waitUntil("the answer", () -> "记录不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        // A missing record only shows a toast and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void photoAnswerScreenSwitchesQuestionsAndOpensTheShareSheet() {
        signedInUser("13911000007");
        // a page photo, as the photo editor hands it on in page mode
        AnswerActivity answer = launch(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("path", page("page2", "8-3=", "9*9=", "2+2=")).putExtra("type", 2));
        View content = content(answer);
        waitUntil("the first answer", () -> shownTexts(content).contains("8-3=5"));
        // The selected question's tab reads 题目 with its number, and the others show their number
        // only.
        assertTrue(shownTexts(content).containsAll(List.of("题目1", "2", "3")));

        // The tap is limited to rv_question, so "2" cannot match a digit elsewhere on the screen.
        tapText(answer.findViewById(R.id.rv_question), "2");
        waitUntil("the second answer", () -> shownTexts(content).contains("9*9=81"));
        assertTrue(shownTexts(content).toString(), shownTexts(content).containsAll(List.of("1", "题目2", "3", "9*9=")));
        // Switching questions replaces the first answer instead of adding the second one below it.
        assertFalse(shownTexts(content).contains("8-3=5"));

        tap(answer.findViewById(R.id.tv_share));
        waitUntil("the share sheet", () -> latestDialog() != null && latestDialog().isShowing());
        View sheet = latestDialog().getWindow().getDecorView();
        assertTrue(shownTexts(sheet).containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间", "抖音")));
        tapText(sheet, "抖音");
        // Picking 抖音 only shows a toast, and the sheet stays up for the cancel.
        assertEquals("版本不支持", ShadowToast.getTextOfLatestToast());
        tapText(sheet, "取消");
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void cameraExampleShowsTheBundledAnswers() {
        signedInUser("13911000008");
        // the example page, as the camera hands it on after "try it" in page mode
        AnswerActivity answer = launch(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("path", page("example", "")).putExtra("type", 2).putExtra("from", "CameraActivity"));
        View content = content(answer);
        // With from set to CameraActivity the screen shows bundled answers; the example page
        // carries one empty line.
        waitUntil("the bundled answers", () -> shownTexts(content).contains("结果1"));
        assertTrue(shownTexts(content).containsAll(List.of("2", "3")));
        assertTrue(shown(content).contains("1. 计算：25 × 4 + 36 ÷ 6 = ？"));
        // The tap is limited to rv_answer, where the number 3 is a result tab.
        tapText(answer.findViewById(R.id.rv_answer), "3");
        // The selected tab now reads 结果3, and tabs 1 and 2 go back to plain numbers.
        assertTrue(shown(content).containsAll(List.of("1", "2", "结果3", "3. 解方程：3x + 5 = 20")));
        assertTrue(shown(content).contains("3x = 20 − 5 = 15，x = 15 ÷ 3，所以 x = 5。"));
    }

    // ---- helpers ----

    /** The record list of the record tab's page now shown. */
    private static RecyclerView rows(FragmentActivity main) {
        // Only the record page now visible counts, since every type tab has its own rv_creation
        // list.
        return visiblePage(main).findViewById(R.id.rv_creation);
    }

    /** Saves a record as the tools do (addRequestRecord) and answers its id. */
    private static long saveRecord(int functionId, String request, String response, String answerType) {
        AddRecordRequest record = new AddRecordRequest();
        record.setFunctionId(functionId);
        record.setRequestRecord(request);
        record.setResponseRecord(response);
        record.setAnswerType(answerType);
        // The answer number is sent as the string "1".
        record.setAnswerNub("1");
        Map<String, Object> reply = api().addRequestRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(record)), "official").toBlocking().single();
        // Gson reads the numeric id as a Double in an untyped map, so it is narrowed to long.
        return ((Double) reply.get("data")).longValue();
    }

    /** Opens a shared record link in the activity the system finds for it (the splash); returns the screen it hands on to. */
    private Activity openShareLink(long id, int classId) {
        // The link is the share URL with recordId and classId appended as query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.share_url + "recordId=" + id + "&classId=" + classId));
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // Resolving through the package manager checks that the manifest routes this link to the
        // splash screen.
        assertEquals(WelcomeActivity.class.getName(), found.activityInfo.name);
        // The resolved component is set on the intent so the splash receives the link exactly as
        // the system would deliver it.
        WelcomeActivity welcome = launch(WelcomeActivity.class, link.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        // Each poll moves the clock 500 ms until the splash finishes and hands on.
        waitUntil("the splash", () -> {
            advance(500);
            return welcome.isFinishing();
        });
        return followStartedActivity();
    }

    /** The server-side URL of an uploaded photographed page. */
    private static String uploadPage(String... lines) {
        File file = new File(page("upload", lines));
        Map<String, Object> reply = api().fileUpload(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file))).toBlocking().single();
        return (String) reply.get("data");
    }

    /** How many records of this function the signed-in user has on the server. */
    private static int recordCount(int functionId) {
        // The reply's data field is the list of this user's records for the function, and only its
        // size is used.
        Object data = api().selectByfunctionId("official", functionId).toBlocking().single().get("data");
        return ((List<?>) data).size();
    }

    private static View visiblePage(FragmentActivity main) {
        // Record pages are child fragments of the main tabs, so both levels are searched.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // The page counts only when it is user-visible and its view exists, which excludes
                // pages already created for other type tabs.
                if (f instanceof CreationItemFragment && f.getUserVisibleHint() && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no record page shown");
    }

    /**
     * A photographed page with one question a line: each line's band in its own shade, and the lines
     * as the PNG's text (what the stand-in server reads).
     */
    private static String page(String name, String... lines) {
        int w = 600;
        // Each line gets a band 200 pixels high, so two lines make a 600×400 page.
        int h = 200 * lines.length;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            // band maps each row to its line, 0 to n-1: with two lines, rows 0 to 199 give band 0
            // and rows 200 to 399 give band 1.
            int band = y * lines.length / h;
            // Shades spread evenly from 40 to 220; three lines give 40, 130, 220. The max(1, …)
            // keeps a one-line page at 40 instead of dividing by zero.
            int shade = 40 + band * 180 / Math.max(1, lines.length - 1);
            for (int x = 0; x < w; x++) {
                // Opaque pixel with red set to the shade and green to 255 minus it; blue
                // alternates between 0x40 and 0xc0 every 20 columns.
                px[y * w + x] = 0xff000000 | (shade << 16) | ((255 - shade) << 8) | ((x / 20) % 2 == 0 ? 0x40 : 0xc0);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // A PNG tEXt chunk holds a keyword, a zero byte, then the text; here the keyword is
        // Comment and the text is the lines joined by newlines.
        byte[] text = ("Comment\0" + String.join("\n", lines)).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PNG signature is 8 bytes and the IHDR chunk 25 (length 4, type 4, data 13, CRC 4),
        // so the text chunk goes straight after IHDR.
        out.write(bytes, 0, 33); // signature and IHDR
        byte[] chunk = new byte[4 + text.length];
        System.arraycopy("tEXt".getBytes(StandardCharsets.US_ASCII), 0, chunk, 0, 4);
        System.arraycopy(text, 0, chunk, 4, text.length);
        CRC32 crc = new CRC32();
        // The PNG chunk CRC covers the type and the data but not the length.
        crc.update(chunk);
        // The length field counts only the data, without the 4 type bytes.
        writeInt(out, text.length);
        out.write(chunk, 0, chunk.length);
        writeInt(out, (int) crc.getValue());
        // The rest of the encoded image follows unchanged after the inserted chunk.
        out.write(bytes, 33, bytes.length - 33);
        // Files go into the app's cache directory under the given name, so a second call with the
        // same name overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream f = new FileOutputStream(file)) {
            f.write(out.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        // Writes the value big-endian, as PNG requires; ByteArrayOutputStream.write keeps only the
        // low 8 bits of each shifted value.
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
