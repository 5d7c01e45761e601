/*
 * Drives the homework-correction flow end to end under Robolectric: each test signs a user in,
 * opens the camera screen from home, hands photos back as if the album picker returned them,
 * confirms in an editor, then follows the started activities to the correction screen. The checks
 * read the texts shown and the right/wrong marks drawn on the question overlay, polling because
 * answers arrive over time. Photos are generated PNGs whose top-left cells carry the question text
 * as bits, so the text can be recovered after the app crops and re-saves them. Screens opened with
 * followKeepingScreen go into a shared list that the teardown destroys.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.camera.MultiplePhotoEditActivity;
import com.dorrevex.homeworkmaster.ui.camera.SinglePhotoEditActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.widget.CropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** AI homework correction: home → camera → album → editor → the correction screen, its demo and its records. */
@RunWith(RobolectricTestRunner.class)
public class CorrectionTest extends AppHarness {
    /**
     * Controllers opened by followKeepingScreen, in opening order; the teardown walks this list
     * backwards so the newest screen is destroyed first.
     */
    private final List<ActivityController<?>> closable = new ArrayList<>();

    /**
     * Runs before every test, so each flow starts with camera and all-files access already
     * granted.
     */
    @Before
    public void deviceHasCameraAndStorageAccess() {
        grantCameraAndStorage();
    }

    @After
    public void closeOwnScreens() {
        // A test may already have destroyed a controller itself, as the record test does; driving
        // it through pause again then throws and is ignored.
        for (int i = closable.size() - 1; i >= 0; i--) {
            try {
                closable.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the test
            }
        }
    }

    @Test
    public void pickedPhotoIsSplitAndEachQuestionGetsVerdictAndAnswer() throws Exception {
        signedInUser("13906000011");
        // A null tile means the entry is tapped by its view id rather than by grid text.
        Activity camera = cameraFromHome(this, R.id.iv_homework_correct, null);
        // The third question has no answer, so the screen must supply both the answer and a wrong
        // mark for it.
        pickFromAlbum(camera, homeworkPhoto("hw1.png", 600, 900, "3+4=7", "12×3=35", "(8-2)÷3="));
        confirmInEditor(this, "立即批改");
        // The editor started the correction screen; this creates it from that intent.
        Activity correct = followStartedActivity();
        assertEquals(CorrectQuestActivity.class, correct.getClass());

        View content = correct.findViewById(android.R.id.content);
        View overlay = correct.findViewById(R.id.view_overlay_quest);
        // Answers and marks arrive separately, so both the three corrected lines and three drawn
        // marks are awaited before the order is checked; "12×3=35" is expected back as "12×3=36".
        waitUntil("three streamed answers and marks", () -> shownTexts(content).containsAll(
                Arrays.asList("3+4=7", "12×3=36", "(8-2)÷3=2")) && marks(overlay).size() == 3);
        List<String> texts = shownTexts(content);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("结果1", "结果2", "结果3", "批改新作业")));
        // right, wrong, and unanswered (drawn as wrong)
        assertEquals(Arrays.asList("✓", "✗", "✗"), marks(overlay));
        // a single photo gives no page switch
        assertFalse(correct.findViewById(R.id.btn_switch_page).isShown());
    }

    @Test
    public void demoShowsTheBuiltInQuestionsWithoutAsking() {
        signedInUser("13906000012");
        // A null tile means the camera entry is tapped by its view id.
        Activity camera = cameraFromHome(this, R.id.iv_homework_correct, null);
        // the first visit shows the example; the shutter then opens the demo
        assertTrue(camera.findViewById(R.id.iv_example).isShown());
        // With the example still showing, the shutter opens the demo instead of taking a photo.
        tap(camera.findViewById(R.id.iv_takephoto));
        Activity demo = followStartedActivity();
        assertEquals(CorrectQuestActivity.class, demo.getClass());

        View content = demo.findViewById(android.R.id.content);
        View overlay = demo.findViewById(R.id.view_overlay_quest);
        waitUntil("the demo answers", () -> shownTexts(content).containsAll(
                Arrays.asList("25+37=62", "84-29=55", "6×7=42")) && marks(overlay).size() == 3);
        // The verdicts come from the demo's built-in questions, so no photo or request is
        // involved.
        assertEquals(Arrays.asList("✓", "✗", "✓"), marks(overlay));
    }

    @Test
    public void severalPagesAreCorrectedAndSwitched() throws Exception {
        signedInUser("13906000013");
        Activity camera = cameraFromHome(this, R.id.iv_homework_correct, null);
        // Switches the camera to multi-page mode, so picked photos collect behind the count badge
        // instead of opening the single-photo editor.
        tapText(camera.findViewById(android.R.id.content), "多页批改");
        // The first page has one question and the second two, so the mark counts tell the pages
        // apart.
        pickFromAlbum(camera, homeworkPhoto("p1.png", 600, 600, "5+5=10"),
                homeworkPhoto("p2.png", 600, 900, "9-4=6", "2×6=12"));
        assertEquals("2", ((TextView) camera.findViewById(R.id.tv_multiple_photo_count)).getText().toString());
        tap(camera.findViewById(R.id.btn_multiple_photo_correct));
        Activity edit = followStartedActivity();
        assertEquals(MultiplePhotoEditActivity.class, edit.getClass());
        tap(edit.findViewById(R.id.btn_commit));
        // The editor is polled until it finishes before its started screen is followed.
        waitUntil("the correction screen", edit::isFinishing);
        Activity correct = followStartedActivity();

        View content = correct.findViewById(android.R.id.content);
        TextView switchPage = correct.findViewById(R.id.btn_switch_page);
        // The overlay is looked up among shown views rather than with findViewById, which returns
        // the first view with that id, shown or not.
        waitUntil("page 1 corrected", () -> shownTexts(content).contains("5+5=10") && marks(overlayShown(content)).size() == 1);
        assertEquals("1/2", switchPage.getText().toString());
        assertEquals(Arrays.asList("✓"), marks(overlayShown(content)));

        tap(switchPage);
        // Tapping the page label opens a dialog whose list holds one row per page.
        RecyclerView pages = (RecyclerView) latestDialog().findViewById(R.id.recycler);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Adapter position 1 is the second page; the label changes at once, while the page's
        // verdicts stream in afterwards.
        tap(pages.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("2/2", switchPage.getText().toString());
        waitUntil("page 2 corrected", () -> shownTexts(content).containsAll(Arrays.asList("9-4=5", "2×6=12"))
                && marks(overlayShown(content)).size() == 2);
        // Only the selected page's answers are on screen once it is switched.
        assertFalse(shownTexts(content).contains("5+5=10"));
        assertEquals(Arrays.asList("✗", "✓"), marks(overlayShown(content)));
    }

    @Test
    public void leavingSavesTheRecordThatReopensFromHistory() throws Exception {
        signedInUser("13906000014");
        Activity camera = cameraFromHome(this, R.id.iv_homework_correct, null);
        pickFromAlbum(camera, homeworkPhoto("hw4.png", 600, 600, "6+7=14"));
        confirmInEditor(this, "立即批改");
        // The controller is kept so the screen can be destroyed the way the system would, which is
        // what saves the record.
        ActivityController<?> correct = followKeepingScreen();
        View content = correct.get().findViewById(android.R.id.content);
        waitUntil("the verdict", () -> shownTexts(content).contains("6+7=13")
                && marks(correct.get().findViewById(R.id.view_overlay_quest)).size() == 1);
        // Tapping back alone is not taken as proof of saving; the controller is also driven to
        // destroyed.
        tap(correct.get().findViewById(R.id.iv_back));
        correct.pause().stop().destroy();
        // Function id 2 is the correction function, the same id the VIP test counts uses against.
        waitUntil("the saved record", () -> records(2).size() == 1);
        assertEquals("作业批改V2", records(2).get(0).get("answerType"));

        // the camera's record button lists it; opening it shows the saved verdict without asking again
        tap(camera.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        assertEquals(HistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.rv_creation);
        waitUntil("the record row", () -> list.getChildCount() == 1);
        // the row shows the page's picture, not the request's text
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_image).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_question).isShown());
        tap(list.getChildAt(0));
        // Kept as a controller so the replay can be destroyed below, to check that leaving it adds
        // nothing.
        ActivityController<?> replay = followKeepingScreen();
        assertEquals(CorrectQuestActivity.class, replay.get().getClass());
        View replayContent = replay.get().findViewById(android.R.id.content);
        View overlay = replay.get().findViewById(R.id.view_overlay_quest);
        waitUntil("the saved answer", () -> shownTexts(replayContent).contains("6+7=13") && marks(overlay).size() == 1);
        assertEquals(Arrays.asList("✗"), marks(overlay));

        // leaving a replay writes no second record
        replay.pause().stop().destroy();
        // Gives any save triggered by destroying the replay time to reach the server before
        // counting.
        Thread.sleep(500);
        idle();
        assertEquals(1, records(2).size());
    }

    @Test
    public void unpaidUserWithoutFreeCorrectionsIsSentToVipUntilPaid() throws Exception {
        String phone = "13906000015";
        signedInUser(phone);
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        // Five uses of function "2" are recorded for this user, leaving no free corrections.
        for (int i = 0; i < 5; i++) {
            api.addfunctionCount("2", "test").toBlocking().single();
        }
        Activity camera = cameraFromHome(this, R.id.iv_homework_correct, null);
        pickFromAlbum(camera, homeworkPhoto("hw5.png", 600, 600, "1+1=2"));
        Activity edit = confirmInEditor(this, "立即批改");
        // The VIP centre is read from the application's started activities, and the editor must
        // stay open to retry.
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
        assertFalse(edit.isFinishing());

        // paid meanwhile: coming back from the VIP centre refreshes the user, and the same photo goes through
        server.setPaid(phone, true);
        // Returning a cancelled result to the editor is what makes it reload the user, who the
        // server now reports as paid.
        shadowOf(edit).receiveResult(vip, Activity.RESULT_CANCELED, null);
        waitUntil("the user to be a member", HomeworkLocalData.INSTANCE::isVip);
        tapText(edit.findViewById(android.R.id.content), "立即批改");
        assertEquals(CorrectQuestActivity.class, followStartedActivity().getClass());
    }

    @Test
    public void noPhotoIsRefusedWithTheAppsMessage() {
        signedInUser("13906000016");
        Activity caller = launch(Activity.class);
        // An empty photo list is passed straight to the correction screen, skipping camera and
        // editor.
        CorrectQuestActivity.Companion.start(caller, true, new ArrayList<>());
        Activity empty = followStartedActivity();
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    // ---- helpers ----

    /** The device has granted the camera and all-files access (the shutter asks for the latter). */
    static void grantCameraAndStorage() {
        // Adds an external storage directory, so paths under external storage resolve on the test
        // device.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Opens the camera screen from the home screen: the entry with this id, or else the grid tile with this text. */
    static Activity cameraFromHome(AppHarness app, int entryId, String tile) {
        Activity main = app.launch(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        // A label from the home grids is awaited, so the grid has loaded before any entry is
        // tapped.
        waitUntil("the home grids", () -> shownTexts(content).contains("成语大全"));
        if (tile == null) {
            tap(main.findViewById(entryId));
        } else {
            tapText(content, tile);
        }
        Activity camera = app.followStartedActivity();
        assertEquals(CameraActivity.class, camera.getClass());
        return camera;
    }

    /** Chooses these photos with the camera screen's album button, as the picker hands them back. */
    static void pickFromAlbum(Activity camera, String... paths) {
        // The example panel, when shown, is closed before the album button is tapped.
        if (camera.findViewById(R.id.iv_example_close).isShown()) {
            tap(camera.findViewById(R.id.iv_example_close));
        }
        tap(camera.findViewById(R.id.iv_images));
        // The album request the camera just started is taken, and the result is handed back on
        // that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        ArrayList<ImageFile> files = new ArrayList<>();
        for (String path : paths) {
            ImageFile file = new ImageFile();
            file.setPath(path);
            files.add(file);
        }
        // The picker's result is a parcelable list of ImageFile under "imagePath", one entry per
        // path in the order given.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imagePath", files));
        // Runs the posted work so the camera reacts to the result before the caller goes on.
        idle();
    }

    /** Opens the single-photo editor the app started, waits for the picked photo in it and taps the confirm button. */
    static Activity confirmInEditor(AppHarness app, String button) {
        Activity edit = app.followStartedActivity();
        assertEquals(SinglePhotoEditActivity.class, edit.getClass());
        // The confirm tap is only meaningful once the crop view has a bitmap, so the test waits
        // for it.
        waitUntil("the photo in the editor", () -> ((CropView) edit.findViewById(R.id.iv_photo)).getCropBitmap() != null);
        tapText(edit.findViewById(android.R.id.content), button);
        return edit;
    }

    /** Opens the activity the app started last, keeping its controller so the test can close it as Android would. */
    @SuppressWarnings("unchecked")
    private ActivityController<?> followKeepingScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the app started no activity", next != null);
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            // setup drives the new activity through create, start and resume with the app's own
            // intent, so its extras are read as on a device.
            ActivityController<?> controller = Robolectric.buildActivity(type, next).setup();
            closable.add(controller);
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // A class name the test classpath cannot load fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The user's records of one function, as the server lists them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(long functionId) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        // The blocking call waits for the single response, and the list sits under its "data" key.
        return (List<Map<String, Object>>) api.selectByfunctionId("test", functionId).toBlocking().single().get("data");
    }

    /** The verdict marks drawn over the photo, in question order: ✓ right, ✗ wrong. */
    private static List<String> marks(View overlay) {
        // The bitmap is at least 1×1, since Bitmap.createBitmap rejects zero sizes and an overlay
        // not yet laid out has width or height 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, overlay.getWidth()), Math.max(1, overlay.getHeight()), Bitmap.Config.ARGB_8888));
        overlay.draw(canvas);
        // The shadow canvas keeps a text log of the draw calls, which is searched instead of
        // pixels.
        String drawn = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription();
        List<String> marks = new ArrayList<>();
        // Each match is one drawn status image, in drawing order; for example a log holding right,
        // wrong, wrong gives [✓, ✗, ✗].
        Matcher m = Pattern.compile("question_status_(right|wrong)").matcher(drawn);
        while (m.find()) {
            marks.add(m.group(1).equals("right") ? "✓" : "✗");
        }
        return marks;
    }

    private static View overlayShown(View root) {
        return findShown(root, R.id.view_overlay_quest);
    }

    /**
     * Depth-first search that skips any subtree not shown and returns the first shown view with
     * the id, or null.
     */
    private static View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A photo of a homework page on the device (PNG): white, each line "written" as a stroke across its own band
     * (distinct per line), and the lines' text printed at the top left in the code of square cells the stand-in
     * server recognises (stubserver.Images.printed), which survives the app's cropping and re-saving.
     */
    static String homeworkPhoto(String name, int w, int h, String... lines) throws Exception {
        // Pixels are row-major: the pixel at (x, y) is px[y * w + x].
        int[] px = new int[w * h];
        Arrays.fill(px, Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            // Each line gets an equal horizontal band and its stroke is centred in it; for h = 900
            // and three lines the centres are at 150, 450 and 750.
            int mid = h * i / lines.length + h / lines.length / 2;
            // The stroke is 24 pixels tall.
            for (int y = mid - 12; y < mid + 12; y++) {
                // The stroke starts at x = 40 and runs 30 pixels per character, stopped 40 pixels
                // short of the right edge; "3+4=7" spans x 40 to 189.
                for (int x = 40; x < Math.min(w - 40, 40 + lines[i].length() * 30); x++) {
                    // The red channel cycles through 40, 90, 140 and 190 every four lines, so
                    // neighbouring lines differ in colour.
                    px[y * w + x] = Color.rgb(40 + 50 * (i % 4), 50, 110);
                }
            }
        }
        // UTF-8 is used, so "×" and "÷" count two bytes each in the length written below.
        byte[] text = String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
        // The code is laid out in 8×8 cells, w / 8 per row; a 600-wide photo fits 75 cells per
        // row.
        int cols = w / 8;
        // 16 bits of the fixed constant, 16 bits of byte length, then 8 bits per text byte.
        int bitCount = 32 + text.length * 8;
        for (int b = 0; b < bitCount; b++) {
            // The constant and the length are written most significant bit first, then each byte
            // likewise; a length over 65535 bytes would keep only its low 16 bits.
            int bit = b < 16 ? (0xE55A >> (15 - b)) & 1
                    : b < 32 ? (text.length >> (31 - b)) & 1
                    : (text[(b - 32) / 8] >> (7 - (b - 32) % 8)) & 1;
            // Bit b fills the cell at row b / cols and column b % cols, and only 1 bits are
            // painted black; with 75 columns, bit 80 fills y 8 to 15, x 40 to 47.
            for (int y = (b / cols) * 8; bit == 1 && y < (b / cols) * 8 + 8; y++) {
                Arrays.fill(px, y * w + (b % cols) * 8, y * w + (b % cols) * 8 + 8, Color.BLACK);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the cell code and strokes are stored exactly; the quality
            // argument is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
