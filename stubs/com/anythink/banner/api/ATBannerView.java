package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;

/**
 * Stand-in for TopOn's banner view (ad service, not rebuilt). A load on the main looper fills it
 * with a plain placeholder that says "广告".
 */
public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(getContext(), () -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("广告");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Only onBannerLoaded or onBannerFailed is ever called here, unlike TopOn, which also
            // reports onBannerShow once the banner is displayed.
            listener.onBannerLoaded();
        }, listener::onBannerFailed);
    }

    public void clean() {
        removeAllViews();
    }
}
