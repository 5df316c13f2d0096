/*
 * Returns ANDROID_ID whenever the platform gives a non-empty one; otherwise falls back to a random
 * id kept in the private device_info preferences, so the fallback survives restarts.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备Id：ANDROID_ID，设备没有时生成一个并保存，同一设备始终得到同一个Id
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String deviceId = sp.getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            // Created once: a random UUID with its dashes removed, 32 lowercase hex characters,
            // saved with apply, which writes in the background while the value is returned at
            // once.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }
}
