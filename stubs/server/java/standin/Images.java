// Stand-in for the photo service's image work (apicall.id-photo-verify.com): matting of a plain backdrop,
// outfit, whitening and soft skin, resize to a spec, background fill, watermark, print sheet, JPEG/PNG
// encoding; plus the object-storage multipart parser.
package standin;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

final class Images {
    static final int SHEET_W = 1800, SHEET_H = 1200, SHEET_PPI = 300, GAP = 20; // 6-inch sheet at 300 ppi

    private Images() {}

    static BufferedImage decode(byte[] bytes) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    /** Scales src to cover w×h and crops the centre. bg == null keeps transparency; otherwise bg is painted behind. */
    static BufferedImage fit(BufferedImage src, int w, int h, Integer bg) {
        BufferedImage out = new BufferedImage(w, h, bg == null ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        if (bg != null) { g.setColor(new Color(bg, false)); g.fillRect(0, 0, w, h); }
        double s = Math.max((double) w / src.getWidth(), (double) h / src.getHeight());
        int sw = (int) Math.round(src.getWidth() * s), sh = (int) Math.round(src.getHeight() * s);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(src, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
        g.dispose();
        return out;
    }

    /**
     * Matting for a picture with no transparent pixel: the backdrop, i.e. the pixels joined to the border
     * whose colour is close to the border's main colour, becomes transparent; the person stays.
     */
    static BufferedImage matte(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        for (int p : px) if (p >>> 24 != 255) return src;
        Map<Integer, Integer> count = new HashMap<>(); // border colours in 16 levels per channel
        for (int i = 0; i < px.length; i++) {
            if (i < w || i >= px.length - w || i % w == 0 || i % w == w - 1) count.merge(px[i] & 0xF0F0F0, 1, Integer::sum);
        }
        int main = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey() | 0x080808;
        boolean[] seen = new boolean[px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) {
            if ((i < w || i >= px.length - w || i % w == 0 || i % w == w - 1) && near(px[i], main)) { seen[i] = true; queue.add(i); }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            px[i] &= 0x00FFFFFF;
            for (int n : new int[] {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (n >= 0 && n < px.length && !seen[n] && near(px[n], main)) { seen[n] = true; queue.add(n); }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    private static boolean near(int a, int b) {
        int dr = (a >> 16 & 255) - (b >> 16 & 255), dg = (a >> 8 & 255) - (b >> 8 & 255), db = (a & 255) - (b & 255);
        return dr * dr + dg * dg + db * db < 48 * 48;
    }

    /** An outfit key's colour, as its thumbnail's: navy for boys, wine for girls, green for kids; null for no outfit. */
    static Color clothColour(String key) {
        Matcher m = Pattern.compile("(boy|girl|kid)_\\d+").matcher(key == null ? "" : key);
        if (!m.find()) return null;
        return new Color(m.group(1).equals("girl") ? 0x8E2444 : m.group(1).equals("kid") ? 0x2E7D32 : 0x1A3E7E);
    }

    /** The outfit's one solid shape (a trapezoid, shoulders to hem) filling the box x, y, w, h. */
    static void drawCloth(Graphics2D g, Color colour, int x, int y, int w, int h) {
        g.setColor(colour);
        g.fillPolygon(new int[] {x + w * 35 / 120, x + w * 85 / 120, x + w * 115 / 120, x + w * 5 / 120}, new int[] {y, y, y + h, y + h}, 4);
    }

    /** A copy with the outfit of that key over the lower part (below 60%); the picture itself when the key is no outfit. */
    static BufferedImage dress(BufferedImage img, String key) {
        Color colour = clothColour(key);
        if (colour == null) return img;
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, null);
        drawCloth(g, colour, 0, img.getHeight() * 6 / 10, img.getWidth(), img.getHeight() - img.getHeight() * 6 / 10);
        g.dispose();
        return out;
    }

    /**
     * The editor's local beauty (com.idphoto.Beauty) with levels 0 to 100: whitening lifts the brightness by
     * 0.6 a level, soft skin lowers the contrast by 0.004 a level around the middle grey; alpha is kept.
     */
    static BufferedImage beauty(BufferedImage img, double white, double soft) {
        if (white == 0 && soft == 0) return img;
        double contrast = 1 - soft * 0.004, offset = white * 0.6 + 128 * (1 - contrast);
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], c = p & 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                c |= (int) Math.max(0, Math.min(255, (p >> shift & 255) * contrast + offset)) << shift;
            }
            px[i] = c;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    /** A copy with diagonal semi-transparent stripes (light and dark, so they show on any background). */
    static BufferedImage watermark(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setComposite(AlphaComposite.SrcOver);
        int step = Math.max(12, Math.min(w, h) / 5);
        g.setStroke(new BasicStroke(Math.max(2f, step / 8f)));
        for (int x = -h; x < w + step; x += step) {
            g.setColor(new Color(255, 255, 255, 110));
            g.drawLine(x, h, x + h, 0);
            g.setColor(new Color(0, 0, 0, 60));
            g.drawLine(x + step / 2, h, x + step / 2 + h, 0);
        }
        g.dispose();
        return out;
    }

    /** How many tiles of tw×th fit on the sheet: {columns, rows}. */
    static int[] grid(int tw, int th) {
        return new int[] {Math.max(0, (SHEET_W - GAP) / (tw + GAP)), Math.max(0, (SHEET_H - GAP) / (th + GAP))};
    }

    /** A white 6-inch sheet with the photo tiled cols×rows times at tw×th pixels, centred. */
    static BufferedImage sheet(BufferedImage photo, int tw, int th) {
        int[] cr = grid(tw, th);
        BufferedImage tile = fit(photo, tw, th, 0xFFFFFF);
        BufferedImage out = new BufferedImage(SHEET_W, SHEET_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, SHEET_W, SHEET_H);
        int x0 = (SHEET_W - cr[0] * tw - (cr[0] - 1) * GAP) / 2, y0 = (SHEET_H - cr[1] * th - (cr[1] - 1) * GAP) / 2;
        for (int c = 0; c < cr[0]; c++) {
            for (int r = 0; r < cr[1]; r++) g.drawImage(tile, x0 + c * (tw + GAP), y0 + r * (th + GAP), null);
        }
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] jpeg(BufferedImage img, float quality) throws IOException {
        ImageWriter w = ImageIO.getImageWritersByFormatName("jpg").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(quality);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            w.setOutput(ios);
            w.write(null, new IIOImage(img, null, null), p);
        } finally {
            w.dispose();
        }
        return out.toByteArray();
    }

    /** JPEG at quality 0.92, lowered step by step while above max (bytes, 0 = no limit), raised to 1.0 if below min. */
    static byte[] jpegWithin(BufferedImage img, int min, int max) throws IOException {
        float q = 0.92f;
        byte[] b = jpeg(img, q);
        while (max > 0 && b.length > max && q > 0.15f) b = jpeg(img, q -= 0.1f);
        if (min > 0 && b.length < min) {
            byte[] best = jpeg(img, 1f);
            if (max <= 0 || best.length <= max) b = best;
        }
        return b;
    }

    /** Parses a multipart/form-data body into part name → bytes (boundary taken from the Content-Type). */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return parts;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile(";\\s*name=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) break;
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            Matcher n = namePattern.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            // put overwrites, so of several parts under one name only the last is kept, though
            // form-data lets one field send several parts; each part's filename and Content-Type
            // headers are skipped and not kept.
            if (n.find()) parts.put(n.group(1), Arrays.copyOfRange(body, headEnd + 4, end));
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
