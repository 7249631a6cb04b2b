/*
 * Closes the held dialog, then starts a ConsentDelayThread that shows a ConsentDialog on the UI
 * thread. holder.dialog must be set before any click.
 */
package com.privanex.focus;

import android.view.View;

final class DismissConsentClickListener implements View.OnClickListener {

    final DialogHolder holder;

    DismissConsentClickListener(DialogHolder dialogHolder){
        holder = dialogHolder;
    }

    public final void onClick(View v){
        holder.dialog.dismiss();

        Thread thread = new ConsentDelayThread(this);
        thread.start();
    }
}
