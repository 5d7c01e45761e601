package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dorrevex.homeworkmaster.ui.activity.LoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: splash, privacy consent, then login for a new user or the main screen for a signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppHarness {

    @Test
    public void freshInstallAsksConsentThenGoesToLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Dialog consent = latestDialog();
        assertTrue("the privacy consent dialog shows", consent != null && consent.isShowing());
        assertTrue(String.join("|", shownTexts(consent.getWindow().getDecorView())).contains("隐私政策"));

        tap(consent.findViewById(R.id.tv_agree));
        // the splash waits for the boot-page answer, then shows the bundled picture for two seconds
        waitUntil("the boot page answer", () -> {
            advance(500);
            return welcome.isFinishing();
        });
        Activity next = followStartedActivity();
        assertEquals(LoginActivity.class, next.getClass());
    }
}
