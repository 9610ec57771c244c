package loyalty.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Base for one signed-in loyalty section: a header with badge, a content list with button, and an
 * empty state, all found inside a subclass-chosen root.
 */
public abstract class LoyaltySignedInView implements View.OnClickListener {

    protected LayoutInflater inflater;
    protected View rootView;
    protected MGTextView headerText;
    protected MGTextView badgeText;
    public LinearLayout container;
    protected LinearLayout emptyContainer;
    protected MGTextView emptyTitle;
    protected MGTextView emptyText;
    protected View separator;
    protected MGTextView button;
    public BaseActivity activity;

    public LoyaltySignedInView(BaseActivity activity, View rootView) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Calls the abstract getRootViewId during construction, so subclasses must return it
        // without relying on their own fields, which are not yet set.
        this.rootView = rootView.findViewById(getRootViewId());

        // All lookups are scoped to the section root, so several sections can share the same child
        // ids.
        this.headerText = this.rootView.findViewById(R.id.loyalty_signedin_header);
        this.badgeText = this.rootView.findViewById(R.id.loyalty_signedin_badge_view);
        this.container = this.rootView.findViewById(R.id.loyalty_signedin_container);
        this.emptyContainer = this.rootView.findViewById(R.id.loyalty_signedin_empty_container);
        this.emptyTitle = this.rootView.findViewById(R.id.loyalty_signedin_empty_title);
        this.emptyText = this.rootView.findViewById(R.id.loyalty_signedin_empty_text);
        this.separator = this.rootView.findViewById(R.id.loyalty_signedin_main_separator);
        this.button = this.rootView.findViewById(R.id.loyalty_signedin_button);
        // The only listener set here; onClick then routes this button to onButtonClicked.
        button.setOnClickListener(this);
    }

    /**
     * Shows either the content and button or the empty state.
     * @param isEmpty Whether the empty state is shown.
     */
    public final void showEmptyState(boolean isEmpty) {
        // The content and its button are always hidden and shown together, opposite to the empty
        // container.
        container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        button.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the badge count which appears next to the header text.
     * @param count The count to set on the badge.
     */
    protected final void setBadgeCount(int count) {
        // Zero or negative counts hide the badge; the text is still set, so it is current when it
        // shows again.
        badgeText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badgeText.setText(String.valueOf(count));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.loyalty_signedin_button) {
            onButtonClicked();
        }
    }

    /**
     * The identifier of this section's view inside the given root view.
     * @return The identifier
     */
    protected abstract int getRootViewId();

    /**
     * Called when the button is tapped.
     */
    protected abstract void onButtonClicked();
}
