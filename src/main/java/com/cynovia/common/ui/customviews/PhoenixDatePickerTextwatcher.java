/*
 * Reformats a date field after each edit: it strips every separator, then puts them back at fixed
 * digit positions (dd-MM-yyyy by default, MM-yyyy in US mode). It rewrites the field's text and
 * moves the caret to the end. The editing flag stops the rewrite from reacting to the text change
 * it causes itself.
 */
package com.cynovia.common.ui.customviews;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoenixDatePickerTextwatcher implements TextWatcher {

    private boolean isUnitedStates = false;
    private PhoenixEditText date;
    /**
     * Set while the watcher rewrites the text; setText fires afterTextChanged again, and this flag
     * turns that nested call into a no-op.
     */
    boolean editing = false;
    private char separatorCharacter;

    public PhoenixDatePickerTextwatcher(PhoenixEditText date, boolean isUnitedStates) {
        // Uses '-' as the separator.
        this(date, isUnitedStates, '-');
    }

    public PhoenixDatePickerTextwatcher(PhoenixEditText date, boolean isUnitedStates, char separatorCharacter) {
        this.isUnitedStates = isUnitedStates;
        this.date = date;
        this.separatorCharacter = separatorCharacter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!editing) {
            editing = true;
            // Removes all separators so they can be reinserted at fresh positions after an insert
            // or delete in the middle.
            String digits = editable.toString().replaceAll(separatorCharacter + "", "");
            if (isUnitedStates) {
                // US mode puts one separator after the month; for example, "052" becomes "05-2".
                if (digits.length() > 2)
                    digits = digits.substring(0, 2) + separatorCharacter + digits.substring(2, digits.length());
            } else {
                // The later separator is inserted first so the index 2 used next still points into
                // the plain digits. For example, "12032" becomes "1203-2" and then "12-03-2".
                if (digits.length() > 4)
                    digits = digits.substring(0, 4) + separatorCharacter + digits.substring(4, digits.length());
                if (digits.length() > 2)
                    digits = digits.substring(0, 2) + separatorCharacter + digits.substring(2, digits.length());
            }
            if (digits.length() > 0 && digits.charAt(digits.length() - 1) == separatorCharacter)
                digits = digits.substring(0, digits.length() - 1);
            date.setText(digits);
            // Keeps the caret at the end after the text is replaced.
            date.setSelection(digits.length());
            editing = false;
        }
    }
}
