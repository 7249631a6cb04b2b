/*
 * Handles the OK button of the birth-year dialog. A placeholder selection leaves the dialog open,
 * while a real age either switches the app to child mode or closes the dialog and starts a
 * ConsentPostThread.
 */
package com.privanex.focus;

import android.view.View;

final class BirthYearConfirmClickListener implements View.OnClickListener {

    final DialogShowListener listener;

    BirthYearConfirmClickListener(DialogShowListener dialogShowListener){
        listener = dialogShowListener;
    }

    public final void onClick(View v) {
        // selectedAge stays -1 while "----" is shown or a parse fails, so OK does nothing and the
        // dialog stays visible.
        if (listener.state.selectedAge<0){
            // Invalid age entry
        }
        else{
            if (listener.state.selectedAge < 13) {
                // Under 13: child mode with G-rated ads only
                listener.state.activity.consentMode = 3;
                listener.state.activity.maxContentRating = "G";
                listener.state.activity.savePreferences();

                listener.state.activity.startConsentUpdate();

                listener.state.dialog.dismiss();
            } else {
                // Ages 13 and up close the dialog before the thread starts.
                listener.state.dialog.dismiss();

                ConsentPostThread thread = new ConsentPostThread(this);
                thread.start();
            }
        }
    }
}
