// Stand-in server: start-up and settings calls (ads, functions, channel, promotions, about, rules,
// version, shares, toll), plus the pictures and small pages this server serves itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AdventApi {
    private final StandInServer server;
    private final AtomicInteger sentence = new AtomicInteger();

    AdventApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("/restApi/advent/getAdvent", this::getAdvent);
        server.on("/restApi/advent/getFunctions", this::getFunctions);
        server.on("/restApi/advent/getChannel", c -> Reply.ok(channel(c.q("channelCode"))));
        server.on("/restApi/advent/addfunctionCount", this::addFunctionCount);
        server.on("/restApi/advent/addFriendParkCount", this::addFriendParkCount);
        server.on("/restApi/advent/selectPopularize", c -> Reply.ok(Data.object("popularize.json", c.baseUrl())));
        server.on("/restApi/advent/selectFriendPark", c -> Reply.ok(Data.object("friendpark.json", c.baseUrl())));
        server.on("/restApi/advent/selectAboutUs", c -> Reply.ok(Data.object("about.json", c.baseUrl()).get("list")));
        server.on("/restApi/advent/getIcpAlgorithm", c -> Reply.ok(Data.object("icp.json", c.baseUrl())));
        server.on("/restApi/advent/getText", this::getText);
        server.on("/restApi/version/getVersion", this::getVersion);
        server.on("/restApi/pay/getPayState", c -> Reply.ok(Data.object("settings.json", c.baseUrl())));
        server.on("/restApi/rule/getRulePrivacyAgreement", c -> Reply.ok(Data.object("privacy.json", c.baseUrl())));
        server.on("/restApi/rule/getRule", c -> Reply.ok(Data.object("rule.json", c.baseUrl())));
        server.on("/restApi/share/getShare", c -> Reply.ok(Data.object("share.json", c.baseUrl()).get("app")));
        server.onPrefix("/api/user/getTaskShare/", c -> taskShare(c, c.tail("/api/user/getTaskShare/")));
        server.onPrefix("/api/user/getTaskCodeShare/", c -> taskShare(c, c.tail("/api/user/getTaskCodeShare/")));
        server.onPrefix("/api/channel/booleanToll/", this::booleanToll);
        server.on("/api/index/resolveVideo", this::resolveVideo);
        server.onPrefix("/img/", this::image);
        server.onPrefix("/page/", this::page);
        server.onPrefix("/apk/", this::apk);
    }

    private Reply getAdvent(Call c) {
        String type = c.q("type", "");
        JsonObject all = Data.object("adverts.json", c.baseUrl());
        JsonElement useType = all.getAsJsonObject("useType").get(type);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.getAsJsonArray("types").contains(new com.google.gson.JsonPrimitive(type))) {
                ad.remove("types");
                list.add(ad);
            }
        }
        return Reply.ok(Reply.map("useType", useType == null ? 0 : useType.getAsInt(), "advertisingList", list));
    }

    /** The function groups; a signed-in user's limited functions show the free uses left. */
    private Reply getFunctions(Call c) {
        Store.User u = c.user();
        JsonArray groups = Data.object("functions.json", c.baseUrl()).getAsJsonArray("groups");
        for (JsonElement g : groups) {
            for (JsonElement f : g.getAsJsonObject().getAsJsonArray("functions")) {
                JsonObject fn = f.getAsJsonObject();
                if (u != null && "2".equals(fn.get("isFree").getAsString())) {
                    int used;
                    synchronized (u) {
                        used = u.functionUses.getOrDefault(fn.get("id").getAsInt(), 0);
                    }
                    fn.addProperty("freeTimes", Math.max(0, fn.get("freeTimes").getAsInt() - used));
                }
            }
        }
        return Reply.ok(groups);
    }

    private Reply getVersion(Call c) {
        JsonObject version = Data.object("version.json", c.baseUrl());
        String[] published = server.store.version;
        if (published != null) {
            version.addProperty("no", published[0]);
            version.addProperty("forceUpdate", published[1]);
        }
        return Reply.ok(version);
    }

    static JsonObject channel(String code) {
        JsonObject all = Data.object("channels.json", "");
        JsonObject ch = code == null ? null : all.getAsJsonObject(code);
        return ch != null ? ch : all.getAsJsonObject("official");
    }

    static void countUse(Store.User u, int functionId) {
        synchronized (u) {
            u.functionUses.merge(functionId, 1, Integer::sum);
        }
    }

    private Reply addFunctionCount(Call c) {
        int id;
        try {
            id = Integer.parseInt(c.q("functionId", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("功能编号不正确");
        }
        countUse(c.user(), id);
        return Reply.ok(null);
    }

    private Reply addFriendParkCount(Call c) {
        String kind = "1".equals(c.q("type")) ? "click:" : "show:";
        for (String id : c.q("friendIds", "").split(",")) {
            if (!id.isEmpty()) {
                server.store.friendParkVisits.merge(kind + id, 1, Integer::sum);
            }
        }
        return Reply.ok(null);
    }

    private Reply getText(Call c) {
        List<String> lines = Data.lines("sentences.txt");
        String text = lines.get(Math.floorMod(sentence.getAndIncrement(), lines.size()));
        return Reply.ok(Reply.map("text", text));
    }

    private Reply taskShare(Call c, String taskId) {
        JsonObject task = Data.object("share.json", c.baseUrl()).getAsJsonObject("tasks").getAsJsonObject(taskId);
        if (task == null) {
            return Reply.fail("没有这个分享任务");
        }
        return Reply.ok(task);
    }

    /** true when using the channel costs money: a charging channel and a user who has not paid. */
    private Reply booleanToll(Call c) {
        boolean channelCharges = !"0".equals(channel(c.tail("/api/channel/booleanToll/")).get("isFree").getAsString());
        Store.User u = c.user();
        return Reply.ok(channelCharges && (u == null || u.expTime == null));
    }

    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /** The share text's link, and the words around it as the title. */
    private Reply resolveVideo(Call c) {
        String text = c.q("urlText", "");
        Matcher m = LINK.matcher(text);
        if (!m.find()) {
            return Reply.fail("没有找到视频链接，请粘贴完整的分享内容");
        }
        String title = text.replace(m.group(), " ").replaceAll("\\s+", " ").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(Reply.map("url", m.group(), "title", title.isEmpty() ? m.group() : title));
        return Reply.ok(list);
    }

    private Reply image(Call c) throws Exception {
        StandInServer.send(c.exchange, 200, "image/png", Images.render(c.tail("/img/")));
        return null;
    }

    /** A recommended app's package (its apkUrl in popularize.json): an archive naming the app. */
    private Reply apk(Call c) throws Exception {
        String file = c.tail("/apk/");
        for (JsonElement e : Data.object("popularize.json", c.baseUrl()).getAsJsonArray("popularizeList")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("apkUrl").getAsString().endsWith("/apk/" + file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The archive holds only assets/app.txt with the app's name and has no manifest or
                // code. Android will therefore refuse to install it, even though the reply's
                // content type marks it as an Android package.
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("assets/app.txt"));
                    zip.write(app.get("name").getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                StandInServer.send(c.exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
                return null;
            }
        }
        StandInServer.send(c.exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private Reply page(Call c) throws Exception {
        JsonObject page = Data.object("pages.json", c.baseUrl()).getAsJsonObject(c.tail("/page/"));
        if (page == null) {
            StandInServer.send(c.exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return null;
        }
        String title = page.get("title").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + page.get("body").getAsString() + "</body></html>";
        StandInServer.send(c.exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return null;
    }
}
