// Stand-in for the ad SDK (not the real SDK): native ads load for a non-empty slot id, fail for an empty one,
// and answer on the main looper.
package com.vivo.ad.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

public final class VivoNativeAd {

    public VivoNativeAd(Activity activity, String slotId, NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onAdFailed("empty slot id");
            } else {
                listener.onAdLoaded(Collections.singletonList(new NativeResponse(slotId)));
            }
        });
    }
}
