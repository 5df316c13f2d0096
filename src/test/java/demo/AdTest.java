/*
 * Robolectric tests of the ad flows the game reaches through JSBridge: banners, the native ad,
 * interstitials and rewarded videos. The TopOn classes these run against load and report through
 * tasks on the main looper, so each JSBridge call is followed by idle() before anything is
 * checked. Results are read back from views, dialogs and the messages logged under ConchJNI,
 * GalnovioEvents, Tracking and xxl_topon. The After hook restores SHOW_AD, static state that one
 * test switches off.
 */
package demo;

import static demo.StartTest.idle;
import static demo.StartTest.logs;
import static demo.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovio.queenmall.R;
import com.galnovio.queenmall.ad.AdUtil;
import com.galnovio.queenmall.util.DensityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @After
    public void showAdsAgain() {
        // SHOW_AD is static, so leaving it false would carry into whichever test runs next in the
        // same class loader.
        JSBridge.SHOW_AD = true;
    }

    @Test
    public void bannerShowsOnlyOnceLoadedAndHideReloads() {
        MainActivity activity = start();
        // show is queued behind init, before the banner has loaded: nothing shows yet
        JSBridge.initBUADBannerAd("");
        JSBridge.showBUADBannerAd("");
        idle();
        FrameLayout csj = activity.getCsjBanner();
        View banner = csj.getChildAt(0);
        // The banner view is already in the container but stays GONE until it has both loaded and
        // been asked to show.
        assertEquals(View.GONE, banner.getVisibility());

        // The GDT-named call shows this same banner in the csj container: the BUAD banner loaded
        // above is the one that turns visible.
        JSBridge.showGDTBannerAd("");
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        int width = DensityUtil.getWindowWidth();
        assertEquals(width, banner.getLayoutParams().width);
        // Full window width and a 6.4:1 shape: a 320-pixel-wide window gives a 50-pixel-high
        // banner.
        assertEquals((int) (width / 6.4f), banner.getLayoutParams().height);

        JSBridge.hideBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, activity.getNativeBanner().getVisibility());
        // Hiding replaces the banner with a newly loaded view rather than keeping the old child,
        // so the container still holds exactly one child.
        assertEquals(1, csj.getChildCount());
        View reloaded = csj.getChildAt(0);
        assertNotSame(banner, reloaded);
        JSBridge.showBUADBannerAd("");
        idle();
        // The replacement banner shows on the next call without another init.
        assertEquals(View.VISIBLE, reloaded.getVisibility());
    }

    @Test
    public void nativeAdRendersClosesAndComesBack() {
        MainActivity activity = start();
        JSBridge.initBUADBottomNativeAd("");
        idle();
        JSBridge.showBUADBottomNativeAd("");
        idle();
        FrameLayout container = activity.getNativeBanner();
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("广告", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        adView.findViewById(R.id.native_ad_cta).performClick();
        // The call-to-action is one of the click views NativeDemoRender registers, so clicking it
        // must reach the ad listener, which logs under xxl_topon.
        assertTrue(logs("xxl_topon").stream().anyMatch(m -> m.startsWith("native ad onAdClicked")));

        // the cached ad is handed out once: a second show finds none
        JSBridge.showBUADNativeAd("");
        idle();
        assertTrue(logs("xxl_topon").contains("no cache"));

        // The last child of the ad view acts as its close control: closing detaches the ad view
        // from its container.
        adView.getChildAt(adView.getChildCount() - 1).performClick();
        assertNull(adView.getParent());
        // loadNativeAd puts back the very same view, so one rendered view is reused across loads.
        activity.mAdUtil.loadNativeAd();
        assertSame(container, adView.getParent());
    }

    @Test
    public void interstitialsShowBehindTheLoadingDialogAndPreload() {
        start();
        JSBridge.showInterstitialAd("");
        // Runs only the first queued task, so the loading dialog can be seen before the
        // interstitial's load finishes and closes it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        // One impression for the int_pic unit, logged when the interstitial shows.
        assertEquals(Collections.singletonList("onInterstitialAdImpression int_pic"), logs("GalnovioEvents"));

        // showFullScreenVideoAd shows the interstitial from the int_iv unit, which logs the second
        // impression.
        JSBridge.showFullScreenVideoAd(1);
        idle();
        // the first interstitial preloaded after its close: the next one shows without a dialog
        JSBridge.showGDTInterstitialAd("");
        idle();
        // Shown dialogs are splash, then one loading dialog per first-time interstitial; the
        // latest still being the third means the preloaded one needed no new dialog.
        assertSame(ShadowDialog.getLatestDialog(), ShadowDialog.getShownDialogs().get(2));
        assertEquals(Arrays.asList("onInterstitialAdImpression int_pic", "onInterstitialAdImpression int_iv",
                "onInterstitialAdImpression int_pic"), logs("GalnovioEvents"));
    }

    @Test
    public void cachedAdsReportToTheLatestCaller() {
        MainActivity activity = start();
        JSBridge.showRewardVideo("");
        JSBridge.showInterstitialAd("");
        JSBridge.showFullScreenVideoAd(1);
        idle();
        // each ad was reloaded after its close; showing it now reports to this caller
        List<String> events = new ArrayList<>();
        // The proxy records each callback method name in call order, whatever methods the
        // interface declares.
        AdUtil.AdCallback latest = (AdUtil.AdCallback) Proxy.newProxyInstance(AdUtil.class.getClassLoader(),
                new Class<?>[]{AdUtil.AdCallback.class}, (proxy, method, args) -> events.add(method.getName()));
        activity.mAdUtil.showVideo(latest);
        activity.mAdUtil.showInterstitial(latest);
        activity.mAdUtil.showInterstitialScreen(latest);
        idle();
        // The video reports onPlay then onClose and each interstitial just onPlay, all to the
        // callback passed in now rather than to the first callers.
        assertEquals(Arrays.asList("onPlay", "onClose", "onPlay", "onPlay"), events);
    }

    @Test
    public void rewardedVideoPaysAndCallsBackTheGame() {
        start();
        JSBridge.showBUADRewardVideoAd("{\"where\":1}");
        idle();
        // With where set to 1, a successful video calls back the game under both callback names
        // with true.
        assertEquals(Arrays.asList("BridgeUtil.onShowRewardVideoAdCallback(true)",
                "BridgeUtil.onShowGDTRewardVideoAdCallback(true)"), logs("ConchJNI"));
        // The successful reward is also reported as a 1.0 CNY alipay payment with a 32-hex-digit
        // id.
        assertTrue(logs("Tracking").get(0).matches("setPayment [0-9a-f]{32} alipay CNY 1.0"));
    }

    @Test
    public void rewardedVideoFailsWithoutNetwork() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every TopOn load fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        JSBridge.showRewardVideo("");
        idle();
        // The loading dialog opened for the video must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("BridgeUtil.onShowRewardVideoAdCallback(false)",
                "BridgeUtil.onShowGDTRewardVideoAdCallback(false)"), logs("ConchJNI"));
    }

    @Test
    public void cachedRewardedVideoThatFailsToPlayReportsFalse() {
        MainActivity activity = start();
        JSBridge.showRewardVideo("");
        idle();
        // Clears the logs from the first showing, which also preloaded the next video.
        ShadowLog.clear();
        // Finishing the activity makes the cached video fail at show time, and that failure must
        // still reach the game as false.
        activity.finish();
        JSBridge.showRewardVideo("");
        idle();
        assertEquals(Arrays.asList("BridgeUtil.onShowRewardVideoAdCallback(false)",
                "BridgeUtil.onShowGDTRewardVideoAdCallback(false)"), logs("ConchJNI"));
    }

    @Test
    public void rewardedVideoWithAdsOffSucceedsAtOnce() {
        start();
        JSBridge.SHOW_AD = false;
        JSBridge.showRewardVideo("");
        // No idle: with ads off the success callback fires at once, and only under the GDT-named
        // callback.
        assertEquals(Collections.singletonList("BridgeUtil.onShowGDTRewardVideoAdCallback(true)"), logs("ConchJNI"));
    }
}
