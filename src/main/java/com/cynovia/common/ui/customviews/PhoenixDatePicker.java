/*
 * Builds a date from three underlined text fields (year, month and day) and checks that it is not
 * later than today. In US mode the day field is hidden and filled with "1", so only month and year
 * count. Each call to getDate or isValidDate reparses the field text into a fresh Calendar, so the
 * result always follows what is currently typed. The constructor is private.
 */
package com.cynovia.common.ui.customviews;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class PhoenixDatePicker {

    /**
     * In US mode only month and year are read; the day is fixed to the first of the month.
     */
    private boolean isUnitedStates = false;

    private PhoenixEditTextUnderlined year;

    private PhoenixEditTextUnderlined month;

    private PhoenixEditTextUnderlined day;

    private PhoenixDatePicker(PhoenixEditTextUnderlined year, PhoenixEditTextUnderlined month, PhoenixEditTextUnderlined day, boolean isUnitedStates) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isUnitedStates = isUnitedStates;
        if (isUnitedStates) {
            day.setVisibility(View.GONE);
            // The hidden day field still holds a number, so the field text parses even though the
            // user never sees it.
            day.setText("1");
        }
    }

    private Calendar getDateFromEditText() {
        // getInstance starts from the current moment, and set(y, m, d) changes only the date
        // fields, so the time of day is that of the call.
        Calendar calendar = Calendar.getInstance();
        if (!isUnitedStates) {
            // Calendar months are 0-based, so the typed 1-based month is shifted down by one: a
            // typed 3 becomes March. Non-numeric or empty text throws NumberFormatException.
            calendar.set(Integer.parseInt(year.getText().toString()), Integer.parseInt(month.getText().toString()) - 1, Integer.parseInt(day.getText().toString()));
        } else {
            // US mode ignores the day field and uses day 1 of the typed month.
            calendar.set(Integer.parseInt(year.getText().toString()), Integer.parseInt(month.getText().toString()) - 1, 1);
        }
        return calendar;
    }

    public Date getDate() {
        Calendar calendar = getDateFromEditText();
        // Same instant as the Calendar, including the time of day taken when the Calendar was
        // created.
        Date selectedDate = new Date(calendar.getTimeInMillis());
        return selectedDate;
    }

    /**
     * Compares year, then month, then day against today and rejects anything later. Each
     * getDateFromEditText call reparses, so bad text throws NumberFormatException here too.
     */
    public boolean isValidDate() {
        Calendar calendar = Calendar.getInstance();

        // Check for year
        if (getDateFromEditText().get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
            return false;
        }

        // Check for month
        if (getDateFromEditText().get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && getDateFromEditText().get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
            // For the same year, a later month (0-based on both sides) is rejected.
            return false;
        }

        // Check for day unless only month and year are entered
        if (!isUnitedStates) {
            // For the same year and month, a day after today's is rejected. A typed today or
            // earlier passes.
            if (getDateFromEditText().get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && getDateFromEditText().get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && getDateFromEditText().get(Calendar.DAY_OF_MONTH) > calendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }
        return true;
    }
}
