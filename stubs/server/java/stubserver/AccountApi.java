// Stand-in server: accounts (sms codes, login, register, password reset, logout, deletion, profile).
package stubserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AccountApi {
    private final StandInServer server;
    private final Store store;
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();

    AccountApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("/restApi/appUser/sendSms", this::sendSms);
        server.on("/restApi/appUser/smsLogin", this::smsLogin);
        server.on("/restApi/appUser/accountLogin", this::accountLogin);
        server.on("/restApi/appUser/accountRegister", this::accountRegister);
        server.on("/restApi/appUser/forgetPwd", this::forgetPwd);
        server.on("/restApi/appUser/logout", this::logout);
        server.on("/restApi/appUser/delUser", this::delUser);
        server.on("/restApi/appUser/getUser", this::getUser);
        server.on("/restApi/appUser/realNname", this::realName);
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private Reply sendSms(Call c) {
        String phone = c.q("userName");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", store.random.nextInt(1_000_000));
        store.smsCodes.put(phone, code);
        // The code is only printed to this server's console and no text message is sent, so a
        // tester has to read it from that output before passing it as smsCode.
        System.out.println("[stand-in SMS] " + phone + " -> " + code);
        return Reply.ok(null, "验证码已发送");
    }

    /** Checks and then uses up the phone's sms code; null when it matches. */
    private String codeProblem(String phone, String code) {
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null) {
            return "请先获取验证码";
        }
        if (!sent.equals(code)) {
            return "验证码错误";
        }
        store.smsCodes.remove(phone);
        return null;
    }

    private Reply smsLogin(Call c) {
        String phone = c.q("userName");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (deleted.contains(phone)) {
            return Reply.fail("该账号已注销，无法登录");
        }
        String problem = codeProblem(phone, c.q("smsCode"));
        if (problem != null) {
            return Reply.fail(problem);
        }
        Store.User u = store.users.get(phone);
        if (u == null) {
            u = store.newUser(phone, null, "1", c.q("originate", ""));
        }
        return Reply.ok(store.newToken(u), "登录成功");
    }

    private Reply accountLogin(Call c) {
        String phone = c.q("userName");
        if (deleted.contains(phone)) {
            return Reply.fail("该账号已注销，无法登录");
        }
        Store.User u = phone == null ? null : store.users.get(phone);
        if (u == null) {
            return Reply.fail("账号不存在，请先注册");
        }
        if (u.password == null || !u.password.equals(c.q("password"))) {
            return Reply.fail("账号或密码错误");
        }
        return Reply.ok(store.newToken(u), "登录成功");
    }

    private Reply accountRegister(Call c) {
        String phone = c.q("userName");
        String password = c.q("password", "");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.users.containsKey(phone)) {
            return Reply.fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("请输入密码");
        }
        if (!password.equals(c.q("confirmPwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        String problem = codeProblem(phone, c.q("smsCode"));
        if (problem != null) {
            return Reply.fail(problem);
        }
        deleted.remove(phone);
        store.newUser(phone, password, "2", c.q("originate", ""));
        return Reply.ok(null, "注册成功");
    }

    private Reply forgetPwd(Call c) {
        String phone = c.q("userName");
        String password = c.q("password", "");
        Store.User u = phone == null ? null : store.users.get(phone);
        if (u == null) {
            return Reply.fail("账号不存在");
        }
        if (password.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!password.equals(c.q("confirmPwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        String problem = codeProblem(phone, c.q("smsCode"));
        if (problem != null) {
            return Reply.fail(problem);
        }
        u.password = password;
        return Reply.ok(null, "密码修改成功");
    }

    private Reply logout(Call c) {
        store.tokens.remove(c.token());
        return Reply.ok(null, "退出成功");
    }

    private Reply delUser(Call c) {
        Store.User u = c.user();
        store.dropTokens(u);
        store.users.remove(u.phone);
        store.records.values().removeIf(r -> r.userId == u.userId);
        deleted.add(u.phone);
        return Reply.ok(null, "账号已注销");
    }

    private Reply getUser(Call c) {
        Store.User u = c.user();
        Map<String, Object> me = Reply.map(
                "userId", u.userId,
                "username", u.phone,
                "nickName", u.nickName,
                "avatar", c.baseUrl() + "/img/avatar-" + u.userId + "-120x120.png",
                "type", u.expTime == null ? "0" : "1",
                "expTime", u.expTime == null ? "" : u.expTime,
                "identifyNum", u.identifyNum == null ? "" : u.identifyNum,
                "loginType", u.loginType,
                "originate", u.originate,
                "createTime", u.createTime);
        return Reply.ok(me);
    }

    /** Real-name check: an 18-character resident id with a valid check character, and a name. */
    private Reply realName(Call c) {
        String id = c.q("IdentifyNum", "").toUpperCase();
        String name = c.q("UserName", "").trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入姓名");
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return Reply.fail("身份证号格式不正确");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return Reply.fail("身份证号校验不通过");
        }
        Store.User u = c.user();
        u.identifyNum = id;
        u.realName = name;
        return Reply.ok(null, "认证成功");
    }
}
