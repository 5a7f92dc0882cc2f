// Stand-in for the ad SDK (not the real SDK): the layout that holds an ad's images.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ImageContainerView extends RelativeLayout {

    public ImageContainerView(Context context) {
        super(context);
    }

    public void setClickHandler(AdClickHandler handler) {
        setOnClickListener(handler);
    }
}
