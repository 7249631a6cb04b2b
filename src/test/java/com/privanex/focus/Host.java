/*
 * Launches MainActivity as Android would and waits for the app's background threads. Every call
 * that can start such a thread, launch and click, ends with settle, which joins each live thread
 * whose class is in the app's package and then runs the main looper, repeating because a posted
 * task may start another thread. The other helpers find dialogs, text views and ad extras, seed
 * preferences and make a URI resolvable.
 */
package com.privanex.focus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does and waits for the work that its threads hand to the main thread.
 */
final class Host {

    static SharedPreferences prefs() {
        // The preferences file the tests seed and read for consentMode, consentResult, alertShowen
        // and feedbackShown.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Starts on a saved consent choice. */
    static MainActivity launch(int consentMode) throws InterruptedException {
        // commit writes synchronously, so the saved mode is in place before the activity is
        // created.
        prefs().edit().putInt("consentMode", consentMode).commit();
        return launch();
    }

    /** Joins the app's threads, then runs what they posted, until none is left. */
    static void settle() throws InterruptedException {
        boolean found = true;
        // A pass that joined any thread sets found, so one more pass always follows and the loop
        // ends only on a pass that finds no app thread; for example, a License click starts
        // PrivacyDialogThread, pass one joins it and idling shows the dialog, pass two finds none
        // and stops.
        while (found) {
            found = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only Thread subclasses from the app's package count; plain Threads and library
                // threads are never joined.
                if (thread.getClass().getName().startsWith("com.privanex.focus.")) {
                    thread.join();
                    found = true;
                }
            }
            ShadowLooper.idleMainLooper();
        }
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    static void click(AlertDialog dialog, int button) throws InterruptedException {
        click(dialog.getButton(button));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The text view under the root that shows the text, blank lines aside. */
    static TextView find(View view, String text) {
        // Text is trimmed before the exact comparison, so surrounding blank lines or spaces do not
        // block a match; the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView find(AlertDialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /** The extras of the interstitial's last ad request, or null when none was made. */
    static Bundle adExtras(MainActivity activity) {
        Object request = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "interstitial"), "request");
        if (request == null) {
            return null;
        }
        Map<Class<?>, Bundle> extras = ReflectionHelpers.getField(request, "extras");
        // Extras are kept per adapter class; the AdMob adapter's bundle holds keys such as npa and
        // max_ad_content_rating.
        return extras.get(AdMobAdapter.class);
    }

    /** Lets an app on the device answer the URI. */
    static void resolvable(String uri) {
        ResolveInfo info = new ResolveInfo();
        // A fake activity entry makes the package manager report a handler for that ACTION_VIEW
        // URI, so the app's check for a handler succeeds.
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
