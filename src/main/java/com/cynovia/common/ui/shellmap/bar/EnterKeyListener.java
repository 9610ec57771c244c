/*
 * Handles Enter in the search bar's input field. On key release with non-empty text it hides the
 * soft keyboard and, if a listener is set, asks the presenter to search with the first suggestion.
 * That event is consumed; all others pass through.
 */
package com.cynovia.common.ui.shellmap.bar;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.common.ui.shellmap.RalveTorPresenter;

final class EnterKeyListener implements View.OnKeyListener {
    final SearchBarView bar;

    @Override
    public final boolean onKey(@Nullable View view, int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && SearchBarView.getInputField(bar).length() > 0) {
            SearchBarView.hideKeyboard(this.bar);

            if (SearchBarView.getListener(this.bar) != null) {
                ((RalveTorPresenter) SearchBarView.getListener(this.bar)).searchFirstSuggestion();
            }
            return true;
        }
        return false;
    }

    EnterKeyListener(SearchBarView bar) {
        this.bar = bar;
    }
}
