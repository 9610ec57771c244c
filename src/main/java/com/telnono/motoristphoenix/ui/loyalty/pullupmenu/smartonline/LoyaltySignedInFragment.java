/*
 * Shows a signed-in loyalty member's name, point balance and card number, along with links for
 * personal details, password, email and a gift catalogue. setupViews binds the views, sets the
 * texts and decides up front which sections exist. The SSO check and applyLocalConfig then toggle
 * the change buttons. User data arrives through onUserUpdated, which onResume calls with the
 * stored user; it fills the labels from either the SSO profile or the loyalty user's own fields.
 * Link taps swap an arrow for a spinner and fetch a web link asynchronously, and package-level
 * static helpers expose those views and restore the arrow.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.common.T;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import loyalty.lion2.LoginState;
import app.ui.util.NetworkMonitor;
import urbanairship.PushTagManager;
import app.loyalty.signedin.SignedInCrmOffersSection;
import app.loyalty.signedin.SignedInOffersSection;
import app.loyalty4.LoyaltyAccount;
import app.loyalty4.SolLoyaltyService;
import util.StringUtils;

public class LoyaltySignedInFragment extends AbstractLoyaltySignedInFragment {

    /**
     * Found in setupViews; labels written through setTextIfNotNull tolerate a layout that lacks
     * them.
     */
    private MGTextView userNameLabel;
    private MGTextView balanceValue;
    private MGTextView cardValue;
    private MGTextView personalizeChangePasswordButton;
    /**
     * Set only when the gift catalogue view exists and SolCatalogue is enabled; otherwise they
     * stay null, and the catalogue click path that reads them is never wired up.
     */
    private View giftCatalogueArrow;
    private View giftCatalogueLoading;
    private View personalizeButtonParent;
    private View personalizeArrow;
    private View personalizeLoading;

    /**
     * Each is created in setupViews only when its flag is on, so either can stay null.
     */
    private SignedInOffersSection offersSection;
    private SignedInCrmOffersSection crmOffersSection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loyalty_sol_signedin;
    }

    @Override
    public void setupViews(View view) {
        userNameLabel = (MGTextView) view.findViewById(R.id.loyalty_signedin_user_name_label);
        MGTextView balanceLabel = (MGTextView) view.findViewById(R.id.loyalty_signedin_balance_label);
        balanceValue = (MGTextView) view.findViewById(R.id.loyalty_signedin_balance_value);
        MGTextView cardLabel = (MGTextView) view.findViewById(R.id.loyalty_signedin_card_label);
        cardValue = (MGTextView) view.findViewById(R.id.loyalty_signedin_card_value);
        MGTextView balanceUpdated = (MGTextView) view.findViewById(R.id.loyalty_signedin_balance_updated);
        personalizeButtonParent = view.findViewById(R.id.loyalty_signedin_personalize_button_parent);
        MGTextView personalizeText = (MGTextView) view.findViewById(R.id.loyalty_signedin_personalize_text);
        personalizeArrow = view.findViewById(R.id.loyalty_signedin_personalize_arrow);
        personalizeLoading = view.findViewById(R.id.loyalty_signedin_personalize_loading);
        personalizeChangePasswordButton = (MGTextView) view.findViewById(R.id.loyalty_signedin_change_password_button);

        personalizeText.setText(T.solSignedIn.linkUpdatePersonalDetails);
        personalizeChangePasswordButton.setText(T.solSignedIn.linkChangePassword);

        balanceLabel.setText(T.solSignedIn.labelPointBalance);
        balanceUpdated.setText(T.solSignedIn.textLastUpdate);
        cardLabel.setText(T.solSignedIn.labelCardNumber);

        //Loyalty accounts activated in SSO show the SSO profile and cannot be edited here.
        if (SsoBusiness.getInstance().isSsoEnabled() && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
            // Passing null fills the name and card from the SSO account and shows the balance as
            // "-" until onUserUpdated supplies a user.
            populateSignedInDetails(null);
            personalizeButtonParent.setVisibility(View.GONE);
            personalizeChangePasswordButton.setVisibility(View.GONE);
            changeEmailButton.setVisibility(View.GONE);
        }

        // Listeners are attached even to buttons hidden for SSO; they get no taps while GONE but
        // work as soon as they are shown again.
        personalizeButtonParent.setOnClickListener(this);
        personalizeText.setOnClickListener(this);
        personalizeChangePasswordButton.setOnClickListener(this);
       // Both sections are built from this fragment's view, so they exist only after setupViews
       // has run.
       if (AppConfig.getConfig().isSolLoyaltyOffersEnabled()) {
           offersSection = new SignedInOffersSection(getBaseActivity(), view);
       }
       if (AppConfig.isFeatureEnabled(FeatureEnum.LoyaltyMessage)) {
           crmOffersSection = new SignedInCrmOffersSection(getBaseActivity(), view);
       }
        balanceLabel.setText(T.solSignedIn.labelPointBalance);
        View giftCatalogue = view.findViewById(R.id.loyalty_signedin_gift_catalogue);

        //Section will be hidden if feature is not enabled, shown if it is
        if (giftCatalogue != null) {
            // The loading and arrow fields and the click listener are set only in this branch,
            // which is why onClick can use them without null checks.
            if (AppConfig.isFeatureEnabled(FeatureEnum.SolCatalogue)) {
                giftCatalogueLoading = giftCatalogue.findViewById(R.id.gift_catalogue_loading);
                giftCatalogueArrow = giftCatalogue.findViewById(R.id.gift_catalogue_arrow);
                MGTextView title = (MGTextView) giftCatalogue.findViewById(R.id.gift_catalogue_title);
                MGTextView subtitle = (MGTextView) giftCatalogue.findViewById(R.id.gift_catalogue_subtitle);

                title.setText(T.solSignedIn.giftCatalogueTitle);
                subtitle.setText(T.solSignedIn.giftCatalogueSubtitle);

                giftCatalogue.setVisibility(View.VISIBLE);
                giftCatalogue.setOnClickListener(this);
            } else {
                giftCatalogue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void sendScreenView() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the ids below match only views this class
        // registered.
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.loyalty_signedin_personalize_button_parent || viewId == R.id.loyalty_signedin_personalize_text) {
            // A visible spinner means a fetch is already running, so repeated taps start no second
            // request.
            if (personalizeLoading.getVisibility() != View.VISIBLE) {
                switchViews(personalizeLoading, personalizeArrow);
                PersonalDetailsLinkListener listener = new PersonalDetailsLinkListener(this);
                // The fetch runs asynchronously; the wrapped listener gets this fragment, and the
                // package-level accessors below expose the personalize spinner and arrow.
                LoyaltyAccount.fetchLink("personal_data", new LinkCallback(this, listener));
            }
        } else if (viewId == R.id.loyalty_signedin_gift_catalogue) {

            // Sent on every tap, including offline taps and taps while a fetch is running.
            GAEvent.SOLGiftClick.send();

            // Offline taps only show the alert; no spinner appears and no link is fetched.
            if (!NetworkMonitor.isConnected()) {
                DialogUtils.showNoInternetAlert(getActivity());
            } else if (giftCatalogueLoading.getVisibility() != View.VISIBLE) {
                switchViews(giftCatalogueLoading, giftCatalogueArrow);
                GiftCatalogueLinkListener listener = new GiftCatalogueLinkListener(this);
                LoyaltyAccount.fetchLink("catalogue", new LinkCallback(this, listener));
            }
        }
    }

    @Override
    protected void applyLocalConfig(LocalConfig localConfig) {
        // A missing (null) flag counts as not allowed.
        boolean changePersonalAllowed = localConfig.isPersonalDetailsChangeAllowed() != null ? localConfig.isPersonalDetailsChangeAllowed() : false;
        boolean changePasswordAllowed = localConfig.isPasswordChangeAllowed() != null ? localConfig.isPasswordChangeAllowed() : false;
        boolean changeEmailAllowed = localConfig.isEmailChangeAllowed() != null ? localConfig.isEmailChangeAllowed() : false;

        //Without a loyalty user none of the change options are shown.
        if (MotoristConfig.solUser == null) {
            changeEmailAllowed = false;
            changePasswordAllowed = false;
            changePersonalAllowed = false;
        }
        // These are the same three buttons setupViews hides for SSO-activated accounts, so
        // whichever of the two runs later decides their visibility.
        personalizeButtonParent.setVisibility(ViewUtils.toVisibility(changePersonalAllowed));
        personalizeChangePasswordButton.setVisibility(ViewUtils.toVisibility(changePasswordAllowed));
        changeEmailButton.setVisibility(ViewUtils.toVisibility(changeEmailAllowed));
    }

    @Override
    public void onUserUpdated(SolUser user) {
        // Logged-in accounts activated in SSO take the name and card from the SSO account and only
        // the balance from user.
        if (LoginState.isLoggedIn() && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
            populateSignedInDetails(user);
        } else if (user != null) {

            // A null user leaves the labels as they were; an empty card id is shown as an empty
            // string.
            String displayCardId = StringUtils.isEmpty(user.getDisplayCardId()) ? "" : user.getDisplayCardId();

            // With SOL_NL the middle name sits between first and family name; an empty or missing
            // middle name is left out.
            setTextIfNotNull(userNameLabel, user.getFirstName() + " " + (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL) && !StringUtils.isEmpty(user.getMiddleName()) ? user.getMiddleName() + " " : "") + user.getFamilyName());
            // The balance shown is points minus pending; a null value shows as "-".
            if (user.getPointBalanceMinusPending() != null) {
                setTextIfNotNull(balanceValue, String.valueOf(user.getPointBalanceMinusPending()));
            } else {
                setTextIfNotNull(balanceValue, "-");
            }
            setTextIfNotNull(cardValue, displayCardId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the labels from the stored user every time the fragment resumes, so changes
        // made while it was paused show up.
        onUserUpdated(MotoristConfig.solUser);
        if (offersSection != null) {
            // The offers section sits in PushTagManager.tags only while the fragment is resumed;
            // onPause removes it again.
            PushTagManager.tags.add(offersSection);
            offersSection.showOffers();
        }
        // crmOffersSection was created in setupViews under this same feature check, so it is
        // non-null here as long as the flag has not changed since.
        if (AppConfig.isFeatureEnabled(FeatureEnum.LoyaltyMessage)) {
            crmOffersSection.showMessages();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (offersSection != null) {
            PushTagManager.tags.remove(offersSection);
        }
    }

    private void populateSignedInDetails(SolUser user) {
        // The card id comes from the SSO loyalty account; null or empty becomes an empty string.
        String displayCardId = SsoBusiness.getInstance().getAccount().getLoyalty().getCardId() != null && !SsoBusiness.getInstance().getAccount().getLoyalty().getCardId().isEmpty() ? SsoBusiness.getInstance().getAccount().getLoyalty().getCardId() : "";
        setTextIfNotNull(userNameLabel, SsoBusiness.getInstance().getAccount().getProfile().getFullName());
        // The balance still comes from the loyalty user; without a user, or without a value, it
        // shows "-".
        if (user != null && user.getPointBalanceMinusPending() != null) {
            setTextIfNotNull(balanceValue, String.valueOf(user.getPointBalanceMinusPending()));
        } else {
            balanceValue.setText("-");
        }
        setTextIfNotNull(cardValue, displayCardId);
    }

    //Shows the loading indicator in place of the arrow.
    private void switchViews(View loading, View arrow) {
        loading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift while
        // loading.
        arrow.setVisibility(View.INVISIBLE);
    }

    //Hides the loading indicator and shows the arrow again.
    static void hideLoading(LoyaltySignedInFragment fragment, View loading, View arrow) {
        // The spinner is taken out of the layout entirely and the arrow returns to its place.
        loading.setVisibility(View.GONE);
        arrow.setVisibility(View.VISIBLE);
    }

    /**
     * Package-level static accessors for the spinner and arrow views; the gift catalogue pair is
     * null unless the catalogue was set up.
     */
    static View getGiftCatalogueArrow(LoyaltySignedInFragment fragment) {
        return fragment.giftCatalogueArrow;
    }

    static View getGiftCatalogueLoading(LoyaltySignedInFragment fragment) {
        return fragment.giftCatalogueLoading;
    }

    static View getPersonalizeArrow(LoyaltySignedInFragment fragment) {
        return fragment.personalizeArrow;
    }

    static View getPersonalizeLoading(LoyaltySignedInFragment fragment) {
        return fragment.personalizeLoading;
    }

    /**
     * Skips views the layout did not provide.
     */
    private static void setTextIfNotNull(MGTextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Handles the two buttons of the logout confirmation dialog for the given fragment.
     */
    static class LogoutConfirmationListener
            implements CustomFragmentClickListener {
        final AbstractLoyaltySignedInFragment fragment;

        @Override
        public void onSecondButton() {
            // The second button confirms: it logs "yes" and refreshes the loyalty account, handing
            // the fragment to LogoutSuccessCallback for the result.
            GAEvent.DriversClubLoyaltyLogOutPopUpLogout.send("yes");
            SolLoyaltyService.refreshLoyaltyAccount(
                    new LogoutSuccessCallback(fragment));
        }

        @Override
        public void onFirstButton() {
            // The first button cancels, and only the "no" event is sent.
            GAEvent.DriversClubLoyaltyLogOutPopUpLogout.send("no");
        }

        LogoutConfirmationListener(AbstractLoyaltySignedInFragment fragment) {
            this.fragment = fragment;
        }
    }
}
