/*
 * Binds one vehicle and its recommended lubricant into views already present in a hosting
 * activity's layout, and handles taps on them. The constructor looks up every view once and
 * attaches click listeners. bind fills text and images and stores the vehicle, robbins vehicle and
 * search type for later clicks. For the melveTo search type, bind also asks OneTimeMessageBusiness
 * about the reminders help, and VehicleDetailsCallback with HelpOverlayRunnable may then show an
 * overlay sized to detailsContainer. onClick reads the fields stored by the latest bind, so bind
 * must run before any tap is handled.
 */
package app.garage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import mapper.ErrorMapper;

import callback.DataCallback;
import com.telnono.motoristphoenix.ui.migaragecvp.lubematch.LubeRecommendationsActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import util.StringUtils;

public final class LubeCard implements View.OnClickListener {

    private Activity activity;
    private Vehicle vehicle;
    private RobbinsVehicle robbinsVehicle;
    private SearchCvpType searchType;

    public ViewGroup detailsContainer;
    public ViewGroup vehicleDetailsContainer;
    public PhoenixImageView vehicleBlurImage;

    protected MGTextView vehicleTitle;
    protected MGTextView vehicleDetails;
    protected PhoenixImageView lubeImage;
    protected MGTextView lubeName;
    protected MGTextView lubeDetails;
    protected MGTextView moreRecommendationsButton;
    /**
     * firstTimeText and firstTimeContainer, like detailsContainer, are read and changed by
     * HelpOverlayRunnable in the same package, so they stay non-private.
     */
    protected MGTextView firstTimeText;
    protected ViewGroup firstTimeContainer;

    /**
     * Every lookup uses the activity's current content view, so construct only after a layout
     * holding all these ids is set; findViewById returns null otherwise and the listener calls
     * below would throw.
     */
    public LubeCard(Activity activity) {
        this.activity = activity;

        detailsContainer = (ViewGroup) activity.findViewById(R.id.details_container);
        vehicleDetailsContainer = (ViewGroup) activity.findViewById(R.id.vehicle_details_container);
        vehicleBlurImage = (PhoenixImageView) activity.findViewById(R.id.vehicle_blur_image);
        vehicleTitle = (MGTextView) activity.findViewById(R.id.vehicle_title);
        vehicleDetails = (MGTextView) activity.findViewById(R.id.vehicle_details);
        lubeImage = (PhoenixImageView) activity.findViewById(R.id.lube_image);
        lubeName = (MGTextView) activity.findViewById(R.id.lube_name);
        lubeDetails = (MGTextView) activity.findViewById(R.id.lube_details);
        moreRecommendationsButton = (MGTextView) activity.findViewById(R.id.more_recommendations_button);

        firstTimeText = (MGTextView) activity.findViewById(R.id.first_time_text);
        firstTimeContainer = (ViewGroup) activity.findViewById(R.id.first_time_container);
        firstTimeContainer.setOnClickListener(this);

        moreRecommendationsButton.setOnClickListener(this);
    }

    /**
     * May be called again for another vehicle; each call overwrites the state onClick uses.
     * vehicle is dereferenced without checks for its model and long display name, and lubeReason
     * is concatenated as is, so a null reason shows as the text null.
     */
    public void bind(Vehicle vehicle, String lubeReason, RobbinsVehicle robbinsVehicle, SearchCvpType searchType) {
        this.vehicle = vehicle;
        this.robbinsVehicle = robbinsVehicle;
        this.searchType = searchType;

        // vehicle blur image
        if (robbinsVehicle != null) {
            String vehicleImage = null;
            // A local picture takes priority over the remote URL; when neither is set, or
            // robbinsVehicle is null, the blur image keeps whatever it showed before.
            if (!TextUtils.isEmpty(robbinsVehicle.getLocalPicture())) {
                ImageUtils.loadImageInto(activity, vehicleBlurImage, robbinsVehicle.getLocalPicture(),
                        25, R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta, false);
            }
            else if (!TextUtils.isEmpty(robbinsVehicle.getImageUrl())) {
                vehicleImage = ErrorMapper.imageUrl(robbinsVehicle.getImageUrl());
                ImageUtils.loadActivityImage(activity, vehicleBlurImage, vehicleImage);
            }
        }

        vehicleTitle.setText(vehicle.getModel());
        // replace removes every occurrence of the model text, not just the first: for model Golf
        // and long name VW Golf 1.4 TSI the result is VW  1.4 TSI, with the inner double space
        // kept because trim only strips the ends.
        String rest = vehicle.getDisplayNameLong().replace(vehicle.getModel(), "").trim();
        vehicleDetails.setText(rest);

        // lube image
        String lubeImageUrl = vehicle.getOilImageUrl();
        // The image source falls back in three steps: the vehicle's oil image URL, then the
        // configured family packshot placeholder, then the bundled loader drawable, which is also
        // the loading and error image in both URL cases.
        if (!TextUtils.isEmpty(lubeImageUrl)) {
            lubeImage.setImageUrl(lubeImageUrl, R.drawable.lube_loader, R.drawable.lube_loader);
        }
        else {
            if (AppConfig.getConfig().getPlaceholderFamilyPackshot() != null) {
                lubeImage.setImageUrl(AppConfig.getConfig().getPlaceholderFamilyPackshot(), R.drawable.lube_loader, R.drawable.lube_loader);
            }
            else {
                lubeImage.setImageResource(R.drawable.lube_loader);
            }
        }

        lubeName.setText(!StringUtils.isEmpty(vehicle.getOilName()) ? vehicle.getOilName() : T.melvetoCvpVehicleDetails.noRecommendedProduct);

        lubeDetails.setText(T.melvetoCvpVehicleDetails.recommendedText + " " + lubeReason);
        moreRecommendationsButton.setText(T.melvetoCvpVehicleDetails.buttonMoreRecommendations);

        // Only melveTo makes the lube image clickable and shows the button. Other types hide the
        // button, but its listener stays attached.
        if (searchType == SearchCvpType.melveTo) {
            lubeImage.setOnClickListener(this);
            moreRecommendationsButton.setVisibility(View.VISIBLE);

            // need to show help overlays about reminders:
            DataCallback callback = new VehicleDetailsCallback(this);
            // VehicleDetailsCallback shows the help overlay when the fetched Boolean is false or
            // the fetch fails.
            OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.MelveToRemindersHelp, callback);
        }
        else {
            moreRecommendationsButton.setVisibility(View.GONE);
        }

        // Deferred because vehicleDetailsContainer has no height before layout; the blurred image
        // then gets exactly that height so it covers the details box.
        ViewUtils.runAfterLayout(vehicleDetailsContainer, new Runnable() {
            @Override
            public void run() {
                // We'll make the blurred image of the same size as the details box:
                ViewGroup.LayoutParams vehicleImageParams = vehicleBlurImage.getLayoutParams();
                vehicleImageParams.height = vehicleDetailsContainer.getHeight();
                vehicleBlurImage.setLayoutParams(vehicleImageParams);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same action; the lube image only gets this listener in the melveTo
        // case, while the button keeps its listener even when hidden.
        switch (v.getId()) {
            case R.id.lube_image:
            case R.id.more_recommendations_button:
                GAEvent.MelvetoRemindersMoreRecommendations.send();
                if (robbinsVehicle != null) {
                    // Only the robbins id is passed on; without a robbins vehicle the activity
                    // receives null for it.
                    LubeRecommendationsActivity.start(activity, vehicle, robbinsVehicle.getRobbinsId(), searchType);
                }
                else {
                    LubeRecommendationsActivity.start(activity, vehicle, null, searchType);
                }
                break;

            case R.id.first_time_container:
                // Hides the overlay, then passes the message id to checkMessage with no callback,
                // so any result or failure of that call is not observed here.
                firstTimeContainer.setVisibility(View.GONE);
                OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.MelveToRemindersHelp, null);
                break;
        }
    }
}
