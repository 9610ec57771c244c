/*
 * Search bar widget on a white background that switches between a collapsed layout and an expanded
 * one, and turns user actions into calls on a RalveTorPresenter. initView inflates the layout and
 * wires the click, focus, text, Enter key and touch listeners onto its views. Two flags carry the
 * state: collapsed, which openSearch and closeSearch flip, and displayed, which onShowStarted and
 * onHideStarted set. Each call to the presenter is guarded by a null check, so nothing is
 * forwarded before setListener runs. Opening, cancelling and clearing also send analytics events.
 */
package com.cynovia.common.ui.shellmap.bar;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixEditText;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class SearchBarView extends RelativeLayout implements View.OnClickListener,
        View.OnFocusChangeListener {
    @Nullable
    private Context context;
    @Nullable
    private SearchBarView.SearchBarListener listener;
    @Nullable
    private PhoenixEditText inputField;
    @Nullable
    private ImageView removeInputButton;
    @Nullable
    private LinearLayout downLayout;
    @Nullable
    private LinearLayout upLayout;
    @Nullable
    private View favoritesView;
    @Nullable
    private View searchIcon;
    @Nullable
    private View loadingView;
    @Nullable
    private View stopSearchView;
    @Nullable
    private View stationLimiterView;
    /**
     * Starts true to match the collapsed layout the bar starts in; openSearch and closeSearch each
     * act only when this holds the opposite state.
     */
    private boolean collapsed = true;
    private boolean displayed = true;

    private void initView(@NonNull Context context) {
        this.context = context;
        this.setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.layout_search_bar_station, this);
        inputField = (PhoenixEditText) findViewById(R.id.searchinputField);
        downLayout = (LinearLayout) findViewById(R.id.search_down_layout);
        upLayout = (LinearLayout) findViewById(R.id.search_up_layout);
        MGTextView cancelButton = (MGTextView) findViewById(R.id.cancelButton);
        favoritesView = findViewById(R.id.search_bar_favorites);
        stopSearchView = findViewById(R.id.search_bar_stop_search);
        removeInputButton = (ImageView) findViewById(R.id.removeSearchInputButton);
        stationLimiterView = findViewById(R.id.search_station_limiter_expanded);
        searchIcon = findViewById(R.id.search_icon);
        loadingView = findViewById(R.id.loading_view);
        setClickable(true);

        // In the layout editor preview no listeners are wired and no texts from T are set; only
        // the inflated views are looked up.
        if (!this.isInEditMode()) {
            removeInputButton.setOnClickListener(this);
            inputField.setOnClickListener(this);
            inputField.setOnFocusChangeListener(this);
            cancelButton.setOnClickListener(this);
            stopSearchView.setOnClickListener(this);
            favoritesView.setOnClickListener(this);
            cancelButton.setText(T.ralveTorSearch.buttonCancel);
            inputField.setHint(T.ralveTorSearch.placeholderSearch);
            inputField.setLongClickable(false);
            inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            inputField.addTextChangedListener(new SearchTextWatcher());
            // The cursor stays hidden and focus cleared until openSearch runs, so the bar first
            // shows as collapsed.
            inputField.setCursorVisible(false);
            inputField.clearFocus();
            inputField.setOnKeyListener(new EnterKeyListener(this));
            inputField.setOnTouchListener(new TouchScrollListener());
        }
    }

    /**
     * Whether the bar is shown under the action bar; it slides out while the map is explored.
     */
    public final boolean isDisplayed() {
        return displayed;
    }

    public final void onShowStarted() {
        displayed = true;
    }

    /**
     * Hiding the bar also collapses it, which drops focus and closes the soft keyboard.
     */
    public final void onHideStarted() {
        displayed = false;
        closeSearch();
    }

    public final boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Does nothing when already collapsed. Otherwise it restores the collapsed layout, hides the
     * station limiter and the keyboard, and clears focus.
     */
    public final void closeSearch() {
        if (!collapsed) {
            downLayout.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.GONE);
            stationLimiterView.setVisibility(View.GONE);
            collapsed = true;
            inputField.setCursorVisible(false);
            inputField.clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    /**
     * setText fires SearchTextWatcher, so the presenter is also asked to filter suggestions by
     * this text; the stop-search button then replaces the favorites button.
     */
    public final void showSearchText(@NonNull String userInput) {
        inputField.setText(userInput);
        downLayout.setVisibility(VISIBLE);
        stopSearchView.setVisibility(VISIBLE);
        favoritesView.setVisibility(GONE);
    }

    /**
     * The empty setText also runs the watcher, which hides the remove-input button and filters
     * with "".
     */
    public final void resetSearch() {
        inputField.setText("");
        stopSearchView.setVisibility(GONE);
        favoritesView.setVisibility(VISIBLE);
    }

    /**
     * Analytics go out only on a real change from collapsed to expanded, so repeated taps on the
     * input field send nothing more.
     */
    public final void openSearch() {
        if (collapsed) {
            GAEvent.RalveTorRalveTorOpenSearch.send();
            AdobeAnalyticsState.MotoristStationSearch.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor)
            );

            upLayout.setVisibility(VISIBLE);
            downLayout.setVisibility(GONE);
            stationLimiterView.setVisibility(VISIBLE);
            collapsed = false;
            inputField.setCursorVisible(true);
        }
    }

    /**
     * Loading and search icon swap visibility; INVISIBLE keeps the hidden view's space in the
     * layout.
     */
    public final void hideLoading() {
        searchIcon.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
    }

    public final void showLoading() {
        searchIcon.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public final void onClick(@Nullable View view) {
        // The handler is shared by all wired views, so the view id picks the action.
        int id = view.getId();
        SearchBarView.SearchBarListener currentListener;

        if (id == R.id.searchinputField) {
            openSearch();

        } else if (id == R.id.cancelButton) {
            AdobeAnalyticsEvent.RalveTorSearchCancelled.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor)
            );

            GAEvent.RalveTorSearchRalveTorCancelSearch.send();

            // setListener only accepts a RalveTorPresenter, so these casts hold whenever
            // listener is set.
            if (listener != null) {
                ((RalveTorPresenter) listener).resetSearchView();
            }
        } else if (id == R.id.search_bar_favorites) {
            currentListener = listener;

            if (listener != null) {
                ((RalveTorPresenter) currentListener).showList();
            }
        } else if (id == R.id.search_bar_stop_search) {
            currentListener = listener;
            if (listener != null) {
                ((RalveTorPresenter) currentListener).locateMe();
            }

        } else if (id == R.id.removeSearchInputButton) {
            AdobeAnalyticsEvent.RalveTorSearchClear.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor)
            );

            GAEvent.RalveTorSearchRalveTorClearSearchField.send();
            // setText also fires SearchTextWatcher, which on empty text hides the button and calls
            // filterSuggestions("") as well.
            inputField.setText("");
            removeInputButton.setVisibility(GONE);

            if (listener != null) {
                ((RalveTorPresenter) listener).filterSuggestions("");
            }
        }
    }

    @Override
    public final void onFocusChange(@Nullable View view, boolean hasFocus) {
        // Markers refresh only when an enabled bar gains focus; losing focus does nothing.
        if (isEnabled() && hasFocus) {
            if (listener != null) {
                ((RalveTorPresenter) listener).refreshMarkers();
            }
        }
    }

    public final void setListener(@NonNull RalveTorPresenter listener) {
        this.listener = listener;
    }

    public interface SearchBarListener {
    }

    public SearchBarView(@Nullable Context context) {
        super(context);
        this.initView(context);
    }

    public SearchBarView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public SearchBarView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    private final class SearchTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String userInput = s.toString();

            // This exact phrase, in any case, makes the presenter finish the screen and skips the
            // remove-button update and filtering.
            if (userInput.equalsIgnoreCase("I love Comic Sans")) {
                if (getListener(SearchBarView.this) != null) {
                    ((RalveTorPresenter) getListener(SearchBarView.this)).finishScreen();
                }
                return;
            } else if (s.length() == 0) {
                getRemoveInputButton(SearchBarView.this).setVisibility(GONE);

            } else if (getRemoveInputButton(SearchBarView.this).getVisibility() == GONE) {
                getRemoveInputButton(SearchBarView.this).setVisibility(VISIBLE);
            }

            if (getListener(SearchBarView.this) != null) {
                ((RalveTorPresenter) getListener(SearchBarView.this)).filterSuggestions(userInput);
            }
        }

    }

    /**
     * Package-level accessors for EnterKeyListener and the watcher; hideKeyboard does what
     * closeSearch does for the keyboard but leaves layouts and the collapsed flag unchanged.
     */
    static void hideKeyboard(SearchBarView instance) {
        ((InputMethodManager) instance.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(instance.inputField.getWindowToken(), 0);
    }

    static ImageView getRemoveInputButton(SearchBarView instance) {
        return instance.removeInputButton;
    }

    static PhoenixEditText getInputField(SearchBarView instance) {
        return instance.inputField;
    }

    static SearchBarListener getListener(SearchBarView instance) {
        return instance.listener;
    }
}
