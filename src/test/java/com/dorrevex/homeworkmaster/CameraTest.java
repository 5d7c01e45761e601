/*
 * Robolectric tests that go from the home screen into the camera, choose album photos or push a
 * shot into the camera view, and follow the result into the single- or multi-page photo editor and
 * the screen after it. Each test uses a fresh user number, drives taps, and polls until the app's
 * asynchronous work shows on screen. pickFromAlbum, nextActivity and cropBox share one pattern:
 * trigger a start, wait for the started intent, then open it. Results from the picker and the VIP
 * centre are handed back by hand through the shadow activity's receiveResult.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.activity.ImagePickActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.camera.MultiplePhotoEditActivity;
import com.dorrevex.homeworkmaster.ui.camera.SinglePhotoEditActivity;
import com.dorrevex.homeworkmaster.widget.CropView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera and the photo editor: the album, a shot with its page flattening, the mode tabs and multi-page
 * capture, the hand-off to the next screen, and the VIP and real-name gates in front of it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest extends AppHarness {

    /**
     * A 600x900 album photo opens the single-photo editor with a crop box covering the whole photo
     * in photo pixels. One tap on rotate turns the box to 900x600, and 立即查题 starts the search
     * screen while finishing the editor. The 1f deltas allow for the float box not landing exactly
     * on whole pixels.
     */
    @Test
    public void albumPhotoOpensEditorWithCropBoxAndHandsOnToSearch() throws Exception {
        photoOnDevice(600, 900);
        Activity main = homeWithCameraAllowed("13904000001");
        tap(main.findViewById(R.id.iv_search_question));
        Activity camera = followStartedActivity();
        View screen = camera.findViewById(android.R.id.content);
        // Opened from the search icon, the camera shows the single-question hint together with all
        // four mode tab labels.
        assertTrue(shownTexts(screen).containsAll(List.of("请将一道题目放入框内", "拍照查题", "作业批改", "语文作文批改", "英语作文批改")));

        List<String> picker = pickFromAlbum(camera, 1);
        // The picker's confirm label reads 完成(picked/limit). From this entry the limit is one
        // picture, so a single pick shows 完成(1/1).
        assertTrue(picker.toString(), picker.contains("选择图片") && picker.contains("完成(1/1)"));

        Activity editor = nextActivity();
        assertEquals(SinglePhotoEditActivity.class, editor.getClass());
        RectF box = cropBox(editor);
        assertEquals(600f, box.width(), 1f);
        assertEquals(900f, box.height(), 1f);
        tap(editor.findViewById(R.id.iv_rotate));
        // The turn is applied after the tap returns, so the width is polled until it rounds to 900
        // instead of being asserted at once.
        waitUntil("the turned photo", () -> Math.round(cropBox(editor).width()) == 900);
        assertEquals(600f, cropBox(editor).height(), 1f);

        tapText(editor.findViewById(android.R.id.content), "立即查题");
        assertEquals(SearchQuestActivity.class, nextActivity().getClass());
        assertTrue(editor.isFinishing());
    }

    /**
     * The camera is launched straight from an intent with correctType -2, and a 720x1280 shot must
     * reach the editor already cut down.
     */
    @Test
    public void shotIsFlattenedAndCutToTheQuestionFrame() throws Exception {
        homeWithCameraAllowed("13904000002");
        allowAllFilesAccess();
        Activity camera = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("correctType", -2));
        View screen = camera.findViewById(android.R.id.content);
        tap(camera.findViewById(R.id.iv_example_close));
        tapText(screen, "轻触点亮");
        // The toggle's label switches from 轻触点亮 to 轻触关闭 as soon as it is tapped, with no wait.
        assertTrue(shownTexts(screen).contains("轻触关闭"));

        tap(camera.findViewById(R.id.iv_takephoto));
        // The shutter tap only asks the camera view for a picture. The picture itself arrives when
        // cameraDelivers pushes a grey 720x1280 JPEG through the view's callbacks.
        cameraDelivers(camera.findViewById(R.id.camera_preview), 720, 1280);
        Activity editor = nextActivity();
        assertEquals(SinglePhotoEditActivity.class, editor.getClass());
        // single-question mode keeps what lies inside the question frame, after the scanning service answered
        RectF box = cropBox(editor);
        // Both sides must lie strictly between zero and the shot's size, so a box equal to the
        // full 720x1280 shot fails.
        assertTrue(box.toString(), box.width() > 0 && box.width() < 720 && box.height() > 0 && box.height() < 1280);
    }

    /**
     * This is the same launch as above, but the stored token is overwritten once the camera is
     * open, so the shot is sent with a session the server turns down. The only outcome is the
     * 图片处理失败 toast: no screen is started and the camera does not finish.
     */
    @Test
    public void shotTheScanningServiceRefusesStaysOnTheCamera() throws Exception {
        homeWithCameraAllowed("13904000007");
        allowAllFilesAccess();
        Activity camera = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("correctType", -2));
        tap(camera.findViewById(R.id.iv_example_close));
        // the session has run out meanwhile: the server refuses the scan
        SPUtils.getInstance().put(AppConstant.TOKEN, "expired");
        tap(camera.findViewById(R.id.iv_takephoto));
        cameraDelivers(camera.findViewById(R.id.camera_preview), 720, 1280);
        // The toast appears only after the server's answer is handled, so it is polled.
        waitUntil("the failure", () -> "图片处理失败".equals(latestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(camera.isFinishing());
    }

    /**
     * Two album photos plus one shot make three pages in multi-page mode. The multi-page editor
     * then pages through them, and 提交批改 opens the correction screen.
     */
    @Test
    public void modeTabsSwitchTheFrameAndMultiplePagesGoToTheEditorTogether() throws Exception {
        photoOnDevice(600, 900);
        photoOnDevice(640, 960);
        Activity main = homeWithCameraAllowed("13904000003");
        tap(main.findViewById(R.id.iv_homework_correct));
        Activity camera = followStartedActivity();
        View screen = camera.findViewById(android.R.id.content);
        tapText(screen, "语文作文批改");
        assertTrue(shownTexts(screen).contains("请将作文完整放入取景框内拍摄"));
        tapText(screen, "作业批改");
        assertTrue(shownTexts(screen).contains("请将作业完整放入取景框内拍摄"));

        tapText(screen, "多页批改");
        // In multi-page mode the picker's limit is five, so two picks read 完成(2/5). The camera
        // then shows the page count 2 and the 开始批改 button.
        assertTrue(pickFromAlbum(camera, 2).contains("完成(2/5)"));
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("2") && texts.contains("开始批改"));
        // a shot adds a third page once it has been flattened
        allowAllFilesAccess();
        tap(camera.findViewById(R.id.iv_takephoto));
        cameraDelivers(camera.findViewById(R.id.camera_preview), 720, 1280);
        // The count rises only after the shot has been processed, hence the wait for 3.
        waitUntil("the third page", () -> shownTexts(screen).contains("3"));

        tapText(screen, "开始批改");
        Activity editor = nextActivity();
        assertEquals(MultiplePhotoEditActivity.class, editor.getClass());
        View edit = editor.findViewById(android.R.id.content);
        // The editor starts on page 1 of 3, and btn_next moves it to 2/3 at once.
        assertTrue(shownTexts(edit).contains("1/3"));
        tap(editor.findViewById(R.id.btn_next));
        assertTrue(shownTexts(edit).contains("2/3"));

        tapText(edit, "提交批改");
        Activity correct = nextActivity();
        assertEquals(CorrectQuestActivity.class, correct.getClass());
    }

    /**
     * The album limit follows the mode. Single-page mode allows one picture; multi-page mode
     * allows five pages minus those already taken, and the fifth page starts the editor without
     * 开始批改 being tapped.
     */
    @Test
    public void albumLimitsFollowTheModeAndTheFifthPageOpensTheEditor() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Widths 600 to 605, all 900 high, give six pictures of different sizes, so the grid
            // must show six children.
            photoOnDevice(600 + i, 900);
        }
        Activity main = homeWithCameraAllowed("13904000004");
        tap(main.findViewById(R.id.iv_homework_correct));
        Activity camera = followStartedActivity();
        View screen = camera.findViewById(android.R.id.content);

        // single-page mode takes one picture
        tap(camera.findViewById(R.id.iv_images));
        Activity picker = followStartedActivity();
        RecyclerView grid = grid(picker);
        waitUntil("the device's pictures", () -> grid.getChildCount() == 6);
        tapText(picker.findViewById(android.R.id.content), "完成(0/1)");
        // Confirming with nothing ticked is refused with the 请选择 toast.
        assertEquals("请选择", latestToast());
        tap(grid.getChildAt(0));
        tap(grid.getChildAt(1));
        // The second tick goes over the single-picture limit and gets 最多只能选择1个 instead of being
        // added.
        assertEquals("最多只能选择1个", latestToast());
        // Closing the picker directly hands nothing back, since receiveResult is never called for
        // it, so the camera still has no page.
        picker.finish();

        // multi-page mode offers the free places; the fifth page opens the editor by itself
        tapText(screen, "多页批改");
        assertTrue(pickFromAlbum(camera, 3).contains("完成(3/5)"));
        assertTrue(shownTexts(screen).contains("3"));
        // With three pages taken, two places remain: the picker now reads 完成(2/2). Ticking grid
        // items 3 and 4 brings the total to 3 + 2 = 5, which opens the editor at 1/5 by itself.
        assertTrue(pickFromAlbum(camera, 3, 2).contains("完成(2/2)"));
        Activity editor = nextActivity();
        assertEquals(MultiplePhotoEditActivity.class, editor.getClass());
        assertTrue(shownTexts(editor.findViewById(android.R.id.content)).contains("1/5"));
    }

    /**
     * English composition grading refuses an unpaid user by starting the VIP centre, and the
     * editor stays open. Once the server marks the user as paid and the VIP centre returns, the
     * editor refreshes the user, and the same tap opens the composition grading screen.
     */
    @Test
    public void membersOnlyFunctionOpensVipCenterUntilTheUserHasPaid() throws Exception {
        photoOnDevice(600, 900);
        Activity main = homeWithCameraAllowed("13904000005");
        tapText(main.findViewById(android.R.id.content), "英语作文批改");
        Activity camera = followStartedActivity();
        pickFromAlbum(camera, 1);
        tapText(camera.findViewById(android.R.id.content), "开始批改");
        Activity editor = nextActivity();
        View edit = editor.findViewById(android.R.id.content);

        tapText(edit, "提交批改");
        // getNextStartedActivity consumes the VIP intent. It is checked by class name and kept to
        // be handed back below as the request intent.
        Intent toVip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), toVip.getComponent().getClassName());
        assertFalse(editor.isFinishing());

        // paid while in the VIP centre; coming back refreshes the user
        server.setPaid("13904000005", true);
        // The return carries RESULT_CANCELED and no data, and the wait on isVip shows the user is
        // still refreshed.
        shadowOf(editor).receiveResult(toVip, Activity.RESULT_CANCELED, null);
        waitUntil("the paid user", HomeworkLocalData.INSTANCE::isVip);
        tapText(edit, "提交批改");
        assertEquals(CorrectEnglishCompositionActivity.class, nextActivity().getClass());
    }

    /**
     * The free photo searches are used up through the API before the screen is opened. As a
     * result, 立即查题 starts the VIP centre and leaves the editor open instead of searching.
     */
    @Test
    public void photoSearchIsRefusedOnceItsFreeUsesAreSpent() throws Exception {
        photoOnDevice(600, 900);
        signedInUser("13904000008");
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        for (int i = 0; i < 5; i++) {
            // toBlocking().single() waits for each call's answer, so all five counts are recorded
            // before home opens.
            api.addfunctionCount("1", "official").toBlocking().single();
        }
        Activity main = homeWithCameraAllowed(null);
        tap(main.findViewById(R.id.iv_search_question));
        Activity camera = followStartedActivity();
        pickFromAlbum(camera, 1);
        Activity editor = nextActivity();
        // The box itself is unused here. cropBox serves as the wait for the editor's photo to load
        // before 立即查题 is tapped.
        cropBox(editor);

        tapText(editor.findViewById(android.R.id.content), "立即查题");
        assertEquals(VipCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(editor.isFinishing());
    }

    /**
     * With the package's channel metadata set to realname, photo search first asks for identity in
     * a dialog. An empty form is refused with a toast, a rejected ID number keeps the dialog up
     * with the failure text, and an accepted one closes it so the next tap opens the search.
     */
    @Test
    public void realNameChannelChecksIdentityBeforePhotoSearch() throws Exception {
        photoOnDevice(600, 900);
        Application app = RuntimeEnvironment.getApplication();
        // The metadata is changed on Robolectric's package record before home opens.
        // isNeedRealName is then awaited, since the flag is not set at once.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "realname");
        Activity main = homeWithCameraAllowed("13904000006");
        waitUntil("the channel", HomeworkLocalData.INSTANCE::isNeedRealName);
        tap(main.findViewById(R.id.iv_search_question));
        Activity camera = followStartedActivity();
        pickFromAlbum(camera, 1);
        Activity editor = nextActivity();
        View edit = editor.findViewById(android.R.id.content);

        tapText(edit, "立即查题");
        Dialog dialog = latestDialog();
        View form = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing() && shownTexts(form).contains("实名认证"));
        tapText(form, "提交");
        assertEquals("请输入真实姓名", latestToast());

        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_id)).setText("110105194912310021");
        tapText(form, "提交");
        // The refusal is shown inside the form rather than as a toast, and only after a wait.
        waitUntil("the refusal", () -> shownTexts(form).contains("认证失败，请核对姓名和身份证号"));

        ((EditText) dialog.findViewById(R.id.et_id)).setText("11010519491231002X");
        tapText(form, "提交");
        // Success shows only as the dialog closing.
        waitUntil("the check", () -> !dialog.isShowing());
        tapText(edit, "立即查题");
        assertEquals(SearchQuestActivity.class, nextActivity().getClass());
    }

    /** The text of the last toast, also for toasts shown with a view of their own (blankj's ToastUtils). */
    private static String latestToast() {
        // The clock is moved 100 ms first so that a toast posted just before the call is shown.
        // The method returns null when no toast was shown at all.
        advance(100);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            // A toast with its own view gives the shadow no text, so the text is read from that
            // view's android.R.id.message TextView.
            text = ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }

    /** Opens the album from the camera, ticks pictures in the grid, confirms, and hands the choice back to
     *  the camera; returns what the picker showed at the end. */
    private List<String> pickFromAlbum(Activity camera, int count) {
        // Ticks grid items 0 to count - 1.
        return pickFromAlbum(camera, 0, count);
    }

    /**
     * first is the grid index of the first tick, and the grid must show at least first + count
     * pictures. For example, first 3 and count 2 waits for five pictures and ticks items 3 and 4.
     */
    private List<String> pickFromAlbum(Activity camera, int first, int count) {
        tap(camera.findViewById(R.id.iv_images));
        // The camera's request is peeked before followStartedActivity consumes it, because
        // receiveResult must be given this same intent to pair the result with the camera's
        // request code.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = followStartedActivity();
        assertEquals(ImagePickActivity.class, picker.getClass());
        RecyclerView grid = grid(picker);
        waitUntil("the device's pictures", () -> grid.getChildCount() >= first + count);
        for (int i = first; i < first + count; i++) {
            tap(grid.getChildAt(i));
        }
        View screen = picker.findViewById(android.R.id.content);
        List<String> texts = shownTexts(screen);
        // The second text on the picker's screen is tapped as the confirm button. Its label
        // changes with the count (完成(1/1), 完成(2/5)), so it is found by position instead of by a
        // fixed label; this depends on the order shownTexts gives for this screen.
        tapText(screen, texts.get(1));
        // Confirming must finish the picker, otherwise there is no result to pass on.
        assertTrue(picker.isFinishing());
        shadowOf(camera).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // idle() lets the camera finish handling the result before the caller looks at its screen.
        idle();
        return texts;
    }

    /**
     * Breadth-first walk from the content root, returning the first RecyclerView reached, which is
     * the one nearest the root. A screen without one fails with AssertionError.
     */
    private static RecyclerView grid(Activity picker) {
        ViewGroup root = picker.findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        views.add(root);
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no grid");
    }

    /** Waits for the app to start its next screen (it may first work on a background thread) and opens it. */
    private Activity nextActivity() {
        // peek leaves the intent in place for followStartedActivity to open.
        waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return followStartedActivity();
    }

    /** The editor's crop box in photo pixels, once its photo has loaded. */
    private static RectF cropBox(Activity editor) {
        CropView cropView = editor.findViewById(R.id.iv_photo);
        // Polls until the box has positive width and height, then reads it again so the caller
        // gets the value after loading.
        waitUntil("the photo in the editor", () -> {
            RectF box = cropView.getAbsoluteCropRect();
            return box.width() > 0 && box.height() > 0;
        });
        return cropView.getAbsoluteCropRect();
    }

    /**
     * Robolectric has no camera device, so the picture the device would take is handed to the CameraView
     * the way its camera engine hands one over: a JPEG, through the view's engine callback.
     */
    private static void cameraDelivers(CameraView cameraView, int width, int height) throws Exception {
        // A plain light grey bitmap of the requested size, compressed at JPEG quality 90, supplies
        // the picture bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.LTGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The Stub constructor is not public, so reflection opens it. The stub is then filled in
        // as a back-camera JPEG with data, size, format and facing.
        Constructor<PictureResult.Stub> create = PictureResult.Stub.class.getDeclaredConstructor();
        create.setAccessible(true);
        PictureResult.Stub stub = create.newInstance();
        stub.data = jpeg.toByteArray();
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        // mCameraCallbacks is a private field of CameraView. Calling its dispatchOnPictureTaken
        // makes the view's listeners receive the stub as a taken picture.
        Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
        field.setAccessible(true);
        Object callbacks = field.get(cameraView);
        Method dispatch = callbacks.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(callbacks, stub);
    }
}
