/*
 * Shows a single-sign-on service access screen whose layout and presenter are chosen from fragment
 * arguments, then lets that presenter fill the screen through the setter methods below.
 * newInstance packs the service type, the migration and old-account flags and the next tutorial
 * screen into a Bundle, and onCreateView reads them back, inflates one of three layouts and wires
 * the click handlers. Clicks, resume and activity results go to the presenter. The presenter calls
 * back into this fragment to set texts, images and visibility, or to open the tutorial,
 * registration and consent screens.
 */
package sso.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.guide.GuideViews;
import app.sso.ui.MigrationServiceAccess;
import app.sso.ui.MigrationStartServiceAccess;
import app.sso.ui.SsoConnectFlow;
import app.ui.fragment.BaseFragment;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.LionTutorialActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoLoyaltyService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Acts as the view half of an SsoConnectFlow presenter: the presenter decides content, this class
 * only touches views and starts activities.
 */
public class SsoServiceAccessFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreateView; it picks the layout and presenter and is checked
     * again in openRegistrationLogin.
     */
    private SsoBusiness.ServiceType serviceType;
    /**
     * Sent on to the tutorial screen as the "nextScreen" extra in openLionTutorial.
     */
    private GoPlusScreenFlow goPlusScreen;
    /**
     * Assigned only in onCreateView, so onResume, onClick, onActivityResult and the retry and
     * refresh entry points must not run before the view is created.
     */
    private SsoConnectFlow presenter;
    /**
     * Holds the views of the inflated root; every setter dereferences it, so presenter callbacks
     * are only valid after it is built in onCreateView.
     */
    private GuideViews binding;

    /**
     * The Bundle keys written here must match the ones onCreateView reads; a fragment built
     * without this method has no arguments and fails on the first getArguments() call.
     */
    public static SsoServiceAccessFragment newInstance(SsoBusiness.ServiceType serviceType, boolean openOldAccountScreen, boolean showMigrationUi, GoPlusScreenFlow goPlusScreen) {
        SsoServiceAccessFragment ssoServiceAccess = new SsoServiceAccessFragment();
        Bundle args = new Bundle();
        args.putSerializable("serviceTypeArg", serviceType);
        args.putBoolean("openOldAccountScreenArg", openOldAccountScreen);
        args.putBoolean("showMigrationUiArg", showMigrationUi);
        args.putSerializable("goPlusScreen", goPlusScreen);
        ssoServiceAccess.setArguments(args);
        return ssoServiceAccess;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serviceType = (SsoBusiness.ServiceType) getArguments().getSerializable("serviceTypeArg");
        boolean showMigrationUi = getArguments().getBoolean("showMigrationUiArg", false);
        goPlusScreen = (GoPlusScreenFlow) getArguments().getSerializable("goPlusScreen");

        final View rootView;

        // The migration flag wins over the service type, so showMigrationUi true with the Login
        // type still gets the migration layout and presenter.
        if (showMigrationUi) {
            rootView = inflater.inflate(R.layout.layout_sso_migration_service_access, container, false);
            presenter = new MigrationServiceAccess(getBaseActivity(), this, serviceType);
        } else if (SsoBusiness.ServiceType.Login.equals(serviceType)) {
            rootView = inflater.inflate(R.layout.layout_sso_login_service_access, container, false);
            presenter = new MigrationStartServiceAccess(getBaseActivity(), this, serviceType);
        } else {
            rootView = inflater.inflate(R.layout.layout_sso_service_access, container, false);
            // Any other type gets the presenter supplied by the service registered for that type.
            presenter = SsoBusiness.getInstance().getService(serviceType).getServiceAccessPresenter(getBaseActivity(), this);
        }

        binding = new GuideViews(rootView);

        // Runs after binding exists because setupView calls back into the setters, which need the
        // views.
        presenter.setupView();

        // Puts the button in its idle state before any flow starts.
        binding.buttonLoading.stopLoadingAnimation();
        binding.closeView.setOnClickListener(this);
        binding.buttonLoading.setOnClickListener(this);
        binding.loader.setOnClickListener(this);

        // The service for serviceType must be an SsoLoyaltyService or the cast throws
        // ClassCastException; the banner is hidden on success and on error alike.
        if (getArguments().getBoolean("openOldAccountScreenArg")) {
            final SsoLoyaltyService loyaltyService = (SsoLoyaltyService) SsoBusiness.getInstance().getService(serviceType);
            loyaltyService.connectOldAccountForceClose((BaseActivity) getActivity(), new SsoBusiness.SsoCallback() {
                @Override
                public void onSuccess(SsoAccount account) {
                    hideBanner();
                }

                @Override
                public void onError(String errorMsg) {
                    hideBanner();
                }
            });
        }

        // Not every layout has the image view; where it exists, its height is set once the root is
        // measured, to 56 percent of the root, for example 1001 px gives 560.56, cut to 560 by the
        // int cast.
        if (binding.imageView != null) {
            ViewUtils.runAfterLayout(rootView, new Runnable() {
                @Override
                public void run() {
                    double height = rootView.getMeasuredHeight() * 0.56;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) height);
                    binding.imageView.setLayoutParams(layoutParams);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so button state reflects changes made in activities
        // started from here.
        presenter.updateButtons();
    }

    @Override
    public void onClick(View v) {
        // Handlers are matched by view id; the bottomTextView branch is reachable only after
        // setFooterHtml has registered this listener on it.
        if (v.getId() == binding.closeView.getId()) {
            presenter.onStart();
        } else if (v.getId() == binding.buttonLoading.getId()) {
            presenter.startSsoFlow();
        } else if (v.getId() == binding.bottomTextView.getId()) {
            presenter.onStop();
        }
    }

    /**
     * Forwards the result of a started activity to the presenter.
     *
     * @param requestCode code of the request that started the activity
     * @param resultCode  result code returned by the activity
     * @param data        returned information
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hook for the hosting code; it delegates to the presenter, which must already exist.
     */
    public void onServiceRetry() {
        presenter.onResumeFlow();
    }

    public void onServiceRefresh() {
        presenter.startPaymentsMigration();
    }


    /**
     * Needs the fragment to be attached, since getActivity() supplies both the Intent context and
     * the starter.
     */
    public void openLionTutorial() {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, LionTutorialActivity.class);
        intent.putExtra("nextScreen", goPlusScreen);
        activity.startActivity(intent);
    }

    /**
     * When loyalty is visible or the account is not eligible, the registration widget opens, with
     * the extra arguments 8 and null only for a logged-out Loyalty service; otherwise the consent
     * path is taken.
     */
    public void openRegistrationLogin() {
        if (LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible() || !LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
            if (LoginState.isLoggedIn() || SsoBusiness.ServiceType.Loyalty != serviceType) {
                SsoHtmlWidgetActivity.start(getActivity(), SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
            } else {
                SsoHtmlWidgetActivity.start(getActivity(), SsoHtmlWidgetFlow.REGISTRATION_LOGIN, 8, null);
            }
        } else {
            showGoPlusConsent();
        }
    }

    /**
     * Does nothing unless the current account is eligible, so a call from openRegistrationLogin
     * may open no screen at all.
     */
    public void showGoPlusConsent() {
        if (LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
            SsoHtmlWidgetActivity.start(getActivity(), SsoHtmlWidgetFlow.GO_PLUS_CONSENT, 7, null);
        }
    }

    /**
     * The image view must be present in the current layout; onCreateView checks it for null but
     * this method does not.
     */
    public void setImage(int resId, String imageUrl) {
        binding.imageView.setImageUrl(imageUrl, resId, 0);
    }

    public void showHeaderIcon() {
        binding.closeView.setVisibility(View.VISIBLE);
    }

    public void hideHeaderIcon() {
        // INVISIBLE keeps the icon's space in the layout, unlike hideBanner and hideFooterViews,
        // which use GONE.
        binding.closeView.setVisibility(View.INVISIBLE);
    }

    public void showBanner() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        binding.loader.setVisibility(View.GONE);
    }

    /**
     * Hides the third step's number, text and icon together, which also hides whatever
     * setNoticeText wrote.
     */
    public void hideFooterViews() {
        binding.step3Number.setVisibility(View.GONE);
        binding.step3Text.setVisibility(View.GONE);
        binding.step3Icon.setVisibility(View.GONE);
    }

    public void setTitleText(String text) {
        binding.topTextView.setText(text);
    }

    public void setDescription(String description) {
        binding.step1Text.setText(description);
    }

    /**
     * The setters do not map to views of matching names: the headline goes to step1Number, button
     * text to step2Number and the notice to step3Number.
     */
    public void setHeadline(String headline) {
        binding.step1Number.setText(headline);
    }

    public void setButtonText(String buttonText) {
        binding.step2Number.setText(buttonText);
    }

    public void setLabelText(String label) {
        binding.step2Text.setText(label);
    }

    public void setNoticeText(String notice) {
        binding.step3Number.setText(notice);
    }

    public void setStep3Text(String step3) {
        binding.step3Text.setText(step3);
    }

    public void setCaption(String caption) {
        binding.stepsTitle.setText(caption);
    }

    /**
     * A null subtitle hides the view, but a later non-null value only sets text and does not make
     * it visible again.
     */
    public void setSubtitle(String subtitle) {
        if (subtitle != null) {
            binding.subtitleView.setText(subtitle);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }
    }

    public void setActionText(String actionText) {
        binding.buttonLoading.setText(actionText);
    }

    /**
     * The footer string is parsed as HTML, and registering the click here is what lets onClick
     * route footer taps to presenter.onStop.
     */
    public void setFooterHtml(String footerHtml) {
        binding.bottomTextView.setText(Html.fromHtml(footerHtml));
        binding.bottomTextView.setOnClickListener(this);
    }

    /**
     * Fixed drawables for the first two step icons; the third icon is left as the layout defines
     * it.
     */
    public void setIcons() {
        binding.step1Icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.terms_with_background));
        binding.step2Icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.email_with_background));
    }
}
