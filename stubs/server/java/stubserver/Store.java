// Stand-in server: the in-memory state of one run (accounts, tokens, records, files, orders...).
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final class User {
        long userId;
        String phone;
        String password;
        String nickName;
        String createTime;
        String loginType;
        String originate;
        String identifyNum;
        String realName;
        /** Null while unpaid. */
        String expTime;
        /** functionId -> uses counted through addfunctionCount. */
        final Map<Integer, Integer> functionUses = new HashMap<>();
        /** memberId -> task ids recorded through memberLevel/addRecord. */
        final Map<String, Set<String>> tasksDone = new HashMap<>();
        final Set<String> claimed = new HashSet<>();
    }

    static final class Record {
        long recordId;
        long userId;
        int functionId;
        String requestRecord;
        String responseRecord;
        String answerType;
        String answerNub;
        String requestTime;
        String reqImageUrl;
    }

    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class Feedback {
        long feedbackId;
        long userId;
        String content;
        String contentType;
        String contactWay;
        String createTime;
        /** "1" waiting, "2" answered. */
        String replyStatus = "1";
        boolean unread;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    static final class Order {
        long orderId;
        long userId;
        String memberId;
        String price;
        String createTime = now();
        String state = "待支付";
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<Long, Record> records = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final Map<Long, Feedback> feedback = new ConcurrentHashMap<>();
    final Map<Long, Order> orders = new ConcurrentHashMap<>();
    final Map<String, Integer> friendParkVisits = new ConcurrentHashMap<>();
    /** userId -> the last page the user had cut into questions (segmentation2). */
    final Map<Long, byte[]> pages = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    /** The version name and forceUpdate flag getVersion announces instead of its data file's, or null. */
    volatile String[] version;
    private final AtomicLong userIds = new AtomicLong(10000);
    final SecureRandom random = new SecureRandom();

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String now(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }

    User userOfToken(String token) {
        if (token == null) {
            return null;
        }
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    synchronized User newUser(String phone, String password, String loginType, String originate) {
        User u = new User();
        u.userId = userIds.incrementAndGet();
        u.phone = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.createTime = now();
        u.loginType = loginType;
        u.originate = originate;
        users.put(phone, u);
        return u;
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), u.phone);
        return sb.toString();
    }

    void dropTokens(User u) {
        tokens.values().removeIf(p -> p.equals(u.phone));
    }

    /** Keeps the bytes and answers the URL this server serves them back under. */
    String keep(String baseUrl, byte[] bytes, String filename) {
        String ext = "bin";
        String type = "application/octet-stream";
        if (Images.isPng(bytes)) {
            ext = "png";
            type = "image/png";
        } else if (Images.isJpeg(bytes)) {
            ext = "jpg";
            type = "image/jpeg";
        } else if (filename != null && filename.contains(".")) {
            ext = filename.substring(filename.lastIndexOf('.') + 1);
        }
        String name = ids.incrementAndGet() + "." + ext;
        uploads.put(name, new Upload(bytes, type));
        return baseUrl + "/files/" + name;
    }

    /** The bytes of an upload by the URL this server answered for it, or null. */
    byte[] uploaded(String url) {
        if (url == null || !url.contains("/files/")) {
            return null;
        }
        Upload u = uploads.get(url.substring(url.lastIndexOf("/files/") + 7));
        return u == null ? null : u.bytes;
    }
}
