package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemActivity;
import com.dorrevex.homeworkmaster.ui.fragment.CreationItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;

/** The record tab, a function's history, records opened from a link, and the photo-answer screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppHarness {

    @Test
    public void recordTabListsRecordsOfTwoToolsUnderTheirTypesAndOpensThem() {
        signedInUser("13911000001");
        // tool 1: a poem looked up in the poem tool (as PoemHomeActivity opens it)
        PoemActivity poem = launch(PoemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoemActivity.class).putExtra("type", 1));
        ((EditText) poem.findViewById(R.id.et_content)).setText("静夜思");
        tap(poem.findViewById(R.id.tv_search));
        Activity poems = followStartedActivity();
        View poemList = poems.findViewById(R.id.rv_list);
        waitUntil("the poem list", () -> findText(poemList, "静夜思") != null);
        tapText(poemList, "静夜思");
        shadowOf(poem).receiveResult(poems.getIntent(), shadowOf(poems).getResultCode(), shadowOf(poems).getResultIntent());
        // tool 2: a photographed page, checked question by question
        AnswerActivity answer = launch(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("path", page("page1", "3+4=", "6*7=")));
        waitUntil("the first answer", () -> shownTexts(content(answer)).contains("3+4=7"));

        MainActivity main = launch(MainActivity.class);
        View content = content(main);
        tapText(content, "记录");
        waitUntil("the record types", () -> shownTexts(content).contains("诗词曲"));
        List<String> tabs = shownTexts(content);
        assertFalse("作业批改 gets no tab", tabs.contains("作业批改"));

        // 拍照搜题, the first tab: the checked page, opened on its stored answers
        waitUntil("the photo record", () -> rows(main).getChildCount() == 1);
        tap(rows(main).getChildAt(0));
        Activity reopened = followStartedActivity();
        assertEquals(AnswerActivity.class, reopened.getClass());
        waitUntil("the stored answer", () -> shownTexts(content(reopened)).contains("3+4=7"));
        assertTrue(shownTexts(content(reopened)).toString(), shownTexts(content(reopened)).contains("结果1"));

        // 诗词曲: the poem record shows the search words and opens the poem
        tapText(content, "诗词曲");
        waitUntil("the poem record", () -> findText(rows(main), "静夜思") != null);
        tapText(rows(main), "静夜思");
        Activity poemAgain = followStartedActivity();
        assertEquals(PoemActivity.class, poemAgain.getClass());
        assertTrue(shownTexts(content(poemAgain)).contains("【作者】李白 【类型】1"));
    }

    // ---- helpers ----

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The record list of the record tab's page now shown. */
    private static RecyclerView rows(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CreationItemFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_creation);
            }
        }
        throw new AssertionError("no record page shown");
    }

    /**
     * A photographed page with one question a line: each line's band in its own shade, and the lines
     * as the PNG's text (what the stand-in server reads).
     */
    private static String page(String name, String... lines) {
        int w = 600;
        int h = 200 * lines.length;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            int band = y * lines.length / h;
            int shade = 40 + band * 180 / Math.max(1, lines.length - 1);
            for (int x = 0; x < w; x++) {
                px[y * w + x] = 0xff000000 | (shade << 16) | ((255 - shade) << 8) | ((x / 20) % 2 == 0 ? 0x40 : 0xc0);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        byte[] text = ("Comment\0" + String.join("\n", lines)).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, 33); // signature and IHDR
        byte[] chunk = new byte[4 + text.length];
        System.arraycopy("tEXt".getBytes(StandardCharsets.US_ASCII), 0, chunk, 0, 4);
        System.arraycopy(text, 0, chunk, 4, text.length);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        writeInt(out, text.length);
        out.write(chunk, 0, chunk.length);
        writeInt(out, (int) crc.getValue());
        out.write(bytes, 33, bytes.length - 33);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream f = new FileOutputStream(file)) {
            f.write(out.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
