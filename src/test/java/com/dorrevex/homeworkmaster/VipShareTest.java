package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipShareTest extends AppHarness {

    @Test
    public void explore() {
        signedInUser("13912000001");
        Activity main = launch(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        tapText(content, "我的");
        waitUntil("the user", () -> shownTexts(content).contains("13912000001"));
        advance(1000);
        idle();
        System.out.println("MY: " + shownTexts(content));
        tapText(content, "立即开通");
        Activity vip = followStartedActivity();
        View vc = vip.findViewById(android.R.id.content);
        waitUntil("levels", () -> shownTexts(vc).toString().contains("年卡"));
        System.out.println("VIP: " + shownTexts(vc));
        tapText(vc, "去领取");
        waitUntil("task dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog d = latestDialog();
        advance(500);
        System.out.println("TASKS: " + shownTexts(d.getWindow().getDecorView()));
        tapText(d.getWindow().getDecorView(), "完成");
        waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
    }
}
