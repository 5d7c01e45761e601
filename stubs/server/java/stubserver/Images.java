// Stand-in server: image sizes of uploads and the plain pictures this server serves itself.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Images {
    private Images() {
    }

    static boolean isPng(byte[] b) {
        return b != null && b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    static boolean isJpeg(byte[] b) {
        return b != null && b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    /** Width and height of a PNG or JPEG, or null when the bytes are no readable image. */
    static int[] size(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The text written into the image itself: PNG tEXt/iTXt chunks (any keyword) or JPEG comment
     * segments, joined by newlines. This server reads no pixels, so this is the text it
     * "recognises"; null when the image carries none.
     */
    static String text(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (isPng(b)) {
            int p = 8;
            while (p + 8 <= b.length) {
                int len = ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
                String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
                int data = p + 8;
                if (len < 0 || data + len > b.length) {
                    break;
                }
                if (type.equals("tEXt") || type.equals("iTXt")) {
                    int z = data;
                    while (z < data + len && b[z] != 0) {
                        z++;
                    }
                    int start = z + 1;
                    if (type.equals("iTXt")) {
                        start += 2; // compression flag and method
                        for (int k = 0; k < 2; k++) { // language tag, translated keyword
                            while (start < data + len && b[start] != 0) {
                                start++;
                            }
                            start++;
                        }
                    }
                    if (start <= data + len) {
                        append(sb, new String(b, start, data + len - start, StandardCharsets.UTF_8));
                    }
                }
                p = data + len + 4;
            }
        } else if (isJpeg(b)) {
            int p = 2;
            while (p + 4 <= b.length && (b[p] & 0xff) == 0xff) {
                int marker = b[p + 1] & 0xff;
                int len = ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
                if (marker == 0xda || len < 2 || p + 2 + len > b.length) {
                    break;
                }
                if (marker == 0xfe) {
                    append(sb, new String(b, p + 4, len - 2, StandardCharsets.UTF_8));
                }
                p += 2 + len;
            }
        }
        String t = sb.toString().trim();
        return t.isEmpty() ? null : t;
    }

    private static void append(StringBuilder sb, String s) {
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(s.trim());
    }

    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");

    /**
     * A plain PNG for a name such as "banner-690x280.png": that size, coloured from the name, with
     * a lighter band across the middle.
     */
    static byte[] render(String name) {
        int w = 200;
        int h = 200;
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            w = Math.min(2000, Integer.parseInt(m.group(1)));
            h = Math.min(2000, Integer.parseInt(m.group(2)));
        }
        float hue = (name.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.2f, 1f));
        g.fillRect(0, h / 3, w, h / 3);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
