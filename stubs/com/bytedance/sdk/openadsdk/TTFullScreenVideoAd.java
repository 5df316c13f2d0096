package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's full-screen video ad (ad service, not rebuilt): a type only. */
public interface TTFullScreenVideoAd {
}
