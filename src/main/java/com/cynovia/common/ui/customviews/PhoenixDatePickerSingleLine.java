/*
 * Wraps a FormInputView as a single-line date field typed as dd-MM-yyyy, or as MM-yyyy in US mode.
 * The constructor limits the length to the format and attaches a text watcher that inserts the
 * dashes as the user types. isValidDate parses the text strictly and rejects dates after now or
 * more than 200 years back, flagging the field on failure. getDate parses the same text and
 * returns null when it cannot.
 */
package com.cynovia.common.ui.customviews;

import android.text.InputFilter;

import com.cynovia.common.ui.customviews.sso.FormInputView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PhoenixDatePickerSingleLine {

    /**
     * Ten characters long, which also sets the input length limit.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    /**
     * Seven characters long, used in US mode.
     */
    private static final String US_DATE_FORMAT = "MM-yyyy";

    private FormInputView dateEdit;

    private DateFormat dateFormatter;

    private PhoenixDatePickerTextwatcher textwatcher;

    private boolean isUnitedStates = false;

    private String format = DATE_FORMAT;

    public PhoenixDatePickerSingleLine(FormInputView dateEdit, boolean isUnitedStates) {
        this.dateEdit = dateEdit;
        this.isUnitedStates = isUnitedStates;
        if (isUnitedStates) {
            format = US_DATE_FORMAT;
        } else {
            format = DATE_FORMAT;
        }
        dateFormatter = new SimpleDateFormat(format, Locale.US);
        // Strict parsing, so an impossible day such as 31 in a 30-day month fails instead of
        // rolling over.
        dateFormatter.setLenient(false);
        // The length cap is the format's length: 10 characters, or 7 in US mode.
        this.dateEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(getFormat().length())});
        // The cast needs the inner edit text to be a PhoenixEditTextCursorDisabled; any other type
        // throws ClassCastException here.
        textwatcher = new PhoenixDatePickerTextwatcher((PhoenixEditTextCursorDisabled) this.dateEdit.getEditText(), isUnitedStates, '-');
        this.dateEdit.getEditText().addTextChangedListener(textwatcher);
    }

    public boolean isValidDate() {
        Calendar nowCalendar = Calendar.getInstance();
        int formatLength = isUnitedStates ? US_DATE_FORMAT.length() : DATE_FORMAT.length();
        // Text shorter than the format cannot be a full date; for example, "12-03-20" is 8
        // characters, short of 10.
        if (getValue().length() < formatLength) {
            dateEdit.notifyNotValidField();
            return false;
        }
        try {
            Date selectedDate = dateFormatter.parse(getValue());
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDate);
            // A date after the current moment is rejected.
            if (selectedCalendar.compareTo(nowCalendar) > 0) {
                dateEdit.notifyNotValidField();
                return false;
            }
            // Moves the reference back 200 years, so dates older than that are rejected too.
            nowCalendar.add(Calendar.YEAR, -200);
            if (selectedCalendar.compareTo(nowCalendar) < 0) {
                dateEdit.notifyNotValidField();
                return false;
            }
            return true;
        } catch (Exception e) {
            dateEdit.notifyNotValidField();
            return false;
        }
    }

    public Date getDate() {
        try {
            // Same strict parsing as isValidDate, but with no range checks.
            return dateFormatter.parse(getValue());
        } catch (Exception ex) {
            return null;
        }
    }

    public String getFormat() {
        return format;
    }

    public String getValue() {
        return dateEdit.getText().toString();
    }
}
