/*
 * Dialog button listener with an empty body. Pressing the button only triggers AlertDialog's own
 * dismissal.
 */
package com.privanex.focus;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    private ConsentDialog host;

    DismissDialogListener(ConsentDialog consentDialog){ host = consentDialog; }

    public final void onClick(DialogInterface dialog, int which){

    }
}
