// Stand-in server: image sizes of uploads, the text they carry, where a crop sits on a page, and the plain
// pictures this server serves itself (among them a picture with a translation written on it).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
     * segments, joined by newlines, or else the printed code below. This server does no character
     * recognition, so this is the text it "recognises"; null when the image carries none.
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
        return t.isEmpty() ? printed(b) : t;
    }

    private static final int CELL = 8;
    private static final int PRINTED_MARK = 0xE55A;

    /**
     * Text printed on the page as a code of square cells, for pictures the app has decoded and saved
     * again (which drops the text chunks): cells of 8x8 pixels from the top-left corner, row by row
     * across the width, a dark cell is 1; the first 16 cells hold 0xE55A, the next 16 the byte count,
     * then the UTF-8 bytes, highest bit first. Null when the picture holds no such code.
     */
    static String printed(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
        if (img == null || img.getWidth() < 16 * CELL) {
            return null;
        }
        int cols = img.getWidth() / CELL;
        int cells = cols * (img.getHeight() / CELL);
        if (readBits(img, cols, 0, 16) != PRINTED_MARK) {
            return null;
        }
        int length = readBits(img, cols, 16, 16);
        if (32 + length * 8 > cells) {
            return null;
        }
        byte[] text = new byte[length];
        for (int i = 0; i < length; i++) {
            text[i] = (byte) readBits(img, cols, 32 + i * 8, 8);
        }
        String t = new String(text, StandardCharsets.UTF_8).trim();
        return t.isEmpty() ? null : t;
    }

    private static int readBits(BufferedImage img, int cols, int from, int count) {
        int v = 0;
        for (int i = from; i < from + count; i++) {
            int rgb = img.getRGB((i % cols) * CELL + CELL / 2, (i / cols) * CELL + CELL / 2);
            int luminance = (((rgb >> 16) & 0xff) * 3 + ((rgb >> 8) & 0xff) * 6 + (rgb & 0xff)) / 10;
            v = (v << 1) | (luminance < 128 ? 1 : 0);
        }
        return v;
    }

    private static void append(StringBuilder sb, String s) {
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(s.trim());
    }

    /**
     * The index of the box of the page whose pixels the crop shows: among the boxes of the crop's
     * size (give or take 2 px), the one with the least mean colour difference on a sampled grid,
     * or -1 when none is that size or close enough.
     */
    static int bestRegion(byte[] page, List<int[]> boxes, byte[] crop) {
        try {
            BufferedImage p = ImageIO.read(new ByteArrayInputStream(page));
            BufferedImage c = ImageIO.read(new ByteArrayInputStream(crop));
            if (p == null || c == null) {
                return -1;
            }
            int best = -1;
            double bestDiff = 24;
            for (int i = 0; i < boxes.size(); i++) {
                int[] b = boxes.get(i);
                int w = Math.min(c.getWidth(), b[2] - b[0]);
                int h = Math.min(c.getHeight(), b[3] - b[1]);
                if (Math.abs(c.getWidth() - (b[2] - b[0])) > 2 || Math.abs(c.getHeight() - (b[3] - b[1])) > 2
                        || b[0] + w > p.getWidth() || b[1] + h > p.getHeight()) {
                    continue;
                }
                double sum = 0;
                int n = 0;
                for (int y = 0; y < h; y += Math.max(1, h / 32)) {
                    for (int x = 0; x < w; x += Math.max(1, w / 32)) {
                        int a = c.getRGB(x, y);
                        int o = p.getRGB(b[0] + x, b[1] + y);
                        sum += (Math.abs((a >> 16 & 0xff) - (o >> 16 & 0xff)) + Math.abs((a >> 8 & 0xff) - (o >> 8 & 0xff))
                                + Math.abs((a & 0xff) - (o & 0xff))) / 3.0;
                        n++;
                    }
                }
                if (n > 0 && sum / n < bestDiff) {
                    bestDiff = sum / n;
                    best = i;
                }
            }
            return best;
        } catch (IOException e) {
            return -1;
        }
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

    private static Font font;

    /**
     * Noto Sans CJK SC, for Chinese and Latin text alike: the font collection that Robolectric's native runtime
     * (org.robolectric:nativeruntime-dist-compat) carries on the test class path, as the machine may have no CJK font.
     */
    private static synchronized Font font() {
        if (font == null) {
            try (InputStream in = Images.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
                if (in == null) {
                    throw new IllegalStateException("fonts/NotoSansCJK-Regular.ttc is not on the class path");
                }
                for (Font f : Font.createFonts(in)) {
                    if (f.getFontName(Locale.ROOT).equals("Noto Sans CJK SC Regular")) {
                        font = f;
                    }
                }
            } catch (IOException | FontFormatException e) {
                throw new IllegalStateException(e);
            }
        }
        return font;
    }

    /**
     * The picture with the text written below it, black on white and wrapped to the picture's width, in
     * letters a sixteenth of that width high (16 px at least).
     */
    static byte[] withText(byte[] bytes, String text) {
        BufferedImage photo;
        try {
            photo = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int w = photo.getWidth();
        int margin = Math.max(8, w / 40);
        Font f = font().deriveFont((float) Math.max(16, w / 16));
        FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(f);
        List<String> lines = wrap(text, fm, w - 2 * margin);
        BufferedImage img = new BufferedImage(w, photo.getHeight() + 2 * margin + lines.size() * fm.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, img.getHeight());
        g.drawImage(photo, 0, 0, null);
        g.setColor(Color.LIGHT_GRAY);
        g.drawLine(0, photo.getHeight(), w, photo.getHeight());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        g.setFont(f);
        int y = photo.getHeight() + margin + fm.getAscent();
        for (String line : lines) {
            g.drawString(line, margin, y);
            y += fm.getHeight();
        }
        g.dispose();
        return png(img);
    }

    /** The text's lines, each broken before it grows wider than width: after its last space, else anywhere. */
    private static List<String> wrap(String text, FontMetrics fm, int width) {
        List<String> out = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < paragraph.length(); i++) {
                line.append(paragraph.charAt(i));
                if (line.length() > 1 && fm.stringWidth(line.toString()) > width) {
                    int space = line.lastIndexOf(" ");
                    int cut = space > 0 ? space : line.length() - 1;
                    out.add(line.substring(0, cut));
                    line.delete(0, space > 0 ? cut + 1 : cut);
                }
            }
            out.add(line.toString());
        }
        return out;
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
