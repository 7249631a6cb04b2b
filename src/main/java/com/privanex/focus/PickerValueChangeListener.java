/*
 * Turns each picker move into an age stored in the shared picker state.
 */
package com.privanex.focus;

import android.widget.NumberPicker;

final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {

    private BirthYearPickerState state;

    PickerValueChangeListener(BirthYearPickerState pickerState){ state = pickerState; }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Picker values start at currentYear-100, so subtracting that gives the display index. For
        // example, value Y-21 maps to index 79, the "----" placeholder.
        String displayedValue = state.options[picker.getValue()-(state.currentYear-100)];
        try{
            int yearOfBirth = Integer.parseInt(displayedValue);

            if (yearOfBirth<0){
                yearOfBirth=0;
            }
            // This gives the lowest possible age for the year. Year Y-21 (index 80) gives 20, and
            // year Y gives -1, which the OK handler treats as invalid.
            state.selectedAge = state.currentYear - yearOfBirth - 1;

        }
        catch (NumberFormatException e){
            state.selectedAge = -1;
        }
        catch (Exception e){
            state.selectedAge = -1;
        }
    }
}
