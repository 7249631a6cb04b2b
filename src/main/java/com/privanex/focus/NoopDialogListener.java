/*
 * Dialog button listener whose click does nothing beyond AlertDialog's own dismissal.
 */
package com.privanex.focus;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {

    private DialogHolder holder;

    NoopDialogListener(DialogHolder dialogHolder){
        holder=dialogHolder;
    }

    public final void onClick(DialogInterface dialog, int which){

    }
}
