/*
 * Small helpers for ad views: one converts dp to pixels, the other checks whether a package is
 * installed.
 */
package com.vivo.ad.popup;

import android.content.Context;
import android.content.pm.PackageManager;

final class AdViewUtils {

    static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 1.75 gives 8.75,
        // which becomes 9.25 and then 9 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
