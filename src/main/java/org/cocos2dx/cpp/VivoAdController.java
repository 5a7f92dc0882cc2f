package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.gs.mad.GsAdResult;
import com.gs.mad.AdIds;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.nativead.VivoNativeAd;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.AdListener;

import java.util.List;

public final class VivoAdController {
    final AdIds bannerIds = new AdIds();
    final AdIds interstitialIds = new AdIds();
    final AdIds videoIds = new AdIds();
    int adLevel;
    int adPolicy;
    VivoBannerAd bannerAd;
    View bannerContainer;
    private VivoInterstitialAd interstitialAd;
    private Dialog nativeDialog;

    public void showBanner(Activity activity, ViewGroup container, String config, String defaultId, AdResultCallback callback) {
        new VivoAdController$7(this, Looper.getMainLooper(), callback, defaultId, activity, container).obtainMessage(0, config).sendToTarget();
    }

    public void showInterstitial(Activity activity, String config, String defaultId, AdResultCallback callback) {
        new VivoAdController$8(this, Looper.getMainLooper(), callback, defaultId, activity).obtainMessage(0, config).sendToTarget();
    }

    public void showVideo(Activity activity, String config, String defaultId, AdResultCallback callback) {
        new VivoAdController$9(this, Looper.getMainLooper(), callback, defaultId, activity).obtainMessage(0, config).sendToTarget();
    }

    public void destroyBanner() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        if (this.bannerContainer != null && this.bannerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.bannerContainer.getParent()).removeView(this.bannerContainer);
        }
        this.bannerContainer = null;
    }

    public void destroyInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        if (this.nativeDialog != null) {
            this.nativeDialog.dismiss();
            this.nativeDialog = null;
        }
    }

    void loadVivoBanner(Activity activity, String adId, boolean initialVisible, ViewGroup container, String bgColor, AdResultCallback callback, int timeInterval) {
        this.destroyBanner();
        container.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bgColor)) {
            container.setBackgroundColor(Color.parseColor(bgColor));
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(adId);
        if (timeInterval > 0) {
            builder.setRefreshIntervalSeconds(timeInterval);
        }
        this.bannerAd = new VivoBannerAd(activity, builder.build(),
                new VivoAdController$14(this, callback, activity, initialVisible, false, false, adId, container));
        this.bannerContainer = this.bannerAd.getAdView();
        if (this.bannerContainer != null) {
            container.addView(this.bannerContainer);
        }
    }

    void loadVivoInterstitial(Activity activity, String adId, boolean intervalRandom, boolean interval, String bgColor, AdResultCallback callback, int timeInterval) {
        this.interstitialAd = new VivoInterstitialAd(activity, adId, new InterstitialListener(callback));
    }

    void loadNativeAd(Activity activity, String adId, boolean intervalRandom, boolean interval, boolean enableClose, boolean autoShow, AdResultCallback callback) {
        new VivoNativeAd(activity, adId, new NativeListener(activity, adId, enableClose, autoShow, callback));
    }

    void loadFallbackAd(Activity activity, AdResultCallback callback, String extra) {
        this.showCachedAd(activity, callback, true);
    }

    private void showCachedAd(Activity activity, AdResultCallback callback, boolean closable) {
        NativeAdCache cache = NativeAdCache.obtain();
        if (cache == null) {
            report(callback, GsAdResult.NO_AD);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(cache.title);
        if (closable) {
            builder.setNegativeButton("Close", null);
        }
        this.nativeDialog = builder.setOnDismissListener(dialog -> report(callback, GsAdResult.CLOSED)).show();
        cache.shown = true;
        report(callback, GsAdResult.SHOWN);
    }

    static void report(AdResultCallback callback, GsAdResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private final class InterstitialListener implements AdListener {
        private final AdResultCallback callback;

        InterstitialListener(AdResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdReady() {
            VivoAdController.this.interstitialAd.showAd();
            report(this.callback, GsAdResult.SHOWN);
        }

        @Override
        public void onAdFailed(String error) {
            report(this.callback, GsAdResult.NO_AD);
        }

        @Override
        public void onAdClosed() {
            report(this.callback, GsAdResult.CLOSED);
        }
    }

    private final class NativeListener implements NativeAdListener {
        private final Activity activity;
        private final String adId;
        private final boolean enableClose;
        private final boolean autoShow;
        private final AdResultCallback callback;

        NativeListener(Activity activity, String adId, boolean enableClose, boolean autoShow, AdResultCallback callback) {
            this.activity = activity;
            this.adId = adId;
            this.enableClose = enableClose;
            this.autoShow = autoShow;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(List<NativeResponse> responses) {
            for (NativeResponse response : responses) {
                NativeAdCache.store(this.adId, response);
            }
            if (this.autoShow) {
                showCachedAd(this.activity, this.callback, this.enableClose);
            } else {
                report(this.callback, GsAdResult.LOADED);
            }
        }

        @Override
        public void onAdFailed(String error) {
            report(this.callback, GsAdResult.NO_AD);
        }
    }
}
