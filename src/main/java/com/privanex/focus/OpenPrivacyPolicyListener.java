/*
 * Opens the privacy policy URL from string resources with ACTION_VIEW, reaching the activity
 * through a DialogHolder.
 */
package com.privanex.focus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenPrivacyPolicyListener implements View.OnClickListener {

    private DialogHolder holder;

    OpenPrivacyPolicyListener(DialogHolder dialogHolder){ holder = dialogHolder; }

    public final void onClick(View v){
        // Failures such as a missing handler app are caught and dropped, leaving the click without
        // effect.
        try{
            String url = holder.activity.getResources().getString(R.string.privacy_policy_link);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            holder.activity.startActivity(intent);

        }
        catch (Exception e ){
        }
    }
}
