// Stand-in for the ad SDK (not the real SDK): the SDK's art is one plain solid shape for each name, and an ad's view
// a plain placeholder with a readable word.
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class DrawableUtils {

    public static Drawable getDrawable(Context context, String name) {
        return new ColorDrawable(Color.HSVToColor(new float[]{Math.abs(name.hashCode() % 360), 0.6f, 0.7f}));
    }

    public static Drawable createStateDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[0], normal);
        return drawable;
    }

    public static View createPlaceholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
