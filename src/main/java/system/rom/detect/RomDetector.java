/*
 * Classifies the device's system build into an integer code once, when the class is first
 * initialized, and stores it in romType. It loads build.prop from the Android system root
 * directory into a Properties object, then tests groups of vendor-specific keys in a fixed order,
 * and the first group that matches decides the code. Some groups also try to parse a major version
 * number from a related property, but the code they set does not depend on that parse. When no
 * vendor key is present, three fallback keys are checked in turn: the display id, the base OS and
 * the Google client id base.
 */
package system.rom.detect;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no instance members, so callers only ever read the static romType, which is fixed after
 * class initialization.
 */
public class RomDetector {
    // Vendor ROM code read from build.prop; 20 when unknown or when build.prop can't be read
    public static final int romType;

    static {
        // Init ROM type
        int index;
        // Declared outside the try so the finally block can close it; it stays null if opening the
        // file throws.
        FileInputStream buildProp = null;
        try {
            Properties properties = new Properties();
            // Environment.getRootDirectory() is the system partition root, so on a device this
            // reads /system/build.prop.
            File file = new File(Environment.getRootDirectory(), "build.prop");
            // A missing or unreadable file throws FileNotFoundException, which is an IOException,
            // so it ends in the catch below with code 20.
            buildProp = new FileInputStream(file);
            properties.load(buildProp);
            // The first matching branch wins, so a build that carries keys from two groups gets
            // the earlier group's code. Within a group, any single listed key is enough.
            if (properties.containsKey("ro.miui.ui.version.name")
                    || properties.containsKey("ro.miui.ui.version.code")) {
                if (properties.containsKey("ro.miui.ui.version.name")) {
                    String v = properties.getProperty("ro.miui.ui.version.name");
                    // matches() must cover the whole string, so "V12" passes and "V12.5" does not.
                    // Splitting "V12" on [Vv] gives ["", "12"], so index 1 is "12" and the version
                    // is 12.
                    if (!TextUtils.isEmpty(v) && v.matches("[Vv]\\d+")) {
                        try {
                            int version = Integer.parseInt(v.split("[Vv]")[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                if (properties.containsKey("ro.build.version.incremental")) {
                    String v = properties.getProperty("ro.build.version.incremental");
                    if (!TextUtils.isEmpty(v)) {
                        v.matches("[\\d.]+");
                    }
                }
                // Set to 1 whenever this group matched, whether or not either version property
                // parsed.
                index = 1;
            } else if (properties.containsKey("ro.build.version.emui")
                    || properties.containsKey("ro.build.hw_emui_api_level")
                    || properties.containsKey("ro.confg.hw_systemversion")) {
                if (properties.containsKey("ro.build.version.emui")) {
                    String v = properties.getProperty("ro.build.version.emui");
                    // The matcher is built before the empty check, but Properties holds a non-null
                    // string for a key that containsKey confirmed.
                    Pattern pattern = Pattern.compile("EmotionUI_([\\d.]+)");
                    Matcher matcher = pattern.matcher(v);
                    // Unlike matches(), find() accepts the pattern anywhere in the value, so
                    // leading or trailing text is allowed.
                    if (!TextUtils.isEmpty(v) && matcher.find()) {
                        try {
                            // Example: group(1) "9.1.0" splits on dots into "9", giving version 9.
                            // A group of only dots such as "." splits into an empty array, and the
                            // resulting exception is caught and logged.
                            int version = Integer.parseInt(matcher.group(1).split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                index = 3;
            } else if (properties.containsKey("ro.meizu.setupwizard.flyme")
                    || properties.containsKey("ro.flyme.published")) {
                if (properties.containsKey("ro.build.display.id")) {
                    String value = properties.getProperty("ro.build.display.id");
                    Matcher matcher = Pattern.compile("Flyme[^\\d]*([\\d.]+)[^\\d]*").matcher(value);
                    if (!TextUtils.isEmpty(value) && matcher.find()) {
                        try {
                            int version = Integer.parseInt(matcher.group(1).split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                // The display-id fallback further down can also produce 2, for builds that lack
                // both keys here.
                index = 2;
            } else if (properties.containsKey("ro.oppo.theme.version")
                    || properties.containsKey("ro.oppo.version")
                    || properties.containsKey("ro.rom.different.version")) {
                if (properties.containsKey("ro.rom.different.version")) {
                    String value = properties.getProperty("ro.rom.different.version");
                    // The digits must follow the prefix with no gap, so "<prefix>7.1" gives 7,
                    // while a space in between makes find() fail.
                    Matcher matcher = Pattern.compile("ColorOS([\\d.]+)").matcher(value);
                    if (!TextUtils.isEmpty(value) && matcher.find()) {
                        try {
                            int version = Integer.parseInt(matcher.group(1).split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                index = 4;
            } else if (properties.containsKey("ro.vivo.os.name")
                    || properties.containsKey("ro.vivo.os.version")
                    || properties.containsKey("ro.vivo.os.build.display.id")) {
                if (properties.containsKey("ro.vivo.os.version")) {
                    String v = properties.getProperty("ro.vivo.os.version");
                    // A value like "3.0" gives version 3. A value of only dots also passes this
                    // regex but splits to an empty array, and that exception is caught.
                    if (!TextUtils.isEmpty(v) && v.matches("[\\d.]+")) {
                        try {
                            int version = Integer.parseInt(v.split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                index = 5;
            } else if (properties.containsKey("ro.letv.release.version")
                    || properties.containsKey("ro.product.letv_name")
                    || properties.containsKey("ro.product.letv_model")) {
                if (properties.containsKey("ro.letv.release.version")) {
                    String v = properties.getProperty("ro.letv.release.version");
                    // This captures the first run of digits and dots anywhere in the value. For
                    // example, "5.9.020S" gives "5.9.020" and version 5.
                    Pattern pattern = Pattern.compile("([\\d.]+)[^\\d]*");
                    Matcher matcher = pattern.matcher(v);
                    if (!TextUtils.isEmpty(v) && matcher.find()) {
                        try {
                            int version = Integer.parseInt(matcher.group(1).split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                index = 7;
            } else if (properties.containsKey("ro.gn.gnromvernumber")
                    || properties.containsKey("ro.gn.amigo.systemui.support")) {
                if (properties.containsKey("ro.build.display.id")) {
                    String v = properties.getProperty("ro.build.display.id");
                    // The prefix is lowercase and case-sensitive, and must be followed directly by
                    // digits.
                    Pattern pattern = Pattern.compile("amigo([\\d.]+)[a-zA-Z]*");
                    Matcher matcher = pattern.matcher(v);
                    if (!TextUtils.isEmpty(v) && matcher.find()) {
                        try {
                            int version = Integer.parseInt(matcher.group(1).split("\\.")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }//end try
                    }
                }
                index = 9;
            } else if (properties.containsKey("ro.sony.irremote.protocol_type")
                    || properties.containsKey("ro.sony.fota.encrypteddata")) {
                // This branch and the ones after it only set a code and read no version.
                index = 16;
            } else if (properties.containsKey("ro.yulong.version.release")
                    || properties.containsKey("ro.yulong.version.tag")) {
                index = 14;
            } else if (properties.containsKey("htc.build.stage")
                    || properties.containsKey("ro.htc.bluetooth.sap")) {
                index = 8;
            } else if (properties.containsKey("ro.lge.swversion")
                    || properties.containsKey("ro.lge.swversion_short")
                    || properties.containsKey("ro.lge.factoryversion")) {
                index = 18;
            } else if (properties.containsKey("ro.lenovo.device")
                    || properties.containsKey("ro.lenovo.platform")
                    || properties.containsKey("ro.lenovo.adb")) {
                index = 17;
            } else if (properties.containsKey("ro.build.display.id")) {
                String value = properties.getProperty("ro.build.display.id");
                // contains() is case-sensitive, so a lowercase "flyme" falls through to 20.
                if (!TextUtils.isEmpty(value) && value.contains("Flyme")) {
                    index = 2;
                } else if (!TextUtils.isEmpty(value) && value.contains("amigo")) {
                    index = 9;
                } else {
                    index = 20;
                }
            } else if (properties.containsKey("ro.build.version.base_os")) {
                String value = properties.getProperty("ro.build.version.base_os");
                if (!TextUtils.isEmpty(value) && value.contains("OPPO")) {
                    index = 4;
                } else if (!TextUtils.isEmpty(value) && value.contains("samsung")) {
                    index = 15;
                } else {
                    index = 20;
                }
            } else if (properties.containsKey("ro.com.google.clientidbase")) {
                String value = properties.getProperty("ro.com.google.clientidbase");
                // The key is present, so the value is a non-null string and the String switch
                // cannot throw. Matching is exact and case-sensitive, and any other value gives
                // 20.
                switch (value) {
                    case "android-vivo":
                        index = 5;
                        break;
                    case "android-xiaomi":
                        index = 1;
                        break;
                    case "android-oppo":
                        index = 4;
                        break;
                    case "android-coolpad":
                        index = 14;
                        break;
                    case "android-sonyericsson":
                        index = 16;
                        break;
                    case "android-samsung":
                        index = 15;
                        break;
                    case "android-htc-rev":
                        index = 8;
                        break;
                    case "android-lenovo":
                        index = 17;
                        break;
                    case "android-gionee":
                        index = 9;
                        break;
                    default:
                        index = 20;
                        break;
                }//end switch
            } else {
                // None of the known keys are present.
                index = 20;
            }// end if

        } catch (IOException e) {
            e.printStackTrace();
            // Only I/O failures reach here. Version-parsing exceptions are caught inside their own
            // branches.
            index = 20;
        } finally {
            // Closing in finally releases the stream on both success and failure. A close error is
            // only logged because index is already decided by this point.
            if (buildProp != null) {
                try {
                    buildProp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Every path through the try or the catch assigns index, so the final field is set exactly
        // once.
        romType = index;
    }
}
