/*
 * Date-picker listener that writes the chosen day into the owning card's date view, formatted with
 * the card's own date format.
 */
package app.lube;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final ExpiryDateCard owner;

    DateSetListener(ExpiryDateCard callback){
        owner = callback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        Calendar expiryDate = Calendar.getInstance();
        // Calendar.set leaves the time of day as it was. The zero-based month from DatePicker
        // passes through unchanged.
        expiryDate.set(year, month, day);

        ExpiryDateCard o = owner;
        o.dateView.setText(ExpiryDateCard.getDateFormat(o).format(expiryDate.getTime()));
    }
}
