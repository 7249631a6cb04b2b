/*
 * Pairs MainActivity with an AlertDialog that click listeners can later dismiss. The dialog is
 * null until assigned.
 */
package com.privanex.focus;

import android.app.AlertDialog;

public final class DialogHolder {

    final MainActivity activity;
    AlertDialog dialog;

    public DialogHolder(MainActivity activity){
        this.activity = activity;
        dialog = null;
    }
}
