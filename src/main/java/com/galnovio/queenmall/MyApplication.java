/*
 * Starts the app: keeps the Application in a static field that DensityUtil and other code read,
 * then pre-initialises and initialises Umeng and starts TopOn with the app id and key from
 * AdConstant.
 */
package com.galnovio.queenmall;

import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.galnovio.queenmall.ad.AdConstant;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    public static MyApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // 友盟：appkey 和渠道取自 AndroidManifest 的 UMENG_APPKEY、UMENG_CHANNEL
        UMConfigure.preInit(this, null, null);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        ATSDK.init(this, AdConstant.TOPON_APP_ID, AdConstant.TOPON_APP_KEY);
    }
}
