// Stand-in server: one request as the handlers read it (query, JSON or multipart body, token user).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    /** One multipart part: its text headers and its bytes. */
    static final class Part {
        String name;
        String filename;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final StandInServer server;
    final HttpExchange exchange;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    private Map<String, Part> parts;

    Call(StandInServer server, HttpExchange exchange, String path) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.path = path;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        body = exchange.getRequestBody().readAllBytes();
    }

    String q(String name) {
        return query.get(name);
    }

    String q(String name, String otherwise) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    /** The path part after the given prefix, e.g. "{code}" of /api/channel/booleanToll/{code}. */
    String tail(String prefix) {
        return URLDecoder.decode(path.substring(prefix.length()), StandardCharsets.UTF_8);
    }

    String token() {
        return exchange.getRequestHeaders().getFirst(StandInServer.TOKEN_HEADER);
    }

    Store.User user() {
        return server.store.userOfToken(token());
    }

    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    Part part(String name) {
        if (parts == null) {
            parts = parseMultipart();
        }
        return parts.get(name);
    }

    /** The uploaded "file" part's bytes, or null when the request has none. */
    byte[] file() {
        Part p = part("file");
        return p == null ? null : p.bytes;
    }

    String baseUrl() {
        return server.baseUrl();
    }

    private Map<String, Part> parseMultipart() {
        Map<String, Part> found = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return found;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                }
            }
            int end = next - 2; // the CRLF before the next delimiter
            p.bytes = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            if (p.name != null) {
                found.put(p.name, p);
            }
            pos = next;
        }
        return found;
    }

    private static String attribute(String line, String name) {
        String key = " " + name + "=\"";
        int i = line.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = line.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length();
        return line.substring(s, line.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
