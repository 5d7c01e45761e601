// Stand-in server: look-ups over its small data files (words, characters, idioms, poems, units,
// essays) for the jisu/* and juhe/* calls. A signed-in user's look-up is kept as a record of its
// function, which the app's record tab and history list (the app saves only poems itself).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LookupApi {
    private final StandInServer server;

    LookupApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/restApi/jisu/nearAntonym", this::nearAntonym);
        server.on("/restApi/jisu/chengYuComplete", this::idiom);
        server.on("/restApi/jisu/chengYuSearch", this::idiomSearch);
        server.on("/restApi/jisu/dictionaryQuery", this::word);
        server.on("/restApi/jisu/dictionaryLookup", this::character);
        server.on("/restApi/jisu/tangPoetry", this::poems);
        server.on("/restApi/jisu/unitconvertAll", this::units);
        server.on("/restApi/jisu/unitconvertConvert", this::convert);
        server.on("/restApi/juhe/zuoWenTypeList", this::essayTypes);
        server.on("/restApi/juhe/zuoWenBaseList", this::essays);
        server.on("/restApi/juhe/zuoWeContentById", this::essay);
    }

    /** Keeps a look-up as a record of the user who made it: the query and the answer's JSON. */
    static void keep(Call c, int functionId, String answerType, String request, Object response) {
        Store.User u = c.user();
        if (u == null) {
            return;
        }
        Store.Record r = new Store.Record();
        r.recordId = c.server.store.ids.incrementAndGet();
        r.userId = u.userId;
        r.requestTime = Store.now();
        r.functionId = functionId;
        r.requestRecord = request;
        r.responseRecord = response instanceof String ? (String) response : StandInServer.GSON.toJson(response);
        r.answerType = answerType;
        r.answerNub = "1";
        r.reqImageUrl = request != null && request.startsWith("http") ? request : null;
        c.server.store.records.put(r.recordId, r);
    }

    private static String join(JsonArray a, String sep) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return String.join(sep, out);
    }

    private Reply nearAntonym(Call c) {
        String word = c.q("word", "").trim();
        JsonObject w = Data.object("words.json", c.baseUrl()).getAsJsonObject(word);
        if (w == null) {
            return Reply.fail("没有查到“" + word + "”的近反义词");
        }
        Map<String, Object> answer = Reply.map("name", word, "jin", w.get("jin"), "fan", w.get("fan"),
                "content", "<p><b>" + word + "</b>（" + w.get("pinyin").getAsString() + "）：" + w.get("content").getAsString() + "</p>");
        keep(c, 7, "近反义词", word, answer);
        return Reply.ok(answer);
    }

    private Reply idiom(Call c) {
        String name = c.q("chengyu", "").trim();
        JsonObject i = Data.object("idioms.json", c.baseUrl()).getAsJsonObject(name);
        if (i == null) {
            return Reply.fail("没有查到成语“" + name + "”");
        }
        i.addProperty("name", name);
        keep(c, 10, "成语大全", name, i);
        return Reply.ok(i);
    }

    private Reply idiomSearch(Call c) {
        String key = c.q("keyword", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : Data.object("idioms.json", c.baseUrl()).entrySet()) {
            if (!key.isEmpty() && e.getKey().contains(key)) {
                out.add(Reply.map("name", e.getKey(), "pronounce", e.getValue().getAsJsonObject().get("pronounce").getAsString()));
            }
        }
        return Reply.ok(out);
    }

    /** A word (DictionaryEntity); a single character from the character table also answers. */
    private Reply word(Call c) {
        String word = c.q("word", "").trim();
        JsonObject w = Data.object("words.json", c.baseUrl()).getAsJsonObject(word);
        if (w != null) {
            String basic = "<p>" + w.get("content").getAsString() + "</p><p>例句：" + w.get("example").getAsString() + "</p>";
            return word(c, word, Reply.map("name", word, "pinyin", w.get("pinyin").getAsString(), "content", w.get("content").getAsString(),
                    "basiccontent", basic, "jin", join(w.getAsJsonArray("jin"), "、"), "fan", join(w.getAsJsonArray("fan"), "、"),
                    "english", w.get("english").getAsString(), "example", w.get("example").getAsString(),
                    "comefrom", w.get("comefrom").getAsString()));
        }
        JsonObject ch = Data.object("characters.json", c.baseUrl()).getAsJsonObject(word);
        if (ch != null) {
            StringBuilder basic = new StringBuilder();
            for (JsonElement e : ch.getAsJsonArray("explain")) {
                basic.append("<p>").append(e.getAsJsonObject().get("pinyin").getAsString()).append("：")
                        .append(e.getAsJsonObject().get("content").getAsString()).append("</p>");
            }
            return word(c, word, Reply.map("name", word, "pinyin", join(ch.getAsJsonArray("pinyin"), "，"),
                    "content", basic.toString(), "basiccontent", basic.toString(), "jin", "", "fan", "",
                    "english", join(ch.getAsJsonArray("english"), ", "), "example", "", "comefrom", ""));
        }
        return Reply.fail("没有查到“" + word + "”");
    }

    private static Reply word(Call c, String word, Map<String, Object> answer) {
        keep(c, 8, "汉语词典", word, answer);
        return Reply.ok(answer);
    }

    /** A character (DictionaryNewEntity): the first character of the query. */
    private Reply character(Call c) {
        String word = c.q("word", "").trim();
        if (word.isEmpty()) {
            return Reply.fail("请输入要查的字");
        }
        String first = word.substring(0, word.offsetByCodePoints(0, 1));
        JsonObject ch = Data.object("characters.json", c.baseUrl()).getAsJsonObject(first);
        if (ch == null) {
            return Reply.fail("没有查到“" + first + "”");
        }
        ch.addProperty("name", first);
        ch.addProperty("pinyin", join(ch.getAsJsonArray("pinyin"), "，"));
        keep(c, 9, "新华字典", word, ch);
        return Reply.ok(ch);
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private Reply poems(Call c) {
        String key = c.q("keyword", "").trim();
        String type = c.q("type", "");
        int size = Math.max(1, number(c.q("pagesize"), 10));
        int page = Math.max(1, number(c.q("pagenum"), 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.object("poems.json", c.baseUrl()).getAsJsonArray("list")) {
            JsonObject p = e.getAsJsonObject();
            boolean typeOk = type.isEmpty() || type.equals(p.get("category").getAsString());
            boolean keyOk = key.isEmpty() || p.get("title").getAsString().contains(key)
                    || p.get("author").getAsString().contains(key) || p.get("content").getAsString().contains(key);
            if (typeOk && keyOk) {
                found.add(p);
            }
        }
        List<JsonObject> pageItems = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        return Reply.ok(Reply.map("total", found.size(), "pagenum", page, "pagesize", size, "list", pageItems));
    }

    private Reply units(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : Data.object("units.json", c.baseUrl()).getAsJsonArray("list")) {
            List<Map<String, Object>> units = new ArrayList<>();
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("units")) {
                units.add(Reply.map("zname", u.getAsJsonObject().get("zname").getAsString(),
                        "symbol", u.getAsJsonObject().get("symbol").getAsString()));
            }
            out.add(Reply.map("value", e.getAsJsonObject().get("value").getAsString(), "unitContentList", units));
        }
        return Reply.ok(out);
    }

    private Reply convert(Call c) {
        String from = c.q("from", "").trim();
        String to = c.q("to", "").trim();
        double amount;
        try {
            amount = Double.parseDouble(c.q("amount", "").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("请输入要换算的数值");
        }
        for (JsonElement e : Data.object("units.json", c.baseUrl()).getAsJsonArray("list")) {
            JsonObject f = null;
            JsonObject t = null;
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("units")) {
                String name = u.getAsJsonObject().get("zname").getAsString();
                if (name.equals(from)) {
                    f = u.getAsJsonObject();
                }
                if (name.equals(to)) {
                    t = u.getAsJsonObject();
                }
            }
            if (f != null && t != null) {
                double base = amount * f.get("factor").getAsDouble() + offset(f);
                double result = (base - offset(t)) / t.get("factor").getAsDouble();
                double rate = f.get("factor").getAsDouble() / t.get("factor").getAsDouble();
                Map<String, Object> answer = Reply.map("from", from, "to", to, "fromename", f.get("ename").getAsString(),
                        "toename", t.get("ename").getAsString(), "fromsymbol", f.get("symbol").getAsString(),
                        "tosymbol", t.get("symbol").getAsString(), "amount", c.q("amount").trim(),
                        "rate", plain(rate), "camount", plain(result));
                // As the screen shows a conversion, e.g. "3千米(km)=3000米(m)".
                keep(c, 14, "单位换算", c.q("amount").trim() + label(f) + "=" + plain(result) + label(t), answer);
                return Reply.ok(answer);
            }
        }
        return Reply.fail("无法在“" + from + "”和“" + to + "”之间换算");
    }

    private static String label(JsonObject unit) {
        String symbol = unit.get("symbol").getAsString();
        return unit.get("zname").getAsString() + (symbol.isEmpty() ? "" : "(" + symbol + ")");
    }

    private static double offset(JsonObject unit) {
        return unit.has("offset") ? unit.get("offset").getAsDouble() : 0;
    }

    private static String plain(double v) {
        return new BigDecimal(v).round(new java.math.MathContext(10)).stripTrailingZeros().toPlainString();
    }

    private Reply essayTypes(Call c) {
        JsonObject all = Data.object("essays.json", c.baseUrl());
        String key;
        switch (c.q("id", "")) {
            case "1": key = "grades"; break;
            case "2": key = "types"; break;
            case "3": key = "words"; break;
            default: return Reply.fail("没有这个分类");
        }
        return Reply.ok(all.get(key));
    }

    private static String name(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private Reply essays(Call c) {
        int grade = number(c.q("gradeId", ""), 0);
        int type = number(c.q("typeId", ""), 0);
        int word = number(c.q("wordId", ""), 0);
        int page = Math.max(1, number(c.q("page", ""), 1));
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : Data.object("essays.json", c.baseUrl()).getAsJsonArray("list")) {
            JsonObject a = e.getAsJsonObject();
            if ((grade == 0 || a.get("gradeId").getAsInt() == grade) && (type == 0 || a.get("typeId").getAsInt() == type)
                    && (word == 0 || a.get("wordId").getAsInt() == word)) {
                found.add(Reply.map("id", a.get("id").getAsInt(), "gradeId", a.get("gradeId").getAsInt(),
                        "name", a.get("name").getAsString(), "writer", a.get("writer").getAsString(), "time", a.get("time").getAsString()));
            }
        }
        int size = 10;
        return Reply.ok(Reply.map("total", found.size(), "page", page,
                "list", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
    }

    private Reply essay(Call c) {
        JsonObject all = Data.object("essays.json", c.baseUrl());
        int id = number(c.q("id", ""), -1);
        for (JsonElement e : all.getAsJsonArray("list")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                Map<String, Object> answer = Reply.map("id", id, "name", a.get("name").getAsString(),
                        "gradeName", name(all.getAsJsonArray("grades"), a.get("gradeId").getAsInt()),
                        "writer", a.get("writer").getAsString(), "time", a.get("time").getAsString(),
                        "content", a.get("content").getAsString());
                keep(c, 6, "作文大全", a.get("name").getAsString(), answer);
                return Reply.ok(answer);
            }
        }
        return Reply.fail("作文不存在");
    }
}
