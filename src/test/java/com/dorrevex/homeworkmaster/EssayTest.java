/*
 * Drives the app's Chinese and English composition correction end to end under Robolectric and
 * checks what each report screen shows. Essay text is printed into PNG pages by essayPhoto and
 * written to the cache directory. Each page is handed to the camera as an album pick, confirmed in
 * the page editor, then followed into whichever report activity the app starts. Waits poll the UI
 * until a report appears. History tests query saved records by function id through the app's
 * ApiService and reopen the first row of the history list, and activities the test builds itself
 * are kept in a list and torn down after each test.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.activity.CorrectArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.CorrectEnglishArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.EditEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.WrongWordFixFragment;
import com.dorrevex.homeworkmaster.ui.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.utils.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Chinese and English composition correction: from the home screen with photos picked from the album, from the
 * camera's demo, the English report's word fixes, translation and re-correction, the saved records reopened from
 * history, and old-kind records in the older screens. The essay service is the stand-in's signed PaaS endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class EssayTest extends AppHarness {

    /**
     * Two pages of one Chinese essay, so the report spans both photos and the ViewPager has a
     * second page to switch to.
     */
    private static final String CHINESE_PAGE_1 = "我的妈妈\n"
            + "我的妈妈是一名医生，她有一双明亮的眼睛。妈妈笑起来的时候，眼睛弯弯的，好像两个月牙。\n"
            + "妈妈每天都很忙。早上，她很早就去医院上班；晚上，她回到家还要看书学习。";
    private static final String CHINESE_PAGE_2 = "有一次我发烧了，妈妈摸了摸我的额头，着急地说：“快躺下，妈妈给你拿药。”那天晚上，她一直守在我的床边。\n"
            + "我爱我的妈妈，长大了我也要像妈妈一样做一名好医生！";
    /**
     * The body has five full-stop sentences after the title line and holds the four mistakes the
     * tests expect in red: he, like, a and frend. Its UTF-8 form is 156 bytes.
     */
    private static final String ENGLISH = "My Friend\n"
            + "Tom is my best friend. he like football very much. We play together after school.\n"
            + "One day Tom gave me a apple. I am happy to have him as my frend.";

    /**
     * Numbers the photo files so each call writes its own cache file; JUnit builds a new instance
     * per test, so the count restarts at zero in every test.
     */
    private int photos;
    /**
     * Activities built by openStarted rather than followed, so this class must pause, stop and
     * destroy them itself.
     */
    private final List<ActivityController<?>> kept = new ArrayList<>();

    @After
    public void closeKeptActivities() {
        for (ActivityController<?> controller : kept) {
            // Tests that already destroyed their controller are skipped here, so no controller is
            // driven through destroy twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    // ---- jobs ----

    @Test
    public void chineseEssayFromHomeShowsCommentsHighlightsAndSentencesPerPage() {
        // Two pages go through the album, so the report must merge comments from both and show
        // each page's sentences on its own pager page.
        signedInUser("13908000001");
        Activity camera = openCamera("语文作文批改");
        Activity essay = correctPicked(camera, essayPhoto(CHINESE_PAGE_1), essayPhoto(CHINESE_PAGE_2));
        assertEquals(CorrectChineseCompositionActivity.class, essay.getClass());
        View screen = essay.findViewById(android.R.id.content);
        waitUntil("the report", () -> text(essay, R.id.tv_commend).startsWith("全文共"));
        assertTrue(text(essay, R.id.tv_commend), text(essay, R.id.tv_commend).contains("4段"));
        assertTrue(text(essay, R.id.tv_highlight), text(essay, R.id.tv_highlight).contains("文章紧扣题目“我的妈妈”，中心明确。"));
        assertTrue(text(essay, R.id.tv_suggest), text(essay, R.id.tv_suggest).contains("年级作文一般要写"));

        // Sentence comments load only after this tab is tapped; the label 结果1 appearing is taken
        // as the sign the first page's list has loaded.
        tapText(screen, "逐句点评");
        waitUntil("page 1's sentences", () -> shownTexts(screen).contains("结果1"));
        List<String> page1 = shownTexts(screen);
        assertTrue(page1.toString(), page1.contains("我的妈妈是一名医生，她有一双明亮的眼睛。"));
        assertTrue(page1.toString(), page1.contains("这句用了外貌描写，写得具体生动。"));

        ((ViewPager) essay.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching to pager item 1 shows the second photo's sentences, which contain the quoted
        // speech from CHINESE_PAGE_2.
        waitUntil("page 2's sentences", () -> shownTexts(screen).toString().contains("这句用了语言描写"));
        assertTrue(shownTexts(screen).toString().contains("着急地说：“快躺下，妈妈给你拿药。”"));
    }

    @Test
    public void chineseDemoFromTheCameraGuide() {
        signedInUser("13908000002");
        Activity camera = openCamera("语文作文批改");
        // On the first open the camera shows its example guide, and tapping the take-photo button
        // then leads straight to a demo report.
        assertTrue("the guide shows on first open", camera.findViewById(R.id.iv_example).isShown());
        tap(camera.findViewById(R.id.iv_takephoto));
        Activity demo = followStartedActivity();
        assertEquals(CorrectChineseCompositionActivity.class, demo.getClass());
        waitUntil("the demo report", () -> text(demo, R.id.tv_highlight).contains("文章紧扣题目“我的好朋友”"));
        assertTrue(text(demo, R.id.tv_commend).contains("156字"));
        tapText(demo.findViewById(android.R.id.content), "逐句点评");
        waitUntil("the demo's sentences", () -> shownTexts(demo.findViewById(android.R.id.content)).contains("结果1"));
        assertTrue(shownTexts(demo.findViewById(android.R.id.content)).contains("这句用了比喻，把事物写得生动形象。"));
    }

    @Test
    public void chineseRecordReopensFromHistory() {
        signedInUser("13908000003");
        // commitPicked is used so the test owns the report's controller and can destroy it; the
        // save is awaited only after the back tap and the destroy.
        ActivityController<?> first = commitPicked(openCamera("语文作文批改"), essayPhoto(CHINESE_PAGE_1), essayPhoto(CHINESE_PAGE_2));
        waitUntil("the report", () -> text(first.get(), R.id.tv_commend).startsWith("全文共"));
        String comment = text(first.get(), R.id.tv_commend);
        tap(first.get().findViewById(R.id.iv_back));
        first.pause().stop().destroy();
        // Function id 4 goes with the Chinese tile here, as saveOldRecord also pairs them; the
        // wait polls the service until a record exists.
        waitUntil("the record is saved", () -> !records(4).isEmpty());

        Activity record = openFromHistory(openCamera("语文作文批改"));
        assertEquals(CorrectChineseCompositionActivity.class, record.getClass());
        // The reopened record must show exactly the comment captured from the live report.
        waitUntil("the saved report", () -> comment.equals(text(record, R.id.tv_commend)));
        assertTrue(text(record, R.id.tv_highlight).contains("中心明确"));
    }

    @Test
    public void englishEssayFromHomeShowsScoreAndErrors() {
        // englishReport signs in a paid member and corrects the ENGLISH page; its four mistakes
        // give the four red words in essay order.
        Activity result = englishReport("13908000004");
        assertEquals("70", text(result, R.id.tv_score));
        assertEquals("4处错误", text(result, R.id.tv_comment));
        assertEquals(List.of("he", "like", "a", "frend"), redWords(result));
        // ENGLISH has five full-stop sentences after its title line, hence the ending 5个句子.
        assertTrue(text(result, R.id.tv_word_info).endsWith("5个句子"));
    }

    @Test
    public void englishWrongWordIsFixed() {
        Activity result = englishReport("13908000005");
        // Opens the fix page for the last mistake; the suggested correction comes prefilled in the
        // edit box.
        WrongWordFixFragment page = openWrongWord(result, "frend");
        assertEquals("frend", ((TextView) page.requireView().findViewById(R.id.tv_wrong_word)).getText().toString());
        assertEquals("friend", ((TextView) page.requireView().findViewById(R.id.et_fix_word)).getText().toString());
        tap(page.requireView().findViewById(R.id.btn_confirm));
        // Fixing one word keeps the error total at four and adds a fixed count, and the corrected
        // word leaves the red list while the others stay.
        waitUntil("the fix", () -> text(result, R.id.tv_comment).equals("4处错误，1处已修改"));
        assertTrue(text(result, R.id.tv_composition), text(result, R.id.tv_composition).contains("to have him as my friend."));
        assertEquals(List.of("he", "like", "a"), redWords(result));
    }

    @Test
    public void englishWrongWordIsIgnored() {
        Activity result = englishReport("13908000006");
        WrongWordFixFragment page = openWrongWord(result, "a");
        // Ignoring asks for confirmation in a separate dialog, taken here as the latest one shown;
        // its confirm button completes the ignore.
        tap(page.requireView().findViewById(R.id.btn_ignore));
        View ack = latestDialog().getWindow().getDecorView();
        tap(ack.findViewById(R.id.btn_confirm));
        // The ignored word loses its red colour but the text is left as written, so a apple
        // remains.
        waitUntil("the ignored word", () -> redWords(result).size() == 3);
        assertEquals(List.of("he", "like", "frend"), redWords(result));
        assertTrue(text(result, R.id.tv_composition).contains("gave me a apple."));
    }

    @Test
    public void englishEssayIsTranslated() {
        Activity result = englishReport("13908000007");
        tap(result.findViewById(R.id.btn_translate));
        // The translation layout stays hidden until the translation arrives, so its visibility is
        // the wait condition.
        waitUntil("the translation", () -> result.findViewById(R.id.layout_translate).isShown());
        assertTrue(text(result, R.id.tv_translation), text(result, R.id.tv_translation).contains("朋友"));
    }

    @Test
    public void englishEssayIsEditedAndCorrectedAgain() {
        Activity result = englishReport("13908000008");
        tap(result.findViewById(R.id.btn_edit));
        ShadowActivity host = shadowOf(result);
        // Peeking leaves the started intent queued for followStartedActivity while keeping it as
        // the request to answer later.
        Intent request = host.peekNextStartedActivityForResult().intent;
        Activity edit = followStartedActivity();
        assertEquals(EditEnglishCompositionActivity.class, edit.getClass());
        TextView content = edit.findViewById(R.id.et_content);
        assertTrue(content.getText().toString().contains("frend"));
        // The three replacements cover all four marked mistakes: he and like in the first, then a
        // and frend.
        content.setText(content.getText().toString().replace("he like", "He likes").replace("a apple", "an apple")
                .replace("frend", "friend"));
        tap(edit.findViewById(R.id.btn_recorrect));
        waitUntil("the new correction", edit::isFinishing);
        // Robolectric does not hand one activity's result to another, so the editor's result code
        // and intent are delivered to the report by hand.
        host.receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        // With every mistake removed the new correction reports none and a score of 90.
        waitUntil("the new report", () -> text(result, R.id.tv_comment).equals("0处错误"));
        assertEquals("90", text(result, R.id.tv_score));
        assertTrue(redWords(result).isEmpty());
    }

    @Test
    public void englishDemoFromTheCameraGuide() {
        signedInUser("13908000009");
        Activity camera = openCamera("英语作文批改");
        tap(camera.findViewById(R.id.iv_takephoto));
        Activity demo = followStartedActivity();
        assertEquals(CorrectEnglishCompositionActivity.class, demo.getClass());
        // The demo report carries its own essay, checked by score, error count and a phrase, not
        // ENGLISH.
        waitUntil("the demo report", () -> "65".equals(text(demo, R.id.tv_score)));
        assertEquals("6处错误", text(demo, R.id.tv_comment));
        assertTrue(text(demo, R.id.tv_composition).contains("we ate a apple each"));
    }

    @Test
    public void englishRecordReopensFromHistory() {
        String phone = "13908000010";
        signedInUser(phone);
        // Marks the user paid on the server and lets the app read the membership, as englishReport
        // does.
        server.setPaid(phone, true);
        signedInMember(phone);
        ActivityController<?> first = commitPicked(openCamera("英语作文批改"), essayPhoto(ENGLISH));
        waitUntil("the report", () -> {
            // The clock is advanced on each poll before the comment is read.
            advance(500);
            return "4处错误".equals(text(first.get(), R.id.tv_comment));
        });
        // turning the device recreates the screen, which corrects again; the record is saved once
        first.recreate();
        waitUntil("the new correction", () -> {
            advance(500);
            // getCorrectData returning non-null shows the recreated screen has finished a
            // correction of its own.
            return ((CorrectEnglishCompositionActivity) first.get()).getCorrectData() != null;
        });
        first.pause().stop().destroy();
        // Function id 17 goes with the English tile, as in saveOldRecord; after settleRequests
        // exactly one record must exist despite two corrections.
        waitUntil("the record is saved", () -> !records(17).isEmpty());
        settleRequests();
        assertEquals(1, records(17).size());

        Activity record = openFromHistory(openCamera("英语作文批改"));
        assertEquals(CorrectEnglishCompositionActivity.class, record.getClass());
        waitUntil("the saved report", () -> "70".equals(text(record, R.id.tv_score)));
        assertEquals(List.of("he", "like", "a", "frend"), redWords(record));
        // A record opened from history hides the edit button.
        assertFalse("a record is not edited", record.findViewById(R.id.btn_edit).isShown());
    }

    @Test
    public void oldKindRecordsOpenInTheOlderScreens() {
        signedInUser("13908000011");
        // Calls the correction endpoints directly with the channel from the manifest's
        // UMENG_CHANNEL meta-data, then stores each answer as a record.
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        String channel = Util.getAppMetaData(app(), "UMENG_CHANNEL");
        String cnPhoto = essayPhoto(CHINESE_PAGE_1);
        // toBlocking().single() waits for the one reply, so the answer is in hand before the
        // record is saved.
        Map<String, Object> cn = api.cnCompositionCorrect(channel, part(cnPhoto)).toBlocking().single();
        saveOldRecord(api, 4, "语文作文批改", cnPhoto, cn.get("data"));
        String enPhoto = essayPhoto(ENGLISH);
        Map<String, Object> en = api.englishCompositionCorrect(channel, part(enPhoto)).toBlocking().single();
        saveOldRecord(api, 17, "英语作文批改", enPhoto, en.get("data"));

        // Records of this shape open in the older report activities, not in the composition
        // screens used for new corrections.
        Activity chinese = openFromHistory(openCamera("语文作文批改"));
        assertEquals(CorrectArticleActivity.class, chinese.getClass());
        Map<?, ?> cnScores = (Map<?, ?>) ((Map<?, ?>) cn.get("data")).get("scoreCollection");
        // Gson reads JSON numbers inside a map as doubles, so the score goes through intValue; a
        // parsed 85.0 must show as 85.
        waitUntil("the old Chinese report", () -> text(chinese, R.id.tv_score).equals(String.valueOf(((Number) cnScores.get("score")).intValue())));
        assertTrue(text(chinese, R.id.tv_comment).startsWith("全文共"));

        Activity english = openFromHistory(openCamera("英语作文批改"));
        assertEquals(CorrectEnglishArticleActivity.class, english.getClass());
        Map<?, ?> enData = (Map<?, ?>) en.get("data");
        waitUntil("the old English report", () -> text(english, R.id.tv_score).equals(String.valueOf(((Number) enData.get("totalScore")).intValue())));
        assertTrue(text(english, R.id.tv_comment).startsWith("全文"));
    }

    // ---- rules and error paths ----

    @Test
    public void englishCorrectionIsForMembersOnly() {
        // No paid flag is set, so committing the pages leads to VipCenterActivity instead of a
        // report.
        signedInUser("13908000012");
        Activity camera = openCamera("英语作文批改");
        Activity editor = pickAndOpenEditor(camera, essayPhoto(ENGLISH));
        tap(editor.findViewById(R.id.btn_commit));
        Activity next = followStartedActivity();
        assertEquals(VipCenterActivity.class, next.getClass());
    }

    @Test
    public void aPhotoWithoutAnEssayIsRefusedWithTheServiceMessage() {
        String phone = "13908000013";
        signedInUser(phone);
        server.setPaid(phone, true);
        signedInMember(phone);
        // An all-white page has no dark cells, so it carries no printed essay text.
        Bitmap white = Bitmap.createBitmap(640, 900, Bitmap.Config.ARGB_8888);
        white.eraseColor(0xffffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        white.compress(Bitmap.CompressFormat.PNG, 100, png);
        String blank = photo(png.toByteArray());
        Activity english = commitPicked(openCamera("英语作文批改"), blank).get();
        // For a single blank page the English screen closes and the toast names picture 1.
        waitUntil("the refusal", english::isFinishing);
        assertEquals("第1张图片未识别到作文内容", ShadowToast.getTextOfLatestToast());

        // Here the blank page is second, so the message numbers it 2 and the comment area stays
        // empty; text also returns empty if the view is absent.
        Activity chinese = commitPicked(openCamera("语文作文批改"), essayPhoto(CHINESE_PAGE_1), blank).get();
        waitUntil("the refusal", () -> "第2张图片未识别到作文内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(chinese, R.id.tv_commend));
    }

    @Test
    public void anEmptyEditIsNotSent() {
        Activity edit = launch(EditEnglishCompositionActivity.class,
                EditEnglishCompositionActivity.Companion.createIntent(app(), "Tom is my friend."));
        // The counter counts every character, spaces and the full stop included: Tom is my friend.
        // gives 17.
        assertEquals("共17个字", text(edit, R.id.tv_letter_count));
        ((TextView) edit.findViewById(R.id.et_content)).setText("   ");
        tap(edit.findViewById(R.id.btn_recorrect));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns an empty string for a view missing from the layout, so polls can read a screen
     * before its report view exists.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static ArrayList<String> list(String... items) {
        ArrayList<String> out = new ArrayList<>();
        Collections.addAll(out, items);
        return out;
    }

    /**
     * A page photo of the essay. The stand-in reads no handwriting, so the text is printed on the page in its cell
     * code (stubserver.Images.printed): 8-pixel cells row by row, dark = 1; mark 0xE55A, byte count, UTF-8 bytes.
     */
    private String essayPhoto(String text) {
        // The header is two mark bytes, then a two-byte count with the high byte first, followed
        // by the text; a count above 65535 would lose its high bits.
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder bits = new StringBuilder();
        for (int value : new int[]{0xE55A >> 8, 0xE55A, utf8.length >> 8, utf8.length}) {
            // Masking with 0xff and left-padding to eight digits makes every value exactly one
            // byte: 156 gives 10011100 and its high byte 0 gives 00000000.
            bits.append(String.format("%8s", Integer.toBinaryString(value & 0xff)).replace(' ', '0'));
        }
        for (byte b : utf8) {
            bits.append(String.format("%8s", Integer.toBinaryString(b & 0xff)).replace(' ', '0'));
        }
        int width = 640;
        // 640 pixels make 80 cells per row; ENGLISH's 160 bytes are 1280 bits, 16 rows, so (16 +
        // 2) * 8 = 144 and the height stays at the 900 minimum.
        int cols = width / 8;
        Bitmap page = Bitmap.createBitmap(width, Math.max(900, (bits.length() / cols + 2) * 8), Bitmap.Config.ARGB_8888);
        page.eraseColor(0xffffffff);
        // One 8 by 8 block of opaque black pixels, reused for every dark cell.
        int[] dark = new int[64];
        Arrays.fill(dark, 0xff000000);
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                // Bit i goes to column i % cols and row i / cols, each scaled by 8 to pixel
                // coordinates; a stride of 8 reads the block row by row.
                page.setPixels(dark, 0, 8, (i % cols) * 8, (i / cols) * 8, 8, 8);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the cell colours survive the round trip exactly.
        page.compress(Bitmap.CompressFormat.PNG, 100, png);
        return photo(png.toByteArray());
    }

    private String photo(byte[] bytes) {
        // Each call writes a new numbered file, so several pages in one test never overwrite each
        // other.
        File file = new File(app().getCacheDir(), "essay-" + (++photos) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // A failed write fails the test at once rather than leaving a missing photo.
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /** From the home screen, the tile with this name opens the camera (the user has let the app use storage). */
    private Activity openCamera(String tile) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity main = launch(MainActivity.class);
        View home = main.findViewById(android.R.id.content);
        // The home tiles appear asynchronously, so the tile text is awaited before it is tapped.
        waitUntil("the home grids", () -> findText(home, tile) != null);
        tapText(home, tile);
        Activity camera = followStartedActivity();
        assertEquals(CameraActivity.class, camera.getClass());
        return camera;
    }

    /** Picks the photos in the album, opens the page editor with them. */
    private Activity pickAndOpenEditor(Activity camera, String... paths) {
        tap(camera.findViewById(R.id.iv_images));
        ShadowActivity shadow = shadowOf(camera);
        // getNextStartedActivityForResult removes the picker request from the camera's queue, and
        // the application queue is cleared so a later lookup of started activities does not land
        // on the picker.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadowOf(app()).clearNextStartedActivities();
        ArrayList<ImageFile> files = new ArrayList<>();
        for (String path : paths) {
            ImageFile file = new ImageFile();
            file.setPath(path);
            files.add(file);
        }
        // The picked paths go back as ImageFile parcelables under the imagePath extra with
        // RESULT_OK.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imagePath", files));
        idle();
        // The camera's counter must equal the number of picked paths, for example 2 for a two-page
        // essay.
        assertEquals(String.valueOf(paths.length), text(camera, R.id.tv_multiple_photo_count));
        tap(camera.findViewById(R.id.btn_multiple_photo_correct));
        return followStartedActivity();
    }

    /** Picks the photos, confirms them in the editor and follows to the correction screen. */
    private Activity correctPicked(Activity camera, String... paths) {
        Activity editor = pickAndOpenEditor(camera, paths);
        tap(editor.findViewById(R.id.btn_commit));
        // The report activity is followed only after the editor finishes.
        waitUntil("the pages are saved", editor::isFinishing);
        return followStartedActivity();
    }

    /** As correctPicked, with the correction screen kept by the test so it can close it as Android would. */
    private ActivityController<?> commitPicked(Activity camera, String... paths) {
        Activity editor = pickAndOpenEditor(camera, paths);
        tap(editor.findViewById(R.id.btn_commit));
        waitUntil("the pages are saved", editor::isFinishing);
        // Unlike correctPicked, the report activity is built through openStarted and kept for
        // teardown.
        return openStarted();
    }

    /** A paid user whose membership the app has read (on the My page, as after signing in). */
    private void signedInMember(String phone) {
        Activity main = launch(MainActivity.class);
        View screen = main.findViewById(android.R.id.content);
        tapText(screen, "我的");
        // The phone number appearing on the My page is taken as the sign the profile has loaded.
        waitUntil("the member's page", () -> shownTexts(screen).contains(phone));
    }

    /** A paid user's English essay from the home screen, with the report shown. */
    private Activity englishReport(String phone) {
        signedInUser(phone);
        server.setPaid(phone, true);
        signedInMember(phone);
        Activity result = correctPicked(openCamera("英语作文批改"), essayPhoto(ENGLISH));
        assertEquals(CorrectEnglishCompositionActivity.class, result.getClass());
        waitUntil("the report", () -> {
            advance(500);
            // The composition view may not exist yet, so it is null-checked before isShown; the
            // clock is advanced on each poll.
            return result.findViewById(R.id.tv_composition) != null && result.findViewById(R.id.tv_composition).isShown();
        });
        return result;
    }

    /** The words of the composition shown in red (the errors still to fix). */
    private static List<String> redWords(Activity activity) {
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tv_composition)).getText();
        List<String> words = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Only spans of opaque red count; spans of any other colour are left out.
            if (span.getForegroundColor() == 0xFFFF0000) {
                words.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            }
        }
        return words;
    }

    /** Taps the red word and answers the fix page the dialog shows for it. */
    private static WrongWordFixFragment openWrongWord(Activity activity, String word) {
        TextView composition = activity.findViewById(R.id.tv_composition);
        Spanned text = (Spanned) composition.getText();
        // The match is on the whole span text, so a finds the lone article and not the a inside
        // apple.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(word)) {
                span.onClick(composition);
                idle();
                // The dialog is looked up by its fragment tag after idle has let the click's work
                // run.
                DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentByTag("WrongWordFixDialog2");
                assertNotNull("the fix dialog opens", dialog);
                // A one-element array carries the fragment out of the lambda, which can only
                // capture effectively final locals.
                WrongWordFixFragment[] shown = new WrongWordFixFragment[1];
                waitUntil("the fix page of " + word, () -> {
                    for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                        // The dialog can hold several fix pages as child fragments; only a resumed
                        // one whose view shows this word is taken.
                        if (f instanceof WrongWordFixFragment && f.isResumed() && f.getView() != null
                                && word.equals(((TextView) f.getView().findViewById(R.id.tv_wrong_word)).getText().toString())) {
                            shown[0] = (WrongWordFixFragment) f;
                            return true;
                        }
                    }
                    return false;
                });
                return shown[0];
            }
        }
        // Reached when no clickable span covers exactly this word.
        throw new AssertionError("no red word " + word);
    }

    /** Opens the activity the app started last, kept by the test so it can close it as Android would. */
    @SuppressWarnings("unchecked")
    private ActivityController<?> openStarted() {
        // Takes the next intent from the application's started-activity queue, so it must be
        // called right after the app starts the activity.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the app started no activity", next);
        try {
            // The class is resolved from the intent's component name and built with that intent,
            // so its extras reach the new activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible, giving a screen ready
            // for input.
            ActivityController<?> controller = Robolectric.buildActivity(type, next).setup();
            // Registered so closeKeptActivities destroys it after the test unless the test already
            // did.
            kept.add(controller);
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> records(int functionId) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        // Blocks for the service's reply listing the saved records of one function id and returns
        // its data list.
        Map<String, Object> reply = api.selectByfunctionId(Util.getAppMetaData(app(), "UMENG_CHANNEL"), functionId)
                .toBlocking().single();
        return (List<?>) reply.get("data");
    }

    /** The camera's record button opens the history; its first row is opened. */
    private Activity openFromHistory(Activity camera) {
        settleRequests();
        tap(camera.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        assertEquals(HistoryActivity.class, history.getClass());
        RecyclerView rows = history.findViewById(R.id.rv_creation);
        // Rows appear only after the history list has loaded and laid out; child 0 is the first
        // row on screen.
        waitUntil("the records", () -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        return followStartedActivity();
    }

    private static MultipartBody.Part part(String path) {
        File file = new File(path);
        // The file is sent in a form field named file, with its own name as the file name.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    /** A record as the older app versions saved it: the photo's URL and the old service's answer. */
    private static void saveOldRecord(ApiService api, int functionId, String answerType, String photo, Object answer) {
        // The photo is uploaded first; the reply's data field is taken as its URL and stored as
        // requestRecord.
        String url = (String) api.fileUpload(part(photo)).toBlocking().single().get("data");
        Map<String, Object> record = new HashMap<>();
        record.put("functionId", functionId);
        record.put("answerType", answerType);
        // answerNub is sent as the string 1, and the service's answer is serialised to a JSON
        // string in responseRecord.
        record.put("answerNub", "1");
        record.put("requestRecord", url);
        record.put("responseRecord", GsonUtils.toJson(answer));
        // The record is posted as a UTF-8 JSON body; blocking on single means it is stored before
        // the test goes on.
        api.addRequestRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(record)),
                Util.getAppMetaData(app(), "UMENG_CHANNEL")).toBlocking().single();
    }
}
