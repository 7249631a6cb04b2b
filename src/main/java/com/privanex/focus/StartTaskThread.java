package com.privanex.focus;

final class StartTaskThread extends Thread {

    final StartTaskClickListener listener;

    StartTaskThread(StartTaskClickListener startTaskClickListener){
        listener=startTaskClickListener;
    }

    /**
     * Posts to the UI thread, then sleeps 10 ms; the sleep does not delay the post.
     */
    public final void run(){
        try {
            listener.activity.runOnUiThread(new InvokeMainRunnable(this));
            Thread.sleep(10);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }
}
