/*
 * Fixed tables that the photo editors and the background screen index into, all built once when
 * the class loads. The three colour-array names point to one array object, and the two name-array
 * names point to another. So the colour and name tables must keep equal lengths and matching
 * order. The outfit URL lists are built from the name lists, one URL per name, in the same order.
 */
package app.photo;

import com.bramerix.identificaitonphoto.R;

import app.net.module.HostInterceptor;

import java.util.Arrays;
import java.util.List;

/**
 * Tables of the photo editors: background colours with their names (one position in both),
 * the beauty menu (0 = reset, then 大眼, 美瞳, 美白, 美肤, 瘦脸, 嘴巴), and the outfits of each
 * gender, whose entry 0 is the original photo (NO_CLOTH) and whose thumbnails are on the photo
 * service. The background screen reads the same colour tables.
 */
public class CertConstants {
    public static final String NO_CLOTH = "original";
    /** The make type of a photo without an outfit: checked and cut to the spec (cut_check_pic). */
    public static final String createCheckType = "check";

    public static final int[] bgColorCodes = {0xFFFFFFFF, 0xFF438EDB, 0xFFD9001B, 0xFF8EC5F0, 0xFFC8CCD1, 0xFF1A3E7E};
    /**
     * These are aliases, not copies: writing bgColors[0] also changes bgColorCodes[0] and
     * BACKGROUND_COLORS[0].
     */
    public static final int[] bgColors = bgColorCodes;
    public static final int[] BACKGROUND_COLORS = bgColorCodes;
    public static final String[] bgColorNames = {"白色", "蓝色", "红色", "浅蓝", "浅灰", "深蓝"};
    public static final String[] BACKGROUND_COLOR_NAMES = bgColorNames;

    public static final List<String> beautyNames = Arrays.asList("重置", "大眼", "美瞳", "美白", "美肤", "瘦脸", "嘴巴");
    /**
     * Icons line up with beautyNames index for index. Arrays.asList gives fixed-size lists, so set
     * works but add or remove throws.
     */
    public static final List<Integer> beautyIcons = Arrays.asList(R.mipmap.beauty_reset, R.mipmap.beauty_eye_large,
            R.mipmap.beauty_pupil, R.mipmap.beauty_white, R.mipmap.beauty_skin, R.mipmap.beauty_face_thin, R.mipmap.beauty_mouth);

    public static final List<String> boyClothNames = Arrays.asList(NO_CLOTH, "boy_01", "boy_02", "boy_03");
    public static final List<String> girlClothNames = Arrays.asList(NO_CLOTH, "girl_01", "girl_02", "girl_03");
    public static final List<String> kidClothNames = Arrays.asList(NO_CLOTH, "kid_01", "kid_02", "kid_03");

    /**
     * Static fields initialise in text order, so these must stay below the name lists. Placed
     * above them, clothUrls would receive null and class loading would fail.
     */
    public static final List<String> boyClothUrls = clothUrls(boyClothNames);
    public static final List<String> girlClothUrls = clothUrls(girlClothNames);
    public static final List<String> kidClothUrls = clothUrls(kidClothNames);

    private static List<String> clothUrls(List<String> names) {
        String[] urls = new String[names.size()];
        for (int i = 0; i < urls.length; i++) {
            // Entry 0 gets a URL too, built from NO_CLOTH's name.
            urls[i] = HostInterceptor.target("http://apicall.id-photo-verify.com/static/cloth/" + names.get(i) + ".png");
        }
        return Arrays.asList(urls);
    }
}
