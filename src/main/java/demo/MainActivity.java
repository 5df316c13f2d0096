/*
 * Hosts the game: onCreate registers itself with JSBridge, builds the AdUtil over the ad and
 * splash containers, and shows the SplashDialog held in a static field so later calls can update
 * and dismiss it. It also hands out the three banner containers, keeps at most one loading dialog
 * by closing the old one before building a new one, and starts WeChat sign-in.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.galnovio.queenmall.R;
import com.galnovio.queenmall.ad.AdUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 启动页：游戏的宿主 Activity
 */
public class MainActivity extends Activity {
    public static SplashDialog mSplashDialog;
    public AdUtil mAdUtil;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdUtil's field initialisers and constructor read JSBridge.mMainActivity and its containers.
        JSBridge.mMainActivity = this;
        // The layout has to be set before AdUtil is built, because findViewById returns null for
        // every container until then.
        setContentView(R.layout.activity_main);
        mAdUtil = new AdUtil(findViewById(R.id.ad_container), this, findViewById(R.id.splash_container));
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }

    public FrameLayout getNativeBanner() {
        return findViewById(R.id.native_banner);
    }

    public FrameLayout getCsjBanner() {
        return findViewById(R.id.csj_banner);
    }

    public FrameLayout getYlhNativeBanner() {
        return findViewById(R.id.ylh_native_banner);
    }

    public void showGameLoading(boolean cancelable, String text) {
        // Closing first means a second call never leaves an earlier dialog on screen without a
        // reference to close it.
        closeGameLoadingDialog();
        mLoadingDialog = new LoadingDialog(this).builder().setCancelable(cancelable).setDialogText(text);
        mLoadingDialog.show();
    }

    public void closeGameLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeDialog();
        }
    }

    /**
     * 微信授权登录
     */
    public void getAccessToken() {
        // Registers the app id before sending; the request asks for the snsapi_userinfo scope and
        // carries the state "wechat_login", which WeChat returns with its response.
        IWXAPI api = WXAPIFactory.createWXAPI(this, JSBridge.getWxAppId(), true);
        api.registerApp(JSBridge.getWxAppId());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
