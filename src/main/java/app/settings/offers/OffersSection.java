/*
 * Drives the offers part of the settings screen: two opt-in check images, their label texts and
 * the legal terms containers around them. The constructor binds the views and registers this
 * object as the click listener. refresh resets the texts, hides the outer legal container and then
 * loads the flag states, syncing SOL notifications first outside the Netherlands when a SOL user
 * exists. loadOfferFlags asks RobbinsTermsManager for the flag of each enabled feature and updates
 * visibility and selection. A click flips its check at once and sends the new value;
 * PersonalisedOffersCallback flips it back on failure.
 */
package app.settings.offers;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.LegalTermsHelper;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.activity.MGActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Objects;

import callback.SimpleCallback;
import config.AppConfig;
import app.ui.fragment.BaseFragment;
import app.loyalty4.NotificationSettings;
import app.loyalty4.SolLoyaltyService;
import app.ui.util.NetworkMonitor;
import app.robbins.sync.RobbinsTermsManager;
import error.ServiceError;

public final class OffersSection implements View.OnClickListener {

    /**
     * Captured once from the fragment in the constructor and used as the context for dialogs and
     * text linking.
     */
    private FragmentActivity activity;

    private MGTextView legalTermsHeader;

    private MGTextView fuagText;

    private MGTextView personalisedCheckText;

    private LinearLayout legalTermsContainer;

    private LinearLayout personalisedLegalContainer;

    private ImageView fuagCheck;

    private ImageView personalisedCheck;

    public OffersSection(final BaseFragment fragment, final View rootView) {
        this.activity = fragment.getActivity();

        legalTermsHeader = rootView.findViewById(R.id.settings_offers_legal_terms_header);

        final LinearLayout fuagContainer = rootView.findViewById(R.id.personalised_fuag_offers_container);
        fuagCheck = rootView.findViewById(R.id.personalised_fuag_offers_container_check);
        fuagText = rootView.findViewById(R.id.personalised_fuag_offers_container_text);

        personalisedLegalContainer = rootView.findViewById(R.id.settings_personalised_offers_legal_terms_container);
        personalisedCheck = rootView.findViewById(R.id.settings_personalised_offers_check);
        personalisedCheckText = rootView.findViewById(R.id.settings_personalised_offers_check_text);

        legalTermsContainer = rootView.findViewById(R.id.settings_offers_legal_terms_container);

        // Set click handlers.
        personalisedCheck.setOnClickListener(this);
        fuagCheck.setOnClickListener(this);

        // Only the personalised check gets a larger touch area; the FUAG check keeps its drawn
        // size.
        ViewUtils.enlargeTouchArea(personalisedCheck, 3f);
    }

    /**
     * Shows the unknown-error alert when the network is connected and the no-internet alert
     * otherwise; it is called when setting the personalised flag fails.
     */
    static void showLegalTermsDialog(final OffersSection offersSection) {
        if (NetworkMonitor.isConnected()) {
            DialogUtils.showUnknownErrorAlert(offersSection.activity);
        } else {
            DialogUtils.showNoInternetAlert(offersSection.activity);
        }
    }

    /**
     * The outer legal container mirrors the personalised one: it is visible only when
     * personalisedLegalContainer is VISIBLE, and hidden otherwise.
     */
    static void updateLegalTermsVisibility(final OffersSection offersSection) {
        offersSection.legalTermsContainer.setVisibility(
                ViewUtils.toVisibility(offersSection.personalisedLegalContainer.getVisibility() == View.VISIBLE));
    }

    public void refresh() {
        legalTermsHeader.setText(T.settings.titleOffers);

        personalisedCheckText.setText(Html.fromHtml(T.settings.checkPersonalisedOffers));
        fuagText.setText(Html.fromHtml(T.settings.checkPersonalisedCommunications));
        LegalTermsHelper.linkifyTerms(activity, personalisedCheckText, null);

        // Stays hidden until a flag result calls updateLegalTermsVisibility, so it remains hidden
        // if no fetch succeeds.
        legalTermsContainer.setVisibility(View.GONE);

        // Outside the Netherlands with a SOL user, the notification sync runs first and
        // OffersRefreshCallback then loads the flags; otherwise the flags load at once.
        if (NotificationSettings.isNotNetherlands() && (null != MotoristConfig.solUser)) {
            SolLoyaltyService.syncNotifications(new OffersRefreshCallback(this));
        } else {
            loadOfferFlags();
        }
    }

    /**
     * Each fetch runs only when its feature is enabled, and the two results may arrive in either
     * order; both end by recomputing the outer legal container.
     */
    public void loadOfferFlags() {
        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNex)) {
            // The GENERAL_OFFERS result changes none of its own views; it only triggers a
            // recompute of the outer container.
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.GENERAL_OFFERS, new SimpleCallback<RobbinsFlagState>() {
                @Override
                public void onResult(final RobbinsFlagState result) {
                    Objects.toString(result);
                    updateLegalTermsVisibility(OffersSection.this);
                }

                @Override
                public void onFailure(ServiceError error) {

                }
            });
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL)) {
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, new SimpleCallback<RobbinsFlagState>() {
                @Override
                public void onResult(final RobbinsFlagState result) {
                    Objects.toString(result);
                    // Any state except NOT_SET shows the personalised terms. For example, ACCEPTED
                    // shows them with the check selected, while NOT_SET hides them and deselects
                    // the check.
                    personalisedLegalContainer.setVisibility(result != RobbinsFlagState.NOT_SET ? View.VISIBLE : View.GONE);
                    updateLegalTermsVisibility(OffersSection.this);
                    personalisedCheck.setSelected(result.equals(RobbinsFlagState.ACCEPTED));
                }

                @Override
                public void onFailure(ServiceError error) {
                    // Ignore.
                }
            });
        } else {
            // Without SOL the personalised terms stay hidden, so the outer container hidden by
            // refresh is not shown again by this method.
            personalisedLegalContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Each case flips its check first, so the selection after the flip is the requested opt-in
        // value sent to analytics and the server.
        switch (view.getId()) {
            case R.id.settings_personalised_offers_check: {
                final ImageView checkBox = (ImageView) view;
                checkBox.setSelected(!checkBox.isSelected());
                checkBox.isSelected();
                GAEvent.SettingsSettingsPersOffersState.send(checkBox.isSelected() ? "true" : "false");
                final RobbinsFlagEnum flag = RobbinsFlagEnum.PERSONALISED_OFFERS;
                final boolean optIn = checkBox.isSelected();
                final MGActivity mg = (MGActivity) activity;

                RobbinsTermsManager.setFlag(flag, optIn, new PersonalisedOffersCallback(this, checkBox));
                // Outside the Netherlands, the local NotificationSettings copy is also updated
                // with the new value right after the server request is sent, without waiting for
                // its result.
                if (NotificationSettings.isNotNetherlands()) {
                    NotificationSettings.getInstance().updateFlag(flag, checkBox.isSelected());
                }
                break;
            }
            // The FUAG case follows the same steps but uses FuagOffersCallback, which ignores both
            // outcomes, so a failed request leaves the check flipped.
            case R.id.personalised_fuag_offers_container_check: {
                final ImageView checkBox = (ImageView) view;
                checkBox.setSelected(!checkBox.isSelected());
                checkBox.isSelected();
                GAEvent.SettingsSettingsGenOffersState.send(checkBox.isSelected());

                final RobbinsFlagEnum flag = RobbinsFlagEnum.FUAG_OFFERS;
                final boolean optIn = checkBox.isSelected();
                final MGActivity mg = (MGActivity) activity;
                RobbinsTermsManager.setFlag(flag, optIn, new FuagOffersCallback());
                if (NotificationSettings.isNotNetherlands()) {
                    NotificationSettings.getInstance().updateFlag(flag, checkBox.isSelected());
                }
                break;
            }
            default:
        }
    }

    /**
     * Package accessor used by OffersAlertCallback to get the activity for its dialog.
     */
    static FragmentActivity getActivity(final OffersSection offersSection) {
        return offersSection.activity;
    }

    static LinearLayout getPersonalisedLegalContainer(final OffersSection offersSection) {
        return offersSection.personalisedLegalContainer;
    }

    static ImageView getPersonalisedCheck(final OffersSection offersSection) {
        return offersSection.personalisedCheck;
    }

}
