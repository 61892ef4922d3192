package com.fenvelix.fish2.online;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * One id for this device, the same on later calls and later starts: the system's ANDROID_ID where
 * it has one, else a random UUID made once and kept in the app's preferences.
 */
public class DeviceFactory {
    private final Context context;

    public DeviceFactory(Context context) {
        this.context = context;
    }

    public String getDeviceid() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceid = preferences.getString("deviceid", null);
        if (deviceid == null) {
            deviceid = UUID.randomUUID().toString();
            preferences.edit().putString("deviceid", deviceid).apply();
        }
        return deviceid;
    }
}
