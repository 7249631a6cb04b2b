/*
 * Robolectric tests for MainActivity's ad and analytics setup. Each test seeds the remote-config
 * server map, launches through Host with a saved consentMode and reads private fields by
 * reflection: the interstitial's unitId, request and listener, and appBrainAd. The mode decides
 * the AdMob request extras and whether analytics, Unity and AppBrain are used, while sessionCount
 * and lastRequestTime show whether and when an ad was shown.
 */
package com.privanex.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.i;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void emptyServer() {
        // The server map is static, so entries put by one test would otherwise reach the next
        // test's launch.
        com.google.firebase.remoteconfig.a.server.clear();
    }

    private static i interstitial(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "interstitial");
    }

    /** The last load failed: no ad is loaded, and the listener hears of it. */
    private static void admobFails(MainActivity activity) throws InterruptedException {
        // Clearing loaded first makes the interstitial's state agree with the failure reported to
        // its listener next.
        ReflectionHelpers.setField(interstitial(activity), "loaded", false);
        ((a_2) ReflectionHelpers.getField(interstitial(activity), "listener")).a(3);
        // settle runs whatever the app starts or posts from the listener before the caller reads
        // placement or sessionCount.
        Host.settle();
    }

    /** Shows an ad; the session count is reset by whichever network showed one. */
    private static int sessionAfterShowAd(MainActivity activity) throws InterruptedException {
        // 5 is a marker: a result of 0 means some network showed an ad and reset the count, while
        // 5 means none did.
        activity.sessionCount = 5;
        activity.showAd();
        Host.settle();
        return activity.sessionCount;
    }

    private static void trick(MainActivity activity) throws InterruptedException {
        // Six clicks reach the result stage, "12" plus one click shows the card, and the last
        // click ("Again") returns to the introduction, so one call is one full round.
        for (int i = 0; i < 6; i++) {
            Host.click(activity.nextButton);
        }
        activity.input.setText("12");
        Host.click(activity.nextButton);
        Host.click(activity.nextButton);
    }

    @Test
    public void requestFollowsTheConsentMode() throws Exception {
        MainActivity notChosen = Host.launch();
        // With no consent chosen yet the interstitial keeps a placeholder unit id and has no
        // request, so adExtras is null.
        assertEquals("ca-app-pub-0000000000000000/0000000000", ReflectionHelpers.getField(interstitial(notChosen), "unitId"));
        assertNull(Host.adExtras(notChosen));
        assertFalse(interstitial(notChosen).a());
        assertNull(notChosen.analytics);

        // Row mode − 1 lists the expected extras keys: mode 1 sends only the rating, mode 2 adds
        // npa, mode 3 adds tag_for_under_age_of_consent.
        String[][] keys = {
                {"max_ad_content_rating"},
                {"max_ad_content_rating", "npa"},
                {"max_ad_content_rating", "npa", "tag_for_under_age_of_consent"}};
        for (int mode = 1; mode <= 3; mode++) {
            MainActivity activity = Host.launch(mode);
            Bundle extras = Host.adExtras(activity);
            assertEquals(new HashSet<>(Arrays.asList(keys[mode - 1])), extras.keySet());
            assertEquals("G", extras.getString("max_ad_content_rating"));
            assertTrue(interstitial(activity).a());
            // Analytics exists for modes 1 and 2 only.
            assertEquals(mode < 3, activity.analytics != null);
        }
    }

    @Test
    public void trickResultShowsTheInterstitialOncePerInterval() throws Exception {
        MainActivity activity = Host.launch(1);
        Object request = ReflectionHelpers.getField(interstitial(activity), "request");
        // Taken before the round, so a lastRequestTime at or after it shows the ad was shown
        // during this round.
        long before = System.currentTimeMillis();
        trick(activity);
        assertTrue(activity.lastRequestTime >= before);
        assertEquals(0, activity.sessionCount);
        // closing the interstitial asked for the next one
        assertNotSame(request, ReflectionHelpers.getField(interstitial(activity), "request"));
        assertTrue(interstitial(activity).a());

        long shownAt = activity.lastRequestTime;
        // Two more rounds run well inside the default 30000 ms interval, so neither shows an ad:
        // sessionCount counts them up to 2 and lastRequestTime stays where it was.
        trick(activity);
        trick(activity);
        assertEquals(2, activity.sessionCount);
        assertEquals(shownAt, activity.lastRequestTime);
        assertTrue(interstitial(activity).a());
    }

    @Test
    public void withoutAnInterstitialUnityThenAppBrainShow() throws Exception {
        MainActivity activity = Host.launch(2);
        admobFails(activity);
        // Mode 2 with the AdMob load failed leaves a Unity video placement stored.
        ShowAdPlacementContent video = activity.placement;
        assertNotNull(video);
        // A later ready callback carrying promo content must not replace the stored video
        // placement.
        new UnityMonetizationListener(activity).onPlacementContentReady("video", new PromoAdPlacementContent("video"));
        assertSame(video, activity.placement);

        Object appBrain = ReflectionHelpers.getField(activity, "appBrainAd");
        // Without AppBrain the count still resets, so the Unity placement showed; then without the
        // placement and with AppBrain restored it resets again, so AppBrain showed.
        ReflectionHelpers.setField(activity, "appBrainAd", null);
        assertEquals(0, sessionAfterShowAd(activity));

        ReflectionHelpers.setField(activity, "appBrainAd", appBrain);
        activity.placement = null;
        assertEquals(0, sessionAfterShowAd(activity));
    }

    @Test
    public void childModeFallsBackToNoOtherNetwork() throws Exception {
        MainActivity activity = Host.launch(3);
        // Child mode keeps no Unity placement, and with AdMob failed nothing shows, so the count
        // stays at 5.
        admobFails(activity);
        assertNull(activity.placement);
        assertEquals(5, sessionAfterShowAd(activity));
    }

    @Test
    public void remoteConfigSetsRatingAndInterval() throws Exception {
        com.google.firebase.remoteconfig.a.server.put("max_ad_content_rating", "PG");
        // The interval is read from the key with _30000 appended: 60000 there becomes
        // minRequestInterval, while interstitial_period itself still returns its default "30000".
        com.google.firebase.remoteconfig.a.server.put("interstitial_period_30000", "60000");
        MainActivity activity = Host.launch(1);
        assertEquals("PG", activity.maxContentRating);
        assertEquals(60000, activity.minRequestInterval);
        // Keys the server does not set return their defaults as strings.
        assertEquals("false", activity.remoteConfig.a("show_ad_on_exit"));
        assertEquals("true", activity.remoteConfig.a("show_banner_for_children"));
        assertEquals("30000", activity.remoteConfig.a("interstitial_period"));
    }

    @Test
    public void remoteConfigIgnoresValuesOutsideItsRules() throws Exception {
        // The debuggable flag is set before launch; the test then expects remoteConfig's settings
        // field to be filled.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        com.google.firebase.remoteconfig.a.server.put("max_ad_content_rating", "X");
        com.google.firebase.remoteconfig.a.server.put("interstitial_period_30000", "300001");
        MainActivity activity = Host.launch(1);
        assertNotNull(ReflectionHelpers.getField(activity.remoteConfig, "settings"));
        // "X" is not an accepted rating and 300001 is above the limit, so both fall back to G and
        // 30000.
        assertEquals("G", activity.maxContentRating);
        assertEquals(30000, activity.minRequestInterval);

        com.google.firebase.remoteconfig.a.server.put("max_ad_content_rating", "MA");
        com.google.firebase.remoteconfig.a.server.put("interstitial_period_30000", "300000");
        MainActivity child = Host.launch(3);
        assertEquals("G", child.maxContentRating);
        // 300000 is accepted, so the upper limit is inclusive, while child mode keeps the rating
        // at G even with MA on the server.
        assertEquals(300000, child.minRequestInterval);
    }

    @Test
    public void analyticsTrackersAndLifecycle() throws Exception {
        // The mode is written directly instead of through Host.launch so the controller is kept
        // for pause and stop.
        Host.prefs().edit().putInt("consentMode", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        MainActivity activity = controller.get();
        // Reads the private started list from the object c.a returns for this context; the
        // activity must be in it after setup and out of it after stop.
        List<?> started = ReflectionHelpers.getField(com.google.android.gms.analytics.c.a((Context) activity), "started");
        assertTrue(started.contains(activity));

        MyApplication application = (MyApplication) activity.getApplication();
        Set<Object> trackers = new HashSet<>();
        for (TrackerType type : TrackerType.values()) {
            // Two calls per type return the same tracker, and the three types give three distinct
            // trackers.
            assertSame(application.getTracker(type), application.getTracker(type));
            trackers.add(application.getTracker(type));
        }
        assertEquals(3, trackers.size());

        controller.pause();
        // showAd is called between pause and stop, and the interstitial's a() must still be true
        // afterwards.
        activity.showAd();
        Host.settle();
        assertTrue(interstitial(activity).a());
        controller.stop();
        assertFalse(started.contains(activity));
    }
}
