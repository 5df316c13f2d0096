/*
 * Tests the reporting paths: the open id and its login report, payment reports whose counting is
 * switched on and off by the game, buried-point events routed by name, and banner download states
 * that end up in Umeng's own database. Reports are read back from the messages logged under
 * Tracking, GalnovioEvents and RedEnvelopeEvents, and from Umeng's ua.db.
 */
package demo;

import static demo.StartTest.idle;
import static demo.StartTest.logs;
import static demo.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.galnovio.queenmall.ad.BannerDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void openIdIsStableAndReportedAsLogin() {
        MainActivity activity = start();
        String id = JSBridge.getOpenId();
        // The open id is never empty, stays the same across calls and matches JSBridge.DEVICE_ID.
        assertFalse(id.isEmpty());
        assertEquals(id, JSBridge.getOpenId());
        assertEquals(id, JSBridge.DEVICE_ID);
        // The login report is the first Tracking message and carries the same id.
        assertEquals("setLoginSuccessBusiness " + id, logs("Tracking").get(0));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // As soon as the platform gives an ANDROID_ID, it replaces the saved fallback id.
        assertEquals("a1b2c3", JSBridge.getOpenId());
    }

    @Test
    public void paymentsAreReportedAndCountedOnlyWhenSwitchedOn() {
        MainActivity activity = start();
        // Both flows share one check: rewarded payments go out as alipay and count in video_time,
        // native ones as weixinpay and count in native_time.
        checkPayments(activity, JSBridge::setPayStatistic, JSBridge::setTrackingPay, "alipay", "video_time");
        checkPayments(activity, JSBridge::setNativePayStatistic, JSBridge::setNativeTrackingPay, "weixinpay", "native_time");
    }

    private void checkPayments(MainActivity activity, Consumer<String> statistic, Runnable pay, String payType, String counter) {
        // Clears the logs so the message indexes below count only this round.
        ShadowLog.clear();
        SharedPreferences sp = activity.getSharedPreferences("shp_info", Context.MODE_PRIVATE);
        // Switches counting on with isReward 1 and num 2 before any payment.
        statistic.accept("{\"isReward\":1,\"num\":2}");
        idle();
        pay.run();
        pay.run();
        assertFalse(logs("Tracking").contains("setEvent event_1"));
        pay.run();
        // The third payment is followed by event_1 as the fourth Tracking message, and the counter
        // then stands at 4.
        assertEquals("setEvent event_1", logs("Tracking").get(3));
        assertEquals(4, sp.getInt(counter, 0));

        // isReward 0 switches counting off: the next payment is still reported but leaves the
        // counter at 4.
        statistic.accept("{\"isReward\":0}");
        idle();
        pay.run();
        assertEquals(4, sp.getInt(counter, 0));
        List<String> tracking = logs("Tracking");
        // Four payments and one event_1; every other message must be a 1.0 CNY payment of this pay
        // type with a 32-hex-digit id.
        assertEquals(5, tracking.size());
        tracking.remove("setEvent event_1");
        for (String report : tracking) {
            assertTrue(report, report.matches("setPayment [0-9a-f]{32} " + payType + " CNY 1.0"));
        }
    }

    @Test
    public void buriedPointsReachTheirSdk() {
        start();
        JSBridge.allBuriedPointEvent("{\"name\":\"onLevelPassed\",\"level\":3}");
        JSBridge.allBuriedPointEvent("{\"name\":\"bonusShown\"}");
        JSBridge.allBuriedPointEvent("{\"name\":\"unknown\"}");
        JSBridge.allBuriedPointEvent("not json");
        JSBridge.onEvent("{}");
        JSBridge.onRewardedAdImpression("imp");
        JSBridge.onRewardedAdReward("rew");
        // Known names go to GalnovioEvents or, for bonusShown with an ad_ prefix, to
        // RedEnvelopeEvents; the unknown name and the non-JSON string log nothing, and onEvent
        // with no name logs "default".
        assertEquals(Arrays.asList("onLevelPassed 3", "onEvent default", "onRewardedAdImpression imp",
                "onRewardedAdReward rew"), logs("GalnovioEvents"));
        assertEquals(Collections.singletonList("bonusShown ad_bonusShown"), logs("RedEnvelopeEvents"));
    }

    /**
     * Umeng keeps the first application it was started with, for the life of its class loader: the
     * extra instrumented package gives this test a sandbox (class loader) of its own.
     */
    @Test
    @Config(instrumentedPackages = "com.galnovio.queenmall.ad")
    public void downloadStatesReachUmeng() {
        // Builds the activity directly instead of through start(), inside this test's own sandbox.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TTAppDownloadListener listener = new BannerDownloadListener();
        listener.onIdle();
        listener.onDownloadActive(100, 10, "a.apk", "a");
        listener.onDownloadPaused(100, 10, "a.apk", "a");
        listener.onDownloadFailed(100, 10, "a.apk", "a");
        listener.onDownloadFinished(100, "a.apk", "a");
        listener.onInstalled("a.apk", "a");
        controller.pause();
        idle();
        // Umeng stores the events on its own threads
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }

        List<String> events = new ArrayList<>();
        // Reads Umeng's ua.db directly: the __et table keeps each event by name in the __e column.
        String db = controller.get().getDatabasePath("ua.db").getPath();
        try (SQLiteDatabase ua = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = ua.rawQuery("select __e from __et where __e like 'banner%'", null)) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
        }
        // onIdle and onDownloadPaused record nothing; the other four states each leave one
        // banner_csj event, in the order they were raised.
        assertEquals(Arrays.asList("banner_csj_download_active", "banner_csj_download_fail",
                "banner_csj_download_finish", "banner_csj_download_install"), events);
    }
}
