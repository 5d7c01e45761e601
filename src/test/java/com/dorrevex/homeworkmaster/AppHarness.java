package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.http.ApiService;
import com.dorrevex.homeworkmaster.http.OkHttpManager;
import com.dorrevex.homeworkmaster.http.RetrofitServiceManager;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/**
 * Drives the app as a person would under Robolectric: starts the stand-in server once, launches activities,
 * follows the activities the app itself starts, taps views and waits for the server's answers.
 */
public abstract class AppHarness {
    protected static StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServerAndClearState() {
        synchronized (AppHarness.class) {
            if (server == null) {
                server = StandInServer.start(0);
                System.setProperty("homeworkmaster.baseUrl", server.baseUrl());
                System.setProperty("homeworkmaster.paasUrl", server.baseUrl());
            }
        }
        // SPUtils keeps its SharedPreferences across tests: begin every test logged out and fresh.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        ShadowDialog.reset();
        settleRequests();
    }

    /**
     * Lets the requests the app still has in flight finish and deliver here: so that none lands in the next test, and
     * so that what the app saves without showing it (a record) is saved before a test opens the list of it.
     */
    protected static void settleRequests() {
        okhttp3.Dispatcher dispatcher = OkHttpManager.getInstance().getAuthOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity the app started last (as Android would), failing when it started none. */
    @SuppressWarnings("unchecked")
    protected Activity followStartedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the app started no activity", next != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch((Class<Activity>) type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in and opens the main screen at the home grids. */
    protected View homeGrids(String phone) {
        signedInUser(phone);
        MainActivity main = launch(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        waitUntil("the home grids", () -> findText(content, "成语大全") != null);
        return content;
    }

    /** Signs in (unless phone is null), grants the camera and the pictures, and waits for the home screen's functions. */
    protected Activity homeWithCameraAllowed(String phone) {
        if (phone != null) {
            signedInUser(phone);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        Activity main = launch(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        waitUntil("the home functions", () -> shownTexts(content).contains("成语大全"));
        return main;
    }

    /** A plain white picture in the app's cache, as a photo in the album. */
    protected static java.io.File whitePhotoInCache(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, for timers such as the splash countdown. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the stand-in server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        AssertionError notYet = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError e) {
                // the screen the condition looks at is not there yet
                notYet = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for: " + what, notYet);
    }

    protected static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        idle();
    }

    /** Taps the clickable view that shows this text (or holds a view that does). */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing clickable holds " + text, view != null);
        tap(view);
    }

    protected static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text shown on the screen under root, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Registers a phone number on the stand-in server through the app's own ApiService and signs it in,
     *  leaving the session where the login screens leave it. */
    protected static String signedInUser(String phone) {
        ApiService api = RetrofitServiceManager.getInstance().create(ApiService.class);
        api.getSmsCode(phone).toBlocking().single();
        String code = server.lastSmsCode(phone);
        api.register(code, "secret1", phone, "android", "secret1").toBlocking().single();
        Map<String, Object> login = api.passwordLogin("secret1", phone).toBlocking().single();
        String token = (String) login.get("data");
        SPUtils.getInstance().put(AppConstant.TOKEN, token);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("isAgreePrivate", true);
        return token;
    }

    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    protected static ApiService api() {
        return RetrofitServiceManager.getInstance().create(ApiService.class);
    }

    /** The texts shown, without the line breaks that HTML paragraphs end with. */
    protected static List<String> shown(View root) {
        List<String> texts = new java.util.ArrayList<>();
        shownTexts(root).forEach(t -> texts.add(t.trim()));
        return texts;
    }

    /** A photo in the device's pictures, saved the way a camera app saves one. */
    protected static void photoOnDevice(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "page-" + width + "x" + height + ".png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The user allows all-files access, which the shutter asks for. */
    protected static void allowAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    protected static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        tap(screen.findViewById(R.id.tv_search));
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a home grid item and opens the screen it starts. */
    protected Activity open(View home, String function) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before, already followed or not the one asked for
        }
        tapText(home, function);
        return followStartedActivity();
    }

    /** The camera and storage access the older camera screen asks for on its start. */
    protected static void allowStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Taps the camera's album button and returns the picture as the picker does. */
    protected Activity pickPhoto(Activity camera, File file) {
        tap(camera.findViewById(R.id.iv_images));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageFile picked = new ImageFile();
        picked.setPath(file.getAbsolutePath());
        ArrayList<ImageFile> files = new ArrayList<>();
        files.add(picked);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imagePath", files));
        idle();
        return followStartedActivity();
    }
}
