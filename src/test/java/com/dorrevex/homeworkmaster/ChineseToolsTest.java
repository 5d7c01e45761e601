/*
 * Robolectric tests for the Chinese-language tools reached from the home grid: each opens a tool,
 * searches or picks, and checks the texts the screen shows against the server's answers. Pickers
 * such as the idiom list and the poem list are started for a result, and returnResult hands their
 * result back to the caller by hand. Saved look-ups are checked in the record tab, after
 * settleRequests has been called. The photo look-up tests use a plain white page or a page printed
 * by printedPhoto with a cell code the server reads back as text.
 */
package com.dorrevex.homeworkmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.activity.ArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.ArticleDetailActivity;
import com.dorrevex.homeworkmaster.ui.activity.CropPhotoActivity;
import com.dorrevex.homeworkmaster.ui.activity.DictionaryActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomListActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemHomeActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemListActivity;
import com.dorrevex.homeworkmaster.ui.activity.SimilarWordsActivity;
import com.dorrevex.homeworkmaster.ui.activity.XHDictionaryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The 语文 tools of the home grid: idioms, poems, essays, the two dictionaries, near/antonyms and photo look-up. */
@RunWith(RobolectricTestRunner.class)
public class ChineseToolsTest extends AppHarness {

    /**
     * Two idioms are picked in turn through the list screen, and the second replaces the first on
     * the idiom screen. The record tab then lists both under 成语大全, where a row reopens
     * IdiomActivity with the saved answer.
     */
    @Test
    public void idiomsArePickedFromTheListAndKeptInTheRecordTab() {
        View home = homeGrids("13909000001");
        Activity idiom = open(home, "成语大全");
        assertEquals(IdiomActivity.class, idiom.getClass());
        View screen = idiom.findViewById(android.R.id.content);

        pickIdiom(idiom, "兔", "守株待兔");
        // The idiom's details arrive after the pick is returned, so its pinyin line is awaited
        // before the other texts are checked.
        waitUntil("the first idiom", () -> shownTexts(screen).contains("shǒu zhū dài tù"));
        assertTrue(shownTexts(screen).toString(), shownTexts(screen).containsAll(Arrays.asList(
                "守株待兔", "比喻死守狭隘经验，不知变通；也比喻妄想不劳而获。", "《韩非子·五蠹》")));

        pickIdiom(idiom, "羊", "亡羊补牢");
        waitUntil("the second idiom", () -> shownTexts(screen).contains("wáng yáng bǔ láo"));
        assertFalse(shownTexts(screen).contains("守株待兔"));

        // the record tab lists both look-ups under 成语大全, and a row opens the saved answer
        settleRequests();
        tapText(home, "记录");
        waitUntil("the record types", () -> findText(home, "成语大全") != null);
        tapText(home, "成语大全");
        // The record list loads after the tab tap, so each poll advances the clock by 100 ms until
        // both idioms are listed.
        waitUntil("the idiom records", () -> {
            advance(100);
            return findText(home, "守株待兔") != null && findText(home, "亡羊补牢") != null;
        });
        tapText(home, "守株待兔");
        Activity saved = followStartedActivity();
        assertEquals(IdiomActivity.class, saved.getClass());
        List<String> texts = shownTexts(saved.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("守株待兔", "shǒu zhū dài tù", "《韩非子·五蠹》")));
    }

    /**
     * An empty search lists Tang poems ten a page, with one more on the second page. The picked
     * poem's title, author line and first verse are shown, and the poem is saved, so the record
     * list holds exactly one entry.
     */
    @Test
    public void tangPoemsPageOnAndThePickedPoemIsShownAndSaved() {
        View home = homeGrids("13909000002");
        Activity poemHome = open(home, "诗词曲");
        assertEquals(PoemHomeActivity.class, poemHome.getClass());
        tapText(poemHome.findViewById(android.R.id.content), "唐诗三百首");
        Activity poem = followStartedActivity();
        assertEquals(PoemActivity.class, poem.getClass());
        View poemScreen = poem.findViewById(android.R.id.content);

        // an empty search lists every Tang poem, ten a page
        tapText(poemScreen, "搜索");
        Activity list = followStartedActivity();
        assertEquals(PoemListActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("the second page", () -> {
            advance(100);
            return rv.getAdapter().getItemCount() == 11;
        });
        // Position 10 is the eleventh poem, the one from the second page. Scrolling lays out its
        // row so its author 孟郊 is among the shown texts.
        rv.scrollToPosition(10);
        idle();
        View listScreen = list.findViewById(android.R.id.content);
        assertTrue(shownTexts(listScreen).toString(), shownTexts(listScreen).contains("孟郊"));

        tapText(listScreen, "游子吟");
        // Tapping the title finishes the list with a result, which is handed back to the poem
        // screen.
        returnResult(poem, list);
        List<String> texts = shownTexts(poemScreen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("游子吟", "【作者】孟郊 【类型】五言古诗")));
        assertTrue(texts.toString(), String.join("", texts).contains("慈母手中线，游子身上衣。"));

        // the poem was saved: the poem screen's record button lists it
        poem.finish();
        settleRequests();
        tap(poemHome.findViewById(R.id.iv_record));
        Activity history = followStartedActivity();
        RecyclerView records = history.findViewById(R.id.rv_creation);
        // The history's adapter may still be null when the screen opens, so the wait checks it
        // before counting.
        waitUntil("the poem record", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
    }

    /**
     * Essays load unfiltered, and the 年级 popup then filters them to 三年级. An essay opens its detail
     * screen with title, grade, date and body.
     */
    @Test
    public void essaysFilteredByGradeOpenTheirText() {
        View home = homeGrids("13909000003");
        Activity article = open(home, "作文大全");
        assertEquals(ArticleActivity.class, article.getClass());
        View screen = article.findViewById(android.R.id.content);
        waitUntil("the essays", () -> findText(screen, "我的妈妈") != null);
        assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains("一次难忘的春游"));

        // the grades come with their own answer, which may arrive after the essays
        waitUntil("the grades", () -> {
            // The tap sits inside the condition so the popup is opened again on each poll until
            // the grade list has arrived.
            tapText(screen, "年级");
            return findText(latestPopup().getContentView(), "三年级") != null;
        });
        tapText(latestPopup().getContentView(), "三年级");
        // Both checks are needed: the unfiltered essay must be gone and a third-grade one present,
        // so neither a stale list nor an empty one passes.
        waitUntil("the third-grade essays", () -> {
            advance(100);
            return findText(screen, "一次难忘的春游") == null && findText(screen, "美丽的校园") != null;
        });
        assertTrue(shownTexts(screen).contains("三年级"));

        tapText(screen, "美丽的校园");
        Activity detail = followStartedActivity();
        assertEquals(ArticleDetailActivity.class, detail.getClass());
        View detailScreen = detail.findViewById(android.R.id.content);
        waitUntil("the essay", () -> findText(detailScreen, "小红") != null);
        List<String> texts = shownTexts(detailScreen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("美丽的校园", "三年级", "2024-04-12")));
        assertTrue(texts.toString(), String.join("", texts).contains("梧桐树"));
    }

    @Test
    public void wordDictionaryShowsTheWordAndReadsItsPinyinAloud() {
        // Chinese is made available to the speech shadow before the dictionary opens, so the
        // screen's speech set-up finds the language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        View home = homeGrids("13909000004");
        Activity dictionary = open(home, "汉语词典");
        assertEquals(DictionaryActivity.class, dictionary.getClass());
        View screen = dictionary.findViewById(android.R.id.content);

        search(dictionary, "高兴");
        waitUntil("the word", () -> dictionary.findViewById(R.id.ll_answer).isShown());
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("gāo xìng", "快乐、开心、愉快", "难过、伤心")));
        assertTrue(texts.toString(), String.join("", texts).contains("愉快而兴奋。"));

        tapText(screen, "朗读");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The text read aloud is the word's pinyin, not its characters, and no toast was shown
        // along the way.
        assertEquals("gāo xìng", shadowOf(tts).getLastSpokenText());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownWordsAndAnEmptyCharacterGetTheServersMessage() {
        signedInUser("13909000005");
        Activity dictionary = launch(DictionaryActivity.class);
        search(dictionary, "苹果树");
        waitUntil("the message", () -> "没有查到“苹果树”".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dictionary.findViewById(R.id.ll_answer).isShown());

        Activity nearWords = launch(SimilarWordsActivity.class);
        search(nearWords, "苹果树");
        waitUntil("the message", () -> "没有查到“苹果树”的近反义词".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nearWords.findViewById(R.id.ll_answer).isShown());

        Activity characters = launch(XHDictionaryActivity.class);
        search(characters, "");
        waitUntil("the message", () -> "请输入要查的字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(characters.findViewById(R.id.ll_answer).isShown());
    }

    @Test
    public void nearAndOppositeWordsOfAWord() {
        View home = homeGrids("13909000006");
        Activity nearWords = open(home, "近反义词");
        assertEquals(SimilarWordsActivity.class, nearWords.getClass());
        search(nearWords, "勇敢");
        waitUntil("the words", () -> nearWords.findViewById(R.id.ll_answer).isShown());
        List<String> texts = shownTexts(nearWords.findViewById(android.R.id.content));
        // The near words and the opposite words each come as one comma-joined text.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("英勇,勇猛", "胆小,懦弱")));
        assertTrue(texts.toString(), String.join("", texts).contains("勇敢（yǒng gǎn）：不怕危险和困难，有胆量。"));
    }

    /**
     * Two characters are looked up in turn, and the second answer must replace the first.
     */
    @Test
    public void characterDictionaryLooksUpTwoCharacters() {
        View home = homeGrids("13909000007");
        Activity characters = open(home, "新华字典");
        assertEquals(XHDictionaryActivity.class, characters.getClass());
        View screen = characters.findViewById(android.R.id.content);

        search(characters, "好");
        waitUntil("好", () -> shownTexts(screen).contains("hào"));
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("hǎo", "喜爱，如“爱好”。", "女", "6", "左右结构", "VBG", "good")));

        search(characters, "山");
        waitUntil("山", () -> shownTexts(screen).contains("shān"));
        texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("3", "mountain")));
        // hào is one of 好's readings, so its absence after looking up 山 shows the old explanations
        // were cleared.
        assertFalse("the new look-up replaces the old explanations", texts.contains("hào"));
    }

    /**
     * A look-up in each of the three dictionary tools must show up under that tool's name in the
     * record tab.
     */
    @Test
    public void lookUpsOfTheDictionariesAreListedInTheRecordTab() {
        View home = homeGrids("13909000008");
        Activity dictionary = open(home, "汉语词典");
        search(dictionary, "美丽");
        waitUntil("the word", () -> dictionary.findViewById(R.id.ll_answer).isShown());
        Activity characters = open(home, "新华字典");
        search(characters, "水");
        waitUntil("the character", () -> characters.findViewById(R.id.ll_answer).isShown());
        Activity nearWords = open(home, "近反义词");
        search(nearWords, "认真");
        waitUntil("the words", () -> nearWords.findViewById(R.id.ll_answer).isShown());

        settleRequests();
        tapText(home, "记录");
        waitUntil("the record types", () -> findText(home, "汉语词典") != null);
        // Each pair is a record tab and the text expected under it. Every tab is tapped in turn
        // and polled with advance(100) until its text appears.
        for (String[] tabAndWord : new String[][]{{"汉语词典", "美丽"}, {"新华字典", "水"}, {"近反义词", "认真"}}) {
            tapText(home, tabAndWord[0]);
            waitUntil(tabAndWord[1] + " under " + tabAndWord[0], () -> {
                advance(100);
                return findText(home, tabAndWord[1]) != null;
            });
        }
    }

    /**
     * A plain white photo is taken from the word dictionary's 拍照查询, through the camera to the crop
     * screen, and 立即查询 sends it for recognition.
     */
    @Test
    public void photoLookUpSendsTheCroppedPictureForRecognition() throws IOException {
        allowStorage();
        View home = homeGrids("13909000009");
        Activity dictionary = open(home, "汉语词典");
        tapText(dictionary.findViewById(android.R.id.content), "拍照查询");
        Activity camera = followStartedActivity();
        assertEquals(CameraActivity.class, camera.getClass());

        // pickPhoto is given a white image file in the cache and returns the screen the camera
        // opens next, the crop screen.
        Activity crop = pickPhoto(camera, whitePhotoInCache("page.png"));
        assertEquals(CropPhotoActivity.class, crop.getClass());
        // The crop screen loads the picture after it starts, so the image drawable is awaited
        // before 立即查询.
        waitUntil("the picture", () -> ((ImageView) crop.findViewById(R.id.iv_photo)).getDrawable() != null);
        tapText(crop.findViewById(android.R.id.content), "立即查询");
        // the stand-in reads no text from pixels: a plain photo gets its answer, and the crop stays open to retake
        waitUntil("the recognition answer", () -> "未识别到文字，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(crop.isFinishing());
        // No screen was started, so no dictionary look-up follows the failed recognition.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recognisedTextIsLookedUpOnTheScreenThatAskedForIt() {
        signedInUser("13909000010");
        // the intent CropPhotoActivity builds for the word dictionary once the text is recognised
        Intent recognised = new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class)
                .putExtra("result", "温暖").putExtra("ocr", true);
        // The look-up runs from the intent's result text alone, with no photo involved.
        Activity dictionary = launch(DictionaryActivity.class, recognised);
        waitUntil("the word", () -> dictionary.findViewById(R.id.ll_answer).isShown());
        List<String> texts = shownTexts(dictionary.findViewById(android.R.id.content));
        assertEquals("温暖", ((EditText) dictionary.findViewById(R.id.et_content)).getText().toString());
        assertTrue(texts.toString(), texts.contains("wēn nuǎn"));
        // With the ocr extra the search button reads 查询, and 拍照查询 is not shown.
        assertTrue("the recognised text can be searched again", texts.contains("查询"));
        assertFalse(texts.contains("拍照查询"));
    }

    /** IdiomActivity → IdiomListActivity: search the list for a character and pick the idiom. */
    private void pickIdiom(Activity idiom, String character, String name) {
        // tv_content opens IdiomListActivity for a result. The list is searched for one character
        // and the named idiom is tapped, which finishes the list with the pick.
        tap(idiom.findViewById(R.id.tv_content));
        Activity list = followStartedActivity();
        assertEquals(IdiomListActivity.class, list.getClass());
        search(list, character);
        View listScreen = list.findViewById(android.R.id.content);
        waitUntil("the idioms with " + character, () -> findText(listScreen, name) != null);
        tapText(listScreen, name);
        returnResult(idiom, list);
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own launch intent is passed as the request intent, which
        // receiveResult pairs with the caller's request. idle() then lets the caller handle the
        // result.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }


    /**
     * Unlike a white page, a page printed with 温暖 is recognised: the crop screen finishes, and the
     * dictionary it opens shows 温暖 in its search box with its pinyin.
     */
    @Test
    public void aPhotographedWordIsRecognisedAndLookedUpInTheDictionary() throws IOException {
        allowStorage();
        View home = homeGrids("13909000011");
        Activity dictionary = open(home, "汉语词典");
        tap(dictionary.findViewById(R.id.tv_photo));
        Activity camera = followStartedActivity();
        assertEquals(CameraActivity.class, camera.getClass());

        Activity crop = pickPhoto(camera, printedPhoto("word.png", "温暖"));
        waitUntil("the picture", () -> ((ImageView) crop.findViewById(R.id.iv_photo)).getDrawable() != null);
        tapText(crop.findViewById(android.R.id.content), "立即查询");
        // The crop screen finishing marks a successful recognition, and the dictionary has been
        // started by then.
        waitUntil("the recognised word", () -> crop.isFinishing());

        Activity answer = followStartedActivity();
        assertEquals(DictionaryActivity.class, answer.getClass());
        waitUntil("the word", () -> answer.findViewById(R.id.ll_answer).isShown());
        assertEquals("温暖", ((EditText) answer.findViewById(R.id.et_content)).getText().toString());
        assertTrue(shownTexts(answer.findViewById(android.R.id.content)).contains("wēn nuǎn"));
    }

    /**
     * A white 320x240 page with the text printed in the cell code the stand-in server reads (stubserver.Images.printed:
     * 8-pixel cells row by row, dark = 1; mark 0xE55A, byte count, UTF-8 bytes), which survives the crop screen's JPEG
     * re-save. It is printed from (32, 24), the top left of the crop frame the crop screen first puts 10% inside the
     * picture, so the crop holds the whole code from its own top left.
     */
    static File printedPhoto(String name, String text) throws IOException {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        int width = 320;
        int left = 32;
        int top = 24;
        // Cells per row inside the side margins: (320 - 2 * 32) / 8 = 32.
        int cols = (width - 2 * left) / 8;
        // One ARGB int per pixel of the 320x240 page, all white before any cell is drawn.
        int[] px = new int[width * 240];
        Arrays.fill(px, Color.WHITE);
        // Bits 0 to 15 carry the mark, 16 to 31 the byte count, then 8 bits per UTF-8 byte, each
        // most significant bit first. 温暖 is 6 UTF-8 bytes, so 32 + 48 = 80 cells over three rows
        // of 32.
        for (int b = 0; b < 32 + utf8.length * 8; b++) {
            // For 16 <= b < 32 the shift is 31 - b, so only the count's low 16 bits are written. A
            // count of 6 (binary 110) makes only b = 29 and b = 30 dark.
            int bit = b < 16 ? (0xE55A >> (15 - b)) & 1
                    : b < 32 ? (utf8.length >> (31 - b)) & 1
                    : (utf8[(b - 32) / 8] >> (7 - (b - 32) % 8)) & 1;
            // Cell b lies at row b / cols and column b % cols. With 32 columns, b = 40 covers x 96
            // to 103 and y 32 to 39. The bit == 1 test in the loop condition leaves light cells
            // white.
            for (int y = top + (b / cols) * 8; bit == 1 && y < top + (b / cols) * 8 + 8; y++) {
                // Each pass fills one 8-pixel run of the cell in row y, from index y * width + x
                // up to x + 8, exclusive.
                Arrays.fill(px, y * width + left + (b % cols) * 8, y * width + left + (b % cols) * 8 + 8, Color.BLACK);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, 240, Bitmap.Config.ARGB_8888);
        // setPixels reads px with the width as stride, as 240 rows of 320 pixels.
        bitmap.setPixels(px, 0, width, 0, 0, width, 240);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Lossless PNG keeps every cell exactly black or white in the file returned to the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
