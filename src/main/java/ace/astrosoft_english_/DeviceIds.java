package ace.astrosoft_english_;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Helpers for reading a device identifier, falling back to other identifiers
 * when one is missing or all zeros. Returns an empty string when permission is denied. */
public class DeviceIds {
    public static String getImeiOrFallback(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        try {
            // On API 26 and above, the first slot's IMEI is read. Older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ — use getImei(0) for primary slot
                imei = tm.getImei(0);
            } else {
                @SuppressWarnings("deprecation")
                String d = tm.getDeviceId();
                if (d != null) imei = d;
            }
            if (imei == null) imei = "";
            // An empty or all-zero value is treated as missing
            if (imei.replace("0", "").length() == 0) {
                imei = tm.getSimSerialNumber();
            }
            if (imei == null) imei = "";
            if (imei.replace("0", "").length() == 0) {
                imei = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (imei == null) imei = "";
        } catch (SecurityException ignored) {
            // Permission denied — return empty
            imei = "";
        }
        return imei;
    }

    /** Returns the SIM serial number, or an empty string if it is unavailable or permission is denied. */
    public static String getSimSerial(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = "";
        try {
            String s = tm.getSimSerialNumber();
            if (s != null) sim = s;
        } catch (SecurityException ignored) {
            // Permission denied — return empty
        }
        return sim;
    }

    /** Returns the device id, falling back to ANDROID_ID and then the SIM serial number. */
    public static String getDeviceIdOrFallback(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String id = "";
        // getDeviceId is called on every API level here.
        try {
            String d = tm.getDeviceId();
            if (d != null) id = d;
            if (id == null) id = "";
            // This step and the next treat only blank values as missing. The all-zero check comes
            // last, after both fallbacks.
            if (id.trim().length() == 0) {
                id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (id == null) id = "";
            if (id.trim().length() == 0) {
                id = tm.getSimSerialNumber();
            }
            if (id == null) id = "";
            if (id.replace("0", "").length() == 0) {
                // This reads the SIM serial again, so an all-zero SIM serial is returned
                // unchanged.
                id = tm.getSimSerialNumber();
            }
        } catch (SecurityException ignored) {
            // Permission denied — keep what was read so far
        }
        return id;
    }
}
