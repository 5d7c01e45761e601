// Stand-in server: uploads and the picture-reading calls (OCR, scanning, question cutting, question
// checking, quick arithmetic correction, pinyin correction). It reads no pixels: sizes come from
// the image header and the "recognised" text from text the image carries (PNG tEXt/iTXt, JPEG
// comment), one question a line. Only a textless crop of a page it has cut into questions is
// matched to its band by comparing pixels, and gets that band's line. Pinyin
// readings come from pinyin4j.
package stubserver;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class FileApi {
    private final StandInServer server;
    private final Store store;

    FileApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("/restApi/file/fileUpload", this::fileUpload);
        server.onPrefix("/files/", this::serveFile);
        server.on("/restApi/OCR/fileScanning", this::fileScanning);
        server.on("/restApi/OCR/currencyDistinguish", this::currencyDistinguish);
        server.on("/restApi/alins/segmentation2", this::segmentation2);
        server.on("/restApi/you/questionChecking", this::questionChecking);
        server.on("/restApi/xfyl/quickly", this::quickly);
        server.on("/restApi/pinyin/pinYinXiuGai", this::pinyin);
    }

    private Reply fileUpload(Call c) {
        byte[] bytes = c.file();
        if (bytes == null || bytes.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        return Reply.ok(store.keep(c.baseUrl(), bytes, c.part("file").filename), "上传成功");
    }

    private Reply serveFile(Call c) throws Exception {
        Store.Upload u = store.uploads.get(c.tail("/files/"));
        if (u == null) {
            u = Data.file(c.tail("/files/"));
        }
        if (u == null) {
            StandInServer.send(c.exchange, 404, "text/plain", "not found".getBytes());
        } else {
            StandInServer.send(c.exchange, 200, u.type, u.bytes);
        }
        return null;
    }

    static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String l : text.split("[\\r\\n]+")) {
                if (!l.isBlank()) {
                    out.add(l.trim());
                }
            }
        }
        return out;
    }

    /** Document scanning: the picture it was sent comes back as the scanned result. */
    private Reply fileScanning(Call c) {
        byte[] bytes = c.file();
        if (Images.size(bytes) == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        return Reply.ok(Reply.map("resultImageBase64", Base64.getEncoder().encodeToString(bytes)));
    }

    private Reply currencyDistinguish(Call c) {
        byte[] bytes = c.file();
        if (Images.size(bytes) == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        String text = Images.text(bytes);
        if (text == null) {
            return Reply.fail("未识别到文字，请重新拍摄");
        }
        return Reply.ok(Reply.map("result", text.replaceAll("\\s*\\n\\s*", " ")));
    }

    /**
     * Question boxes for the picture: one band per text line when it carries text, otherwise one
     * band per slice about a third of the width high; the bands span the width with small margins.
     */
    static List<int[]> bands(int w, int h, int count) {
        int n = count > 0 ? count : Math.max(1, Math.min(6, Math.round(h / Math.max(1f, w / 3f))));
        List<int[]> out = new ArrayList<>();
        int mx = Math.max(1, w * 3 / 100);
        int gap = Math.max(1, h / (n * 20));
        for (int i = 0; i < n; i++) {
            int top = h * i / n + gap;
            int bottom = h * (i + 1) / n - gap;
            out.add(new int[]{mx, top, w - mx, Math.max(top + 1, bottom)});
        }
        return out;
    }

    private Reply segmentation2(Call c) {
        byte[] bytes = c.file();
        int[] size = Images.size(bytes);
        if (size == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        store.pages.put(c.user().userId, bytes);
        List<Map<String, Object>> subjects = new ArrayList<>();
        List<int[]> boxes = bands(size[0], size[1], lines(Images.text(bytes)).size());
        for (int i = 0; i < boxes.size(); i++) {
            int[] b = boxes.get(i);
            List<Map<String, Object>> pos = List.of(Reply.map("x", b[0], "y", b[1]), Reply.map("x", b[2], "y", b[1]),
                    Reply.map("x", b[2], "y", b[3]), Reply.map("x", b[0], "y", b[3]));
            subjects.add(Reply.map("is_multipage", false,
                    "content_list_info", List.of(Reply.map("doc_index", i, "pos", pos))));
        }
        return Reply.ok(List.of(Reply.map("page_id", 0, "subject_list", subjects)));
    }

    /** The answer this server can give for one question line. */
    static String answer(String line) {
        Arith.Check check = Arith.find(line);
        if (check == null) {
            return "这道题不是四则运算题，本服务只能解答加减乘除的计算题。";
        }
        if (check.given == null) {
            return check.corrected();
        }
        return check.corrected() + "（原答案" + check.given + "，" + check.verdict() + "）";
    }

    private Reply questionChecking(Call c) {
        byte[] bytes = c.file();
        if (Images.size(bytes) == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        List<String> lines = lines(Images.text(bytes));
        if (lines.isEmpty()) {
            lines = cropLines(store, c.user(), bytes);
        }
        if (lines.isEmpty()) {
            return Reply.fail("未识别到题目，请把题目拍清楚后重试");
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (String line : lines) {
            questions.add(Reply.map("content", line, "answer", answer(line)));
        }
        Store.Record r = new Store.Record();
        r.recordId = store.ids.incrementAndGet();
        r.userId = c.user().userId;
        r.functionId = 1;
        r.answerType = "拍照搜题";
        r.requestTime = Store.now();
        r.requestRecord = store.keep(c.baseUrl(), bytes, c.part("file").filename);
        r.reqImageUrl = r.requestRecord;
        r.responseRecord = StandInServer.GSON.toJson(Reply.map("questions", questions));
        store.records.put(r.recordId, r);
        return Reply.ok(Reply.map("recordId", r.recordId, "questions", questions));
    }

    /** The line of the band of the user's last cut page that this textless crop shows, if any. */
    static List<String> cropLines(Store store, Store.User u, byte[] crop) {
        byte[] page = store.pages.get(u.userId);
        int[] size = Images.size(page);
        if (size == null) {
            return List.of();
        }
        List<String> pageLines = lines(Images.text(page));
        int i = Images.bestRegion(page, bands(size[0], size[1], pageLines.size()), crop);
        return i < 0 || i >= pageLines.size() ? List.of() : List.of(pageLines.get(i));
    }

    /** Quick arithmetic correction: each text line is one equation, laid out over the picture. */
    private Reply quickly(Call c) {
        byte[] bytes = c.file();
        int[] size = Images.size(bytes);
        if (size == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        List<String> lines = lines(Images.text(bytes));
        if (lines.isEmpty()) {
            return Reply.fail("未识别到算式，请把算式拍清楚后重试");
        }
        List<int[]> boxes = bands(size[0], size[1], lines.size());
        List<Map<String, Object>> impLines = new ArrayList<>();
        List<Map<String, Object>> words = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            int[] b = boxes.get(i);
            int right = b[0] + (b[2] - b[0]) * 6 / 10;
            Arith.Check check = Arith.find(lines.get(i));
            boolean correct = check != null && "正确".equals(check.verdict());
            impLines.add(Reply.map("strict_score", correct ? 1 : 0, "total_score", correct ? 1 : 0,
                    "rec_rejection", check == null ? 1 : 0,
                    "imp_line_rect", Reply.map("left_up_point_x", b[0], "left_up_point_y", b[1],
                            "right_down_point_x", right, "right_down_point_y", b[3])));
            String content = check == null ? lines.get(i) + "（未识别为算式）"
                    : correct ? lines.get(i) : lines.get(i) + "，正确答案：" + check.corrected();
            words.add(Reply.map("word_content", List.of(content), "beg_pos_x", List.of(b[0]), "beg_pos_y", List.of(b[1]),
                    "end_pos_x", List.of(right), "end_pos_y", List.of(b[3]), "beg_pos", List.of(0),
                    "end_pos", List.of(lines.get(i).length()), "word_gwpp", List.of(1.0)));
        }
        Map<String, Object> itr = Reply.map("attr_exception", 0, "category", "arithmetic", "version", "stand-in",
                "multi_line_info", Reply.map("imp_line_info", impLines),
                "recog_result", List.of(Reply.map("line_word_result", words)));
        return Reply.ok(Reply.map("ITRResult", itr));
    }

    /** The readings of one character with tone marks (pinyin4j), or null when it is no Chinese character. */
    private static String[] readings(String character) {
        if (character.codePointCount(0, character.length()) != 1) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        String[] readings;
        try {
            readings = PinyinHelper.toHanyuPinyinStringArray(character.charAt(0), format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
        // pinyin4j marks the third tone with a breve (ă); pinyin writes a caron (ǎ)
        for (int i = 0; readings != null && i < readings.length; i++) {
            readings[i] = readings[i].replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
        }
        return readings;
    }

    /**
     * Pinyin correction of an uploaded picture whose text lines hold "字:pinyin" pairs (several a
     * line, separated by spaces); each pair is checked against the character's readings.
     */
    private Reply pinyin(Call c) {
        byte[] bytes = store.uploaded(c.q("imageUrl"));
        int[] size = Images.size(bytes);
        if (size == null) {
            return Reply.fail("图片不存在，请重新上传");
        }
        List<String> lines = lines(Images.text(bytes));
        List<Map<String, Object>> items = new ArrayList<>();
        int right = 0;
        int wrong = 0;
        List<int[]> boxes = bands(size[0], size[1], Math.max(1, lines.size()));
        for (int i = 0; i < lines.size(); i++) {
            String[] pairs = lines.get(i).split("\\s+");
            int[] b = boxes.get(i);
            for (int k = 0; k < pairs.length; k++) {
                String[] pair = pairs[k].split("[:：]");
                String[] readings = pair.length == 2 ? readings(pair[0]) : null;
                if (readings == null) {
                    continue;
                }
                boolean ok = Arrays.asList(readings).contains(pair[1]);
                if (ok) {
                    right++;
                } else {
                    wrong++;
                }
                double x0 = b[0] + (b[2] - b[0]) * (double) k / pairs.length;
                double x1 = b[0] + (b[2] - b[0]) * (double) (k + 1) / pairs.length;
                items.add(Reply.map("text", pair[0], "pinyin", pair[1], "mark", String.valueOf(ok),
                        "pose", Reply.map("poses", List.of(Reply.map("x", x0, "y", (double) b[1]),
                                Reply.map("x", x1, "y", (double) b[1]), Reply.map("x", x1, "y", (double) b[3]),
                                Reply.map("x", x0, "y", (double) b[3])))));
            }
        }
        if (items.isEmpty()) {
            return Reply.fail("未识别到拼音，请把题目拍清楚后重试");
        }
        return Reply.ok(Reply.map("totalNum", right + wrong, "rightNum", right, "errorNum", wrong, "data", items));
    }
}
