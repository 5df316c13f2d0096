package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

/**
 * Stand-in for TopOn's native loader (ad service, not rebuilt). A request on the main looper caches
 * one plain ad; getNativeAd hands it out once.
 */
public class ATNative {
    private final Context context;
    private final String unitId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String unitId, ATNativeNetworkListener listener) {
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    /**
     * Extras are ignored here; TopOn passes them to the ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        ATSDK.load(context, () -> {
            // Fixed texts here; TopOn fetches real material from ad networks.
            cached = new NativeAd(unitId, new CustomNativeAd("广告", "TopOn 信息流广告 " + unitId, "查看"));
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
