// Stand-in server: composition correction (Chinese and English). The composition is the text the
// uploaded picture carries; scores are measured from that text (length, sentences, paragraphs,
// word variety, simple grammar and wording checks) and the advice names the weakest parts.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CompositionApi {
    private final StandInServer server;

    CompositionApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/restApi/you/cnCompositionCorrect", this::chinese);
        server.on("/restApi/you/englishCompositionCorrect", this::english);
    }

    private static String composition(Call c) {
        byte[] bytes = c.file();
        return Images.size(bytes) == null ? null : Images.text(bytes);
    }

    /** The first line when it reads as a title (short, no closing punctuation, more lines follow). */
    private static String title(List<String> lines) {
        String first = lines.get(0);
        return lines.size() > 1 && first.length() <= 30 && !first.matches(".*[。！？.!?]$") ? first : null;
    }

    /** Sentences of each paragraph, split at closing punctuation. */
    private static List<String> sentences(List<String> paragraphs, String ends) {
        List<String> out = new ArrayList<>();
        for (String p : paragraphs) {
            Matcher m = Pattern.compile("[^" + ends + "]+[" + ends + "]?").matcher(p);
            while (m.find()) {
                if (!m.group().isBlank()) {
                    out.add(m.group().trim());
                }
            }
        }
        return out;
    }

    private static int clamp(double v) {
        return (int) Math.max(40, Math.min(98, Math.round(v)));
    }

    private static int count(String text, String... words) {
        int n = 0;
        for (String w : words) {
            int i = text.indexOf(w);
            while (i >= 0) {
                n++;
                i = text.indexOf(w, i + w.length());
            }
        }
        return n;
    }

    private Reply chinese(Call c) {
        String text = composition(c);
        if (text == null) {
            return Reply.fail("未识别到作文内容，请把作文拍清楚后重试");
        }
        List<String> paragraphs = FileApi.lines(text);
        String title = title(paragraphs);
        if (title != null) {
            paragraphs = paragraphs.subList(1, paragraphs.size());
        }
        String body = String.join("", paragraphs);
        List<String> sentences = sentences(paragraphs, "。！？!?");
        int chars = body.replaceAll("[\\s\\p{P}]", "").length();
        double avg = sentences.isEmpty() ? 0 : (double) chars / sentences.size();
        int feelings = count(body, "爱", "喜欢", "高兴", "快乐", "难忘", "感动", "开心", "温暖", "想念");
        int rhetoric = count(body, "像", "好像", "仿佛", "如同", "似的");
        Map<String, Integer> scores = new LinkedHashMap<>();
        scores.put("sentimentSincerity", clamp(60 + 8 * feelings));
        scores.put("essayFluence", clamp(avg >= 8 && avg <= 30 ? 90 : 90 - Math.min(40, Math.abs(avg - 19))));
        scores.put("structureStrict", clamp(55 + 12 * Math.min(3, paragraphs.size())));
        scores.put("themeExplicit", clamp(title != null && body.contains(title.replaceAll("^(我的|我们的|一次|一个)", "")) ? 92
                : title != null ? 78 : 65));
        scores.put("goodSent", clamp(60 + 10 * rhetoric));
        scores.put("satisfyRequirement", clamp(chars >= 400 ? 95 : chars >= 250 ? 85 : chars >= 120 ? 72 : 55));
        int total = (int) Math.round(scores.values().stream().mapToInt(Integer::intValue).average().orElse(0));
        Map<String, String> names = Map.of("sentimentSincerity", "情感真挚", "essayFluence", "语句通顺", "structureStrict", "结构严谨",
                "themeExplicit", "中心明确", "goodSent", "好词好句", "satisfyRequirement", "内容充实");
        String best = scores.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        String worst = scores.entrySet().stream().min(Map.Entry.comparingByValue()).get().getKey();
        String comment = "全文共" + chars + "字、" + sentences.size() + "句、" + paragraphs.size() + "段。"
                + names.get(best) + "方面表现较好；" + names.get(worst) + "方面还可以加强。"
                + (rhetoric == 0 ? "可以试着用上比喻等修辞，让句子更生动。" : "用上了" + rhetoric + "处比喻，句子生动。");
        List<Map<String, Object>> corrected = new ArrayList<>();
        List<Map<String, Object>> goodSentences = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < sentences.size(); i++) {
            String s = sentences.get(i);
            corrected.add(Reply.map("paraId", 0, "sentId", i, "orgSent", s, "orgSentStart", pos, "corSent", s, "errorInfos", List.of()));
            if (count(s, "像", "好像", "仿佛", "如同", "似的") > 0) {
                goodSentences.add(Reply.map("start", pos, "end", pos + s.length(), "type", "比喻"));
            }
            pos += s.length();
        }
        return Reply.ok(Reply.map("orgContent", text,
                "correctedContent", corrected,
                "commentCollection", Reply.map("comment", comment),
                "scoreCollection", Reply.map("score", total, "perspectiveScore", scores),
                "detailedEvaluation", Reply.map("phraseEvaluation", List.of(), "sentenceEvaluation", goodSentences)));
    }

    private Reply english(Call c) {
        String text = composition(c);
        if (text == null) {
            return Reply.fail("未识别到作文内容，请把作文拍清楚后重试");
        }
        List<String> paragraphs = FileApi.lines(text);
        if (title(paragraphs) != null) {
            paragraphs = paragraphs.subList(1, paragraphs.size());
        }
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("[A-Za-z']+").matcher(String.join(" ", paragraphs));
        while (m.find()) {
            words.add(m.group());
        }
        if (words.isEmpty()) {
            return Reply.fail("未识别到英文作文内容");
        }
        Set<String> distinct = new HashSet<>();
        words.forEach(w -> distinct.add(w.toLowerCase()));
        List<String> sentences = sentences(paragraphs, ".!?");
        List<String> problems = new ArrayList<>();
        for (String sentence : sentences) {
            if (Character.isLowerCase(sentence.charAt(0))) {
                problems.add("句首字母应大写：" + sentence);
            }
            if (!sentence.matches(".*[.!?]$")) {
                problems.add("句子缺少结尾标点：" + sentence);
            }
        }
        Matcher lowerI = Pattern.compile("(^|\\s)i(\\s|')").matcher(String.join("\n", paragraphs));
        while (lowerI.find()) {
            problems.add("代词 I 应大写");
        }
        double variety = (double) distinct.size() / words.size();
        double wordScore = Math.max(40, Math.min(98, 40 + variety * 60 + Math.min(10, words.size() / 10.0)));
        double grammarScore = Math.max(40, 98 - 10 * problems.size());
        double topicScore = words.size() >= 80 ? 90 : words.size() >= 40 ? 78 : 62;
        double structureScore = Math.max(40, Math.min(95, 50 + 12 * Math.min(3, paragraphs.size()) + 2 * Math.min(5, sentences.size())));
        int total = (int) Math.round((wordScore + grammarScore + topicScore + structureScore) / 4);
        StringBuilder advice = new StringBuilder("全文" + words.size() + "个单词、" + sentences.size() + "个句子。");
        if (problems.isEmpty()) {
            advice.append("没有发现大小写和标点错误。");
        } else {
            advice.append("发现").append(problems.size()).append("处问题：").append(String.join("；", problems)).append("。");
        }
        if (words.size() < 80) {
            advice.append("内容可以再丰富一些。");
        }
        if (variety < 0.6) {
            advice.append("用词重复较多，可以换用不同的词语。");
        }
        return Reply.ok(Reply.map("totalScore", total, "essayAdvice", advice.toString(),
                "majorScore", Reply.map("wordScore", Math.round(wordScore * 10) / 10.0, "grammarScore", grammarScore,
                        "topicScore", topicScore, "structureScore", structureScore)));
    }
}
