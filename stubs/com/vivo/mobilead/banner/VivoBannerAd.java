// Stand-in for the ad SDK (not the real SDK): a banner loads for a non-empty slot id, fails for an empty one,
// and answers on the main looper; its view is a plain placeholder.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vivo.mobilead.listener.AdListener;
import com.vivo.mobilead.util.DrawableUtils;

public final class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, AdListener listener) {
        this.adView = DrawableUtils.createPlaceholder(activity, "AD " + params.slotId, 0xFF2E7D32);
        this.handler.post(() -> {
            if (TextUtils.isEmpty(params.slotId)) {
                listener.onAdFailed("empty slot id");
            } else {
                listener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return this.adView;
    }

    public void destroy() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
