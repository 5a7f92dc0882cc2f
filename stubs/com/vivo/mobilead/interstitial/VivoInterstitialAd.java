// Stand-in for the ad SDK (not the real SDK): an interstitial loads for a non-empty slot id, fails for an empty
// one, and answers on the main looper; shown, it is a plain placeholder in a dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.listener.AdListener;
import com.vivo.mobilead.util.DrawableUtils;

public final class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String slotId;
    private final AdListener listener;
    private Dialog dialog;

    public VivoInterstitialAd(Activity activity, String slotId, AdListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
        this.handler.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onAdFailed("empty slot id");
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        this.dialog = new Dialog(this.activity);
        this.dialog.setContentView(DrawableUtils.createPlaceholder(this.activity, "AD " + this.slotId, 0xFF1565C0));
        this.dialog.setOnDismissListener(d -> this.listener.onAdClosed());
        this.dialog.show();
    }

    public void destroy() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
