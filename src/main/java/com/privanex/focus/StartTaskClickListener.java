package com.privanex.focus;

import android.view.View;

/**
 * Each click starts a thread that shows the privacy dialog.
 */
final class StartTaskClickListener implements View.OnClickListener {

    final MainActivity activity;

    StartTaskClickListener(MainActivity mainActivity){activity=mainActivity;}

    public final void onClick(View v){

        Thread thread = new StartTaskThread(this);
        thread.start();
    }
}
