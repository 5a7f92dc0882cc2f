// Stand-in for the ad SDK (not the real SDK): what a native ad load tells its caller.
package com.vivo.ad.nativead;

import java.util.List;

public interface NativeAdListener {
    void onAdLoaded(List<NativeResponse> responses);

    void onAdFailed(String error);
}
