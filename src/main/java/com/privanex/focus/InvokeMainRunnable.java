package com.privanex.focus;

final class InvokeMainRunnable implements Runnable {

    private StartTaskThread thread;

    InvokeMainRunnable(StartTaskThread startTaskThread){
        thread = startTaskThread;
    }

    /**
     * Runs on the UI thread because it shows a dialog.
     */
    public final void run(){

        thread.listener.activity.showPrivacyDialog();
    }
}
