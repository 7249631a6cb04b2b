/*
 * Builds and shows the birth-year picker dialog on the UI thread. One BirthYearPickerState is
 * shared with the change listener and the show listener. The picker's values are real years,
 * mapped onto a 102-entry display array. The OK button gets its real handler only once the dialog
 * is shown.
 */
package com.privanex.focus;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import java.util.Calendar;

final class BirthYearPickerRunnable implements Runnable {

    private BirthYearPickerThread thread;

    BirthYearPickerRunnable(BirthYearPickerThread birthYearPickerThread){thread=birthYearPickerThread;}

    public final void run(){

        final BirthYearPickerState state = new BirthYearPickerState(thread.activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(state.activity.activity);
        builder.setTitle(R.string.when_were_you_born);

        builder.setCancelable(false);

        ScrollView scroll = new ScrollView(state.activity.getApplicationContext());
        final FrameLayout layout = new FrameLayout(
                state.activity.getApplicationContext());

        scroll.addView(layout);

        Calendar c = Calendar.getInstance();
        state.currentYear = c.get(Calendar.YEAR);

        // With currentYear Y, indices 0 to 78 show Y-100 to Y-22, index 79 shows "----", and
        // indices 80 to 101 show Y-21 to Y.
        state.options = new String[102];
        for (int i = 0; i < 79; i++)
            state.options[i] = String.valueOf(state.currentYear - 100 + i);
        state.options[79] = "----";

        for (int i = 80; i < 102; i++)
            state.options[i] = String.valueOf(state.currentYear - 100 + i - 1);

        NumberPicker yearPicker = new NumberPicker(
                state.activity.activity);
        yearPicker.setWrapSelectorWheel(true);
        yearPicker.setMinValue(state.currentYear - 100);
        yearPicker.setMaxValue(state.currentYear + 1);
        yearPicker.setDisplayedValues(state.options);
        // Value Y-21 is index 79, so the dialog opens on the "----" placeholder and selectedAge
        // stays -1 until the user scrolls.
        yearPicker.setValue(state.currentYear - 21);
        yearPicker.setOnValueChangedListener(new PickerValueChangeListener(state));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        layout.addView(yearPicker, params);
        builder.setView(scroll);
        // The null listener only creates the button. DialogShowListener attaches the real handler
        // after show, which bypasses AlertDialog's dismiss-on-click.
        builder.setPositiveButton("OK", null);
        state.dialog = builder.create();

        state.dialog.setOnShowListener(new DialogShowListener(state));
        state.dialog.show();
    }
}
