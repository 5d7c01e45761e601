// Stand-in server: the open platform's essay correction (Chinese and English text-correction) that
// HomeworkData calls at ApiConfig.getPaasUrl(). It checks the signature the way the app's
// SignatureSDK makes it, with the app key both read from the system properties
// homeworkmaster.paasAccessKeyId / homeworkmaster.paasAccessKeySecret (empty when unset), and
// answers {code: 20000, msg, data} with a report worked out from the essay: the text each picture
// carries (or the text sent), split into paragraphs and sentences and laid out on a 20-column
// composition grid of the page for the highlight positions. Chinese highlights and the English
// grammar pairs come from essay_rules.json, English spelling is checked against english_words.txt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class PaasEssayApi {
    static final int OK = 20000;
    static final int BAD_SIGNATURE = 40100;
    static final int BAD_REQUEST = 40000;
    static final int NO_ESSAY = 50001;
    private static final int COLS = 20;

    private final StandInServer server;

    PaasEssayApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/aitext/ch-composition/text-correction", this::chinese);
        server.on("/aitext/english-composition/text-correction", this::english);
    }

    /** A request the platform refuses, with its code and message. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Reply answer(Call c, int code, String msg, Object data) throws Exception {
        Map<String, Object> m = Reply.map("code", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        StandInServer.send(c.exchange, 200, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        return null;
    }

    /** Refuses a call that is not signed with the platform's app key as SignatureSDK signs. */
    private static void checkSignature(Call c) throws Exception {
        for (String name : List.of("access_key_id", "signature_nonce", "timestamp", "signature")) {
            if (c.q(name) == null) {
                throw new Refused(BAD_SIGNATURE, "缺少参数" + name);
            }
        }
        String keyId = System.getProperty("homeworkmaster.paasAccessKeyId", "");
        String secret = System.getProperty("homeworkmaster.paasAccessKeySecret", "");
        if (!keyId.equals(c.q("access_key_id"))) {
            throw new Refused(BAD_SIGNATURE, "access_key_id不存在");
        }
        TreeMap<String, String> sorted = new TreeMap<>(c.query);
        sorted.remove("signature");
        String body = new String(c.body, StandardCharsets.UTF_8);
        if (!body.isEmpty()) {
            sorted.put("request_body", body);
        }
        StringJoiner toSign = new StringJoiner("&");
        sorted.forEach((k, v) -> toSign.add(k + "=" + v));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(c.q("signature"))) {
            throw new Refused(BAD_SIGNATURE, "签名校验失败");
        }
    }

    /** One picture of the essay: its page number, width and the text lines it carries. */
    private static final class Page {
        final int page;
        final int cell;
        final int left;
        final int top;
        final int rowHeight;
        final List<String> lines;

        Page(int page, int width, List<String> lines) {
            this.page = page;
            this.cell = Math.max(1, width / (COLS + 2));
            this.left = cell;
            this.top = 2 * cell;
            this.rowHeight = cell * 3 / 2;
            this.lines = lines;
        }

        /** Where cells [from, to) of a block starting at row row0 lie: the bottom edge of each row part. */
        List<Map<String, Object>> locate(int row0, int from, int to) {
            List<Map<String, Object>> out = new ArrayList<>();
            int cellIndex = from;
            while (cellIndex < to) {
                int row = cellIndex / COLS;
                int rowEnd = Math.min(to, (row + 1) * COLS);
                int y = top + (row0 + row) * rowHeight + cell;
                out.add(Reply.map("page", page, "location", List.of(
                        Reply.map("x", left + (cellIndex % COLS) * cell, "y", y),
                        Reply.map("x", left + ((rowEnd - 1) % COLS + 1) * cell, "y", y))));
                cellIndex = rowEnd;
            }
            return out;
        }
    }

    private List<Page> pages(JsonArray urls) throws Refused {
        List<Page> pages = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            byte[] bytes = server.store.uploaded(urls.get(i).getAsString());
            if (bytes == null) {
                throw new Refused(BAD_REQUEST, "第" + (i + 1) + "张图片无法下载");
            }
            int[] size = Images.size(bytes);
            String text = size == null ? null : Images.text(bytes);
            if (text == null) {
                throw new Refused(NO_ESSAY, "第" + (i + 1) + "张图片未识别到作文内容");
            }
            pages.add(new Page(i + 1, size[0], FileApi.lines(text)));
        }
        return pages;
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int number(JsonObject body, String name, int otherwise) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : otherwise;
    }

    /** The first line is the title when it is short, has no closing punctuation and more lines follow. */
    private static boolean isTitle(String line, int lineCount, int maxLength) {
        return lineCount > 1 && line.length() <= maxLength && !line.matches(".*[。！？.!?，,；;：:”\"]$");
    }

    /** Sentences of a paragraph, each with the closing marks, quotes and spaces after it, so they join back to it. */
    static List<String> sentences(String paragraph, String ends) {
        List<String> out = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i < paragraph.length()) {
            if (ends.indexOf(paragraph.charAt(i)) >= 0) {
                int j = i;
                while (j < paragraph.length() && (ends.indexOf(paragraph.charAt(j)) >= 0 || "”’」』\"".indexOf(paragraph.charAt(j)) >= 0)) {
                    j++;
                }
                while (j < paragraph.length() && Character.isWhitespace(paragraph.charAt(j))) {
                    j++;
                }
                out.add(paragraph.substring(start, j));
                start = j;
                i = j;
            } else {
                i++;
            }
        }
        if (start < paragraph.length()) {
            out.add(paragraph.substring(start));
        }
        return out;
    }

    private static String marker(String text, JsonElement markers) {
        if (markers == null) {
            return null;
        }
        for (JsonElement m : markers.getAsJsonArray()) {
            if (text.contains(m.getAsString())) {
                return m.getAsString();
            }
        }
        return null;
    }

    private static boolean isQuestion(String sentence) {
        return sentence.trim().matches(".*[？?][”\"]?$");
    }

    private static double half(double v) {
        return Math.max(0, Math.min(5, Math.round(v * 2) / 2.0));
    }

    // ---- Chinese ----

    /** One sentence of the Chinese essay, with where it lies. */
    private static final class Sentence {
        int id;
        int paragraphId;
        String text;
        List<Map<String, Object>> location;
        Page page;
        int row0;
        int firstCell;
    }

    private Reply chinese(Call c) throws Exception {
        try {
            checkSignature(c);
            JsonObject body = c.json();
            JsonArray urls = array(body, "answer_url");
            if (urls.isEmpty()) {
                throw new Refused(BAD_REQUEST, "缺少参数answer_url");
            }
            return answer(c, OK, "success", chineseReport(pages(urls), number(body, "grade", 3), number(body, "max_text_length", 0)));
        } catch (Refused r) {
            return answer(c, r.code, r.getMessage(), null);
        }
    }

    private Map<String, Object> chineseReport(List<Page> pages, int grade, int maxLength) throws Refused {
        JsonObject rules = Data.object("essay_rules.json", "");
        int lineCount = pages.stream().mapToInt(p -> p.lines.size()).sum();
        String title = "";
        List<String> paragraphs = new ArrayList<>();
        List<Sentence> sentences = new ArrayList<>();
        for (Page page : pages) {
            int row = 0;
            for (int i = 0; i < page.lines.size(); i++) {
                String line = page.lines.get(i);
                if (page.page == 1 && i == 0 && isTitle(line, lineCount, 15)) {
                    title = line;
                    row++;
                    continue;
                }
                int paragraphId = paragraphs.size();
                paragraphs.add(line);
                int cellIndex = 2; // each paragraph starts two cells in
                for (String s : sentences(line, "。！？!?")) {
                    Sentence sentence = new Sentence();
                    sentence.id = sentences.size();
                    sentence.paragraphId = paragraphId;
                    sentence.text = s;
                    sentence.page = page;
                    sentence.row0 = row;
                    sentence.firstCell = cellIndex;
                    sentence.location = page.locate(row, cellIndex, cellIndex + s.length());
                    sentences.add(sentence);
                    cellIndex += s.length();
                }
                row += (2 + line.length() + COLS - 1) / COLS;
            }
        }
        String essay = String.join("", paragraphs);
        int chars = (int) essay.codePoints().filter(Character::isLetterOrDigit).count();
        if (chars == 0) {
            throw new Refused(NO_ESSAY, "未识别到作文内容");
        }
        if (maxLength > 0 && chars > maxLength) {
            throw new Refused(BAD_REQUEST, "作文字数超过" + maxLength + "字");
        }

        // highlights of each sentence
        JsonObject rhetoricalRules = rules.getAsJsonObject("rhetorical");
        JsonObject descriptionRules = rules.getAsJsonObject("description");
        Map<String, List<Map<String, Object>>> rhetorical = new LinkedHashMap<>();
        for (String k : List.of("fanwen", "parallelism", "analogy", "personification", "shewen")) {
            rhetorical.put(k, new ArrayList<>());
        }
        Map<String, List<Map<String, Object>>> description = new LinkedHashMap<>();
        for (String k : descriptionRules.keySet()) {
            description.put(k, new ArrayList<>());
        }
        List<Map<String, Object>> quotes = new ArrayList<>();
        List<Map<String, Object>> idioms = new ArrayList<>();
        List<Map<String, Object>> allegorical = new ArrayList<>();
        Set<String> devicesUsed = new LinkedHashSet<>();
        Set<String> idiomWords = Data.object("idioms.json", "").keySet();
        for (int i = 0; i < sentences.size(); i++) {
            Sentence s = sentences.get(i);
            String t = s.text;
            Map<String, String> found = new LinkedHashMap<>();
            found.put("analogy", marker(t, rhetoricalRules.getAsJsonObject("analogy").get("markers")));
            found.put("personification", marker(t, rhetoricalRules.getAsJsonObject("personification").get("markers")));
            String fanwen = isQuestion(t) ? marker(t, rhetoricalRules.getAsJsonObject("fanwen").get("markers")) : null;
            found.put("fanwen", fanwen);
            found.put("parallelism", parallelStart(t));
            boolean answered = i + 1 < sentences.size() && sentences.get(i + 1).paragraphId == s.paragraphId
                    && !isQuestion(sentences.get(i + 1).text);
            found.put("shewen", isQuestion(t) && fanwen == null && answered ? "" : null);
            for (Map.Entry<String, String> f : found.entrySet()) {
                if (f.getValue() != null) {
                    JsonObject rule = rhetoricalRules.getAsJsonObject(f.getKey());
                    devicesUsed.add(rule.get("name").getAsString());
                    rhetorical.get(f.getKey()).add(sentenceComment(s, rule.get("comment").getAsString().replace("{marker}", f.getValue())));
                }
            }
            for (String kind : descriptionRules.keySet()) {
                JsonObject rule = descriptionRules.getAsJsonObject(kind);
                String m = marker(t, rule.get("markers"));
                if (m != null) {
                    devicesUsed.add(rule.get("name").getAsString());
                    description.get(kind).add(sentenceComment(s, rules.get("descriptionComment").getAsString()
                            .replace("{name}", rule.get("name").getAsString())));
                }
            }
            String quote = marker(t, rules.getAsJsonObject("quote").get("markers"));
            if (quote != null) {
                devicesUsed.add("引用");
                int from = t.indexOf(quote);
                String content = t.substring(from).replaceAll("[。！？!?”\"\\s]+$", "");
                quotes.add(phraseComment(s, rules.getAsJsonObject("quote").get("comment").getAsString(), content, from));
            }
            for (String idiom : idiomWords) {
                int at = t.indexOf(idiom);
                if (at >= 0) {
                    devicesUsed.add("成语");
                    idioms.add(phraseComment(s, rules.get("idiomComment").getAsString().replace("{marker}", idiom), idiom, at));
                }
            }
            int dash = t.indexOf("——");
            if (dash > 0) {
                int from = Math.max(0, Math.max(t.lastIndexOf('，', dash), t.lastIndexOf('“', dash)) + 1);
                Matcher end = Pattern.compile("[，。！？”]").matcher(t);
                int to = end.find(dash + 2) ? end.start() : t.length();
                String saying = t.substring(from, to);
                allegorical.add(phraseComment(s, rules.get("allegoricalComment").getAsString().replace("{marker}", saying), saying, from));
            }
        }
        int highlights = rhetorical.values().stream().mapToInt(List::size).sum()
                + description.values().stream().mapToInt(List::size).sum() + quotes.size() + idioms.size() + allegorical.size();

        // scores of the four aspects, out of 5
        int expected = Math.max(200, grade * 100);
        String core = title.replaceAll("我的|我们的|难忘的|一次|一件|一个|记", "");
        boolean echoed = false;
        for (int i = 0; i + 2 <= core.length(); i++) {
            echoed |= essay.contains(core.substring(i, i + 2));
        }
        double theme = title.isEmpty() ? 3 : echoed ? 4.5 : 3.5;
        String lastParagraph = paragraphs.get(paragraphs.size() - 1);
        boolean closes = lastParagraph.matches(".*(总之|这就是|从此|我爱|我喜欢|真开心|难忘|永远).*");
        double organization = half((paragraphs.size() >= 3 ? 4 : paragraphs.size() == 2 ? 3 : 2) + (closes ? 0.5 : 0)
                + (paragraphs.size() >= 4 ? 0.5 : 0));
        double content = half(5.0 * chars / expected);
        double expression = half(2.5 + 0.5 * Math.min(5, highlights));
        Map<String, Object> themeScore = Reply.map("score", theme, "comment", title.isEmpty()
                ? "文章没有题目，可以加上一个点明中心的题目。"
                : theme >= 4 ? "文章紧扣题目“" + title + "”，中心明确。" : "题目是“" + title + "”，正文可以多呼应题目，让中心更突出。");
        Map<String, Object> organizationScore = Reply.map("score", organization, "comment", organization >= 4
                ? "全文分" + paragraphs.size() + "段，有开头、有经过、有结尾，层次清楚。"
                : "全文只有" + paragraphs.size() + "段，可以把开头、经过和结尾分段来写，层次会更清楚。");
        Map<String, Object> contentScore = Reply.map("score", content, "comment", content >= 4
                ? "全文" + chars + "字，内容充实，达到了" + grade + "年级的字数要求。"
                : "全文" + chars + "字，" + grade + "年级作文一般要写" + expected + "字左右，可以把事情的经过和感受写得更具体。");
        Map<String, Object> expressionScore = Reply.map("score", expression, "comment", expression >= 4
                ? "用上了" + String.join("、", devicesUsed) + "，语言生动。"
                : "好词好句还不多，可以试着用上比喻、拟人等修辞和细节描写。");
        Map<String, Map<String, Object>> aspects = new LinkedHashMap<>();
        aspects.put("中心", themeScore);
        aspects.put("结构", organizationScore);
        aspects.put("内容", contentScore);
        aspects.put("语言", expressionScore);
        String best = null;
        String worst = null;
        for (Map.Entry<String, Map<String, Object>> a : aspects.entrySet()) {
            double score = (Double) a.getValue().get("score");
            if (best == null || score > (Double) aspects.get(best).get("score")) {
                best = a.getKey();
            }
            if (worst == null || score < (Double) aspects.get(worst).get("score")) {
                worst = a.getKey();
            }
        }
        double sum = theme + organization + content + expression;
        String totalComment = "全文共" + chars + "字、" + sentences.size() + "句、" + paragraphs.size() + "段"
                + (highlights > 0 ? "，有" + highlights + "处好词好句" : "") + "，" + best + "方面写得最好。";
        String suggestion = (Double) aspects.get(worst).get("score") >= 4
                ? "整体写得不错，可以再读一读，把个别句子改得更通顺。"
                : (String) aspects.get(worst).get("comment");

        List<Map<String, Object>> sentenceList = new ArrayList<>();
        for (Sentence s : sentences) {
            sentenceList.add(Reply.map("paragraph_id", s.paragraphId, "sentence_id", s.id, "original_text", s.text));
        }
        List<Float> angles = new ArrayList<>();
        pages.forEach(p -> angles.add(0f));
        int terms = terms(essay, idiomWords);
        return Reply.map(
                "overall_result", Reply.map("total_score", (double) Math.round(sum * 5), "total_comment", totalComment,
                        "total_suggestion", suggestion,
                        "category_score", Reply.map("theme", themeScore, "organization", organizationScore,
                                "content", contentScore, "expression", expressionScore),
                        "path_id", "essay-" + server.store.ids.incrementAndGet()),
                "features_result", Reply.map("total_char_num", chars, "total_term_num", terms,
                        "total_sentence_num", sentences.size(),
                        "text_length_type", chars < expected * 0.6 ? 0f : chars < expected ? 1f : 2f),
                "original_essay_info", Reply.map("title", title, "original_paragraph_list", paragraphs,
                        "original_sentence_list", sentenceList,
                        "font_size", List.of(pages.get(0).cell, pages.get(0).cell)),
                "rotate_angle", angles,
                "writing_highlight", Reply.map(
                        "idiom", Reply.map("num", idioms.size(), "info", idioms),
                        "allegorical", Reply.map("num", allegorical.size(), "info", allegorical),
                        "quote", Reply.map("num", quotes.size(), "info", quotes),
                        "rhetorical", Reply.map("num", rhetorical.values().stream().mapToInt(List::size).sum(), "info", rhetorical),
                        "description", Reply.map("num", description.values().stream().mapToInt(List::size).sum(), "info", description)));
    }

    /** The two characters three or more clauses of the sentence begin with (a parallelism), or null. */
    private static String parallelStart(String sentence) {
        Map<String, Integer> starts = new LinkedHashMap<>();
        for (String clause : sentence.split("[，,；;]")) {
            String c = clause.trim();
            if (c.length() >= 2) {
                starts.merge(c.substring(0, 2), 1, Integer::sum);
            }
        }
        return starts.entrySet().stream().filter(e -> e.getValue() >= 3).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private static Map<String, Object> sentenceComment(Sentence s, String comment) {
        return Reply.map("sentence_id", s.id, "sentence_comment", comment, "location_info", s.location);
    }

    private static Map<String, Object> phraseComment(Sentence s, String comment, String phrase, int at) {
        Map<String, Object> detail = Reply.map("content", phrase, "start_index", at, "end_index", at + phrase.length(),
                "location_info", s.page.locate(s.row0, s.firstCell + at, s.firstCell + at + phrase.length()));
        return Reply.map("sentence_id", s.id, "sentence_comment", comment, "details", List.of(detail));
    }

    /** Words of the essay: known words and idioms matched longest first, other characters two to a word. */
    private static int terms(String essay, Set<String> idioms) {
        Set<String> known = new java.util.HashSet<>(idioms);
        known.addAll(Data.object("words.json", "").keySet());
        int terms = 0;
        for (String run : essay.split("[^\\p{IsHan}]+")) {
            int loose = 0;
            int i = 0;
            while (i < run.length()) {
                int len = Math.min(4, run.length() - i);
                while (len > 1 && !known.contains(run.substring(i, i + len))) {
                    len--;
                }
                if (len > 1) {
                    terms += 1 + (loose + 1) / 2;
                    loose = 0;
                } else {
                    loose++;
                }
                i += len;
            }
            terms += (loose + 1) / 2;
        }
        return terms;
    }

    // ---- English ----

    private static final Pattern WORD = Pattern.compile("[A-Za-z]+(?:'[A-Za-z]+)?");

    private static List<String> wordList() {
        List<String> words = new ArrayList<>();
        for (String line : Data.lines("english_words.txt")) {
            for (String w : line.split("\\s+")) {
                words.add(w.toLowerCase());
            }
        }
        return words;
    }

    private Reply english(Call c) throws Exception {
        try {
            checkSignature(c);
            JsonObject body = c.json();
            List<String> lines;
            List<Float> angles = new ArrayList<>();
            JsonArray urls = array(body, "image_url");
            if (!urls.isEmpty()) {
                lines = new ArrayList<>();
                for (Page page : pages(urls)) {
                    lines.addAll(page.lines);
                    angles.add(0f);
                }
            } else if (body.has("content") && body.get("content").isJsonPrimitive()) {
                lines = FileApi.lines(body.get("content").getAsString());
            } else {
                throw new Refused(BAD_REQUEST, "缺少参数image_url或content");
            }
            return answer(c, OK, "success", englishReport(lines, angles));
        } catch (Refused r) {
            return answer(c, r.code, r.getMessage(), null);
        }
    }

    private static Map<String, Object> error(String level1, String level2, String wrong, String corrected, String description,
                                             int start, double prob) {
        return Reply.map("start_pos", start, "end_pos", start + wrong.length(), "error_type_level_one", level1,
                "error_type_level_two", level2, "corrected_words", corrected, "wrong_words", wrong,
                "error_description", description, "prob", prob, "location_info", List.of());
    }

    private static Map<String, Object> englishReport(List<String> lines, List<Float> angles) throws Refused {
        JsonObject rules = Data.object("essay_rules.json", "").getAsJsonObject("english");
        JsonObject be = rules.getAsJsonObject("be");
        JsonObject thirdPerson = rules.getAsJsonObject("thirdPerson");
        List<String> known = wordList();
        String title = "";
        List<String> paragraphs = new ArrayList<>(lines);
        if (!lines.isEmpty() && isTitle(lines.get(0), lines.size(), 40) && lines.get(0).split("\\s+").length <= 6) {
            title = lines.get(0);
            paragraphs.remove(0);
        }
        List<Map<String, Object>> sentenceList = new ArrayList<>();
        List<Map<String, Object>> gec = new ArrayList<>();
        List<String> allWords = new ArrayList<>();
        int spelling = 0;
        int grammar = 0;
        for (int p = 0; p < paragraphs.size(); p++) {
            for (String sentence : sentences(paragraphs.get(p), ".!?")) {
                int id = sentenceList.size();
                sentenceList.add(Reply.map("paragraph_id", p, "sentence_id", id, "original_text", sentence));
                List<String> words = new ArrayList<>();
                List<Integer> starts = new ArrayList<>();
                Matcher m = WORD.matcher(sentence);
                while (m.find()) {
                    words.add(m.group());
                    starts.add(m.start());
                }
                allWords.addAll(words);
                List<Map<String, Object>> errors = new ArrayList<>();
                for (int k = 0; k < words.size(); k++) {
                    String w = words.get(k);
                    String lower = w.toLowerCase();
                    String prev = k > 0 ? words.get(k - 1).toLowerCase() : "";
                    String before = k > 1 ? words.get(k - 2).toLowerCase() : "";
                    String next = k + 1 < words.size() ? words.get(k + 1).toLowerCase() : "";
                    int at = starts.get(k);
                    if (k == 0 && Character.isLowerCase(w.charAt(0))) {
                        errors.add(error("拼写错误", "大小写", w, Character.toUpperCase(w.charAt(0)) + w.substring(1),
                                "句子开头的单词首字母要大写。", at, 0.98));
                        spelling++;
                    } else if (w.equals("i")) {
                        errors.add(error("拼写错误", "大小写", w, "I", "代词I在任何位置都要大写。", at, 0.98));
                        spelling++;
                    } else if (lower.equals(prev) && !lower.equals("that") && !lower.equals("had")) {
                        errors.add(error("语法错误", "重复用词", w, "", "“" + w + "”重复了，应删去一个。", at, 0.9));
                        grammar++;
                    } else if (lower.equals("a") && next.matches("[aeio].*")) {
                        errors.add(error("语法错误", "冠词", w, w.equals("A") ? "An" : "an",
                                "“" + words.get(k + 1) + "”以元音开头，前面要用an。", at, 0.9));
                        grammar++;
                    } else if (lower.equals("an") && next.matches("[b-df-gj-np-tv-z].*")) {
                        errors.add(error("语法错误", "冠词", w, w.equals("An") ? "A" : "a",
                                "“" + words.get(k + 1) + "”以辅音开头，前面要用a。", at, 0.9));
                        grammar++;
                    } else if (be.has(prev) && lower.matches("am|is|are") && !be.get(prev).getAsString().equals(lower)) {
                        errors.add(error("语法错误", "主谓一致", w, be.get(prev).getAsString(),
                                "主语“" + words.get(k - 1) + "”后面的be动词要用“" + be.get(prev).getAsString() + "”。", at, 0.95));
                        grammar++;
                    } else if (prev.matches("he|she|it") && thirdPerson.has(lower) && !isQuestion(sentence)
                            && !before.matches("does|did|doesn't|didn't|can|will|would|should|must|may|might|could|let|to|make|help")) {
                        String fix = thirdPerson.get(lower).getAsString();
                        errors.add(error("语法错误", "主谓一致", w, fix,
                                "主语“" + words.get(k - 1) + "”是第三人称单数，动词要用“" + fix + "”。", at, 0.9));
                        grammar++;
                    } else if (Character.isLowerCase(w.charAt(0)) && !isKnown(lower, known)) {
                        String fix = nearest(lower, known);
                        if (fix != null) {
                            errors.add(error("拼写错误", "单词拼写", w, fix, "“" + w + "”拼写有误，应为“" + fix + "”。", at,
                                    distance(lower, fix) == 1 ? 0.95 : 0.8));
                            spelling++;
                        }
                    }
                }
                StringBuilder corrected = new StringBuilder(sentence);
                for (int e = errors.size() - 1; e >= 0; e--) {
                    Map<String, Object> err = errors.get(e);
                    int start = (Integer) err.get("start_pos");
                    int end = (Integer) err.get("end_pos");
                    String fix = (String) err.get("corrected_words");
                    if (fix.isEmpty() && end < corrected.length() && corrected.charAt(end) == ' ') {
                        end++;
                    }
                    corrected.replace(start, end, fix);
                }
                gec.add(Reply.map("sentence_id", id, "corrected_text", corrected.toString(), "error_info", errors));
            }
        }
        if (allWords.isEmpty()) {
            throw new Refused(NO_ESSAY, "未识别到英文作文内容");
        }
        Set<String> unique = new LinkedHashSet<>();
        allWords.forEach(w -> unique.add(w.toLowerCase()));
        int words = allWords.size();
        int errors = spelling + grammar;
        int sentences = sentenceList.size();
        double average = Math.round(10.0 * words / sentences) / 10.0;
        double total = Math.max(0, 100 - 5 * errors - (words < 50 ? 10 : words < 80 ? 5 : 0));
        double organization = paragraphs.size() >= 3 ? 4.5 : paragraphs.size() == 2 ? 3.5 : 2.5;
        double content = words >= 80 ? 4.5 : words >= 50 ? 3.5 : 2.5;
        return Reply.map(
                "overall_result", Reply.map("total_score", total,
                        "total_comment", "全文" + words + "个单词、" + sentences + "个句子，"
                                + (errors == 0 ? "没有发现错误。" : "发现" + errors + "处错误，点红色的单词可以看修改建议。"),
                        "category_score", Reply.map(
                                "organization", Reply.map("score", organization, "comment", paragraphs.size() >= 2
                                        ? "文章分了" + paragraphs.size() + "段，结构清楚。" : "全文只有一段，可以分段来写。"),
                                "language", Reply.map("score", Math.max(1, 5 - 0.5 * errors),
                                        "comment", errors == 0 ? "没有发现拼写和语法错误。" : "发现" + spelling + "处拼写错误、" + grammar + "处语法错误。",
                                        "category_comment", Reply.map(
                                                "num_words", "全文共" + words + "个单词，其中" + unique.size() + "个不同的单词。",
                                                "spell", spelling == 0 ? "单词拼写正确。" : "有" + spelling + "处拼写错误。",
                                                "gec", grammar == 0 ? "语法正确。" : "有" + grammar + "处语法错误。",
                                                "sentence", "共" + sentences + "个句子，平均每句" + average + "个单词。")),
                                "content", Reply.map("score", content, "comment", words >= 80 ? "内容充实。"
                                        : words >= 50 ? "内容还可以再丰富一些。" : "内容较少，可以多写几句。"))),
                "features_result", Reply.map("num_words", words, "num_words_unique", unique.size(),
                        "num_sentences", sentences, "avg_sentence_length", average),
                "original_essay_info", Reply.map("title", title, "original_paragraph_list", paragraphs,
                        "original_sentence_list", sentenceList, "font_size", List.of()),
                "rotate_angle", angles,
                "gec_result", gec);
    }

    /** A word of the list, or a form of one (-s, -es, -ed, -ing, -ly, -er, -est, 's). */
    private static boolean isKnown(String w, List<String> known) {
        if (known.contains(w)) {
            return true;
        }
        for (String[] rule : new String[][]{{"'s", ""}, {"ies", "y"}, {"ied", "y"}, {"es", ""}, {"s", ""}, {"ed", ""},
                {"ed", "e"}, {"ing", ""}, {"ing", "e"}, {"ly", ""}, {"er", ""}, {"est", ""}, {"er", "e"}}) {
            if (w.endsWith(rule[0]) && w.length() > rule[0].length() + 1) {
                String stem = w.substring(0, w.length() - rule[0].length());
                if (known.contains(stem + rule[1])) {
                    return true;
                }
                // doubled last letter: running, stopped
                if (rule[1].isEmpty() && stem.length() > 2 && stem.charAt(stem.length() - 1) == stem.charAt(stem.length() - 2)
                        && known.contains(stem.substring(0, stem.length() - 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The listed word closest to w (one edit for short words, two for longer ones), or null. */
    private static String nearest(String w, List<String> known) {
        int limit = w.length() <= 4 ? 1 : 2;
        String best = null;
        int bestDistance = limit + 1;
        for (String k : known) {
            if (Math.abs(k.length() - w.length()) <= limit) {
                int d = distance(w, k);
                if (d < bestDistance) {
                    best = k;
                    bestDistance = d;
                }
            }
        }
        return best;
    }

    /** Edit distance, a swap of two neighbouring letters counting as one edit. */
    private static int distance(String a, String b) {
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        return d[a.length()][b.length()];
    }
}
