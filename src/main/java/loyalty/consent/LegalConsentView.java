/*
 * Base for a sliding consent panel bound to views in the hosting activity's layout.
 * loadConsentFlag fetches the stored flag, and FlagStateCallback passes it on to the subclass's
 * applyFlagState, which either shows the panel or skips ahead. The check icon toggles the choice.
 * Continue hides the panel and sends the choice through RobbinsTermsManager, and FlagCheckCallback
 * then either calls completeFlow or brings the panel back. The view fields are public so the
 * package's callbacks and animation listener can drive them.
 */
package loyalty.consent;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.animation.FadeSlideAnimation;
import app.loyalty4.NotificationSettings;
import app.robbins.sync.RobbinsTermsManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Sliding panel for requesting consent for user personal data.
 */
public abstract class LegalConsentView implements View.OnClickListener {

    /**
     * Set by loadConsentFlag when the loyalty SSO service is enabled. completeFlow reads it to
     * choose the SSO completion screen.
     */
    protected boolean ssoEnabled = false;

    public LinearLayout panelLayout;
    public View containerView;
    public MGTextView titleView;
    public MGTextView termsView;
    public ImageView checkIcon;
    public PhoenixTextViewLoading continueButton;
    protected BaseActivity activity;

    /**
     * Loads the personalised offers flag and applies its state to the panel.
     */
    public static void loadConsentFlag(PersonalisedOffersConsent consent) {
        consent.getClass();
        // This only ever turns the flag on, never off, so a panel keeps it set across later loads.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            consent.ssoEnabled = true;
        }
        RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, new FlagStateCallback(consent));
    }

    public LegalConsentView(BaseActivity activity) {
        this.activity = activity;

        // The views are looked up in the activity's current layout, so that layout must already be
        // set. Later methods use these fields without null checks.
        panelLayout = (LinearLayout) activity.findViewById(R.id.layout_legal_panel);

        containerView = activity.findViewById(R.id.layout_legal_container);

        titleView = (MGTextView) activity.findViewById(R.id.legal_title);
        termsView = (MGTextView) activity.findViewById(R.id.legal_terms);
        checkIcon = (ImageView) activity.findViewById(R.id.legal_terms_check_icon);
        continueButton = (PhoenixTextViewLoading) activity.findViewById(R.id.legal_continue_button);

        containerView.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    /**
     * Sets this view's content based on a predefined flag state.
     *
     * This flag is used for keeping track about a setting that needs to be consented by the user.
     *
     * @param state Current state of the flag.
     */
    protected abstract void applyFlagState(RobbinsFlagState state);

    protected abstract void completeFlow();

    /**
     * Runs the 300 ms slide animation with the FALSE direction. When it ends, the container is
     * removed from layout and the panel is left invisible, states that LegalPanelAnimationListener
     * reverts when the panel is shown again.
     */
    protected final void hidePanel() {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                LegalConsentView owner = LegalConsentView.this;
                owner.containerView.setVisibility(View.GONE);
                owner.panelLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        };

        FadeSlideAnimation fadeOutAnimation = new FadeSlideAnimation(
                this.containerView,
                this.panelLayout,
                300L,
                Boolean.FALSE,
                listener
        );

        this.panelLayout.clearAnimation();
        this.panelLayout.startAnimation(fadeOutAnimation);
    }

    @Override
    public final void onClick(View view) {
        // Taps on the container do nothing here; only the check icon and the Continue button act.
        int id = view.getId();
        if (id != R.id.layout_legal_container) {
            if (id == R.id.legal_terms_check_icon) {
                // Use inverted isSelected, because only the next isSelected state matters.
                GAEvent.SOLTcPopupLoyaltyReceivePersOffersSelected.send(!view.isSelected());
                view.setSelected(!view.isSelected());
            } else if (id == R.id.legal_continue_button) {
                // The cast requires this panel to be a PersonalisedOffersConsent.
                PersonalisedOffersConsent consent = (PersonalisedOffersConsent) this;
                GAEvent.SOLTcPopupLoyaltyContinueLogin.send();
                // The panel is hidden before the request is sent. FlagCheckCallback brings it back
                // only if the request fails.
                consent.hidePanel();

                // A selected icon sends true, which on success leads to completeFlow. An
                // unselected icon sends false, which leads to the one-time alert lookup.
                boolean selected = consent.checkIcon.isSelected();
                if (NotificationSettings.isNotNetherlands()) {
                    NotificationSettings.getInstance().updateFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, selected);
                }
                RobbinsTermsManager.setFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, selected, new FlagCheckCallback(consent, selected));
            }
        }
    }

}
