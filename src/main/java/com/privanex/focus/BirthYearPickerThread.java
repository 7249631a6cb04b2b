/*
 * Background hop that posts a BirthYearPickerRunnable built from this thread to MainActivity's UI
 * thread; the runnable reaches the activity through the package-visible activity field.
 */
package com.privanex.focus;

final class BirthYearPickerThread extends Thread {

    final MainActivity activity;

    BirthYearPickerThread(MainActivity mainActivity){
        activity = mainActivity;
    }

    /**
     * Posts the birth-year picker to the UI thread; the sleep comes after and does not delay it.
     */
    public final void run(){
        try {
            activity.runOnUiThread(new BirthYearPickerRunnable(this));
            Thread.sleep(10);
        }catch (InterruptedException e) {
        e.printStackTrace();
        }
    }
}
