/*
 * Handles a tap on the decline text by setting consent mode 2. Only when no choice had been made
 * before does it start a consent update. The mode is then saved, the decline text recorded as the
 * chosen option, and the dialog dismissed.
 */
package com.privanex.focus;

import android.view.View;

final class DeclineConsentListener implements View.OnClickListener {
    private ConsentDialog consentDialog;

    DeclineConsentListener(ConsentDialog consentDialog) {
        this.consentDialog = consentDialog;
    }

    @Override
    public final void onClick(View v) {
        if (consentDialog.activity.consentMode == 0) {
            consentDialog.activity.consentMode = 2;
            consentDialog.activity.startConsentUpdate();
        } else {
            consentDialog.activity.consentMode = 2;
        }
        consentDialog.activity.savePreferences();
        consentDialog.activity.recordConsent(consentDialog.activity.getResources().getString(R.string.if_you_dont_want));
        consentDialog.dialog.dismiss();
    }
}
