/*
 * Drives AI photo search from the home screen. searchFromHome walks camera, album picker and photo
 * editor into SearchQuestActivity, optionally in whole-page mode. The tests then read the streamed
 * answers, result tabs, boxes, upsell and share sheet by walking the view tree with all, visible,
 * anyShown and find. Expected answer texts carry the photo or box size, such as 600×900 for the
 * whole picture or 564×162 for one box. Saved sessions are reopened from the record tab through
 * shownRecordList. photoOnDevice must run before the picker opens, since the picker lists the
 * device's pictures.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.camera.CameraActivity;
import com.dorrevex.homeworkmaster.widget.CropView;
import com.dorrevex.homeworkmaster.widget.OverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * AI photo search: from home with a picked photo to the boxed questions, the streamed quick and deep
 * answers, the saved record that the record tab reopens, and the bundled demos.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchTest extends AppHarness {

    /**
     * The analysis text that a service answer carries when no question text is recognized. Tests
     * wait on it as the sign that the answer has finished streaming.
     */
    private static final String NO_TEXT_ANALYSIS = "请把题目拍清楚、拍完整后再试一次。";

    @Test
    public void singleQuestionGetsItsAnswerStreamedIntoThePanel() throws Exception {
        photoOnDevice(600, 900);
        Activity main = homeWithCameraAllowed("13905000001");
        Activity search = searchFromHome(main, false);
        View screen = search.findViewById(android.R.id.content);

        // The answer streams in, so the test polls until the closing analysis line is shown before
        // checking the rest.
        waitUntil("the answer", () -> shownTexts(screen).contains(NO_TEXT_ANALYSIS));
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("快速解答", "深度解析", "图片（600×900）中没有识别到题目文字", "查看识别的题目")));
        // Result tabs appear only when the page holds more than one question.
        assertFalse("one question, no result tabs", texts.contains("结果1"));

        // users start unpaid: the panel shows the upsell icon, which leads to the VIP centre
        View upsell = visible(screen, R.id.iv_to_vip);
        // The upsell icon is shown only to unpaid users, and a new user starts unpaid.
        tap(upsell);
        // getNextStartedActivity takes the intent started by the tap, and only its target class is
        // compared.
        assertEquals(VipCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wholePageIsBoxedAndTheChosenQuestionIsAnswered() throws Exception {
        photoOnDevice(600, 900);
        Activity main = homeWithCameraAllowed("13905000002");
        Activity search = searchFromHome(main, true);
        View screen = search.findViewById(android.R.id.content);
        OverlayView boxes = search.findViewById(R.id.view_overlay_quest);

        // the vision service boxes five questions on a 600×900 page, each 564×162
        waitUntil("the boxes", () -> shownTexts(screen).contains("结果5"));
        // 结果5 shown and 结果6 absent together prove exactly five boxes.
        assertFalse(shownTexts(screen).contains("结果6"));
        // The first box is selected before any tap.
        assertEquals(0, boxes.getSelectedIndex());

        tapText(screen, "结果3");
        // Tabs are numbered from 1 and overlay indices from 0, so 结果3 selects index 2.
        assertEquals(2, boxes.getSelectedIndex());
        // Each box is answered from its own crop, so the answer text names the 564×162 crop size
        // rather than the whole page.
        waitUntil("the third answer", () -> shownTexts(screen).contains("图片（564×162）中没有识别到题目文字"));

        tapText(screen, "查看识别的题目");
        // The recognized-question view is a DialogFragment found by its tag in the support
        // fragment manager.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("RecognitionQuestDialog");
        assertTrue(dialog != null && dialog.getDialog().isShowing());
    }

    @Test
    public void deepAnalysisShowsItsFinishedThinkingAboveTheAnswer() throws Exception {
        photoOnDevice(600, 900);
        signedInUser("13905000003");
        // The account is marked paid on the server before the app reads it.
        server.setPaid("13905000003", true);
        Activity main = homeWithCameraAllowed(null);
        View home = main.findViewById(android.R.id.content);
        // Visiting the 我的 tab lets the app load the paid state into HomeworkLocalData; the test
        // waits for that before searching, then returns to 首页.
        tapText(home, "我的");
        waitUntil("the paid user", HomeworkLocalData.INSTANCE::isVip);
        tapText(home, "首页");
        Activity search = searchFromHome(main, false);
        View screen = search.findViewById(android.R.id.content);

        waitUntil("the panel", () -> shownTexts(screen).contains("深度解析"));
        // Deep analysis is a separate tab of the answer panel and is open only to a paid user.
        tapText(screen, "深度解析");
        String thinking = "先看图片（600×900）中的题目。图片里没有能读出的题目文字。";
        waitUntil("the deep answer", () -> shownTexts(screen).contains(thinking) && shownTexts(screen).contains(NO_TEXT_ANALYSIS));
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("已完成思考"));
        // View order follows screen order, so a lower index means the finished thinking sits above
        // the answer title.
        assertTrue(texts.toString(), texts.indexOf(thinking) < texts.indexOf("图片（600×900）中没有识别到题目文字"));
        // a member sees no upsell icon
        assertFalse(anyShown(screen, R.id.iv_to_vip));
    }

    @Test
    public void leavingSavesTheSessionWhichTheRecordTabReopens() throws Exception {
        photoOnDevice(600, 900);
        Activity main = homeWithCameraAllowed("13905000004");
        Activity search = searchFromHome(main, false);
        View screen = search.findViewById(android.R.id.content);

        // once the answer is saved as a record the share button appears; it opens the share sheet
        waitUntil("the saved record", () -> shownTexts(screen).contains("分享"));
        tapText(screen, "分享");
        assertTrue(shownTexts(latestDialog().getWindow().getDecorView()).containsAll(List.of("微信", "朋友圈", "QQ", "取消")));

        // Leaving through back finishes the search screen, which the test name ties to saving the
        // session.
        tap(search.findViewById(R.id.iv_back));
        assertTrue(search.isFinishing());

        View home = main.findViewById(android.R.id.content);
        tapText(home, "记录");
        // The record tab fills its list asynchronously; one row is the session just left.
        waitUntil("the record", () -> recordRows(main) == 1);
        tap(firstRecord(main));
        Activity reopened = followStartedActivity();
        assertEquals(SearchQuestActivity.class, reopened.getClass());
        View again = reopened.findViewById(android.R.id.content);
        // The reopened screen shows the stored answer without a new search, and the share button
        // comes back with it.
        waitUntil("the saved answer", () -> shownTexts(again).contains("图片（600×900）中没有识别到题目文字"));
        assertTrue(shownTexts(again).containsAll(List.of(NO_TEXT_ANALYSIS, "分享")));
    }

    @Test
    public void cameraGuideOpensTheBundledDemos() throws Exception {
        homeWithCameraAllowed("13905000005");
        // The camera is launched directly here, not through home, so all-files access is granted
        // first.
        allowAllFilesAccess();
        // The correctType extra is passed as the camera expects for this mode; its value is not
        // interpreted here.
        Activity camera = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("correctType", -2));
        View screen = camera.findViewById(android.R.id.content);

        // first visit: the guide is up and the shutter opens the single-question demo
        assertTrue(shownTexts(screen).contains("试一试"));
        tap(camera.findViewById(R.id.iv_takephoto));
        Activity single = followStartedActivity();
        View demo = single.findViewById(android.R.id.content);
        // The single-question demo answers with bundled text, so 1009 appears without any upload.
        waitUntil("the demo answer", () -> shownTexts(demo).contains("1009"));
        List<String> texts = shownTexts(demo);
        assertTrue(texts.toString(), texts.contains("示例：单题搜索，点击题目查看解答"));
        assertTrue(texts.toString(), texts.contains("先算乘除：125 × 8 = 1000，36 ÷ 4 = 9；再算加法：1000 + 9 = 1009。"));
        // Bundled demos show only the answer, without the quick and deep tabs.
        assertFalse("the demo has no AI type tabs", texts.contains("深度解析"));

        // whole page: the example again, then the shutter opens the three-question demo
        tapText(screen, "整页");
        tapText(screen, "示例");
        tap(camera.findViewById(R.id.iv_takephoto));
        Activity multiple = followStartedActivity();
        View page = multiple.findViewById(android.R.id.content);
        // The three-question demo ends with 102 in its first answer, which marks that the bundled
        // answers are in.
        waitUntil("the demo answers", () -> shownTexts(page).contains("102"));
        assertTrue(shownTexts(page).containsAll(List.of("示例：整页搜索，点击题目切换解答", "结果1", "结果2", "结果3")));
        tapText(page, "结果2");
        // Switching to 结果2 swaps in the second bundled answer, a line of a poem.
        waitUntil("the second answer", () -> shownTexts(page).contains("处处闻啼鸟"));
    }

    /** Home's photo search: camera (single question or whole page), album, the editor's confirm. */
    private Activity searchFromHome(Activity main, boolean wholePage) {
        // iv_search_question opens the camera. In whole-page mode the 整页 tab must be tapped before
        // picking, since the mode is chosen on the camera screen.
        tap(main.findViewById(R.id.iv_search_question));
        Activity camera = followStartedActivity();
        View screen = camera.findViewById(android.R.id.content);
        if (wholePage) {
            tapText(screen, "整页");
        }
        tap(camera.findViewById(R.id.iv_images));
        // The picker request is peeked before it is followed, so the same intent can be handed
        // back with the picker's result to the camera.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = followStartedActivity();
        // The picker's grid is the first RecyclerView in breadth-first order.
        RecyclerView grid = (RecyclerView) find(picker.findViewById(android.R.id.content), RecyclerView.class);
        waitUntil("the device's pictures", () -> grid.getChildCount() > 0);
        tap(grid.getChildAt(0));
        // The confirm label counts picked pictures, one of at most one here.
        tapText(picker.findViewById(android.R.id.content), "完成(1/1)");
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are delivered to the camera by hand, and idle lets the camera act on them.
        shadowOf(camera).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        Activity editor = followStartedActivity();
        // Waits until the editor's crop view holds a bitmap, so the confirm tap acts on the loaded
        // photo.
        waitUntil("the photo in the editor", () -> ((CropView) editor.findViewById(R.id.iv_photo)).getCropBitmap() != null);
        tapText(editor.findViewById(android.R.id.content), "立即查题");
        Activity search = followStartedActivity();
        assertEquals(SearchQuestActivity.class, search.getClass());
        return search;
    }

    /** Rows of the shown record list (the record tab's current page). */
    private static int recordRows(Activity main) {
        RecyclerView list = shownRecordList(main);
        // A missing list counts as 0 rows, so waitUntil can poll before the record page exists.
        return list == null ? 0 : list.getChildCount();
    }

    private static View firstRecord(Activity main) {
        return shownRecordList(main).getChildAt(0);
    }

    private static RecyclerView shownRecordList(Activity main) {
        for (View view : all(main.findViewById(android.R.id.content))) {
            // Type, visibility and the rv_creation id must all match, because hidden record pages
            // of other tabs have lists with the same id.
            if (view instanceof RecyclerView && view.isShown() && view.getId() == R.id.rv_creation) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    private static View visible(View root, int id) {
        for (View view : all(root)) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        // Fails the test at once rather than returning null, so a missing view shows up as a clear
        // assertion.
        throw new AssertionError("nothing shown with id " + id);
    }

    private static boolean anyShown(View root, int id) {
        for (View view : all(root)) {
            if (view.getId() == id && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first instance in breadth-first order, or fails when there is none.
     */
    private static View find(View root, Class<?> type) {
        for (View view : all(root)) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Breadth-first: children are appended while the index loop walks the list, so it ends
        // only when no new views are added. A root with children A and B, where A has child C,
        // gives root, A, B, C.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int k = 0; k < group.getChildCount(); k++) {
                    views.add(group.getChildAt(k));
                }
            }
        }
        return views;
    }
}
