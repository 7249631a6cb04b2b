/*
 * Dialog button handler that switches MainActivity to consentMode 2, calls savePreferences, then
 * passes the if_you_dont_want string to recordConsent; it keeps no state beyond the activity.
 */
package com.privanex.focus;

import android.content.DialogInterface;

final class ConfirmWithdrawListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    ConfirmWithdrawListener(MainActivity mainActivity){ activity = mainActivity; }

    public final void onClick(DialogInterface dialog, int which){
        // Mode 2 marks consent as declined; the saved text is what gets recorded.
        activity.consentMode = 2;
        activity.savePreferences();
        activity.recordConsent(activity.getResources().getString(R.string.if_you_dont_want));
    }
}
