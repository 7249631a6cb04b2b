/*
 * The activity is kept in a package-visible field so PrivacyDialogThread and its runnable can
 * reach MainActivity through this listener.
 */
package com.privanex.focus;

import android.view.View;

/**
 * Each click starts a thread that shows the privacy dialog.
 */
final class LicenseClickListener implements View.OnClickListener {

    final MainActivity activity;

    LicenseClickListener(MainActivity mainActivity){activity=mainActivity;}

    public final void onClick(View v){

        Thread thread = new PrivacyDialogThread(this);
        thread.start();
    }
}
