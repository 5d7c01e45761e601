// Stand-in server: membership tiers, member tasks and claiming, orders and payment. Payment is a
// plain stand-in: orders are created and payment parameters answered, but no order ever completes,
// so buying leaves the user unpaid.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MemberApi {
    private final StandInServer server;
    private final Store store;

    MemberApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("/restApi/memberLevel/getMemberLevel", this::tiers);
        server.on("/restApi/memberLevel/selectTaskByUserId", this::tasks);
        server.on("/restApi/memberLevel/addRecord", this::addTask);
        server.on("/restApi/memberLevel/addClaimMembership", this::claim);
        server.on("/restApi/order/createOrder", this::createOrder);
        server.on("/restApi/order/history", this::history);
        server.on("/restApi/pay/toPay", this::toPay);
    }

    private static JsonObject tier(String memberId) {
        for (JsonElement e : Data.object("members.json", "").getAsJsonArray("tiers")) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply tiers(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.object("members.json", c.baseUrl()).getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            t.remove("tasks");
            if (t.get("isAll").getAsInt() == 2) {
                synchronized (u) {
                    t.addProperty("isComplete", u.claimed.contains(t.get("memberId").getAsString()) ? 1 : 0);
                }
            }
            out.add(t);
        }
        return Reply.ok(out);
    }

    private Reply tasks(Call c) {
        Store.User u = c.user();
        JsonObject t = tier(c.q("memberId", ""));
        if (t == null || !t.has("tasks")) {
            return Reply.fail("该会员没有任务");
        }
        List<JsonObject> out = new ArrayList<>();
        synchronized (u) {
            Set<String> done = u.tasksDone.getOrDefault(t.get("memberId").getAsString(), Set.of());
            for (JsonElement e : t.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                task.addProperty("isComplete", done.contains(task.get("taskId").getAsString()) ? 1 : 0);
                out.add(task);
            }
        }
        return Reply.ok(out);
    }

    private Reply addTask(Call c) {
        Store.User u = c.user();
        JsonObject t = tier(c.q("memberId", ""));
        String taskId = c.q("taskId", "");
        if (t == null || !t.has("tasks")) {
            return Reply.fail("该会员没有任务");
        }
        boolean known = false;
        for (JsonElement e : t.getAsJsonArray("tasks")) {
            known |= e.getAsJsonObject().get("taskId").getAsString().equals(taskId);
        }
        if (!known) {
            return Reply.fail("没有这个任务");
        }
        synchronized (u) {
            u.tasksDone.computeIfAbsent(t.get("memberId").getAsString(), k -> new java.util.HashSet<>()).add(taskId);
        }
        return Reply.ok(null, "任务已完成");
    }

    /** Claiming a task tier: refused until each of its tasks is recorded, then grants its days. */
    private Reply claim(Call c) {
        Store.User u = c.user();
        JsonObject t = tier(c.q("memberId", ""));
        if (t == null || t.get("isAll").getAsInt() != 2) {
            return Reply.fail("该会员不能领取");
        }
        String memberId = t.get("memberId").getAsString();
        synchronized (u) {
            if (u.claimed.contains(memberId)) {
                return Reply.fail("您已领取过" + t.get("memberName").getAsString());
            }
            Set<String> done = u.tasksDone.getOrDefault(memberId, Set.of());
            List<String> missing = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("tasks")) {
                if (!done.contains(e.getAsJsonObject().get("taskId").getAsString())) {
                    missing.add(e.getAsJsonObject().get("taskName").getAsString());
                }
            }
            if (!missing.isEmpty()) {
                return Reply.fail("请先完成任务：" + String.join("、", missing));
            }
            u.claimed.add(memberId);
            if (u.expTime == null) {
                u.expTime = Store.now(t.get("days").getAsInt());
            }
        }
        return Reply.ok(null, "领取成功");
    }

    private Reply createOrder(Call c) {
        JsonObject t = tier(c.q("relationId", ""));
        if (t == null || t.get("isAll").getAsInt() != 1) {
            return Reply.fail("请选择要开通的会员");
        }
        Store.Order o = new Store.Order();
        o.orderId = store.ids.incrementAndGet();
        o.userId = c.user().userId;
        o.memberId = t.get("memberId").getAsString();
        o.price = t.get("price").getAsString();
        store.orders.put(o.orderId, o);
        return Reply.ok(o.orderId, "订单已创建");
    }

    private Reply history(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        store.orders.values().stream().filter(o -> o.userId == u.userId)
                .sorted(Comparator.comparingLong((Store.Order o) -> o.orderId).reversed())
                .forEach(o -> out.add(Reply.map("orderId", o.orderId, "memberId", o.memberId, "memberName",
                        tier(o.memberId).get("memberName").getAsString(), "price", o.price, "state", o.state,
                        "createTime", o.createTime)));
        return Reply.ok(out);
    }

    /** Payment parameters for the order ("1" Alipay order string, else WeChat JSON); the order stays unpaid. */
    private Reply toPay(Call c) {
        Store.Order o;
        try {
            o = store.orders.get(Long.parseLong(c.q("orderId", "")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || o.userId != c.user().userId) {
            return Reply.fail("订单不存在");
        }
        String name = tier(o.memberId).get("memberName").getAsString();
        if ("1".equals(c.q("payType"))) {
            // A real Alipay app-pay order string is signed by the merchant server with its private
            // key, and Alipay checks that signature. Here sign is fixed text, so the string cannot
            // pass that check.
            return Reply.ok("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.orderId
                    + "&total_amount=" + o.price + "&subject=" + name + "&sign=stand-in-unsigned");
        }
        // A real WeChat Pay app request carries a package field (Sign=WXPay), a prepayid issued by
        // WeChat's own order call, and a computed sign. This answer has no package field, and its
        // prepayid and sign are made up.
        return Reply.ok(StandInServer.GSON.toJson(Reply.map("appid", "stand-in", "partnerid", "stand-in",
                "prepayid", "stand-in-" + o.orderId, "noncestr", Long.toHexString(o.orderId * 7919),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in-unsigned")));
    }
}
