package com.yoloogames.gaming;

import android.util.Log;

/** Replacement for the GalnovioEvents analytics SDK: each event is logged under the tag "GalnovioEvents" with its arguments. */
public class GalnovioEvents {
    private static final String TAG = "GalnovioEvents";

    public static void onInterstitialAdImpression(String tag) {
        Log.i(TAG, "onInterstitialAdImpression " + tag);
    }

    public static void onFirstBonusSceneShown() {
        Log.i(TAG, "onFirstBonusSceneShown");
    }

    public static void enterGame() {
        Log.i(TAG, "enterGame");
    }

    public static void enterLaunchLoading() {
        Log.i(TAG, "enterLaunchLoading");
    }

    public static void onLevelFailed(int level) {
        Log.i(TAG, "onLevelFailed " + level);
    }

    public static void onLevelPassed(int level) {
        Log.i(TAG, "onLevelPassed " + level);
    }

    public static void onLevelStart(int level) {
        Log.i(TAG, "onLevelStart " + level);
    }

    public static void onEvent(String name) {
        Log.i(TAG, "onEvent " + name);
    }

    public static void onRewardedAdImpression(String data) {
        Log.i(TAG, "onRewardedAdImpression " + data);
    }

    public static void onRewardedAdReward(String data) {
        Log.i(TAG, "onRewardedAdReward " + data);
    }
}
