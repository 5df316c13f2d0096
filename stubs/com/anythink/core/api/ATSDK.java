package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for TopOn's ATSDK (ad service, not rebuilt). init only records the app; the ad
 * stand-ins use the helpers below to report on the main looper and to fail without a network.
 */
public class ATSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appId, String appKey) {
        // Only logs the app id: context and appKey are ignored, unlike TopOn's init, which starts
        // the SDK with them.
        Log.i("ATSDK", "init " + appId);
    }

    private static boolean networkUp(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Loads on the main looper: onLoaded when the network is up, else onFailed. */
    public static void load(Context context, Runnable onLoaded, AdLoadFailure onFailed) {
        post(() -> {
            if (networkUp(context)) {
                onLoaded.run();
            } else {
                onFailed.onFailed(new AdError("no active network"));
            }
        });
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public interface AdLoadFailure {
        void onFailed(AdError error);
    }
}
