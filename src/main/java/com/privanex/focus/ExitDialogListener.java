/*
 * Handles the exit-confirmation button.
 */
package com.privanex.focus;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    ExitDialogListener(MainActivity mainActivity){ activity = mainActivity; }

    public final void onClick(DialogInterface dialog, int which){
        // Preferences are saved before finish() so the activity's state is written before it
        // closes.
        activity.savePreferences();
        activity.finish();
    }
}
