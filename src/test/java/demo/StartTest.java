/*
 * Holds the helpers the other test classes import, start, idle and logs, and checks the start-up
 * screen: the splash shown at launch, the splash settings the game sends through JSBridge, and the
 * loading dialog. Work posted to the main looper runs only when idle() is called, so every check
 * follows an idle().
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnovio.queenmall.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs MainActivity through create, start and resume, then idles so whatever start-up posted
     * has run before a test continues.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task due on the main looper, including ones those tasks post, until none is
        // left; the TopOn classes report through it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under a tag: what the SDK replacements and stand-ins were given. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the message text, in logging order; the level and any throwable are
            // dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartsWithSplashAndAds() {
        MainActivity activity = start();
        assertSame(activity, JSBridge.mMainActivity);
        assertNotNull(activity.mAdUtil);
        // The splash is up right after start-up and stays until the game hides it.
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void splashFollowsTheGame() throws Exception {
        start();
        // 42 must show as "42%"; colours are passed as #RRGGBB strings and tips as a JSON array.
        JSBridge.loading(42);
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        JSBridge.setFontColor("#FF8800");
        JSBridge.bgColor("#000000");
        idle();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView percent = splash.findViewById(R.id.splash_percent);
        TextView tips = splash.findViewById(R.id.splash_tips);
        assertEquals("42%", percent.getText().toString());
        assertEquals("a\nb", tips.getText().toString());
        assertEquals(Color.parseColor("#FF8800"), tips.getCurrentTextColor());
        // "#000000" must end up as Color.BLACK on the root's ColorDrawable background.
        assertEquals(Color.BLACK, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());

        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.GONE, percent.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());

        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void loadingDialogShowsDefaultTextAndCloses() {
        MainActivity activity = start();
        // An empty text falls back to the default loading text checked below.
        activity.showGameLoading(false, "");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中，请稍后...", ((TextView) dialog.findViewById(R.id.loaderdialog_text)).getText().toString());
        // Closing takes effect at once: no idle is needed before the check.
        activity.closeGameLoadingDialog();
        assertFalse(dialog.isShowing());
    }
}
