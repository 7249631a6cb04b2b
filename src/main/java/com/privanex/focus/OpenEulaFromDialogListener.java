/*
 * Opens the EULA link from string resources with ACTION_VIEW, reaching the activity through a
 * DialogHolder.
 */
package com.privanex.focus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenEulaFromDialogListener implements View.OnClickListener {

    private DialogHolder holder;

    OpenEulaFromDialogListener(DialogHolder dialogHolder){ holder = dialogHolder; }

    public final void onClick(View v){
        // Any failure, such as no app handling the URL, is swallowed, so the click silently does
        // nothing.
        try{
            String url = holder.activity.getResources().getString(R.string.eula_link);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            holder.activity.startActivity(intent);

        }
        catch (Exception e ){
        }
    }
}
