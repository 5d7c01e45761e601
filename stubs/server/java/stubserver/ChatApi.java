// Stand-in server: the streaming AI answer (/restApi/chat2/send2) as server-sent events. The reply
// is built from the request: the question text comes from the user's text and from the text the
// uploaded picture carries (for a textless crop of a page the user had cut into questions, the line of
// the band it shows); simple arithmetic is worked out, anything else is said to be beyond it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ChatApi {
    private static final String DEFAULT_QUESTION = "请分析一下学生的问题";
    private static final String END = "♞";

    private final StandInServer server;

    ChatApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/restApi/chat2/send2", this::send2);
    }

    private Reply send2(Call c) throws IOException {
        JsonObject body = c.json();
        boolean thinking = body.has("enable_thinking") && body.get("enable_thinking").getAsBoolean();
        JsonArray messages = body.has("messages") ? body.getAsJsonArray("messages") : new JsonArray();
        String prompt = "";
        List<String> questions = new ArrayList<>();
        int[] size = null;
        for (int i = 0; i < messages.size(); i++) {
            JsonElement content = messages.get(i).getAsJsonObject().get("content");
            if (content == null) {
                continue;
            }
            if (content.isJsonPrimitive()) {
                if (i == 0) {
                    prompt = content.getAsString();
                } else {
                    questions.addAll(FileApi.lines(content.getAsString()));
                }
                continue;
            }
            for (JsonElement item : content.getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                String type = Call.str(o, "type");
                if ("text".equals(type)) {
                    String text = Call.str(o, "text");
                    if (i == 0) {
                        prompt = text;
                    } else if (text != null && !text.equals(DEFAULT_QUESTION)) {
                        questions.addAll(FileApi.lines(text));
                    }
                } else if ("image_url".equals(type)) {
                    JsonElement url = o.get("image_url");
                    String u = url.isJsonObject() ? Call.str(url.getAsJsonObject(), "url") : url.getAsString();
                    byte[] bytes = server.store.uploaded(u);
                    if (bytes != null) {
                        size = Images.size(bytes);
                        List<String> lines = FileApi.lines(Images.text(bytes));
                        questions.addAll(lines.isEmpty() ? FileApi.cropLines(server.store, c.user(), bytes) : lines);
                    }
                }
            }
        }
        boolean correct = prompt.contains("<#correct#>");

        c.exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        c.exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        c.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = c.exchange.getResponseBody()) {
            if (thinking) {
                for (String t : thinking(questions, size)) {
                    event(out, "reasoning_content", t);
                }
            }
            if (correct) {
                section(out, "<#correct#>", verdict(questions));
                section(out, "<#result#>", corrected(questions));
            } else {
                section(out, "<#result#>", results(questions, size));
                section(out, "<#analyse#>", analysis(questions));
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        return null;
    }

    private static List<String> thinking(List<String> questions, int[] size) {
        List<String> t = new ArrayList<>();
        t.add(size == null ? "先看题目。" : "先看图片（" + size[0] + "×" + size[1] + "）中的题目。");
        if (questions.isEmpty()) {
            t.add("图片里没有能读出的题目文字。");
        }
        for (String q : questions) {
            Arith.Check check = Arith.find(q);
            t.add(check == null ? "题目“" + q + "”不是计算题。" : "题目“" + q + "”要计算 " + check.expression + "，算得 " + check.value + "。");
        }
        return t;
    }

    private static String results(List<String> questions, int[] size) {
        if (questions.isEmpty()) {
            return size == null ? "没有识别到题目文字" : "图片（" + size[0] + "×" + size[1] + "）中没有识别到题目文字";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            Arith.Check check = Arith.find(questions.get(i));
            line(sb, questions.size() > 1 ? (i + 1) + ". " : "",
                    check == null ? "无法解答：这不是四则运算题" : check.corrected());
        }
        return sb.toString();
    }

    private static String analysis(List<String> questions) {
        if (questions.isEmpty()) {
            return "请把题目拍清楚、拍完整后再试一次。";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            Arith.Check check = Arith.find(questions.get(i));
            String prefix = questions.size() > 1 ? (i + 1) + ". " : "";
            if (check == null) {
                line(sb, prefix, "“" + questions.get(i) + "”不是加减乘除的计算题，本服务只能讲解计算题。");
            } else {
                String steps = "按先乘除、后加减，有括号先算括号里的顺序计算：" + check.expression + "=" + check.value + "。";
                if (check.given != null) {
                    steps += "题中写的答案是" + check.given + "，" + ("正确".equals(check.verdict()) ? "与计算结果一致。" : "与计算结果不一致。");
                }
                line(sb, prefix, steps);
            }
        }
        return sb.toString();
    }

    private static String verdict(List<String> questions) {
        int right = 0;
        int blank = 0;
        int unknown = 0;
        for (String q : questions) {
            Arith.Check check = Arith.find(q);
            if (check == null) {
                unknown++;
            } else {
                switch (check.verdict()) {
                    case "正确": right++; break;
                    case "未作答": blank++; break;
                    default: break;
                }
            }
        }
        if (questions.isEmpty() || unknown == questions.size()) {
            return "无法批改";
        }
        if (right == questions.size()) {
            return "正确";
        }
        if (blank == questions.size()) {
            return "未作答";
        }
        if (right == 0) {
            return "错误";
        }
        return "部分正确";
    }

    private static String corrected(List<String> questions) {
        if (questions.isEmpty()) {
            return "没有识别到题目文字";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            Arith.Check check = Arith.find(questions.get(i));
            line(sb, questions.size() > 1 ? (i + 1) + ". " : "", check == null ? "无法给出答案" : check.corrected());
        }
        return sb.toString();
    }

    private static void line(StringBuilder sb, String prefix, String text) {
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(prefix).append(text);
    }

    /** One tagged section: the tag, the text in small pieces, then ♞ in its own event. */
    private static void section(OutputStream out, String tag, String text) throws IOException {
        event(out, "content", tag);
        for (int i = 0; i < text.length(); i += 6) {
            event(out, "content", text.substring(i, Math.min(text.length(), i + 6)));
        }
        event(out, "content", END);
    }

    private static void event(OutputStream out, String field, String text) throws IOException {
        JsonObject delta = new JsonObject();
        delta.addProperty(field, text);
        JsonObject choice = new JsonObject();
        choice.add("delta", delta);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject chunk = new JsonObject();
        chunk.add("choices", choices);
        out.write(("data: " + StandInServer.GSON.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
