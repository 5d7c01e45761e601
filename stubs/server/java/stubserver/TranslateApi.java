// Stand-in server: translation (language list, word-by-word glossary translation that names what
// it could not translate, photo translation of the text a picture carries). A signed-in user's
// translations are kept as records (英语词典 19, 英语翻译 20, 拍照翻译 21).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TranslateApi {
    private final StandInServer server;

    TranslateApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/restApi/fanyi/TranslationLanguageList", c -> Reply.ok(Data.object("languages.json", c.baseUrl()).get("list")));
        server.on("/restApi/fanyi/textTranslation", this::text);
        server.on("/restApi/fanyi/photoTranslation", this::photo);
    }

    /** The translation and the source words, or an error message in "error". */
    static Map<String, Object> translate(String text, String from, String to) {
        JsonObject enZh = Data.object("glossary.json", "").getAsJsonObject("en-zh");
        Set<String> missed = new LinkedHashSet<>();
        StringBuilder out = new StringBuilder();
        int words = 0;
        if (from == null || to == null) {
            return Reply.map("error", "请选择语种");
        }
        if (from.equals(to)) {
            return Reply.map("translated", text, "wordCount", String.valueOf(text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length));
        }
        if (from.equals("en") && to.equals("zh")) {
            Matcher m = Pattern.compile("[A-Za-z']+|[^A-Za-z'\\s]").matcher(text);
            while (m.find()) {
                String token = m.group();
                if (Character.isLetter(token.charAt(0)) || token.charAt(0) == '\'') {
                    words++;
                    String key = token.toLowerCase();
                    if (enZh.has(key)) {
                        out.append(enZh.get(key).getAsString());
                    } else {
                        missed.add(token);
                        // two untranslated words keep the space between them
                        if (out.length() > 0 && out.charAt(out.length() - 1) < 128 && Character.isLetter(out.charAt(out.length() - 1))) {
                            out.append(' ');
                        }
                        out.append(token);
                    }
                } else {
                    out.append(punctuationToZh(token));
                }
            }
        } else if (from.equals("zh") && to.equals("en")) {
            Map<String, String> zhEn = new LinkedHashMap<>();
            enZh.entrySet().forEach(e -> {
                if (!e.getValue().getAsString().isEmpty()) {
                    zhEn.putIfAbsent(e.getValue().getAsString(), e.getKey());
                }
            });
            List<String> parts = new ArrayList<>();
            int i = 0;
            while (i < text.length()) {
                char ch = text.charAt(i);
                if (Character.isWhitespace(ch)) {
                    i++;
                    continue;
                }
                String best = null;
                for (int len = Math.min(4, text.length() - i); len >= 1; len--) {
                    if (zhEn.containsKey(text.substring(i, i + len))) {
                        best = text.substring(i, i + len);
                        break;
                    }
                }
                if (best != null) {
                    parts.add(zhEn.get(best));
                    words++;
                    i += best.length();
                } else if ("，。！？".indexOf(ch) >= 0) {
                    parts.add(String.valueOf(",.!?".charAt("，。！？".indexOf(ch))));
                    i++;
                } else {
                    missed.add(String.valueOf(ch));
                    parts.add(String.valueOf(ch));
                    words++;
                    i++;
                }
            }
            String sentence = String.join(" ", parts).replaceAll(" ([,.!?])", "$1");
            out.append(sentence.isEmpty() ? sentence : Character.toUpperCase(sentence.charAt(0)) + sentence.substring(1));
        } else {
            return Reply.map("error", "暂不支持从" + from + "翻译到" + to);
        }
        String translated = out.toString();
        if (!missed.isEmpty()) {
            translated += "\n（以下内容未能翻译：" + String.join("、", missed) + "）";
        }
        return Reply.map("translated", translated, "wordCount", String.valueOf(words));
    }

    private static String punctuationToZh(String p) {
        int i = ",.!?".indexOf(p);
        return i < 0 ? p : String.valueOf("，。！？".charAt(i));
    }

    private Reply text(Call c) {
        String text = Call.str(c.json(), "text");
        if (text == null || text.trim().isEmpty()) {
            return Reply.fail("请输入要翻译的内容");
        }
        Map<String, Object> t = translate(text, c.q("sourceLanguage"), c.q("targetLanguage"));
        if (t.containsKey("error")) {
            return Reply.fail((String) t.get("error"));
        }
        // type 1 is the dictionary screen, 0 the translation screen; the screens reopen a record
        // with the text and the translation.
        boolean dictionary = "1".equals(c.q("type"));
        LookupApi.keep(c, dictionary ? 19 : 20, dictionary ? "英语词典" : "英语翻译", text, t.get("translated"));
        return Reply.ok(t);
    }

    /**
     * Photo translation: the picture is kept, and the result image is the picture with the
     * translation of the text it carries written below it (the picture itself when it carries no
     * text). The record keeps both.
     */
    private Reply photo(Call c) {
        byte[] bytes = c.file();
        if (Images.size(bytes) == null) {
            return Reply.fail("请上传PNG或JPEG图片");
        }
        String text = Images.text(bytes);
        String translated = "";
        if (text != null) {
            // No source language is the screen's "自动检测": Chinese when the text has Chinese characters.
            String from = c.q("sourceLanguage", text.codePoints().anyMatch(
                    p -> Character.UnicodeScript.of(p) == Character.UnicodeScript.HAN) ? "zh" : "en");
            Map<String, Object> t = translate(text, from, c.q("targetLanguage"));
            if (t.containsKey("error")) {
                return Reply.fail((String) t.get("error"));
            }
            translated = (String) t.get("translated");
        }
        String url = server.store.keep(c.baseUrl(), bytes, c.part("file").filename);
        String result = text == null ? url : server.store.keep(c.baseUrl(), Images.withText(bytes, translated), null);
        LookupApi.keep(c, 21, "拍照翻译", url, result);
        return Reply.ok(Reply.map("FinalImageUrl", result, "sourceText", text == null ? "" : text, "translated", translated));
    }
}
