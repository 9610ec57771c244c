/*
 * Holds four views from an activity's current layout, looked up once by id so callers can reach
 * the long name, short name, button and description fields directly; construct only after the
 * layout with those ids is set, since lookups otherwise return null.
 */
package app.guide;

import android.app.Activity;
import android.widget.TextView;

import com.cynovia.mgcommon.ui.customview.MGCheckedTextView;
import com.cynovia.sitibv.motorist.R;

public final class FormViews {
    public MGCheckedTextView longNameView;
    public MGCheckedTextView shortNameView;
    public TextView buttonView;
    public TextView descriptionView;

    public FormViews(Activity activity) {
        longNameView = (MGCheckedTextView) activity.findViewById(R.id.long_name);
        shortNameView = (MGCheckedTextView) activity.findViewById(R.id.short_name);
        buttonView = (TextView) activity.findViewById(R.id.button);
        descriptionView = (TextView) activity.findViewById(R.id.description);
    }
}
