package com.privanex.focus;

import android.content.DialogInterface;

final class AcceptConsentListener implements DialogInterface.OnClickListener {

    private ConsentDialog host;

    AcceptConsentListener(ConsentDialog consentDialog){ host = consentDialog; }

    public final void onClick(DialogInterface dialog, int which){

        // Only an acceptance from mode 0 starts a consent update. Any other mode is just
        // overwritten with 1.
        if (host.activity.consentMode == 0){
            host.activity.consentMode = 1;
            host.activity.startConsentUpdate();
        }
        else{
            host.activity.consentMode = 1;
        }
        host.activity.savePreferences();
        host.activity.recordConsent("I accept");
    }
}
