/*
 * Mutable state shared by the birth-year picker, its value listener and its OK handler.
 * selectedAge starts at -1, meaning no valid year chosen.
 */
package com.privanex.focus;

import android.app.AlertDialog;

public final class BirthYearPickerState {

    final MainActivity activity;
    int currentYear;
    String[] options;
    AlertDialog dialog;
    int selectedAge;

    public BirthYearPickerState(MainActivity mainActivity){
        activity=mainActivity;
        dialog = null;
        selectedAge = -1;
    }

}
