// Stand-in server: the user's history records (add or update, list by function, detail, delete).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecordApi {
    private final StandInServer server;
    private final Store store;

    RecordApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("/restApi/record/addRequestRecord", this::add);
        server.on("/restApi/record/selectRecordsList", this::types);
        server.on("/restApi/record/selectByfunctionId", this::byFunction);
        server.on("/restApi/record/selectRecordsById", this::byId);
        server.on("/restApi/record/deleteIds", this::delete);
    }

    /** A link, also as JSON with escaped slashes ("http:\/\/…") as the app's org.json writes it. */
    private static final Pattern LINK = Pattern.compile("https?:\\\\?/\\\\?/(?:[^\\s\"',\\]\\\\]|\\\\/)+");

    /** Functions whose use the app reports itself: HomeFragment sends addfunctionCount on opening its 数学 tools. */
    private static final Set<Integer> REPORTED_BY_APP = Set.of(12, 13, 14, 15);

    private Reply add(Call c) {
        Store.User u = c.user();
        JsonObject body = c.json();
        String functionId = Call.str(body, "functionId");
        if (functionId == null) {
            return Reply.fail("缺少功能编号");
        }
        int id = (int) Double.parseDouble(functionId);
        String recordId = Call.str(body, "recordId");
        Store.Record r = null;
        if (recordId != null && !recordId.isEmpty()) {
            try {
                r = store.records.get(Long.parseLong(recordId));
            } catch (NumberFormatException e) {
                return Reply.fail("记录编号不正确");
            }
            if (r == null || r.userId != u.userId) {
                return Reply.fail("记录不存在");
            }
        }
        if (r == null) {
            r = new Store.Record();
            r.recordId = store.ids.incrementAndGet();
            r.userId = u.userId;
            r.requestTime = Store.now();
            if (!REPORTED_BY_APP.contains(id)) {
                AdventApi.countUse(u, id);
            }
        }
        r.functionId = id;
        r.requestRecord = Call.str(body, "requestRecord");
        r.responseRecord = Call.str(body, "responseRecord");
        r.answerType = Call.str(body, "answerType");
        r.answerNub = Call.str(body, "answerNub");
        r.reqImageUrl = null;
        if (r.requestRecord != null) {
            Matcher m = LINK.matcher(r.requestRecord);
            if (m.find()) {
                r.reqImageUrl = m.group().replace("\\/", "/");
            }
        }
        store.records.put(r.recordId, r);
        return Reply.ok(r.recordId, "保存成功");
    }

    /** Record types: every function of the function list, with how many records the user has. */
    private Reply types(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement g : Data.object("functions.json", c.baseUrl()).getAsJsonArray("groups")) {
            for (JsonElement f : g.getAsJsonObject().getAsJsonArray("functions")) {
                int id = f.getAsJsonObject().get("id").getAsInt();
                long count = store.records.values().stream().filter(r -> r.userId == u.userId && r.functionId == id).count();
                out.add(Reply.map("id", id, "functionName", f.getAsJsonObject().get("functionName").getAsString(),
                        "recordCount", count));
            }
        }
        out.sort(Comparator.comparingInt(m -> (Integer) m.get("id")));
        return Reply.ok(out);
    }

    private static Map<String, Object> item(Store.Record r) {
        return Reply.map("recordId", r.recordId, "functionId", r.functionId, "requestRecord", r.requestRecord,
                "responseRecord", r.responseRecord, "answerType", r.answerType, "answerNub", r.answerNub,
                "requestTime", r.requestTime, "reqImageUrl", r.reqImageUrl);
    }

    private Reply byFunction(Call c) {
        Store.User u = c.user();
        int fid;
        try {
            fid = (int) Double.parseDouble(c.q("functionId", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("功能编号不正确");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        store.records.values().stream()
                .filter(r -> r.userId == u.userId && r.functionId == fid)
                .sorted(Comparator.comparingLong((Store.Record r) -> r.recordId).reversed())
                .forEach(r -> out.add(item(r)));
        return Reply.ok(out);
    }

    private Reply byId(Call c) {
        Store.User u = c.user();
        Store.Record r;
        try {
            r = store.records.get(Long.parseLong(c.q("recordId", "")));
        } catch (NumberFormatException e) {
            return Reply.fail("记录编号不正确");
        }
        if (r == null || r.userId != u.userId) {
            return Reply.fail("记录不存在或已删除");
        }
        return Reply.ok(item(r));
    }

    private Reply delete(Call c) {
        Store.User u = c.user();
        int n = 0;
        for (String id : c.q("recordIds", "").split(",")) {
            try {
                Store.Record r = store.records.get(Long.parseLong(id.trim()));
                if (r != null && r.userId == u.userId) {
                    store.records.remove(r.recordId);
                    n++;
                }
            } catch (NumberFormatException e) {
                return Reply.fail("记录编号不正确: " + id);
            }
        }
        return Reply.ok(n, "删除成功");
    }
}
