/*
 * Handles the rate-app button. It records that feedback was shown, saves it, opens this app's
 * store page if some activity can handle it, and closes the activity either way.
 */
package com.privanex.focus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppDialogListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    RateAppDialogListener(MainActivity mainActivity){ activity = mainActivity; }

    public final void onClick(DialogInterface dialog, int which){

        // The flag is saved before the store launch, so it is written even when no store app
        // exists.
        activity.feedbackShown = true;
        activity.savePreferences();

        Uri uri = Uri.parse("market://details?id=com.privanex.focus");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (activity.getPackageManager().queryIntentActivities(intent, 0).size()>0){
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
