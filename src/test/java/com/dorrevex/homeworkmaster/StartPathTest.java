package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorrevex.homeworkmaster.ui.activity.LoginActivity;
import com.dorrevex.homeworkmaster.ui.activity.WelcomeActivity;

import java.util.Arrays;
import java.util.List;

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

    @Test
    public void signedInUserSeesThreeTabsWithServerData() {
        signedInUser("13800000001");
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil("the splash to finish", () -> {
            advance(500);
            return welcome.isFinishing();
        });
        Activity main = followStartedActivity();
        assertEquals(MainActivity.class, main.getClass());
        View content = main.findViewById(android.R.id.content);
        List<String> texts = shownTexts(content);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "记录", "我的")));

        // home: the functions the server lists, each with its badge (users start unpaid)
        waitUntil("the home grids", () -> shownTexts(content).contains("成语大全"));
        texts = shownTexts(content);
        assertTrue(texts.toString(), texts.contains("免费") && texts.contains("会员"));

        // record tab: one page title per record type the server lists
        tapText(content, "记录");
        waitUntil("the record types", () -> shownTexts(content).contains("拍照搜题"));

        // my tab: the signed-in user
        tapText(content, "我的");
        waitUntil("the user", () -> shownTexts(content).contains("13800000001"));
        assertTrue(shownTexts(content).contains("立即开通"));
    }
}
