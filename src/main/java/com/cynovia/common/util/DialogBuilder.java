package com.cynovia.common.util;

import android.app.Activity;

/**
 * The AlertDialogBuilder under the name the payment and offer screens use.
 */
public class DialogBuilder extends AlertDialogBuilder {

    public DialogBuilder(Activity activity) {
        super(activity);
    }

    /** Starts from the default dialog: closable, with no texts or buttons. */
    public DialogBuilder setup() {
        setTitle(null);
        setMessage(null);
        setButtons(null, null);
        setCancelable(true);
        return this;
    }

    /** The label followed by the item, as used in database access logs. */
    public static String concat(String label, Object item) {
        return label + item;
    }
}
