/*
 * Opens the privacy_policy_link string in a viewing activity when its line is tapped in the
 * consent dialog. Any failure, such as no app able to open the link, is swallowed, and the tap
 * then does nothing.
 */
package com.privanex.focus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyLinkListener implements View.OnClickListener {
    private ConsentDialog consentDialog;

    PrivacyLinkListener(ConsentDialog consentDialog) {
        this.consentDialog = consentDialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            String url = consentDialog.activity.getResources().getString(R.string.privacy_policy_link);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            consentDialog.activity.startActivity(i);
        } catch (Exception e) {
            return;
        }
    }
}
