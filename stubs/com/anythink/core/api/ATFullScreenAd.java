package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in base of TopOn's full-screen ads (ad service, not rebuilt): ready from a successful load
 * until show; show reports on the main looper, and fails on a finishing activity.
 */
public abstract class ATFullScreenAd {
    private final Context context;
    private final String unitId;
    private boolean ready;

    protected ATFullScreenAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        ATSDK.load(context, () -> {
            ready = true;
            onLoaded();
        }, this::onLoadFailed);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ATAdInfo info = new ATAdInfo(unitId);
        if (activity.isFinishing()) {
            ATSDK.post(() -> onShowFailed(new AdError("activity is finishing"), info));
            return;
        }
        ready = false;
        ATSDK.post(() -> onShown(info));
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** Reports a whole showing, from its start to its close. */
    protected abstract void onShown(ATAdInfo info);

    protected abstract void onShowFailed(AdError error, ATAdInfo info);
}
