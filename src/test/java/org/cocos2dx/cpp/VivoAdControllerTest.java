/*
 * Drives VivoAdController through a real AppActivity under Robolectric, with the ad SDK replaced
 * by stub classes that answer on the main looper. Each request records its GsAdResult in results
 * through callback. Each test therefore calls idle() to run the posted SDK answers before it
 * asserts on the exact order of results. NativeAdCache is static and outlives a single test, so
 * startApp empties it first.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.gs.mad.GsAdResult;
import com.gs.mad.AdIds;
import com.vivo.ad.nativead.NativeResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VivoAdControllerTest {
    /**
     * Results are kept in arrival order, and assertions compare exact sequences, so an extra or
     * reordered callback fails a test.
     */
    private final List<GsAdResult> results = new ArrayList<>();
    private final AdResultCallback callback = results::add;
    private AppActivity activity;
    private VivoAdController controller;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        controller = activity.adController;
        // the cache is static: mark and drop what earlier tests left in it
        for (NativeAdCache cache; (cache = NativeAdCache.obtain()) != null; ) {
            cache.shown = true;
        }
    }

    /**
     * Runs every task posted to the main looper, which is where the stub ads report loaded, failed
     * or closed.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameRequestsWithoutUsableConfigAnswerNoConfig() {
        // The configs are null, empty JSON and malformed JSON. With a null default id, each of the
        // three ad kinds answers NO_CONFIG, giving 3 × 3 = 9 results.
        for (String config : new String[]{null, "{}", "{"}) {
            controller.showBanner(activity, activity.bannerContainer, config, null, callback);
            controller.showInterstitial(activity, config, null, callback);
            controller.showVideo(activity, config, null, callback);
        }
        idle();
        assertEquals(9, results.size());
        assertTrue(results.stream().allMatch(GsAdResult.NO_CONFIG::equals));
    }

    @Test
    public void adIdsPickInTurnAndNullWhenEmpty() {
        AdIds ids = new AdIds();
        assertNull(ids.pick());
        AdIds.AdId first = new AdIds.AdId("a", 0);
        AdIds.AdId second = new AdIds.AdId("b", 1);
        // setIds restarts the turn. After first was picked, setting the same list again makes the
        // next pick first, not second.
        ids.setIds(Arrays.asList(first, second));
        assertSame(first, ids.pick());
        ids.setIds(Arrays.asList(first, second));
        assertSame(first, ids.pick());
        assertSame(second, ids.pick());
        assertSame(first, ids.pick());
    }

    @Test
    public void bannerShowsInContainerAndEmptySlotHasNoAd() {
        // The stub banner loads for any non-empty slot id, so its view lands in the container and
        // SHOWN follows.
        controller.loadVivoBanner(activity, "banner", true, activity.bannerContainer, "#336699", callback, 30);
        idle();
        assertEquals(Arrays.asList(GsAdResult.SHOWN), results);
        assertEquals(1, activity.bannerContainer.getChildCount());
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());

        // An empty slot id makes the stub fail, which reports NO_AD and leaves the container with
        // no children.
        controller.loadVivoBanner(activity, "", true, activity.bannerContainer, "", callback, 0);
        idle();
        assertEquals(Arrays.asList(GsAdResult.SHOWN, GsAdResult.NO_AD), results);
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void interstitialIsShownThenClosed() {
        controller.loadVivoInterstitial(activity, "interstitial", false, false, "", callback, 0);
        idle();
        assertEquals(Arrays.asList(GsAdResult.SHOWN), results);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Destroying the interstitial dismisses the stub's dialog, whose dismiss listener reports
        // CLOSED.
        controller.destroyInterstitial();
        idle();
        assertEquals(Arrays.asList(GsAdResult.SHOWN, GsAdResult.CLOSED), results);
    }

    @Test
    public void nativeAdsAreCachedAndShownAsFallback() {
        // With the cache emptied in startApp, the fallback answers NO_AD at once, before any idle.
        controller.loadFallbackAd(activity, callback, "");
        assertEquals(Arrays.asList(GsAdResult.NO_AD), results);

        controller.loadNativeAd(activity, "native", false, false, false, false, callback);
        idle();
        assertEquals(GsAdResult.LOADED, results.get(1));
        controller.loadFallbackAd(activity, callback, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
        // Dismissing the fallback dialog adds CLOSED after SHOWN, at indices 2 and 3.
        assertEquals(Arrays.asList(GsAdResult.SHOWN, GsAdResult.CLOSED), results.subList(2, 4));

        controller.loadNativeAd(activity, "native", false, false, true, true, callback);
        idle();
        assertEquals(GsAdResult.SHOWN, results.get(4));
        // both ads were shown, so the cache has none left
        assertNull(NativeAdCache.obtain());
    }

    @Test
    public void cacheKeepsOnePerTitleAndRotatesUnshownAds() throws Exception {
        NativeResponse first = new NativeResponse("slot");
        NativeResponse second = new NativeResponse("slot");
        NativeAdCache stored = NativeAdCache.store("a", first);
        // Storing the same response again returns the existing entry and takes the new slot id, so
        // the cache holds one entry per response.
        assertSame(stored, NativeAdCache.store("b", first));
        assertEquals("b", stored.slotId);
        NativeAdCache.store("a", second);
        // obtain rotates over the unshown entries: first, second, first.
        assertSame(first, NativeAdCache.obtain().response);
        assertSame(second, NativeAdCache.obtain().response);
        assertSame(first, NativeAdCache.obtain().response);

        stored.shown = true;
        // Once its entry is marked shown, first is skipped and second is returned each time.
        assertSame(second, NativeAdCache.obtain().response);
        assertSame(second, NativeAdCache.obtain().response);

        Field context = ContextHolder.class.getDeclaredField("context");
        context.setAccessible(true);
        // Clearing ContextHolder's static context makes obtain return null even though second is
        // still unshown.
        context.set(null, null);
        assertNull(NativeAdCache.obtain());
    }
}
