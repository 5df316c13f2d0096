/*
 * Counts the progress of an ad app download as Umeng analytics events, one event id per stage:
 * active, failed, finished and installed. Idle and paused are ignored.
 */
package com.galnovio.queenmall.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.umeng.analytics.MobclickAgent;

import demo.JSBridge;

/**
 * Byte counts, file names and app names are not sent; only the event id is sent, with
 * JSBridge.mMainActivity as context, which must be set before any callback arrives.
 */
public class BannerDownloadListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        MobclickAgent.onEvent(JSBridge.mMainActivity,"banner_csj_download_active");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        MobclickAgent.onEvent(JSBridge.mMainActivity,"banner_csj_download_fail");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        MobclickAgent.onEvent(JSBridge.mMainActivity,"banner_csj_download_finish");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        MobclickAgent.onEvent(JSBridge.mMainActivity,"banner_csj_download_install");
    }
}
