// Stand-in server: feedback threads kept per user (the server acknowledges each new feedback as
// customer service), uploaded feedback pictures served back, and the common-problem list.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FeedbackApi {
    private final StandInServer server;
    private final Store store;

    FeedbackApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("/restApi/feedback/feedbackAdd", this::add);
        server.on("/restApi/feedback/list", this::list);
        server.on("/restApi/feedback/feedbackGetInfo", this::info);
        server.on("/restApi/feedback/feedbackReply", this::reply);
        server.on("/restApi/feedback", this::userInfo);
        server.on("/restApi/feedback/upload", this::upload);
        server.on("/restApi/feedback/feedbackRecordSize", this::unread);
        server.on("/restApi/feedback/problemList", c -> Reply.ok(Data.object("problems.json", c.baseUrl()).get("list")));
    }

    /** The feedback form's content types by the codes it sends. */
    private static final Map<String, String> TYPES = Map.of("142", "系统问题", "143", "操作问题", "144", "意见建议");

    private static List<String> urls(JsonObject body) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get("urls");
        if (e != null && e.isJsonArray()) {
            for (JsonElement u : e.getAsJsonArray()) {
                out.add(u.getAsString());
            }
        }
        return out;
    }

    private Map<String, Object> message(String replyStatus, String content, String userUrl, List<String> urls) {
        return Reply.map("replyStatus", replyStatus, "content", content, "replyTime", Store.now(), "userUrl", userUrl,
                "urls", urls.isEmpty() ? null : urls);
    }

    private Reply add(Call c) {
        Store.User u = c.user();
        JsonObject body = c.json();
        String content = Call.str(body, "content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请填写反馈内容");
        }
        Store.Feedback f = new Store.Feedback();
        f.feedbackId = store.ids.incrementAndGet();
        f.userId = u.userId;
        f.content = content.trim();
        f.contentType = Call.str(body, "contentType");
        f.contactWay = Call.str(body, "contactWay");
        f.createTime = Store.now();
        String avatar = c.baseUrl() + "/img/avatar-" + u.userId + "-120x120.png";
        f.messages.add(message("1", f.content, avatar, urls(body)));
        String summary = f.content.length() > 20 ? f.content.substring(0, 20) + "…" : f.content;
        f.messages.add(message("2", "您好，已收到您的反馈“" + summary + "”"
                + (f.contentType == null || f.contentType.isEmpty() ? "" : "（" + TYPES.getOrDefault(f.contentType, f.contentType) + "）")
                + "，我们会尽快处理，处理结果会在这里回复您。", c.baseUrl() + "/img/service-120x120.png", List.of()));
        f.replyStatus = "2";
        f.unread = true;
        store.feedback.put(f.feedbackId, f);
        return Reply.ok(f.feedbackId, "提交成功");
    }

    private Reply list(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        store.feedback.values().stream().filter(f -> f.userId == u.userId)
                .sorted(Comparator.comparingLong((Store.Feedback f) -> f.feedbackId).reversed())
                .forEach(f -> out.add(Reply.map("feedbackId", f.feedbackId, "content", f.content,
                        "createTime", f.createTime, "replyStatus", f.replyStatus)));
        return Reply.ok(out);
    }

    private Store.Feedback own(Call c, String id) {
        try {
            Store.Feedback f = store.feedback.get(Long.parseLong(id));
            return f != null && f.userId == c.user().userId ? f : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Reply info(Call c) {
        Store.Feedback f = own(c, c.q("feedbackId", ""));
        if (f == null) {
            return Reply.fail("反馈不存在");
        }
        synchronized (f) {
            f.unread = false;
            return Reply.ok(new ArrayList<>(f.messages));
        }
    }

    private Reply reply(Call c) {
        JsonObject body = c.json();
        Store.Feedback f = own(c, String.valueOf(Call.str(body, "feedbackId")).replace(".0", ""));
        String content = Call.str(body, "content");
        if (f == null) {
            return Reply.fail("反馈不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请填写回复内容");
        }
        synchronized (f) {
            f.messages.add(message("1", content.trim(), c.baseUrl() + "/img/avatar-" + f.userId + "-120x120.png", urls(body)));
            f.replyStatus = "1";
        }
        return Reply.ok(null, "提交成功");
    }

    /** The user details the app forwards with feedback; checked against the account and accepted. */
    private Reply userInfo(Call c) {
        JsonObject body = c.json();
        String userId = Call.str(body, "userId");
        if (userId != null && !userId.equals(String.valueOf(c.user().userId))) {
            return Reply.fail("用户信息不一致");
        }
        return Reply.ok(null);
    }

    private Reply upload(Call c) {
        byte[] bytes = c.file();
        if (bytes == null || bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        return Reply.ok(store.keep(c.baseUrl(), bytes, c.part("file").filename), "上传成功");
    }

    private Reply unread(Call c) {
        Store.User u = c.user();
        long n = store.feedback.values().stream().filter(f -> f.userId == u.userId && f.unread).count();
        return Reply.ok(String.valueOf(n));
    }
}
