/*
 * Stores the application context in ContextHolder. Builds a full-screen FrameLayout with a banner
 * container anchored at the bottom, then creates the VivoAdController.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AppActivity extends Activity {
    public VivoAdController adController;
    public FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any code calls ContextHolder.get(), which returns null until it is
        // set.
        ContextHolder.set(this.getApplicationContext());
        FrameLayout layout = new FrameLayout(this);
        this.bannerContainer = new FrameLayout(this);
        // The banner container spans the full width, takes only the height of its content, and is
        // pinned to the bottom of the layout.
        layout.addView(this.bannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.setContentView(layout);
        this.adController = new VivoAdController();
    }
}
