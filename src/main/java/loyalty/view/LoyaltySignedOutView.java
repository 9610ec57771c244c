/*
 * Base fragment for the signed-out loyalty screen. onCreateView inflates the subclass's layout and
 * binds its views. It colours and fills them from the app config, where the configured values are
 * not empty. Clicks reach the abstract hooks by two routes: login goes through a LoginClickAction
 * to onLoginClicked, and every other wired view goes through this class's onClick switch.
 */
package loyalty.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.ui.fragment.BaseFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixLinearLayout;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import util.StringUtils;

public abstract class LoyaltySignedOutView extends BaseFragment implements View.OnClickListener {
    protected View screenLayout;
    protected PhoenixImageView cardImage;
    protected PhoenixImageView backgroundImage;
    protected MGTextView subtitle;
    protected MGTextView text;
    protected MGTextView title;
    protected MGTextView loginButton;
    protected PhoenixTextViewLoading signupButton;
    protected MGTextView tutorialButtonTitle;
    protected MGTextView tutorialButtonSubtitle;
    protected PhoenixLinearLayout tutorialLayout;

    /**
     * Left empty, so this base class reports no screen view of its own.
     */
    @Override
    protected void sendScreenView() {

    }

    /**
     * Links all the view elements from XML, sets up listeners and applies the configured colors and images.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout must contain every id looked up below; a missing login, signup,
        // image, text or tutorial view yields null and the listener setup throws
        // NullPointerException.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        screenLayout = rootView.findViewById(R.id.loyalty_signedout_screen_layout);
        cardImage = rootView.findViewById(R.id.loyalty_signedout_image);
        backgroundImage = rootView.findViewById(R.id.loyalty_signedout_background_image);
        subtitle = rootView.findViewById(R.id.loyalty_signedout_subtitle);
        text = rootView.findViewById(R.id.loyalty_signedout_text);
        title = rootView.findViewById(R.id.loyalty_signedout_title);
        loginButton = rootView.findViewById(R.id.loyalty_signedout_login);
        signupButton = rootView.findViewById(R.id.loyalty_signedout_signup);
        tutorialButtonTitle = rootView.findViewById(R.id.loyalty_signedout_tutorial_button_title);
        tutorialButtonSubtitle = rootView.findViewById(R.id.loyalty_signedout_tutorial_button_subtitle);
        tutorialLayout = rootView.findViewById(R.id.loyalty_signedout_tutorial_layout);
        ScrollView scrollView = rootView.findViewById(R.id.loyalty_signedout_scrollview);
        // Login gets its own listener instead of this, so its id never reaches the switch in
        // onClick.
        loginButton.setOnClickListener(new LoginClickAction(this));
        signupButton.setOnClickListener(this);
        cardImage.setOnClickListener(this);
        text.setOnClickListener(this);
        tutorialLayout.setOnClickListener(this);

        // An empty font colour keeps the layout's colours. A set one must parse with
        // Color.parseColor, e.g. "#FF0000", or IllegalArgumentException is thrown and the view is
        // not created.
        String fontColor = AppConfig.getConfig().getFontColor();
        if (!StringUtils.isEmpty(fontColor)) {
            int colorInt = Color.parseColor(fontColor);
            subtitle.setTextColor(colorInt);
            title.setTextColor(colorInt);
            text.setTextColor(colorInt);
        }
        String backgroundColor = AppConfig.getConfig().getBackgroundColor();
        if (!StringUtils.isEmpty(backgroundColor)) {
            screenLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // This local shadows the field of the same name, hence the this. prefix on the next line.
        String backgroundImage = AppConfig.getConfig().getBackgroundImageUrl();
        if (!StringUtils.isEmpty(backgroundImage)) {
            // The background loads with its loading animation turned off; the card image below
            // uses default parameters.
            this.backgroundImage.setImageUrl(backgroundImage, new PhoenixImageView.Params().loadingAnimation(false));
        }

        String bannerImage = AppConfig.getConfig().getCardImageUrl();
        if (!StringUtils.isEmpty(bannerImage)) {
            cardImage.setImageUrl(bannerImage);
        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Login is not among these cases, since its clicks are handled by LoginClickAction; any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.loyalty_signedout_signup:
                onSignUpClicked();
                break;
            // Both the card image and the text call the same banner hook.
            case R.id.loyalty_signedout_image:
            case R.id.loyalty_signedout_text:
                onBannerClicked();
                break;
            case R.id.loyalty_signedout_tutorial_layout:
                onTutorialClicked();
                break;
            default:
                break;
        }
    }

    /**
     * The layout inflated for this fragment.
     *
     * @return The identifier
     */
    protected abstract int getLayoutResId();

    /**
     * Called when the login button is clicked.
     */
    protected abstract void onLoginClicked();

    /**
     * Called when the sign up button is clicked.
     */
    protected abstract void onSignUpClicked();

    /**
     * Called when the card image or the text is clicked.
     */
    protected abstract void onBannerClicked();

    /**
     * Called when the tutorial layout is clicked.
     */
    protected abstract void onTutorialClicked();
}
