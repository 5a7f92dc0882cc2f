/*
 * Treats a context as usable only when it is non-null.
 */
package org.cocos2dx.cpp;

import android.content.Context;

public final class PackageHelper {

    public static boolean isValid(Context context) {
        return context != null;
    }
}
