package com.reyun.tracking.sdk;

import android.util.Log;

/** Replacement for Reyun's Tracking SDK: each report is logged under the tag "Tracking" with all its arguments. */
public class Tracking {
    /**
     * Reports are only logged here; Reyun's real SDK sends them to its servers.
     */
    private static final String TAG = "Tracking";

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        Log.i(TAG, "setPayment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount);
    }

    public static void setEvent(String eventName) {
        Log.i(TAG, "setEvent " + eventName);
    }
}
