/*
 * Single-method callback that receives each GsAdResult an ad request produces.
 */
package org.cocos2dx.cpp;

import com.android.gs.mad.GsAdResult;

public interface AdResultCallback {
    void onResult(GsAdResult result);
}
