/*
 * Turns a JSON ad config into a vivo SDK banner, interstitial or native ad load and reports each
 * outcome as a GsAdResult. Each public show method posts the config string to a new Handler on the
 * main looper, so parsing and view work run on the UI thread whatever thread makes the call. The
 * handler reads its settings from the JSON, rebuilds the matching AdIds list when the id string
 * has changed, picks the next id and chooses a load path by that id's type. The controller holds
 * one banner and one interstitial or native dialog at a time, and tears down the old one before it
 * loads the next.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VivoAdController {
    /**
     * There is one id rotation per request kind. Each keeps its position across calls, so repeated
     * requests cycle through the configured ids.
     */
    final AdIds bannerIds = new AdIds();
    final AdIds interstitialIds = new AdIds();
    final AdIds videoIds = new AdIds();
    /**
     * Every handled request overwrites these from the config, whatever the outcome.
     */
    int adLevel;
    int adPolicy;
    /**
     * Both are null when no banner is loaded; destroyBanner resets them together.
     */
    VivoBannerAd bannerAd;
    View bannerContainer;
    /**
     * destroyInterstitial clears both of these fields, so an interstitial and a native dialog
     * never outlive the next interstitial or video request.
     */
    private VivoInterstitialAd interstitialAd;
    private Dialog nativeDialog;

    /**
     * A null config makes the handler report NO_CONFIG. The callback always runs on the main
     * thread, either from the handler or from the SDK listeners.
     */
    public void showBanner(Activity activity, ViewGroup container, String config, String defaultId, AdResultCallback callback) {
        // obtainMessage puts the config in msg.obj, which the handler parses; the what value of 0
        // is never inspected.
        new BannerHandler(this, Looper.getMainLooper(), callback, defaultId, activity, container).obtainMessage(0, config).sendToTarget();
    }

    public void showInterstitial(Activity activity, String config, String defaultId, AdResultCallback callback) {
        new InterstitialHandler(this, Looper.getMainLooper(), callback, defaultId, activity).obtainMessage(0, config).sendToTarget();
    }

    public void showVideo(Activity activity, String config, String defaultId, AdResultCallback callback) {
        new VideoHandler(this, Looper.getMainLooper(), callback, defaultId, activity).obtainMessage(0, config).sendToTarget();
    }

    /**
     * Calling this with nothing loaded only sets bannerContainer to null, so repeated calls are
     * harmless.
     */
    public void destroyBanner() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        // Detaching the view takes the old banner off the screen, because destroying the SDK ad
        // does not remove its view from the container.
        if (this.bannerContainer != null && this.bannerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.bannerContainer.getParent()).removeView(this.bannerContainer);
        }
        this.bannerContainer = null;
    }

    /**
     * If a native dialog is showing, dismissing it fires its dismiss listener, so the request that
     * opened it receives CLOSED.
     */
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

    /**
     * Replaces any current banner with a new one for adId. The container is hidden here and made
     * visible by BannerListener.onAdReady only when initialVisible is true, so a banner that fails
     * to load never shows an empty strip.
     */
    void loadVivoBanner(Activity activity, String adId, boolean initialVisible, ViewGroup container, String bgColor, AdResultCallback callback, int timeInterval) {
        this.destroyBanner();
        container.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bgColor)) {
            // Color.parseColor throws IllegalArgumentException on an unknown value such as "red1".
            // Inside a handler, that exception surfaces as NO_CONFIG.
            container.setBackgroundColor(Color.parseColor(bgColor));
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(adId);
        // A zero or negative interval leaves the builder's own refresh setting untouched.
        if (timeInterval > 0) {
            builder.setRefreshIntervalSeconds(timeInterval);
        }
        this.bannerAd = new VivoBannerAd(activity, builder.build(),
                new BannerListener(this, callback, activity, initialVisible, false, false, adId, container));
        // When getAdView returns null, nothing is added to the container, but bannerAd stays set
        // until destroyBanner runs.
        this.bannerContainer = this.bannerAd.getAdView();
        if (this.bannerContainer != null) {
            container.addView(this.bannerContainer);
        }
    }

    /**
     * Creates the interstitial with a listener that shows it from onAdReady. That callback reads
     * the interstitialAd field, so it relies on this assignment having completed.
     */
    void loadVivoInterstitial(Activity activity, String adId, boolean intervalRandom, boolean interval, String bgColor, AdResultCallback callback, int timeInterval) {
        this.interstitialAd = new VivoInterstitialAd(activity, adId, new InterstitialListener(callback));
    }

    void loadNativeAd(Activity activity, String adId, boolean intervalRandom, boolean interval, boolean enableClose, boolean autoShow, AdResultCallback callback) {
        // The VivoNativeAd itself is not stored. Its outcome flows only through NativeListener,
        // which caches each response and then either shows one or reports LOADED.
        new VivoNativeAd(activity, adId, new NativeListener(activity, adId, enableClose, autoShow, callback));
    }

    /**
     * Always builds the dialog with a Close button, because closable is passed as true.
     */
    void loadFallbackAd(Activity activity, AdResultCallback callback, String extra) {
        this.showCachedAd(activity, callback, true);
    }

    /**
     * Takes one entry from NativeAdCache and shows its title in an AlertDialog. NO_AD is reported
     * when obtain returns null. Otherwise SHOWN is reported right after the dialog opens, and
     * CLOSED follows later, however the dialog is dismissed.
     */
    private void showCachedAd(Activity activity, AdResultCallback callback, boolean closable) {
        NativeAdCache cache = NativeAdCache.obtain();
        if (cache == null) {
            report(callback, GsAdResult.NO_AD);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(cache.title);
        if (closable) {
            // A button with a null click listener still dismisses the dialog, and that dismissal
            // triggers the CLOSED report.
            builder.setNegativeButton("Close", null);
        }
        // The dismiss listener is attached before show, so a dismissal by destroyInterstitial also
        // reports CLOSED.
        this.nativeDialog = builder.setOnDismissListener(dialog -> report(callback, GsAdResult.CLOSED)).show();
        cache.shown = true;
        report(callback, GsAdResult.SHOWN);
    }

    /**
     * Every listener delivers results through this method, so callers may pass a null callback
     * without checks.
     */
    static void report(AdResultCallback callback, GsAdResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Maps interstitial SDK events to results: ready shows the ad and reports SHOWN, a failure
     * reports NO_AD, and a close reports CLOSED.
     */
    private final class InterstitialListener implements AdListener {
        private final AdResultCallback callback;

        InterstitialListener(AdResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdReady() {
            // SHOWN is reported as soon as showAd returns, not on any later display event from the
            // SDK.
            VivoAdController.this.interstitialAd.showAd();
            report(this.callback, GsAdResult.SHOWN);
        }

        @Override
        public void onAdFailed(String error) {
            // The error text is dropped; the caller only learns NO_AD.
            report(this.callback, GsAdResult.NO_AD);
        }

        @Override
        public void onAdClosed() {
            report(this.callback, GsAdResult.CLOSED);
        }
    }

    /**
     * Carries the request's options into the native load callbacks. enableClose decides whether
     * the dialog has a Close button, and autoShow decides whether the ad is shown at once.
     */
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
            // Every response is cached under adId. An empty list caches nothing, and the autoShow
            // path then reports NO_AD only if the cache has nothing left from earlier loads.
            for (NativeResponse response : responses) {
                NativeAdCache.store(this.adId, response);
            }
            if (this.autoShow) {
                showCachedAd(this.activity, this.callback, this.enableClose);
            } else {
                // Without autoShow, the responses stay cached for a later fallback request to
                // show.
                report(this.callback, GsAdResult.LOADED);
            }
        }

        @Override
        public void onAdFailed(String error) {
            report(this.callback, GsAdResult.NO_AD);
        }
    }

    /**
     * Parses a banner config and loads the next banner id. It reports NO_CONFIG for a null,
     * unparseable or id-less config, and DISABLED when scenes are off or no id could be picked.
     * Any exception in the body also becomes NO_CONFIG.
     */
    static final class BannerHandler extends Handler {
        final VivoAdController controller;
        final AdResultCallback callback;
        final String defaultId;
        final Activity activity;
        final ViewGroup container;

        BannerHandler(VivoAdController controller, Looper looper, AdResultCallback callback, String defaultId, Activity activity, ViewGroup container) {
            super(looper);
            this.controller = controller;
            this.callback = callback;
            this.defaultId = defaultId;
            this.activity = activity;
            this.container = container;
        }

        /**
         * Runs on the main looper, so it may touch the container and the activity's views
         * directly.
         */
        @Override
        public final void handleMessage(Message msg) {
            try {
                if (msg.obj == null) {
                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }

                } else {
                    // The JSONObject constructor throws JSONException on malformed text, and the
                    // outer catch turns that into NO_CONFIG.
                    JSONObject formatJson = new JSONObject(msg.obj.toString());
                    // optInt returns 0 when the key is missing or not numeric, so a config without
                    // this key is treated as switched off below.
                    int scenesOpen = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int interval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int level = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int policy = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int enableClose = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    // autoShow defaults to 1 when its key is absent, while the other integer flags
                    // default to 0.
                    int autoShow = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 1);
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    // With the default of 0, loadVivoBanner leaves the refresh interval unset.
                    int timeInterval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    String bgColor = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), "");
                    // These are stored before any id check, so even a DISABLED or NO_CONFIG
                    // outcome updates them.
                    this.controller.adLevel = level;
                    this.controller.adPolicy = policy;
                    String bannerId = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    // An empty or missing configured id falls back to the defaultId given to
                    // showBanner.
                    if (TextUtils.isEmpty(bannerId)) {
                        bannerId = this.defaultId;
                    }

                    if (!TextUtils.isEmpty(bannerId)) {
                        // rebuild the id list only when the configured ids changed
                        if (TextUtils.isEmpty(this.controller.bannerIds.ids) || !this.controller.bannerIds.ids.equals(bannerId)) {
                            List<AdIds.AdId> adIds = new ArrayList<>();
                            // Each entry must split into an id part and an integer type part. A
                            // missing type part throws ArrayIndexOutOfBoundsException and a
                            // non-numeric one throws NumberFormatException; both are reported as
                            // NO_CONFIG, and the old list and ids string are kept.
                            String[] idsList = bannerId.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                            if (idsList != null && idsList.length > 0) {
                                for (String entry : idsList) {
                                    String[] parts = entry.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                                    adIds.add(new AdIds.AdId(parts[0], Integer.parseInt(parts[1])));
                                }

                                if (adIds.size() > 0) {
                                    // The raw string is stored with the list, so a later request
                                    // carrying the same string keeps the current rotation
                                    // position.
                                    this.controller.bannerIds.ids = bannerId;
                                    this.controller.bannerIds.setIds(adIds);
                                }
                            }
                        }

                        // pick advances the rotation even when the request is then rejected, so a
                        // disabled request still moves on to the next id.
                        AdIds.AdId picked = this.controller.bannerIds.pick();
                        if (scenesOpen == 0 || picked == null) {
                            if (this.callback != null) {
                                this.callback.onResult(GsAdResult.DISABLED);
                            }

                            return;
                        }

                        // The old banner is removed before either branch builds a new one.
                        this.controller.destroyBanner();
                        // Types are matched by AdIdType ordinal: CUSTOM_BANNER is 4 and BANNER is
                        // 3. Any other type loads nothing and reports no result.
                        if (picked.type == AdIds.AdIdType.CUSTOM_BANNER.ordinal()) {
                            // interval == 1 decides whether the container is made visible once the
                            // banner is ready.
                            this.controller.loadVivoBanner(this.activity, picked.id, interval == 1, this.container, bgColor, this.callback, timeInterval);
                        } else if (picked.type == AdIds.AdIdType.BANNER.ordinal()) {
                            this.controller.destroyBanner();
                            this.container.setVisibility(View.GONE);
                            // Same steps as loadVivoBanner, but with a fixed 120-second refresh,
                            // no background color, and the close and autoShow flags passed on to
                            // the listener.
                            BannerAdParams.Builder builder = new BannerAdParams.Builder(picked.id);
                            builder.setRefreshIntervalSeconds(120);
                            this.controller.bannerAd = new VivoBannerAd(this.activity, builder.build(),
                                    new BannerListener(this.controller, this.callback, this.activity, interval == 1, enableClose == 1, autoShow == 1, picked.id, this.container));
                            // As in loadVivoBanner, a null view leaves the container empty while
                            // bannerAd stays set.
                            this.controller.bannerContainer = this.controller.bannerAd.getAdView();
                            if (this.controller.bannerContainer != null) {
                                this.container.addView(this.controller.bannerContainer);
                            }
                        }
                    } else if (this.callback != null) {
                        // Reached when both the configured id and the default id are empty.
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }
                }

            } catch (Throwable e) {
                // Any Throwable, including parse, index and color errors, ends as NO_CONFIG.
                report(this.callback, GsAdResult.NO_CONFIG);
            }
        }
    }

    /**
     * Applies the same parsing, fallback to defaultId and id rotation as BannerHandler, but over
     * interstitialIds. The picked type selects an interstitial, a native ad, or a dialog built
     * from cached native ads.
     */
    static final class InterstitialHandler extends Handler {
        final VivoAdController controller;
        final AdResultCallback callback;
        final String defaultId;
        final Activity activity;

        InterstitialHandler(VivoAdController controller, Looper looper, AdResultCallback callback, String defaultId, Activity activity) {
            super(looper);
            this.controller = controller;
            this.callback = callback;
            this.defaultId = defaultId;
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                if (msg.obj == null) {
                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }

                } else {
                    JSONObject formatJson = new JSONObject(msg.obj.toString());
                    int scenesOpen = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int interval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int intervalRandom = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int level = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int policy = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int enableClose = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int autoShow = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 1);
                    String interstitialId = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    int timeInterval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    String bgColor = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), "");
                    // An empty or missing configured id falls back to the defaultId given to
                    // showInterstitial.
                    if (TextUtils.isEmpty(interstitialId)) {
                        interstitialId = this.defaultId;
                    }

                    this.controller.adLevel = level;
                    this.controller.adPolicy = policy;
                    if (!TextUtils.isEmpty(interstitialId)) {
                        // rebuild the id list only when the configured ids changed
                        if (TextUtils.isEmpty(this.controller.interstitialIds.ids) || !this.controller.interstitialIds.ids.equals(interstitialId)) {
                            List<AdIds.AdId> adIds = new ArrayList<>();
                            String[] idsList = interstitialId.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                            if (idsList != null && idsList.length > 0) {
                                for (String entry : idsList) {
                                    String[] parts = entry.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                                    // A malformed entry throws here and ends as NO_CONFIG, leaving
                                    // the previous list and its position intact.
                                    adIds.add(new AdIds.AdId(parts[0], Integer.parseInt(parts[1])));
                                }

                                if (adIds.size() > 0) {
                                    this.controller.interstitialIds.ids = interstitialId;
                                    this.controller.interstitialIds.setIds(adIds);
                                }
                            }
                        }

                        // The rotation advances before the scenes check, so a disabled request
                        // still consumes an id.
                        AdIds.AdId picked = this.controller.interstitialIds.pick();
                        if (scenesOpen == 0 || picked == null) {
                            if (this.callback != null) {
                                this.callback.onResult(GsAdResult.DISABLED);
                            }

                            return;
                        }

                        // Clears any earlier interstitial or native dialog first; a dismissed
                        // dialog reports CLOSED to the callback of the request that opened it.
                        this.controller.destroyInterstitial();
                        // By ordinal, INTERSTITIAL is 0, NATIVE is 1 and FALLBACK is 2. Banner
                        // types load nothing and report no result.
                        if (picked.type == AdIds.AdIdType.INTERSTITIAL.ordinal()) {
                            this.controller.loadVivoInterstitial(this.activity, picked.id, intervalRandom == 1, interval == 1, bgColor, this.callback, timeInterval);
                        } else if (picked.type == AdIds.AdIdType.NATIVE.ordinal()) {
                            // With autoShow == 1, the native ad is shown in a dialog as soon as it
                            // loads; otherwise the caller receives LOADED.
                            this.controller.loadNativeAd(this.activity, picked.id, intervalRandom == 1, interval == 1, enableClose == 1, autoShow == 1, this.callback);
                        } else if (picked.type == AdIds.AdIdType.FALLBACK.ordinal()) {
                            this.controller.loadFallbackAd(this.activity, this.callback, "");
                        }

                        // Returning here skips the NO_CONFIG report below, which is meant only for
                        // a request with no id at all.
                        return;
                    }

                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }
                }

            } catch (Throwable e) {
                ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", ""));
                // Every failure, including bad id entries and JSON errors, is reported as
                // NO_CONFIG.
                report(this.callback, GsAdResult.NO_CONFIG);
            }
        }
    }

    /**
     * Works like InterstitialHandler but rotates videoIds. It shares the controller's single
     * interstitial and native-dialog slot, so a video request tears down a pending interstitial,
     * and an interstitial request tears down a pending video.
     */
    static final class VideoHandler extends Handler {
        final VivoAdController controller;
        final AdResultCallback callback;
        final String defaultId;
        final Activity activity;

        VideoHandler(VivoAdController controller, Looper looper, AdResultCallback callback, String defaultId, Activity activity) {
            super(looper);
            this.controller = controller;
            this.callback = callback;
            this.defaultId = defaultId;
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                if (msg.obj == null) {
                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }

                } else {
                    JSONObject formatJson = new JSONObject(msg.obj.toString());
                    int scenesOpen = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int interval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int intervalRandom = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int level = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int policy = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int enableClose = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    int autoShow = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 1);
                    String videoId = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                    formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    int timeInterval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                    String bgColor = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), "");
                    // An empty or missing configured id falls back to the defaultId given to
                    // showVideo.
                    if (TextUtils.isEmpty(videoId)) {
                        videoId = this.defaultId;
                    }

                    this.controller.adLevel = level;
                    this.controller.adPolicy = policy;
                    if (!TextUtils.isEmpty(videoId)) {
                        // rebuild the id list only when the configured ids changed
                        if (TextUtils.isEmpty(this.controller.videoIds.ids) || !this.controller.videoIds.ids.equals(videoId)) {
                            List<AdIds.AdId> adIds = new ArrayList<>();
                            String[] idsList = videoId.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                            if (idsList != null && idsList.length > 0) {
                                for (String entry : idsList) {
                                    String[] parts = entry.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                                    adIds.add(new AdIds.AdId(parts[0], Integer.parseInt(parts[1])));
                                }

                                if (adIds.size() > 0) {
                                    this.controller.videoIds.ids = videoId;
                                    this.controller.videoIds.setIds(adIds);
                                }
                            }
                        }

                        // As in the other handlers, the rotation advances before the scenes check.
                        AdIds.AdId picked = this.controller.videoIds.pick();
                        if (scenesOpen == 0 || picked == null) {
                            if (this.callback != null) {
                                this.callback.onResult(GsAdResult.DISABLED);
                            }

                            return;
                        }

                        // Destroying here also dismisses a native dialog opened by an interstitial
                        // request, which reports CLOSED to that earlier callback.
                        this.controller.destroyInterstitial();
                        if (picked.type == AdIds.AdIdType.INTERSTITIAL.ordinal()) {
                            this.controller.loadVivoInterstitial(this.activity, picked.id, intervalRandom == 1, interval == 1, bgColor, this.callback, timeInterval);
                        } else if (picked.type == AdIds.AdIdType.NATIVE.ordinal()) {
                            this.controller.loadNativeAd(this.activity, picked.id, intervalRandom == 1, interval == 1, enableClose == 1, autoShow == 1, this.callback);
                        } else if (picked.type == AdIds.AdIdType.FALLBACK.ordinal()) {
                            this.controller.loadFallbackAd(this.activity, this.callback, "");
                        }

                        return;
                    }

                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_CONFIG);
                    }
                }

            } catch (Throwable e) {
                // Any Throwable in parsing or dispatch ends as NO_CONFIG.
                report(this.callback, GsAdResult.NO_CONFIG);
            }
        }
    }

    /**
     * Receives banner SDK events. On ready it reveals the container only when initialVisible is
     * true. On failure or close it destroys the banner and reports NO_AD or CLOSED.
     */
    static final class BannerListener implements AdListener {
        final VivoAdController controller;
        final AdResultCallback callback;
        final Activity activity;
        final boolean initialVisible;
        final boolean enableClose;
        final boolean autoShow;
        final String adId;
        final ViewGroup container;

        BannerListener(VivoAdController controller, AdResultCallback callback, Activity activity, boolean initialVisible, boolean enableClose, boolean autoShow, String adId, ViewGroup container) {
            this.controller = controller;
            this.callback = callback;
            this.activity = activity;
            this.initialVisible = initialVisible;
            this.enableClose = enableClose;
            this.autoShow = autoShow;
            this.adId = adId;
            this.container = container;
        }

        @Override
        public void onAdReady() {
            if (this.initialVisible) {
                this.container.setVisibility(View.VISIBLE);
            }
            // SHOWN is reported even when the container stays hidden because initialVisible is
            // false.
            report(this.callback, GsAdResult.SHOWN);
        }

        @Override
        public void onAdFailed(String error) {
            // destroyBanner detaches the view and nulls the controller's banner fields, so the
            // next request starts with no banner.
            this.controller.destroyBanner();
            report(this.callback, GsAdResult.NO_AD);
        }

        @Override
        public void onAdClosed() {
            // A closed banner is torn down the same way as a failed one, so it does not come back
            // until another showBanner call.
            this.controller.destroyBanner();
            report(this.callback, GsAdResult.CLOSED);
        }
    }
}
