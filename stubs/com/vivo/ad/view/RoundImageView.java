// Stand-in for the ad SDK (not the real SDK): an image clipped to rounded corners.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public final class RoundImageView extends ImageView {

    public RoundImageView(Context context, int radius) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setClickHandler(AdClickHandler handler) {
        setOnClickListener(handler);
    }
}
