/*
 * Renders a TopOn native ad into the native_ad_item layout: createView inflates it, renderAdView
 * fills title, description and call-to-action from the ad and records those three views as the
 * clickable ones, and getClickView hands that list out. The list is one shared field rebuilt on
 * every render, so it always holds the views of the last rendered ad.
 */
package com.galnovio.queenmall.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.galnovio.queenmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告渲染：标题、描述和按钮
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context mContext;
    private final List<View> mClickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Every networkFirmId gets the same layout, inflated with the constructor's context and no
        // parent, so the caller must attach the returned view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, null);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        TextView title = view.findViewById(R.id.native_ad_title);
        TextView desc = view.findViewById(R.id.native_ad_desc);
        TextView cta = view.findViewById(R.id.native_ad_cta);
        title.setText(ad.getTitle());
        desc.setText(ad.getDescriptionText());
        cta.setText(ad.getCallToActionText());
        mClickViews.clear();
        mClickViews.add(title);
        mClickViews.add(desc);
        mClickViews.add(cta);
    }

    public List<View> getClickView() {
        return mClickViews;
    }
}
