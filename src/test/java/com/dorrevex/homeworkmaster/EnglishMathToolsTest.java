/*
 * Exercises the math and English tools of the home grid by tapping through their real screens
 * under Robolectric and reading what they show: unit conversion, calculator, spoken English
 * scoring, translation, the dictionary and photo translation. Most tests open a tool from the home
 * grid, drive it through its popups and keypad, wait for requests to settle and then check that
 * the tool's history or the home record tab lists what was saved and reopens it. Others launch a
 * screen directly with the extras the app passes for saved or recognised results. Free-use limits
 * are read back from the function list the server returns.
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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.activity.CalculateActivity;
import com.dorrevex.homeworkmaster.ui.activity.SpokenEvaluationActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateByPhotoActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateResultActivity;
import com.dorrevex.homeworkmaster.ui.activity.UnitSwitchActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The 数学 and 英语 tools of the home grid: units, calculator, spoken English, dictionary, translation, photo translation. */
@RunWith(RobolectricTestRunner.class)
public class EnglishMathToolsTest extends AppHarness {

    /**
     * The fake microphone source is static on ShadowAudioRecord, so it is cleared after each test
     * to keep the recorded voice from reaching later tests.
     */
    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void unitsConvertKilometresToMetresAndCentimetresToInches() {
        View home = homeGrids("13909001001");
        Activity unit = open(home, "单位换算");
        assertEquals(UnitSwitchActivity.class, unit.getClass());
        View screen = unit.findViewById(android.R.id.content);

        // A kind must be chosen first; the unit popups only list units once a kind is set.
        chooseKind(unit, "长度");
        convert(unit, "3", "千米(km)", "米(m)");
        // The result is shown as one text, number followed by unit.
        waitUntil("3 km in metres", () -> shownTexts(screen).contains("3000米(m)"));
        assertTrue(shownTexts(screen).contains("3千米(km)"));

        convert(unit, "100", "厘米(cm)", "英寸(in)");
        // 100 cm divided by 2.54 cm per inch is 39.3700787402…, shown cut to eight decimals.
        waitUntil("100 cm in inches", () -> shownTexts(screen).contains("39.37007874英寸(in)"));
        assertTrue(shownTexts(screen).contains("100厘米(cm)"));

        // both conversions are kept, as the screen showed them
        settleRequests();
        tap(unit.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        View historyScreen = history.findViewById(android.R.id.content);
        // The history joins each conversion as "amount from = result to" in a single text.
        waitUntil("the saved conversions", () -> findText(historyScreen, "3千米(km)=3000米(m)") != null
                && findText(historyScreen, "100厘米(cm)=39.37007874英寸(in)") != null);
    }

    @Test
    public void savedConversionsAndCalculationsOpenAsTheRecordLinkOpensThem() {
        signedInUser("13909001011");
        // the extras MainActivity.selectRecordsById puts for a unit record (14) and a calculator record (15)
        Intent conversion = new Intent(RuntimeEnvironment.getApplication(), UnitSwitchActivity.class)
                .putExtra("result", "3千米(km)=3000米(m)");
        Activity unit = launch(UnitSwitchActivity.class, conversion);
        List<String> texts = shownTexts(unit.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("3千米(km)", "3000米(m)")));
        // A conversion opened from a saved record shows only its sides, without the convert
        // button.
        assertFalse("a saved conversion is not converted again", texts.contains("换算"));

        Intent calculation = new Intent(RuntimeEnvironment.getApplication(), CalculateActivity.class)
                .putExtra("result", "12×(3+4)").putExtra("response", "84");
        Activity calculator = launch(CalculateActivity.class, calculation);
        TextView content = calculator.findViewById(R.id.tv_content);
        // A saved calculation is shown as the expression, a line break and "=" with the stored
        // response.
        assertEquals("12×(3+4)\n=84", content.getText().toString());
        // An operator after a shown result continues from that result: 84 + 1 gives 85.
        press(calculator, R.id.btn_pad_plus, R.id.btn_pad_number_1, R.id.btn_pad_equal);
        assertEquals("84+1\n=85", content.getText().toString());
    }

    @Test
    public void unitsAskForAKindAndAnAmountFirst() {
        signedInUser("13909001002");
        Activity unit = launch(UnitSwitchActivity.class);
        View screen = unit.findViewById(android.R.id.content);

        // Picking a unit before a kind is refused with a toast, as is tapping convert.
        tap(unit.findViewById(R.id.iv_left));
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        tapText(screen, "换算");
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());

        chooseKind(unit, "长度");
        // The amount is left empty; the refusal comes back from the server, so the toast is
        // awaited rather than read at once.
        convert(unit, "", "米(m)", "厘米(cm)");
        waitUntil("the server's message", () -> "请输入要换算的数值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused conversion leaves the result side empty.
        assertEquals("", ((TextView) unit.findViewById(R.id.tv_result_right)).getText().toString());
    }

    @Test
    public void calculatorWorksOutWhatIsTypedAndSavesIt() {
        View home = homeGrids("13909001003");
        Activity calculator = open(home, "计算器");
        assertEquals(CalculateActivity.class, calculator.getClass());
        TextView content = calculator.findViewById(R.id.tv_content);

        press(calculator, R.id.btn_pad_number_1, R.id.btn_pad_number_2, R.id.btn_pad_mul, R.id.btn_left_p,
                R.id.btn_pad_number_3, R.id.btn_pad_plus, R.id.btn_pad_number_4, R.id.btn_right_p);
        assertEquals("12×(3+4)", content.getText().toString());
        press(calculator, R.id.btn_pad_equal);
        assertEquals("12×(3+4)\n=84", content.getText().toString());

        // an operator goes on from the result; an unfinished expression is refused and not saved
        press(calculator, R.id.btn_pad_div);
        // An operator right after a result starts a new expression from that result, 84.
        assertEquals("84÷", content.getText().toString());
        press(calculator, R.id.btn_pad_equal);
        // An unfinished expression shows an error result and is not saved, which the history check
        // below confirms.
        assertEquals("84÷\n=错误", content.getText().toString());
        // AC clears the screen before the next expression is typed.
        press(calculator, R.id.btn_pad_ac, R.id.btn_pad_number_7, R.id.btn_pad_mul, R.id.btn_pad_number_6, R.id.btn_pad_equal);
        assertEquals("7×6\n=42", content.getText().toString());

        settleRequests();
        tap(calculator.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        View historyScreen = history.findViewById(android.R.id.content);
        waitUntil("the saved calculations",
                () -> findText(historyScreen, "12×(3+4)") != null && findText(historyScreen, "7×6") != null);
        assertNull(findText(historyScreen, "84÷"));
        // opening the calculator used one of its three free uses; saving results used none
        assertEquals(2, calculatorFreeTimes());
    }

    @Test
    public void calculatorSendsUsersWithoutFreeUsesToTheVipCenter() {
        View home = homeGrids("13909001004");
        // 计算器 is limited-free: three uses for a new user, each tap counts one
        for (int i = 0; i < 3; i++) {
            assertEquals(CalculateActivity.class, open(home, "计算器").getClass());
        }
        // A fresh home screen is opened for the same user before the fourth tap.
        View again = homeGrids("13909001004");
        assertEquals(VipCenterActivity.class, open(again, "计算器").getClass());
    }

    @Test
    public void spokenEnglishScoresARecordingAndTheRecordReopens() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicInteger frames = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Sample counter carried across reads, so the sine continues smoothly from one buffer
            // to the next.
            private int t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // a steady voice, louder than a quiet room
                for (int i = 0; i < size; i++) {
                    // A sine of amplitude 3000 repeating about every 50 samples (2π × 8).
                    data[offset + i] = (short) (3000 * Math.sin(t++ / 8.0));
                }
                // Counts every sample handed out, so the test can wait for a known length of
                // recording.
                frames.addAndGet(size);
                return size;
            }
        });
        View home = homeGrids("13909001005");
        Activity spoken = open(home, "口语测评");
        assertEquals(SpokenEvaluationActivity.class, spoken.getClass());
        View screen = spoken.findViewById(android.R.id.content);
        // The microphone gets its click listener once the sentence to read has loaded.
        waitUntil("the sentence", () -> spoken.findViewById(R.id.iv_micro).hasOnClickListeners());

        tap(spoken.findViewById(R.id.iv_micro));
        TextView sentence = spoken.findViewById(R.id.tv_text);
        assertTrue(sentence.getText().length() > 0);
        assertTrue(shownTexts(screen).contains("正在录音，再次点击结束"));
        // 16000 samples per second for ten seconds, the recording length awaited before stopping.
        waitUntil("ten seconds of voice", () -> frames.get() >= 16000 * 10);
        tap(spoken.findViewById(R.id.iv_micro));
        // The exact scores depend on what the server returns for this recording.
        waitUntil("the score", () -> shownTexts(screen).contains("参考评分：100.00"));
        assertTrue(shownTexts(screen).containsAll(Arrays.asList("精准度：100.00", "流利度：1.00", "完整度：1.00")));

        // the record tab reopens the saved scores with the sentence
        String read = sentence.getText().toString();
        settleRequests();
        tapText(home, "记录");
        waitUntil("the record types", () -> findText(home, "口语测评") != null);
        tapText(home, "口语测评");
        // Each poll also advances the clock by 100 ms, so delayed loading in the record list can
        // run.
        waitUntil("the spoken record", () -> {
            advance(100);
            return findText(home, read) != null;
        });
        tapText(home, read);
        Activity saved = followStartedActivity();
        List<String> texts = shownTexts(saved.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(read, "参考评分：100.00")));
    }

    @Test
    public void spokenEnglishClosesWhenTheMicrophoneIsRefused() {
        signedInUser("13909001006");
        Activity spoken = launch(SpokenEvaluationActivity.class);
        assertTrue("the permission explanation shows", latestDialog() != null && latestDialog().isShowing());
        assertTrue(String.join("", shownTexts(latestDialog().getWindow().getDecorView())).contains("录音权限使用说明"));
        // Answers the screen's permission request with a denial, as the system would after the
        // explanation dialog.
        spoken.onRequestPermissionsResult(19, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(spoken.isFinishing());
    }

    @Test
    public void translationGoesBothWaysAndTheRecordReopens() {
        View home = homeGrids("13909001007");
        Activity translate = open(home, "英语翻译");
        assertEquals(TranslateActivity.class, translate.getClass());
        View screen = translate.findViewById(android.R.id.content);
        assertTrue(shownTexts(screen).containsAll(Arrays.asList("英语翻译", "英语", "中文")));
        // The translate screen has no photo button; only the dictionary shows one.
        assertNull("only the dictionary translates photos", findText(screen, "拍照翻译"));

        // The languages are awaited because translating needs their codes.
        languagesLoaded(translate);
        search(translate, "I love my mother.");
        waitUntil("the Chinese", () -> findText(screen, "我爱我的妈妈。") != null);

        // Swapping the direction reloads what the screen needs, so the languages are awaited
        // again.
        tap(translate.findViewById(R.id.iv_switch));
        languagesLoaded(translate);
        search(translate, "我喜欢读书。");
        // The test expects the server's output exactly as asserted.
        waitUntil("the English", () -> findText(screen, "I like read book.") != null);

        settleRequests();
        tapText(home, "记录");
        waitUntil("the record types", () -> findText(home, "英语翻译") != null);
        tapText(home, "英语翻译");
        // Both translations must be listed; the clock is advanced on each poll so the list can
        // load.
        waitUntil("the translation records", () -> {
            advance(100);
            return findText(home, "I love my mother.") != null && findText(home, "我喜欢读书。") != null;
        });
        tapText(home, "I love my mother.");
        Activity saved = followStartedActivity();
        List<String> texts = shownTexts(saved.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("I love my mother.", "我爱我的妈妈。")));
    }

    @Test
    public void englishDictionaryTranslatesAWordAndNamesWordsItLacks() {
        View home = homeGrids("13909001010");
        Activity dictionary = open(home, "英语词典");
        assertEquals(TranslateActivity.class, dictionary.getClass());
        View screen = dictionary.findViewById(android.R.id.content);
        assertTrue(shownTexts(screen).containsAll(Arrays.asList("英语词典", "英语", "中文", "拍照翻译")));

        languagesLoaded(dictionary);
        search(dictionary, "apple");
        waitUntil("the word", () -> findText(screen, "苹果") != null);
        search(dictionary, "my bicycle");
        // Words with no translation are named after the translated text.
        waitUntil("the translation", () -> String.join("", shownTexts(screen)).contains("以下内容未能翻译：bicycle"));
        // The shown text is the partial translation, a line break and the untranslated words in
        // brackets.
        assertTrue(shownTexts(screen).contains("我的bicycle\n（以下内容未能翻译：bicycle）"));
    }

    @Test
    public void englishDictionaryTranslatesRecognisedTextAtOnce() {
        signedInUser("13909001008");
        // the intent CropPhotoActivity builds for the English dictionary once the text is recognised
        Intent recognised = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("result", "I love my cat.").putExtra("ocr", true).putExtra("title", "英语词典");
        Activity dictionary = launch(TranslateActivity.class, recognised);
        View screen = dictionary.findViewById(android.R.id.content);
        // translated from English to Chinese as soon as the languages are known, without a tap
        waitUntil("the translation", () -> findText(screen, "我爱我的猫。") != null);
        assertEquals("I love my cat.", ((EditText) dictionary.findViewById(R.id.et_content)).getText().toString());
        assertNull("the photo button is hidden", findText(screen, "拍照翻译"));
    }

    @Test
    public void photoTranslationShowsTheResultPictureAndKeepsIt() throws IOException {
        // Allows storage so the camera screen can read the photo file.
        allowStorage();
        View home = homeGrids("13909001009");
        Activity camera = open(home, "拍照翻译");
        assertEquals(CameraActivity.class, camera.getClass());

        // The photo carries printed English text, which the recognition step reads.
        Activity photo = pickPhoto(camera, ChineseToolsTest.printedPhoto("page.png", "I love my cat."));
        assertEquals(TranslateByPhotoActivity.class, photo.getClass());
        waitUntil("the picture", () -> ((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable() != null);
        languagesLoaded(photo);
        tapText(photo.findViewById(android.R.id.content), "立即翻译");
        // Polls until the photo screen has started the result screen, since translating runs in
        // the background.
        waitUntil("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = followStartedActivity();
        assertEquals(TranslateResultActivity.class, result.getClass());
        // the result picture carries the photo's text translated, written below the photo
        waitUntil("the result picture", () -> writtenBelowThePhoto(result.findViewById(R.id.iv_result)));

        settleRequests();
        tapText(home, "记录");
        waitUntil("the record types", () -> findText(home, "拍照翻译") != null);
        tapText(home, "拍照翻译");
        waitUntil("the photo record", () -> {
            advance(100);
            View picture = home.findViewById(R.id.iv_pic);
            return picture != null && picture.isShown();
        });
        View row = home.findViewById(R.id.iv_pic);
        // Climbs from the picture to the first clickable ancestor, which is the row that opens the
        // record.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity saved = followStartedActivity();
        assertEquals(TranslateByPhotoActivity.class, saved.getClass());
        waitUntil("the saved picture", () -> ((ImageView) saved.findViewById(R.id.iv_photo)).getDrawable() != null);
        // A saved translation shows its picture without the button that would send it again.
        assertFalse("a saved translation is not sent again", saved.findViewById(R.id.tv_search).isShown());
    }

    /** Waits, as a person would, until the language list has loaded: 翻译 needs it for the language codes. */
    private static void languagesLoaded(Activity translate) {
        waitUntil("the language list", () -> {
            tap(translate.findViewById(R.id.tv_left));
            PopupWindow languages = latestPopup();
            boolean listed = findText(languages.getContentView(), "中文") != null;
            languages.dismiss();
            return listed;
        });
    }

    /**
     * Taps 单位 until the kind appears in the latest popup, then taps that kind in it.
     */
    private void chooseKind(Activity unit, String kind) {
        View screen = unit.findViewById(android.R.id.content);
        waitUntil("the kinds of unit", () -> {
            tapText(screen, "单位");
            return findText(latestPopup().getContentView(), kind) != null;
        });
        tapText(latestPopup().getContentView(), kind);
    }

    /**
     * The amount is typed first, then the from-unit and to-unit are picked from the popups of the
     * left and right buttons, then 换算 is tapped.
     */
    private static void convert(Activity unit, String amount, String from, String to) {
        ((EditText) unit.findViewById(R.id.et_text)).setText(amount);
        tap(unit.findViewById(R.id.iv_left));
        tapText(latestPopup().getContentView(), from);
        tap(unit.findViewById(R.id.iv_right));
        tapText(latestPopup().getContentView(), to);
        tapText(unit.findViewById(android.R.id.content), "换算");
    }

    /**
     * Taps the keys in the order given, each on its view id.
     */
    private static void press(Activity calculator, int... keys) {
        for (int key : keys) {
            tap(calculator.findViewById(key));
        }
    }

    /** The calculator's free uses left, as the function list the app loads says. */
    @SuppressWarnings("unchecked")
    private static int calculatorFreeTimes() {
        for (Map<String, Object> group : (List<Map<String, Object>>) api().getFunctions("test").toBlocking().single().get("data")) {
            for (Map<String, Object> function : (List<Map<String, Object>>) group.get("functions")) {
                if ("计算器".equals(function.get("functionName"))) {
                    return ((Number) function.get("freeTimes")).intValue();
                }
            }
        }
        throw new AssertionError("no 计算器 in the function list");
    }

    /** Whether the picture shown has dark (written) pixels below the 4:3 photo it starts with. */
    private static boolean writtenBelowThePhoto(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The photo is assumed to be 4:3, so its height is width × 3 / 4, and scanning starts two
        // rows below; for a width of 800 it starts at row 602.
        for (int y = shown.getWidth() * 3 / 4 + 2; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                // Any pixel with a red channel under 100 counts as dark writing.
                if (Color.red(shown.getPixel(x, y)) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

}
