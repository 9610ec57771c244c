/*
 * A TextWatcher whose before, during and after callbacks all have empty bodies, so attaching it to
 * a field leaves the typed text unobserved and unchanged.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedbackTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }
}
