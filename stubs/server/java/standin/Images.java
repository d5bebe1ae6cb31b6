// Stand-in for the photo service's image work (apicall.id-photo-verify.com): resize to a spec,
// background fill, watermark, print sheet, JPEG/PNG encoding; plus the object-storage multipart parser.
package standin;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
