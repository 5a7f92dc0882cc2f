package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.gs.mad.GsAdResult;
import com.gs.mad.AdIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VivoAdController$9 extends Handler {
    final VivoAdController controller;
    final AdResultCallback callback;
    final String defaultId;
    final Activity activity;

    public VivoAdController$9(VivoAdController controller, Looper looper, AdResultCallback callback, String defaultId, Activity activity) {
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
                String content = "" + msg.obj;
                JSONObject formatJson = new JSONObject(content);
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
                                adIds.add(new AdIds.AdId(parts[0], Integer.valueOf(parts[1]).intValue()));
                            }

                            if (adIds.size() > 0) {
                                this.controller.videoIds.ids = videoId;
                                this.controller.videoIds.setIds(adIds);
                            }
                        }
                    }

                    AdIds.AdId picked = this.controller.videoIds.pick();
                    if (scenesOpen == 0 || picked == null) {
                        if (this.callback != null) {
                            this.callback.onResult(GsAdResult.DISABLED);
                        }

                        return;
                    }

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
            VivoAdController.report(this.callback, GsAdResult.NO_CONFIG);
        }
    }
}
