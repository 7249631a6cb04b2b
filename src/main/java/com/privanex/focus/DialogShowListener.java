package com.privanex.focus;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {

    final BirthYearPickerState state;

    DialogShowListener(BirthYearPickerState pickerState){
        state = pickerState;
    }

    public final void onShow(final DialogInterface dialog) {

        // Check age range in OK button position so the dialog isn't dismissed on invalid date entry
        state.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new BirthYearConfirmClickListener(this));
    }
}
