// Stand-in for the ad SDK (not the real SDK): fills an ad's logo bar with its logo and its source and tag.
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LogoBarHelper {

    public static boolean fillLogoBar(Context context, String source, Bitmap logo, String tag, LinearLayout bar) {
        if (logo != null) {
            ImageView logoView = new ImageView(context);
            logoView.setImageBitmap(logo);
            bar.addView(logoView);
        }
        String text = TextUtils.isEmpty(source) ? tag : TextUtils.isEmpty(tag) ? source : source + " " + tag;
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(context);
            textView.setText(text);
            bar.addView(textView);
        }
        return bar.getChildCount() > 0;
    }
}
