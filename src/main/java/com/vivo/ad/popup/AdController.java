/*
 * Read-only view of one loaded ad: its style, open and deep-link state, source, logo, tag, images,
 * texts and ad type.
 */
package com.vivo.ad.popup;

import android.graphics.Bitmap;

public interface AdController {
    int getStyle();

    boolean isOpenable();

    boolean isDeepLinkStyle();

    boolean isDeepLinkAvailable();

    String getAdSource();

    Bitmap getAdLogo();

    String getAdTag();

    boolean isAppStyle();

    Bitmap getImageBitmap();

    Bitmap getIconBitmap();

    String getTitle();

    String getDescription();

    int getAdType();
}
