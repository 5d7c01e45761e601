/*
 * Drives the math quick-check and the pinyin correction from the home camera through an album pick
 * and the editor's confirm into their result screens, then reads what those screens show. Results
 * are read by walking the view tree: rows of the shown rv_question list with their icon
 * backgrounds, and ✓/✗ marks recovered from the drawing record of the shown iv_image bitmap. Saved
 * records are looked up with CorrectionTest.records, using function id 13 for math and 5 for
 * pinyin. Records of the older kind are seeded through upload, quickly and addOldRecord before the
 * history is opened, and they open in the ui.activity screens. Each test signs in a user before
 * going home.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrevex.homeworkmaster.CorrectionTest.cameraFromHome;
import static com.dorrevex.homeworkmaster.CorrectionTest.homeworkPhoto;
import static com.dorrevex.homeworkmaster.CorrectionTest.pickFromAlbum;
import static com.dorrevex.homeworkmaster.CorrectionTest.records;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Math quick-check and pinyin correction: from home with a picked photo, the demos, and records of both kinds. */
@RunWith(RobolectricTestRunner.class)
public class MathPinyinTest extends AppHarness {

    /**
     * Runs before every test, so each test reaches the camera with the grants that
     * CorrectionTest.grantCameraAndStorage makes.
     */
    @Before
    public void deviceHasCameraAndStorageAccess() {
        CorrectionTest.grantCameraAndStorage();
    }

    @Test
    public void mathPageMarksEachLineAndListsIt() throws Exception {
        // A fresh number per test keeps one test's saved records out of another test's history and
        // record counts.
        signedInUser("13907000011");
        Activity camera = cameraFromHome(this, 0, "数学速算批改");
        pickFromAlbum(camera, homeworkPhoto("m1.png", 600, 900, "12+25=37", "43-18=35", "6×7="));
        Activity math = confirmInEditor();
        assertEquals(CorrectMathActivity.class, math.getClass());

        View content = math.findViewById(android.R.id.content);
        // The rows arrive only after the correction request answers, so the test waits for the
        // count before it compares any text.
        waitUntil("the checked lines", () -> rows(content).size() == 3);
        // Each row reads as its mark, a space, then the line. A wrong line also carries the
        // correct answer: 43-18=35 gets ✗ with 43-18=25.
        assertEquals(Arrays.asList("✓ 12+25=37", "✗ 43-18=35，正确答案：43-18=25", "✗ 6×7=，正确答案：6×7=42"), rows(content));
        // The marks drawn on the photo must follow the same order as the rows, one per checked
        // line.
        assertEquals(Arrays.asList("✓", "✗", "✗"), marksOnPhoto(content));
    }

    @Test
    public void savedMathRecordReopensFromHistory() throws Exception {
        signedInUser("13907000012");
        Activity camera = cameraFromHome(this, 0, "数学速算批改");
        pickFromAlbum(camera, homeworkPhoto("m2.png", 600, 600, "8×9=72", "100-1=98"));
        View content = confirmInEditor().findViewById(android.R.id.content);
        waitUntil("the checked lines", () -> rows(content).size() == 2);
        // The record is saved separately from the rows being shown, so the test waits for it on
        // its own; math records are under function id 13 with the V2 answer type.
        waitUntil("the saved record", () -> records(13).size() == 1);
        assertEquals("数学速算批改V2", records(13).get(0).get("answerType"));

        // The history opens from the same camera screen; its first row is the only record this
        // user has.
        Activity replay = openFirstRecord(camera);
        assertEquals(CorrectMathActivity.class, replay.getClass());
        View replayContent = replay.findViewById(android.R.id.content);
        waitUntil("the saved lines", () -> rows(replayContent).size() == 2);
        // The replayed screen rebuilds the same rows from the stored record: 100-1=98 is ✗ with
        // 100-1=99.
        assertEquals(Arrays.asList("✓ 8×9=72", "✗ 100-1=98，正确答案：100-1=99"), rows(replayContent));
        assertEquals(Arrays.asList("✓", "✗"), marksOnPhoto(replayContent));
    }

    @Test
    public void pinyinPageShowsItsTotals() throws Exception {
        signedInUser("13907000013");
        Activity camera = cameraFromHome(this, 0, "拼音批改");
        // any character is checked, not only those of the character dictionary
        pickFromAlbum(camera, homeworkPhoto("py1.png", 600, 600, "妈:mā 好:hǎo 学:xúe 花:huā 草:cāo"));
        Activity pinyin = confirmInEditor();
        assertEquals(CorrectPinyinActivity.class, pinyin.getClass());

        View content = pinyin.findViewById(android.R.id.content);
        // The totals line appears last, so the test waits on it. Here 学:xúe and 草:cāo are wrong,
        // which gives 3 right and 2 wrong out of 5.
        waitUntil("the totals", () -> shownTexts(content).contains("总共: 5 个"));
        assertTrue(shownTexts(content).containsAll(Arrays.asList("正确: 3个", "错误: 2个")));
        // The photo marks follow the entries in order: 妈 ✓, 好 ✓, 学 ✗, 花 ✓, 草 ✗.
        assertEquals(Arrays.asList("✓", "✓", "✗", "✓", "✗"), marksOnPhoto(content));
    }

    @Test
    public void savedPinyinRecordReopensFromHistory() throws Exception {
        signedInUser("13907000014");
        Activity camera = cameraFromHome(this, 0, "拼音批改");
        // Two photo lines hold three entries in all, and only 山:sān is wrong.
        pickFromAlbum(camera, homeworkPhoto("py2.png", 600, 900, "大:dà 水:shuǐ", "山:sān"));
        View content = confirmInEditor().findViewById(android.R.id.content);
        waitUntil("the totals", () -> shownTexts(content).contains("总共: 3 个"));
        // Pinyin records are under function id 5 with the V2 answer type.
        waitUntil("the saved record", () -> records(5).size() == 1);
        assertEquals("拼音批改V2", records(5).get(0).get("answerType"));

        Activity replay = openFirstRecord(camera);
        assertEquals(CorrectPinyinActivity.class, replay.getClass());
        View replayContent = replay.findViewById(android.R.id.content);
        waitUntil("the saved totals", () -> shownTexts(replayContent).contains("总共: 3 个"));
        assertTrue(shownTexts(replayContent).containsAll(Arrays.asList("正确: 2个", "错误: 1个")));
    }

    @Test
    public void oldKindMathRecordOpensInTheOlderScreen() throws Exception {
        signedInUser("13907000015");
        String page = homeworkPhoto("m-old.png", 600, 600, "30÷5=6", "7+8=16");
        // The older kind of record stores the uploaded photo's address instead of the photo
        // itself.
        String url = upload(page);
        // The response is the quick-check service's own answer for this page, so the older screen
        // replays exactly what the service returned: 7+8=16 comes back ✗ with 15.
        addOldRecord(13, "数学速算批改", url, quickly(page));
        Activity camera = cameraFromHome(this, 0, "数学速算批改");

        Activity old = openFirstRecord(camera);
        // Without the V2 suffix the record opens in the older CorrectMathActivity of the
        // ui.activity package, not the one in business.correctmath.
        assertEquals(com.dorrevex.homeworkmaster.ui.activity.CorrectMathActivity.class, old.getClass());
        View content = old.findViewById(android.R.id.content);
        waitUntil("the stored lines", () -> rows(content).size() == 2);
        assertEquals(Arrays.asList("✓ 30÷5=6", "✗ 7+8=16，正确答案：7+8=15"), rows(content));
        assertEquals(Arrays.asList("✓", "✗"), marksOnPhoto(content));
        // a stored result hides the bottom actions the example shows
        assertFalse(old.findViewById(R.id.rl_bottom).isShown());
    }

    @Test
    public void oldKindPinyinRecordOpensInTheOlderScreen() throws Exception {
        signedInUser("13907000016");
        String url = upload(homeworkPhoto("py-old.png", 600, 600, "学:xué 山:shān 好:hào 妈:ma"));
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        // Only the data field of the pinyin service's reply is serialized to JSON and stored as
        // the record's response.
        String response = GsonUtils.toJson(api.pinYinXiuGai("test", url).toBlocking().single().get("data"));
        addOldRecord(5, "拼音批改", url, response);
        Activity camera = cameraFromHome(this, 0, "拼音批改");

        Activity old = openFirstRecord(camera);
        assertEquals(com.dorrevex.homeworkmaster.ui.activity.CorrectPinyinActivity.class, old.getClass());
        View content = old.findViewById(android.R.id.content);
        // Of the four entries only 妈:ma is wrong, so the totals read 3 right and 1 wrong.
        waitUntil("the stored totals", () -> shownTexts(content).contains("总共: 4 个"));
        assertTrue(shownTexts(content).containsAll(Arrays.asList("正确: 3个", "错误: 1个")));
        assertEquals(Arrays.asList("✓", "✓", "✓", "✗"), marksOnPhoto(content));
    }

    @Test
    public void demosShowTheBundledPages() {
        signedInUser("13907000017");
        Activity mathCamera = cameraFromHome(this, 0, "数学速算批改");
        // Tapping the shutter without picking a photo opens the bundled example page rather than a
        // camera capture.
        tap(mathCamera.findViewById(R.id.iv_takephoto));
        Activity math = followStartedActivity();
        assertEquals(CorrectMathActivity.class, math.getClass());
        View mathContent = math.findViewById(android.R.id.content);
        // The math demo page has four lines, two of them wrong.
        waitUntil("the demo lines", () -> rows(mathContent).size() == 4);
        assertEquals(Arrays.asList("✓ 12+25=37", "✗ 43-18=35，正确答案：43-18=25", "✓ 7×8=56", "✗ 72÷9=9，正确答案：72÷9=8"),
                rows(mathContent));
        assertEquals(Arrays.asList("✓", "✗", "✓", "✗"), marksOnPhoto(mathContent));

        Activity pinyinCamera = cameraFromHome(this, 0, "拼音批改");
        tap(pinyinCamera.findViewById(R.id.iv_takephoto));
        Activity pinyin = followStartedActivity();
        assertEquals(CorrectPinyinActivity.class, pinyin.getClass());
        View pinyinContent = pinyin.findViewById(android.R.id.content);
        waitUntil("the demo totals", () -> shownTexts(pinyinContent).contains("总共: 6 个"));
        assertTrue(shownTexts(pinyinContent).containsAll(Arrays.asList("正确: 4个", "错误: 2个")));
        // Only the count of pinyin marks is checked, and it must match the six entries in the
        // totals.
        assertEquals(6, marksOnPhoto(pinyinContent).size());
        // a demo saves nothing
        assertEquals(0, records(13).size() + records(5).size());
    }

    @Test
    public void unreadablePagesShowTheFailureMessages() throws Exception {
        signedInUser("13907000018");
        Activity mathCamera = cameraFromHome(this, 0, "数学速算批改");
        // A photo with no lines gives the math check nothing to read, so it fails with a toast and
        // shows no rows.
        pickFromAlbum(mathCamera, homeworkPhoto("m-none.png", 600, 600));
        View math = confirmInEditor().findViewById(android.R.id.content);
        waitUntil("the math failure", () -> "速算批改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(math).isEmpty());

        Activity pinyinCamera = cameraFromHome(this, 0, "拼音批改");
        // A pinyin page holding only an arithmetic line has no pinyin entries, so the totals stay
        // at 0.
        pickFromAlbum(pinyinCamera, homeworkPhoto("py-none.png", 600, 600, "3+4=7"));
        View pinyin = confirmInEditor().findViewById(android.R.id.content);
        waitUntil("the pinyin failure", () -> "拼音批改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shownTexts(pinyin).contains("总共: 0 个"));
        // Neither failed check saves a record.
        assertEquals(0, records(13).size() + records(5).size());
    }

    // ---- helpers (the photo ones are CorrectionTest's) ----

    private Activity confirmInEditor() {
        // Confirms in the photo editor with the correction label and returns the result screen
        // that the confirm starts.
        CorrectionTest.confirmInEditor(this, "立即批改");
        return followStartedActivity();
    }

    /** Opens the first row of the camera mode's history (its record button). */
    private Activity openFirstRecord(Activity camera) {
        // Settles outstanding requests first. The old-kind tests call this right after seeding
        // records through the API, so the history loads with those records in place.
        settleRequests();
        tap(camera.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        assertEquals(HistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.rv_creation);
        // History rows are filled in asynchronously. The first child is the newest record, and
        // each test here has only one.
        waitUntil("the record row", () -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        return followStartedActivity();
    }

    /** The shown rows of the result list: the row's mark (✓/✗ background) and its text. */
    private static List<String> rows(View root) {
        List<String> rows = new ArrayList<>();
        // The cast assumes that the view found with id rv_question is a RecyclerView; with no
        // shown list the result is empty.
        RecyclerView list = (RecyclerView) findShownList(root);
        if (list == null) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // ✓ only when the icon's background was created from right_result. Any other resource
            // counts as ✗.
            String icon = shadowOf(row.findViewById(R.id.iv_icon).getBackground()).getCreatedFromResId() == R.drawable.right_result ? "✓" : "✗";
            rows.add(icon + " " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        return rows;
    }

    private static View findShownList(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so returning here
        // prunes a whole hidden subtree.
        if (!view.isShown()) {
            return null;
        }
        // The search is depth-first in child order, so when several lists are shown the first one
        // reached wins.
        if (view.getId() == R.id.rv_question) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findShownList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ✓/✗ icons drawn onto the shown photo, in drawing order. */
    private static List<String> marksOnPhoto(View root) {
        List<String> marks = new ArrayList<>();
        ImageView image = (ImageView) findShownImage(root);
        // With no shown image, or a drawable that is not a bitmap, there are no marks to read.
        if (image == null || !(image.getDrawable() instanceof BitmapDrawable)) {
            return marks;
        }
        // The Robolectric shadow bitmap keeps a text description of what was drawn onto it. The
        // regex picks the icon_right and icon_wrong drawable names out of it in drawing order.
        String drawn = shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
        Matcher m = Pattern.compile("drawable/icon_(right|wrong)").matcher(drawn);
        while (m.find()) {
            marks.add(m.group(1).equals("right") ? "✓" : "✗");
        }
        return marks;
    }

    private static View findShownImage(View view) {
        if (!view.isShown()) {
            return null;
        }
        // Same pruned depth-first walk as findShownList, but looking for iv_image.
        if (view.getId() == R.id.iv_image) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findShownImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String upload(String path) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The upload reply's data field is the stored file's URL, which older records keep as
        // their request.
        return (String) api.fileUpload(part).toBlocking().single().get("data");
    }

    private static String quickly(String path) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Returns the quick-check service's data field as JSON, in the form addOldRecord stores as
        // the response.
        return GsonUtils.toJson(api.quickly("test", part).toBlocking().single().get("data"));
    }

    /** A record as the older app versions saved it: the photo's address as the request, the service's answer as the response. */
    private static void addOldRecord(int functionId, String answerType, String imageUrl, String response) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        Map<String, Object> record = new HashMap<>();
        record.put("functionId", functionId);
        record.put("answerType", answerType);
        // The answer number is stored as the string "1", as the records this test compares with.
        record.put("answerNub", "1");
        record.put("requestRecord", imageUrl);
        record.put("responseRecord", response);
        Map<String, Object> reply = api.addRequestRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(record)), "test").toBlocking().single();
        // Gson reads JSON numbers in an untyped map as Double, hence 200.0. The whole reply is the
        // failure message, so a rejected save shows why.
        assertEquals(reply.toString(), 200.0, reply.get("code"));
    }
}
