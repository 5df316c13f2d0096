package com.yoloogames.gaming.toolbox;

import android.util.Log;

/** Replacement for the RedEnvelopeEvents analytics SDK: each event is logged under the tag "RedEnvelopeEvents" with its arguments. */
public class RedEnvelopeEvents {
    private static final String TAG = "RedEnvelopeEvents";

    public static void bonusShown(String tag) {
        Log.i(TAG, "bonusShown " + tag);
    }

    public static void giveUpBonus(String tag) {
        Log.i(TAG, "giveUpBonus " + tag);
    }

    public static void onBubbleShown() {
        Log.i(TAG, "onBubbleShown");
    }

    public static void onBubbleClicked() {
        Log.i(TAG, "onBubbleClicked");
    }

    public static void onOpenPageClicked() {
        Log.i(TAG, "onOpenPageClicked");
    }

    public static void onDoublePageShown() {
        Log.i(TAG, "onDoublePageShown");
    }

    public static void onDoublePageClicked() {
        Log.i(TAG, "onDoublePageClicked");
    }

    public static void onPassedPageShown() {
        Log.i(TAG, "onPassedPageShown");
    }

    public static void onPassedPageClicked() {
        Log.i(TAG, "onPassedPageClicked");
    }
}
