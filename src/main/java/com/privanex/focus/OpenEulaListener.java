/*
 * Opens the same EULA link as OpenEulaFromDialogListener, but reaches the activity through a
 * ConsentDialog.
 */
package com.privanex.focus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenEulaListener implements View.OnClickListener {

    private ConsentDialog host;

    OpenEulaListener(ConsentDialog consentDialog){ host = consentDialog; }

    public final void onClick(View v){
        // Exceptions are ignored, including ActivityNotFoundException when nothing can view the
        // URL.
        try{
            String url = host.activity.getResources().getString(R.string.eula_link);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            host.activity.startActivity(intent);

        }
        catch (Exception e ){ }
    }
}
