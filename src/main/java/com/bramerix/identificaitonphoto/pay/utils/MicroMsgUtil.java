/*
 * Builds one process-wide Phone record describing this device and caches it in a static field. On
 * API 28 and below it reads IDs from TelephonyManager and hashes them with MD5. Above that it
 * hands a listener to MiitHelper, then parses an OAID out of the returned text, and falls back to
 * the Android ID when that OAID is unusable. Either path calls the stored Callback once the record
 * is built. getPhone and getEncodePhoneId only read the cache.
 */
package com.bramerix.identificaitonphoto.pay.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bramerix.identificaitonphoto.pay.entity.Phone;

public class MicroMsgUtil {

    /**
     * Stays null until one of the initPhone paths builds it, and once set it is never replaced.
     */
    private static Phone phone;
    /**
     * Static, so the most recently passed callback outlives the call that supplied it.
     */
    private static Callback mCallback;

    public interface Callback{
        void onOaidAvailable();
    }

    /**
     * The callback is stored first, but if phone is already cached the delegate returns at once
     * and this callback is not invoked.
     */
    public static void initPhone(Context context, Callback callback){
        mCallback = callback;
        initPhone(context);
    }

    public static void initPhone(Context context){
        if(phone != null){
            return;
        }

        new SharedPreferencesUtil(context, "PhoneIdImei");

        int sdkVer = Build.VERSION.SDK_INT;
        if(sdkVer <= Build.VERSION_CODES.P){
            try{
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Returning here leaves phone null, so a later initPhone call tries again.
                if (tm == null || tm.getDeviceId() == null) {
                    Log.e("initPhone:", "null");
                    return;
                }

                // On API 23 and up, the record holds the MD5 of both slots 0 and 1, lowercased and
                // joined by a comma, like "<md5 slot 0>,<md5 slot 1>".
                if (sdkVer >= Build.VERSION_CODES.M){
                    phone = Phone.builder()
                            .setPhoneId(tm.getDeviceId())
                            .setPhoneId2((MD5Util.MD5(tm.getDeviceId(0)).toLowerCase()) + ","
                                    + (MD5Util.MD5(tm.getDeviceId(1)).toLowerCase()))
                            .setPhoneMaker(Build.MANUFACTURER)
                            .setPhoneModel(Build.MODEL)
                            .setPhoneOs(0)
                            .setPhoneOsVersion(Build.VERSION.RELEASE)
                            .build();
                }
                else {
                    phone = Phone.builder()
                            .setPhoneId(tm.getDeviceId())
                            .setPhoneId2((MD5Util.MD5(tm.getDeviceId())).toLowerCase())
                            .setPhoneMaker(Build.MANUFACTURER)
                            .setPhoneModel(Build.MODEL)
                            .setPhoneOs(0)
                            .setPhoneOsVersion(Build.VERSION.RELEASE)
                            .build();
                }

                if(mCallback != null)
                    mCallback.onOaidAvailable();
            }catch (SecurityException e){
                e.printStackTrace();
            }
        } else {
            MiitHelper.AppIdsUpdater listener = new MiitHelper.AppIdsUpdater() {
                @Override
                public Phone onIdsAvailable(String ids) {
                    // For ids "OAID: abc\nVAID: x", "VAID: " sits at 10, so substring(5, 9) gives
                    // " abc" with its leading space, while the +6 form on the next assignment
                    // gives "abc".
                    String oaid = ids.substring(ids.indexOf("OAID: ")+5,ids.indexOf("VAID: ")-1);
                    Log.e("MicroMsgUtil999", oaid);
                    String phoneId = oaid;
                    oaid = ids.substring(ids.indexOf("OAID: ")+6,ids.indexOf("VAID: ")-1);
                    // Fall back to the Android ID when the OAID is empty, too short or all zeros
                    if(oaid.equals("")||oaid.length()<=3||(oaid.startsWith("000")&&oaid.endsWith("000"))){
                        phoneId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }

                    // phoneId may keep that leading space, and PhoneId2 is its trimmed form.
                    phone = Phone.builder()
                            .setPhoneId(phoneId)
                            .setPhoneId2(phoneId.trim())
                            .setPhoneMaker(Build.MANUFACTURER)
                            .setPhoneModel(Build.MODEL)
                            .setPhoneOs(0)
                            .setPhoneOsVersion(Build.VERSION.RELEASE)
                            .build();

                    if(mCallback != null)
                        mCallback.onOaidAvailable();

                    return phone;
                }
            };
            MiitHelper helper = new MiitHelper(listener);
            helper.getDeviceIds(context);

        }

    }

    /**
     * Hashes "8012" + phoneId + "Rec", so an ID "abc" gives MD5("8012abcRec"). It needs initPhone
     * to have built phone first.
     */
    public static String getEncodePhoneId(){

        Log.e("MicroMsgUtil", getPhone().getPhoneId());
        return MD5Util.MD5("8012" + getPhone().getPhoneId() + "Rec");
    }

    public static Phone getPhone(){
        return phone;
    }
}
