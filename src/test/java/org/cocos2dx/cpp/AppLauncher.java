package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric and asks for ads as the game would, with -Dconfig and -DdefaultId.
// Left out of the default test run; README.md tells how to start it.
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        // setup() takes the activity through create, start and resume, so adController and
        // bannerContainer are ready before any request.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without -Dconfig this is null, which the controller answers with NO_CONFIG.
        String config = System.getProperty("config");
        String defaultId = System.getProperty("defaultId");
        activity.adController.showBanner(activity, activity.bannerContainer, config, defaultId, result -> System.out.println("banner: " + result));
        activity.adController.showInterstitial(activity, config, defaultId, result -> System.out.println("interstitial: " + result));
        activity.adController.showVideo(activity, config, defaultId, result -> System.out.println("video: " + result));
        // The ad answers are posted to the main looper and only run here, so the results print
        // after this line.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner container holds " + activity.bannerContainer.getChildCount() + " view(s)");
    }
}
