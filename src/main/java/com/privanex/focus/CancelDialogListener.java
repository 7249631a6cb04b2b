/*
 * Click listener with an empty body, used for the withdraw dialog's "no" button. AlertDialog
 * closes the dialog itself.
 */
package com.privanex.focus;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    CancelDialogListener(MainActivity mainActivity){ activity = mainActivity; }

    public final void onClick(DialogInterface dialog, int which){

    }
}
