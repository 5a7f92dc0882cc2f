/*
 * Static holder for one application context; set keeps the application context of whatever context
 * it is given.
 */
package org.cocos2dx.cpp;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    public static Context get() {
        return context;
    }

    public static void set(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }
}
