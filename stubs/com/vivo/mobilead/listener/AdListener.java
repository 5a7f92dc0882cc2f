// Stand-in for the ad SDK (not the real SDK): what a banner or an interstitial tells its caller.
package com.vivo.mobilead.listener;

public interface AdListener {
    void onAdReady();

    void onAdFailed(String error);

    void onAdClosed();
}
