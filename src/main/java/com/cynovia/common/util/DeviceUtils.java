/*
 * Static cache of device facts: the Wi-Fi MAC address, read once and kept, a random id persisted
 * in the "payments" preferences, and screen size and density captured by initScreenMetrics. dpToPx
 * and the screen getters read only the cached metrics. initScreenMetrics must therefore run first,
 * and until it does they return 0.
 */
package com.cynovia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.view.Display;
import android.view.WindowManager;

import com.telnono.motoristphoenix.MotoristApplication;

import java.util.UUID;

public final class DeviceUtils {
    private static float density;
    private static String macAddress;
    private static int screenHeight;
    private static int screenWidth;

    public static String getMacAddress() {
        if (macAddress != null) return macAddress;
        macAddress = ((WifiManager)MotoristApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        return macAddress;
    }

    public static String getUniqueId() {
        String uniqueId = MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE).getString("unique_uid", "");
        // A missing key yields the default, which triggers generating a random UUID and saving it
        // with apply(), so later calls return the same id.
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = MotoristApplication.getInstance().getSharedPreferences("payments", Context.MODE_PRIVATE).edit();
            editor.putString("unique_uid", uniqueId);
            editor.apply();
        }
        return uniqueId;
    }

    public static void initScreenMetrics(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.625, 10 dp
        // gives 26.25 + 0.5 = 26.75, which becomes 26 px.
        return (int)(dp * density + 0.5f);
    }

    public static String getHashedUniqueId() {
        // Prefixes a constant salt before hashing, so the result stays stable for as long as the
        // stored id does.
        return HashUtils.hash("ID_SALT_PLACEHOLDER" + DeviceUtils.getUniqueId());
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

}
