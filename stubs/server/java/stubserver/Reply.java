// Stand-in server: one answer in the backend's envelope ({code|status, msg, data}).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int code;
    final String msg;
    final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    static Reply ok(Object data, String msg) {
        return new Reply(200, msg, data);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    static Reply fail(String msg) {
        return new Reply(500, msg, null);
    }

    /** Old /api/... calls name the code "status", /restApi/... calls name it "code". */
    Map<String, Object> envelope(boolean old) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(old ? "status" : "code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** A JSON object built from key/value pairs, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
