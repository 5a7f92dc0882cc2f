// Stand-in for the ad SDK (not the real SDK): the ad label, a plain word.
package com.vivo.ad.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class AdLogoView extends TextView {

    public AdLogoView(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
    }

    public void setClickHandler(AdClickHandler handler) {
        setOnClickListener(handler);
    }
}
