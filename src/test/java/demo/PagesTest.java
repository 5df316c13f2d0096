/*
 * Checks the pages and device services JSBridge opens: the two agreement pages with their titles
 * and texts, a toast, WeChat sign-in, and the version and channel read from the manifest. The
 * pages are started from the captured intents, so the checks cover what FragmentsActivity makes of
 * the Title extra.
 */
package demo;

import static demo.StartTest.idle;
import static demo.StartTest.logs;
import static demo.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galnovio.queenmall.R;
import com.galnovio.queenmall.activity.FragmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void agreementsAndToastShow() {
        MainActivity activity = start();
        JSBridge.showUserContract();
        JSBridge.showUserPrivacy();
        JSBridge.showToast("你好");
        idle();
        // getNextStartedActivity hands back the latest start first, so the privacy page, opened
        // second, is checked first.
        checkPage(shadowOf(activity).getNextStartedActivity(), "隐私协议", R.string.user_privacy_text);
        checkPage(shadowOf(activity).getNextStartedActivity(), "用户协议", R.string.user_contract_text);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    private void checkPage(Intent intent, String title, int text) {
        // Builds the page from the captured intent so its Title extra alone decides the title and
        // body checked below.
        FragmentsActivity page = Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.fragments_title)).getText().toString());
        assertEquals(page.getString(text), ((TextView) page.findViewById(R.id.fragments_text)).getText().toString());
    }

    @Test
    public void weChatSignInReachesTheSdkWithTheAppId() {
        start();
        JSBridge.authorizeWeChat();
        // The first message the WeChat SDK logs names the app id it was created with.
        assertTrue(logs("MicroMsg.SDK.WXApiImplV10").get(0).contains("appId = " + JSBridge.getWxAppId()));
        // WeChat is not installed here, so the SDK refuses the request
        assertTrue(logs("MicroMsg.SDK.WXApiImplV10").contains("sendReq failed for wechat app signature check failed"));
    }

    @Test
    public void appInfoComesFromTheManifest() {
        start();
        // The expected version name and channel are the values set in this build's manifest.
        assertEquals("112", JSBridge.getAppVersion());
        assertEquals(29, JSBridge.getChannel());
    }
}
