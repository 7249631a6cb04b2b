/*
 * Opens a publisher search page in a store app through a market: URI.
 */
package com.privanex.focus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenDeveloperPageListener implements View.OnClickListener {

    private MainActivity activity;

    OpenDeveloperPageListener(MainActivity mainActivity){ activity = mainActivity; }

    public final void onClick(View v){
        Uri uri = Uri.parse("market://search?q=pub:Example Apps");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The activity is started only when something resolves the intent, which avoids
        // ActivityNotFoundException. With no match, the click does nothing.
        if (activity.getPackageManager().queryIntentActivities(intent, 0).size()>0){
            activity.startActivity(intent);
        }
    }
}
