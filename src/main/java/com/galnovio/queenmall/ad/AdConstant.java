/*
 * Holds the ad unit ids used by the ad code and small getters over them. AdUtil reads the reward
 * video, interstitial, banner and native ids through the getters, and reads TOPON_SCREEN directly.
 * getCsjStart picks one of two start ids from the group read from JSBridge.GROUP_ID.
 */
package com.galnovio.queenmall.ad;

import demo.JSBridge;

public class AdConstant {
    public static final String TOPON_APP_ID = "YOUR_TOPON_APP_ID";
    public static final String TOPON_APP_KEY = "YOUR_TOPON_APP_KEY";
    // topon 激励广告
    public static String TOPON_REWARD_VIDEO_ID_TOUTIAO = "";


    // topon 插屏广告
    public final static String TOPON_INTERSTITIAL_AD_ID = "b5f69a265c23ab";


    // topon 开屏广告
    public final static String TOPON_OPENSCREEN = "b5f69a28b8d1b3";

    // topon 横幅广告
    public final static String TOPON_BANNER_ID_TOUTIAO = "b5f69a284772fb";

    /**
     * Unit for AdUtil's second interstitial slot (loadInterstitialScreen), read directly with no
     * getter.
     */
    public static final String TOPON_SCREEN = "b5f69a274da1e0";

    // topon 原生广告
    public static String TOPON_NATIVE_ID_TOUTIAO = "";

    //获取穿山甲广告
    public final static String CSJ_START_B = "887345704";
    public final static String CSJ_START = "887345704";

    /**
     * Maps JSBridge.GROUP_ID to a group: a value of 1 gives group 0, and any other value,
     * including 0 or a negative one, gives group 1.
     */
    private static int getGroup() {
        long groupId = JSBridge.GROUP_ID;
        int group = 0;
        if (groupId == 1) {
            group = 0;
        } else {
            group = 1;
        }
        return group;
    }

    /**
     * Group 0, meaning GROUP_ID is 1, gets CSJ_START_B; every other group gets CSJ_START.
     */
    public static String getCsjStart() {
        int group = getGroup();
        if (group == 0) {
            return CSJ_START_B;
        }
        return CSJ_START;
    }

    public static String getToponInterstitialAdId() {
        return TOPON_INTERSTITIAL_AD_ID;
    }

    public static String getToponBannerId() {
        return TOPON_BANNER_ID_TOUTIAO;
    }

    /**
     * Returned as a literal rather than from a field, unlike the interstitial and banner getters.
     */
    public static String getVideoId() {
        return "b5f69a259eb3c7";
    }

    public static String getToponNativeId() {
        return "b5f69a27d8f7dc";
    }

}
