/*
 * Wraps the AnyThink SDK to load and show a reward video, two interstitial slots, a banner and a
 * native ad in views owned by JSBridge.mMainActivity. Each fullscreen kind follows one pattern:
 * its show method stores the callback and shows a ready ad, or else opens a loading dialog and
 * loads with the preload flag false, so the loaded event shows it. Closing an ad starts a preload
 * of the next one. Banner and native hide methods also start a new load, so the next show has a
 * fresh ad. initNativeAd must run before showNativeAd, which dereferences atNatives and the native
 * view.
 */
package com.galnovio.queenmall.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.galnovio.queenmall.util.DensityUtil;
import com.galnovio.queenmall.util.LogUtil;
import com.yoloogames.gaming.GalnovioEvents;

import demo.JSBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告工具类
 */
public class AdUtil {
    /**
     * Cast to Activity whenever an interstitial is shown, so it must be an Activity.
     */
    private Context mContext;
    private FrameLayout mSplashFl;
    /**
     * Set true by onReward and cleared on every reward video load; onRewardedVideoAdClosed passes
     * it to onClose as the reward result.
     */
    private boolean playComplete = false;
    /**
     * Set only by onBannerLoaded and cleared by loadBanner; showBanner reveals nothing while it is
     * false.
     */
    private boolean bannerLoaded = false;
    private TTFullScreenVideoAd mttFullVideoAd;
    private FrameLayout nativeBannerContainer,csjBannerContainer,ylhNativeBannerContainer;
    /**
     * Each load replaces these ad objects with new instances, so only the newest listener set
     * stays attached to a field.
     */
    ATInterstitial mInterstitialAd;
    ATInterstitial mInterstitialAdScreen;
    ATRewardVideoAd mRewardVideoAd;
    /** The latest show call's callbacks: an ad's showing reports to these, also when it was cached. */
    AdCallback mVideoCallback, mInterstitialCallback, mScreenCallback;
    ATBannerView mBannerView;
    ATNativeAdView anyThinkNativeAdView;
    NativeAd mNativeAd;
    /**
     * Built at field initialisation from JSBridge.mMainActivity, so that activity must be set
     * before an AdUtil is constructed.
     */
    final NativeDemoRender anyThinkRender = new NativeDemoRender(JSBridge.mMainActivity);
    ATNative atNatives;
    int padding = DensityUtil.dp2px(10);
    /**
     * The native view is laid out at adViewHeight + padding * 2, which is dp2px(240) again. For
     * example, if dp2px(10) is 30 and dp2px(240) is 720, the image height is 660 and the view is
     * 720 high.
     */
    int adViewHeight = DensityUtil.dp2px(240) - padding * 2;

    /**
     * All three containers come from JSBridge.mMainActivity.
     */
    public AdUtil(FrameLayout adContainerFl,Context context, FrameLayout splashFl) {
        mContext = context;
        mSplashFl = splashFl;
        nativeBannerContainer = JSBridge.mMainActivity.getNativeBanner();
        csjBannerContainer = JSBridge.mMainActivity.getCsjBanner();
        ylhNativeBannerContainer = JSBridge.mMainActivity.getYlhNativeBanner();
    }

    /**
     * Loads without showing. onRewardedVideoAdClosed also calls it, so a new ad is cached after
     * every close.
     */
    public void preLoadVideo(AdUtil.AdCallback callback) {
        loadVideo(true, callback);
    }


    /**
     * onPlay always gets an empty unit id. onError codes are listed in loadVideo. onClose is only
     * sent for reward videos, carrying whether a reward was granted.
     */
    public interface AdCallback {
        void onPlay(String unitId);

        void onAdEmpty(String unitId, int errorCode);

        void onClose(boolean playComplete);

        void onError(int code, String msg);

        void onReward(String name);
    }


    /**
     * Each call creates a new ATRewardVideoAd. Load failures go to the callback passed here, while
     * play events go to mVideoCallback, the callback of the latest showVideo.
     */
    private void loadVideo(boolean preLoad, final AdUtil.AdCallback callback) {
        mRewardVideoAd = new ATRewardVideoAd(JSBridge.mMainActivity, AdConstant.getVideoId());
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A preloaded ad stays cached until showVideo finds it ready.
                if (preLoad) {
                    return;
                }
                // The on-demand path closes the loading dialog that showVideo opened before
                // showing.
                if (mRewardVideoAd.isAdReady()) {
                    JSBridge.mMainActivity.closeGameLoadingDialog();
                    mRewardVideoAd.show(JSBridge.mMainActivity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                String errorMsg = adError != null ? adError.getDesc() : "unknown";
                // Error codes used by this class: -100 is a reward video load or play failure,
                // -101 an interstitial load failure, -102 an interstitial video error.
                callback.onError(-100, errorMsg);
            }


            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogUtil.log("topon_video_onRewardedVideoAdPlayStart" + playComplete);
                mVideoCallback.onPlay("");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtil.log("topon_video_onRewardedVideoAdEnd" + playComplete);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                LogUtil.log("topon_video_onRewardedVideoAdPlayFailed" + playComplete);
                mVideoCallback.onError(-100, adError != null ? adError.getDesc() : "unknown");

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                LogUtil.log("topon_video_onRewardedVideoAdClosed" + playComplete);
                // onClose reads playComplete before preLoadVideo clears it. If the order were
                // swapped, a rewarded play would be reported as false.
                mVideoCallback.onClose(playComplete);
                preLoadVideo(callback);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                LogUtil.log("topon_video_onReward__" + playComplete);
                // This is the only place a reward is recorded; onClose forwards it.
                playComplete = true;
            }
        });
        mRewardVideoAd.load();
        // Cleared on each load, so a reward from an earlier play never carries into the next
        // onClose.
        playComplete = false;
    }

    /**
     * Shows the cached ad at once if it is ready; otherwise it loads on demand behind the loading
     * dialog, and the load listener shows the ad.
     */
    public void showVideo(final AdUtil.AdCallback callback) {
        mVideoCallback = callback;
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(JSBridge.mMainActivity);
        } else {
            JSBridge.mMainActivity.showGameLoading(false, "");
            loadVideo(false, callback);
        }
    }

    /**
     * Mirrors loadVideo for the picture interstitial. Closing reloads with the same callback, so a
     * failing background preload reports to the callback of the show that led to it.
     */
    private void loadInterstitial(boolean isPre, final AdCallback callback) {
        mInterstitialAd = new ATInterstitial(mContext, AdConstant.getToponInterstitialAdId());
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Only an on-demand load shows the ad; a preload leaves it cached for
                // showInterstitial.
                if (!isPre) {
                    if (mInterstitialAd.isAdReady()) {
                        JSBridge.mMainActivity.closeGameLoadingDialog();
                        mInterstitialAd.show((Activity) mContext);
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                String errorMsg = adError != null ? adError.getDesc() : "unknown";
                callback.onError(-101, errorMsg);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // The impression label "int_pic" tells this slot apart from the screen slot's
                // "int_iv".
                GalnovioEvents.onInterstitialAdImpression("int_pic");
                // For a video interstitial, onPlay can arrive twice: once here on show and again
                // at video start.
                mInterstitialCallback.onPlay("");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Closing only preloads the next ad; no close is reported to the callback.
                loadInterstitial(true, callback);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                mInterstitialCallback.onPlay("");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errorMsg = adError != null ? adError.getDesc() : "unknown";
                mInterstitialCallback.onError(-102, errorMsg);
            }
        });
        mInterstitialAd.load();
    }

    /**
     * Same flow as showVideo, using mInterstitialCallback and mInterstitialAd.
     */
    public void showInterstitial(final AdUtil.AdCallback callback) {
        mInterstitialCallback = callback;
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            mInterstitialAd.show((Activity) mContext);
        } else {
            JSBridge.mMainActivity.showGameLoading(false, "");
            loadInterstitial(false, callback);
        }
    }

    /**
     * Same as loadInterstitial but uses the TOPON_SCREEN unit and mScreenCallback. It is public,
     * so callers can preload with isPre true before the first showInterstitialScreen.
     */
    public void loadInterstitialScreen(boolean isPre, final AdCallback callback) {
        mInterstitialAdScreen = new ATInterstitial(mContext, AdConstant.TOPON_SCREEN);
        mInterstitialAdScreen.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (!isPre) {
                    if (mInterstitialAdScreen.isAdReady()) {
                        JSBridge.mMainActivity.closeGameLoadingDialog();
                        mInterstitialAdScreen.show((Activity) mContext);
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                String errorMsg = adError != null ? adError.getDesc() : "unknown";
                callback.onError(-101, errorMsg);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                GalnovioEvents.onInterstitialAdImpression("int_iv");
                mScreenCallback.onPlay("");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Reloads with isPre true, so the next ad is only cached and not shown.
                loadInterstitialScreen(true, callback);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                mScreenCallback.onPlay("");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errorMsg = adError != null ? adError.getDesc() : "unknown";
                mScreenCallback.onError(-102, errorMsg);
            }
        });
        mInterstitialAdScreen.load();
    }

    /**
     * Same flow as showInterstitial, for the TOPON_SCREEN slot.
     */
    public void showInterstitialScreen(final AdUtil.AdCallback callback) {
        mScreenCallback = callback;
        if (mInterstitialAdScreen != null && mInterstitialAdScreen.isAdReady()) {
            mInterstitialAdScreen.show((Activity) mContext);
        } else {
            JSBridge.mMainActivity.showGameLoading(false, "");
            loadInterstitialScreen(false, callback);
        }
    }

    /**
     * Drops any earlier banner view, then adds a new one at full window width. Its height is width
     * / 6.4, truncated; a width of 1080 gives 168. The container is made visible, but the banner
     * itself stays GONE with bannerLoaded false until showBanner finds it loaded.
     */
    public void loadBanner() {
        //禁止loadBanner重复添加
        csjBannerContainer.removeAllViews();
        //  创建广告对象
        mBannerView = new ATBannerView(mContext);
        int w = DensityUtil.getWindowWidth();
        int h = (int) (w / 6.4f);
        csjBannerContainer.setVisibility(View.VISIBLE);
        csjBannerContainer.addView(mBannerView, new FrameLayout.LayoutParams(w, h));
        //  设置广告位id
        mBannerView.setUnitId(AdConstant.getToponBannerId());
        //  设置广告监听
        mBannerView.setBannerAdListener(new ATBannerListener() {
            //  广告加载失败
            @Override
            public void onBannerFailed(AdError adError) {
                LogUtil.log("onBannerFailed");
            }

            //  广告加载完成
            @Override
            public void onBannerLoaded() {
                bannerLoaded = true;
            }

            //  广告被关闭
            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                LogUtil.log("onBannerClose");
            }

            //  广告展示
            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                LogUtil.log("onBannerShow");
            }

            //  广告被点击
            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                LogUtil.log("onBannerClicked");
            }

            //  广告自动刷新完成
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                LogUtil.log("onBannerAutoRefreshed");
            }

            //  广告自动刷新失败
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtil.log("onBannerAutoRefreshFail");
            }
        });
        mBannerView.loadAd();

        bannerLoaded = false;
        mBannerView.setVisibility(View.GONE);


    }

    /**
     * Does nothing before loadBanner or while the load is pending. It also makes the parent
     * visible, in case hiding had gone up to the container.
     */
    public void showBanner() {
        if (mBannerView == null) return;
        if (bannerLoaded) {
            mBannerView.setVisibility(View.VISIBLE);
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Cleans the current banner, then loadBanner replaces it with a fresh one, so each hide leaves
     * a new banner loading for the next show.
     */
    public void hideBanner() {
        if (mBannerView != null) {
            mBannerView.setVisibility(View.GONE);
            mBannerView.clean();
        }
        loadBanner();
    }

    ///////////信息流广告
    public void initNativeAd() {
        // 开发者 初始化 ATNative。
        atNatives = new ATNative(JSBridge.mMainActivity, AdConstant.getToponNativeId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtil.log("topon_load onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.log("topon_load onNativeAdLoadFail");

            }
        });



        // 通过 setLocalExtra 方法，传递本地广告的对象 Map。
        Map<String, Object> local_map = new HashMap<>();
        // 支持穿山甲
        local_map.put("tt_image_width", DensityUtil.getWindowWidth() - padding * 2);
        //  广告图片的高（必须设置）
        local_map.put("tt_image_height", adViewHeight);
        // 支持 Mintegral
        local_map.put("mintegral_auto_render_native_width", DensityUtil.getWindowWidth() - padding * 2);
        //  广告图片的高（必须设置）
        local_map.put("mintegral_auto_render_native_height", adViewHeight);
        atNatives.setLocalExtra(local_map);

        // One ATNativeAdView is kept and reused across calls.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(JSBridge.mMainActivity);
        }


        anyThinkNativeAdView.setPadding(padding, padding, padding, padding);
        anyThinkNativeAdView.setVisibility(View.GONE);
        // Full display width by adViewHeight plus top and bottom padding.
        nativeBannerContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(JSBridge.mMainActivity.getResources().getDisplayMetrics().widthPixels, adViewHeight + padding * 2));
    }

    /**
     * Re-adds the view if the close button removed it from its parent, then requests a new ad. The
     * request is skipped if initNativeAd has not run.
     */
    public void loadNativeAd() {
        if (anyThinkNativeAdView != null) {
            if (anyThinkNativeAdView.getParent() == null) {
                nativeBannerContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(JSBridge.mMainActivity.getResources().getDisplayMetrics().widthPixels, adViewHeight + padding * 2));
            }
        }
        if (atNatives != null) {
            atNatives.makeAdRequest();
        }
    }

    /**
     * Takes the cached native ad. When there is none, the container and the empty view are still
     * made visible and only "no cache" is logged.
     */
    public void showNativeAd(){
        NativeAd nativeAd = atNatives.getNativeAd();
        nativeBannerContainer.setVisibility(View.VISIBLE);
        anyThinkNativeAdView.setVisibility(View.VISIBLE);
        if (nativeAd != null) {
            LogUtil.log("xxl_topon", "showNativeAd");
            mNativeAd = nativeAd;
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                //  广告展示回调
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    LogUtil.log("xxl_topon", "native ad onAdImpressed:\n" + atAdInfo.toString());
                }

                //  广告被点击回调
                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    LogUtil.log("xxl_topon", "native ad onAdClicked:\n" + atAdInfo.toString());

                }

                //  广告开始播放视频
                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    LogUtil.log("xxl_topon", "native ad onAdVideoStart");
                }

                //  广告结束播放视频
                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    LogUtil.log("xxl_topon", "native ad onAdVideoEnd");
                }

                //  广告播放进度回调
                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    LogUtil.log("xxl_topon", "native ad onAdVideoProgress:" + i);
                }
            });
            // 这里是 关闭按钮的 设置
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    LogUtil.log("xxl_topon", "native ad onAdCloseButtonClick");
                    // Removing the view hides the ad; loadNativeAd puts the view back before the
                    // next request.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });
            // 开发者 渲染控件
            try {
                LogUtil.log("xxl_topon", "renderAdView");
                mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
            } catch (Exception e) {
                LogUtil.log("xxl_topon", "Exception" + e.getMessage());
            }
            anyThinkNativeAdView.setVisibility(View.VISIBLE);
            // 开发者 注册广告可点击控件。
            mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
        } else {
            LogUtil.log("xxl_topon", "no cache");
        }
    }

    /**
     * Hides the container and prefetches the next ad for the following showNativeAd.
     */
    public void hideNative() {
        nativeBannerContainer.setVisibility(View.GONE);
        loadNativeAd();
    }



}
