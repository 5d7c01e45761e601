/*
 * Walks the app through its first screens in one Robolectric test, printing each screen's visible
 * texts and saving it as a PNG under target/screens. The welcome activity is launched twice. The
 * first launch has no user: the consent dialog is accepted and the splash leads to the login
 * screen. The second launch comes after a user is signed in: the splash leads to the main screen,
 * whose home, record and my tabs are then shown in turn.
 */
package com.dorrevex.homeworkmaster;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dorrevex.homeworkmaster.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (mvn -B -ntp test -Dtest=AppTour): starts the app as on a fresh install against the
 * stand-in server, prints what each first screen shows and writes screenshots to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppTour extends AppHarness {

    @Test
    public void tour() throws IOException {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Dialog consent = latestDialog();
        show("1-splash-consent", consent.getWindow().getDecorView());
        tap(consent.findViewById(R.id.tv_agree));
        // The condition calls advance(500) on each poll, so the splash's delayed step gets time to
        // run until the welcome activity finishes.
        waitUntil("the splash", () -> {
            advance(500);
            return welcome.isFinishing();
        });
        Activity login = followStartedActivity();
        show("2-login", login.getWindow().getDecorView());

        signedInUser("13700000000");
        // No consent dialog is tapped on this second launch, yet the splash still has to finish by
        // itself.
        WelcomeActivity again = launch(WelcomeActivity.class);
        waitUntil("the splash", () -> {
            advance(500);
            return again.isFinishing();
        });
        Activity main = followStartedActivity();
        View screen = main.getWindow().getDecorView();
        waitUntil("the home grids", () -> findText(screen, "成语大全") != null);
        show("3-home", screen);
        tapText(screen, "记录");
        waitUntil("the record types", () -> findText(screen, "拍照搜题") != null);
        show("4-records", screen);
        tapText(screen, "我的");
        waitUntil("the user", () -> findText(screen, "13700000000") != null);
        show("5-my", screen);
    }

    private static void show(String name, View root) throws IOException {
        // idle() runs first so pending work is done before the texts are read and the view is
        // drawn.
        idle();
        System.out.println("== " + name + ": " + String.join(" | ", shownTexts(root)));
        // The bitmap takes the root's current size, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Starting from white makes transparent parts of the window come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
