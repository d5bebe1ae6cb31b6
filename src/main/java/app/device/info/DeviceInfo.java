/*
 * Builds one static Phone record of device identifiers and derives a hashed signature from it.
 * initPhone fills phone only while it is null. On API 28 and below it reads the IMEI through
 * TelephonyManager. Above that it asks MiitHelper for an ids string and fills phone inside the
 * callback. phoneSignature reads phone afterwards, so initPhone must have succeeded first; the
 * early return and the caught SecurityException both leave phone null.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.kit.android.utils.ImageUtils;
import com.bramerix.identificaitonphoto.pay.entity.Phone;
import com.bramerix.identificaitonphoto.pay.utils.MD5Util;
import com.bramerix.identificaitonphoto.pay.utils.MiitHelper;

public class DeviceInfo {


  /**
   * Shared across the process and set at most once per null period; later initPhone calls do
   * nothing while it holds a value.
   */
  public static Phone phone;

  /**
   * Hashes "8012" + phoneId + "Rec", where string concatenation turns the int literal into text,
   * so a phoneId of "abc" hashes "8012abcRec". Throws NullPointerException if phone was never set.
   */
  public static String phoneSignature() {
    Log.e("MicroMsgUtil", phone.getPhoneId());
    return MD5Util.MD5(8012 + phone.getPhoneId() + "Rec");
  }

  @SuppressLint({"NewApi", "MissingPermission"})
  public static void initPhone(final Context context) {
    // Makes initialisation one-shot; phone must be set back to null before identifiers are read
    // again.
    if (phone == null) {
      // API 28 and below read the IMEI directly; newer levels take the OAID route in the else
      // branch.
      if (Build.VERSION.SDK_INT <= 28) {
        try {
          TelephonyManager tm = (TelephonyManager) context
              .getSystemService(Context.TELEPHONY_SERVICE);
          // With no telephony service or no device ID nothing is recorded, so phone stays null and
          // a later call can try again.
          if (tm == null || tm.getDeviceId() == null) {
            Log.e("initPhone:", "null");
            return;
          }
          // From API 23, phoneId2 joins the lowercase MD5 hashes of slots 0 and 1 with a comma;
          // below that it holds the hash of the single ID.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phone =
                Phone.builder().setImei(tm.getDeviceId()).setAndroidId(
                    Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .setOaid("")
                    .setPhoneId(tm.getDeviceId())
                    .setPhoneId2(
                        MD5Util.MD5(tm.getDeviceId(0)).toLowerCase() + ","
                            + MD5Util.MD5(tm.getDeviceId(1)).toLowerCase())
                    .setPhoneMaker(Build.MANUFACTURER)
                    .setPhoneModel(Build.MODEL)
                    .setPhoneOs(0).setPhoneOsVersion(Build.VERSION.RELEASE).build();

          } else {
            phone = Phone.builder().setImei(tm.getDeviceId()).setAndroidId(
                Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .setOaid("")
                .setPhoneId(tm.getDeviceId())
                .setPhoneId2(MD5Util.MD5(tm.getDeviceId()).toLowerCase())
                .setPhoneMaker(Build.MANUFACTURER)
                .setPhoneModel(Build.MODEL)
                .setPhoneOs(0).setPhoneOsVersion(Build.VERSION.RELEASE).build();

          }
        } catch (SecurityException e) {
          // A missing permission ends here with phone still null; the exception is only printed.
          e.printStackTrace();
        }
      } else {
        // phone is assigned inside onIdsAvailable when the helper hands back its ids text, not by
        // this method directly.
        MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
          @Override
          public Phone onIdsAvailable(String ids) {
            // ids must contain "OAID: " followed later by "VAID: ", with the value between them.
            // With ids "OAID: abcd\nVAID: x", oaidIndex is 0 and vaidEnd is 10, so phoneId is "
            // abcd" (offset 5 keeps the space) and tmpOaid is "abcd".
            int oaidIndex = ids.indexOf("OAID: ");
            int vaidEnd = ids.indexOf("VAID: ") - 1;
            String phoneId = ids.substring(oaidIndex + 5, vaidEnd);
            Log.e("MicroMsgUtil999", phoneId);
            String tmpOaid = ids.substring(oaidIndex + 6, vaidEnd);
            // fall back to the Android ID when no usable OAID is reported
            if (tmpOaid.equals("") || tmpOaid.length() <= 3
                || tmpOaid.startsWith("000") && tmpOaid.endsWith("000")) {
              // A value that is empty, three characters or shorter, or both starts and ends with
              // "000" is replaced by the Android ID, which becomes both phoneId and the OAID.
              phoneId = ImageUtils.getAndroidId(context);
              tmpOaid = phoneId;
            }
            // Without the fallback, phoneId keeps its leading space while phoneId2 is its trimmed
            // form; imei stays empty on this route.
            phone = Phone.builder().setOaid(tmpOaid)
                .setImei("")
                .setAndroidId(ImageUtils.getAndroidId(context))
                .setPhoneId(phoneId)
                .setPhoneId2(phoneId.trim())
                .setPhoneMaker(Build.MANUFACTURER)
                .setPhoneModel(Build.MODEL)
                .setPhoneOs(0)
                .setPhoneOsVersion(Build.VERSION.RELEASE)
                .build();
            return phone;
          }
        });

        // Starts the lookup that eventually calls onIdsAvailable.
        helper.getDeviceIds(context);
      }

    }
  }
}
