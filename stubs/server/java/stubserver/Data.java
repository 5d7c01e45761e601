// Stand-in server: reads its small data files from resources/stubserver/.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Data {
    private Data() {
    }

    static String text(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file stubserver/" + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file this server offers for download from resources/stubserver/files/ (the app update), or null. */
    static Store.Upload file(String name) {
        if (name.contains("/") || name.contains("..")) {
            return null;
        }
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in == null ? null : new Store.Upload(in.readAllBytes(), "application/vnd.android.package-archive");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data file as JSON, with every "{base}" replaced by this server's base URL. */
    static JsonElement json(String name, String baseUrl) {
        return JsonParser.parseString(text(name).replace("{base}", baseUrl));
    }

    /** The data file's JSON object without its "_comment". */
    static JsonObject object(String name, String baseUrl) {
        JsonObject o = json(name, baseUrl).getAsJsonObject();
        o.remove("_comment");
        return o;
    }

    /** The non-empty lines of a text data file, without its "#" comment lines. */
    static List<String> lines(String name) {
        List<String> out = new ArrayList<>();
        for (String line : text(name).split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) {
                out.add(line.trim());
            }
        }
        return out;
    }
}
