// Stand-in for the ad SDK (not the real SDK): one loaded native ad, titled by its slot id and a running number.
package com.vivo.ad.nativead;

public class NativeResponse {
    private static int count;
    private final String title;

    public NativeResponse(String slotId) {
        this.title = slotId + " #" + (++count);
    }

    public String getTitle() {
        return this.title;
    }
}
