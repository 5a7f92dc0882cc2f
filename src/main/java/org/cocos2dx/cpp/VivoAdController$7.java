package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.gs.mad.GsAdResult;
import com.gs.mad.AdIds;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VivoAdController$7 extends Handler {
    final VivoAdController controller;
    final AdResultCallback callback;
    final String defaultId;
    final Activity activity;
    final ViewGroup container;

    public VivoAdController$7(VivoAdController controller, Looper looper, AdResultCallback callback, String defaultId, Activity activity, ViewGroup container) {
        super(looper);
        this.controller = controller;
        this.callback = callback;
        this.defaultId = defaultId;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            if (msg.obj == null) {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.NO_CONFIG);
                }

            } else {
                String content = "" + msg.obj;
                JSONObject formatJson = new JSONObject(content);
                int scenesOpen = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                int interval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                int level = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                int policy = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                int enableClose = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                int autoShow = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 1);
                formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                int timeInterval = formatJson.optInt(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), 0);
                String bgColor = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")), "");
                this.controller.adLevel = level;
                this.controller.adPolicy = policy;
                String bannerId = formatJson.optString(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                if (TextUtils.isEmpty(bannerId)) {
                    bannerId = this.defaultId;
                }

                if (!TextUtils.isEmpty(bannerId)) {
                    // rebuild the id list only when the configured ids changed
                    if (TextUtils.isEmpty(this.controller.bannerIds.ids) || !this.controller.bannerIds.ids.equals(bannerId)) {
                        List<AdIds.AdId> adIds = new ArrayList<>();
                        String[] idsList = bannerId.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                        if (idsList != null && idsList.length > 0) {
                            for (String entry : idsList) {
                                String[] parts = entry.split(ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", "")));
                                adIds.add(new AdIds.AdId(parts[0], Integer.valueOf(parts[1]).intValue()));
                            }

                            if (adIds.size() > 0) {
                                this.controller.bannerIds.ids = bannerId;
                                this.controller.bannerIds.setIds(adIds);
                            }
                        }
                    }

                    AdIds.AdId picked = this.controller.bannerIds.pick();
                    if (scenesOpen == 0 || picked == null) {
                        if (this.callback != null) {
                            this.callback.onResult(GsAdResult.DISABLED);
                        }

                        return;
                    }

                    this.controller.destroyBanner();
                    if (picked.type == AdIds.AdIdType.CUSTOM_BANNER.ordinal()) {
                        this.controller.loadVivoBanner(this.activity, picked.id, interval == 1, this.container, bgColor, this.callback, timeInterval);
                    } else if (picked.type == AdIds.AdIdType.BANNER.ordinal()) {
                        VivoAdController controller = this.controller;
                        Activity activity = this.activity;
                        String adId = picked.id;
                        boolean initialVisible = interval == 1;
                        boolean isReady = enableClose == 1;
                        boolean canClose = autoShow == 1;
                        ViewGroup group = this.container;
                        AdResultCallback callback = this.callback;
                        controller.destroyBanner();
                        group.setVisibility(8);
                        BannerAdParams.Builder builder = new BannerAdParams.Builder(adId);
                        builder.setRefreshIntervalSeconds(120);
                        controller.bannerAd = new VivoBannerAd(activity, builder.build(),
                                new VivoAdController$14(controller, callback, activity, initialVisible, isReady, canClose, adId, group));
                        controller.bannerContainer = controller.bannerAd.getAdView();
                        if (controller.bannerContainer != null) {
                            group.addView(controller.bannerContainer);
                        }
                    }
                } else if (this.callback != null) {
                    this.callback.onResult(GsAdResult.NO_CONFIG);
                }
            }

        } catch (Throwable e) {
            VivoAdController.report(this.callback, GsAdResult.NO_CONFIG);
        }
    }
}
