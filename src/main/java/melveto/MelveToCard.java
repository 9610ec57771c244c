package melveto;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dashboard3.DashboardCardFragment;
import app.robbins.sync.VehicleSyncManager;
import util.StringUtils;

import callback.DataCallback;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.cards.customviews.DashboardCardViewPager;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

/**
 * Card for the user Car info
 */
public class MelveToCard extends DashboardCardFragment {

    /**
     * The view used to add the vehicle view pager
     */
    private DashboardCardViewPager carouselPager;

    /**
     * The vehicle pager adapter
     */
    private VehiclePagerAdapter adapter;


    /**
     * Container for no cars yet card state.
     */
    private LinearLayout emptyContainer;

    /**
     * Container for no cars yet text.
     */
    private MGTextView emptyTitleView;

    /**
     * Container for no cars yet subtitle.
     */
    private MGTextView emptySubtitleView;


    /**
     * List of stored vehicles.
     */
    private ArrayList vehicles = new ArrayList();


    /**
     * Creates the content view for the fragment.
     *
     * @param layoutInflater The layout inflater.
     * @param container      The inflater's container.
     * @return The content view.
     */
    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        final View contentView = layoutInflater.inflate(R.layout.view_mi_garage_dashboard_card_content, container, false);
        carouselPager = contentView.findViewById(R.id.view_mi_garage_dashboard_card_content_pager);
        emptyContainer = contentView.findViewById(R.id.view_mi_garage_dashboard_card_content_no_cars_container);
        emptyTitleView = contentView.findViewById(R.id.view_mi_garage_dashboard_card_content_no_cars_title);
        emptySubtitleView = contentView.findViewById(R.id.view_mi_garage_dashboard_card_content_no_cars_subtitle);
        adapter = new VehiclePagerAdapter(getBaseActivity());
        carouselPager.setAdapter(adapter);

        return contentView;
    }

    /**
     * Gets the card's subtitle.
     *
     * @param firstLoad A boolean indicating if it is the first time the subtitle is loaded.
     * @return The subtitle.
     */
    @Override
    protected final SpannableString getSubtitle(boolean firstLoad) {
        final String result;
        //first state, number of vehicles not yet initialized must wait
        if (firstLoad) {
            // On first load the vehicle count is not known yet, so a loading text is shown.
            result = com.cynovia.common.T.dashboardCards.textCardMelvetoLoading;

            //third state, no access to mi gerage yet
        } else if (!hasGarageAccess()) {
            // Access is checked before the vehicle count, so users without access always get the
            // join text, whatever is cached.
            result = com.cynovia.common.T.dashboardCards.textCardMelvetoJoinNowInfo;

            //second state, user has cars in mi garage
        } else if (vehicles.size() > 0) {
            final String pluralText;
            if (vehicles.size() == 1) {
                pluralText = com.cynovia.common.T.dashboardCards.textCardMotoristStoredVehicle;
            } else {
                pluralText = com.cynovia.common.T.dashboardCards.textCardMotoristStoredVehicles;
            }
            // Singular and plural texts are chosen by count; for example, 3 vehicles gives the
            // plural text formatted with "3".
            result = StringUtils.format(pluralText, String.valueOf(vehicles.size()));

            //fourth state, no cars yet
        } else {
            result = com.cynovia.common.T.dashboardCards.textCardAddOneNow;
        }

        return new SpannableString(result);
    }

    /**
     * Called when user taps the subtitle.
     */
    @Override
    protected final void onSubtitleClick() {
        super.onSubtitleClick();
        GAEvent.DashboardMelveToClickCardSubtitle.send();
    }

    /**
     * Called when user taps the image.
     */
    @Override
    protected final void onImageClick() {
        super.onImageClick();
        GAEvent.DashboardMelveToClickCardImage.send();
    }

    /**
     * A boolean indicating if the fragment has access to MelveTo.
     *
     * @return The result.
     */
    private static boolean hasGarageAccess() {
        ISsoService service = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage);
        // Access is granted either by the SSO service being enabled and activated, or by a stored
        // garage user and token both being present.
        return service.isEnabledInDynamo() && service.isActivatedInSso() ||
                AppConfig.getAccount() != null && AppConfig.getAuthorization() != null;
    }


    /**
     * Loads the vehicles from MelveTo.
     */
    private void loadVehicles() {
        showLoading();

        final DataCallback refreshCallback = new DataCallback<List<RobbinsVehicle>>() {
            @Override
            public void onFailure(ServiceError error) {
                showEmptyState();
            }

            @Override
            public void onData(List<RobbinsVehicle> data) {
                // The list is cleared before adding, so a new response replaces the old one
                // instead of appending to it.
                vehicles.clear();
                if (data == null || data.isEmpty()) {
                    showEmptyState();
                } else {
                    vehicles.addAll(data);
                    showVehicles();
                }
            }
        };

        // With nothing cached, a full refresh is requested; otherwise vehicles are fetched by
        // date.
        if (vehicles.size() == 0) {
            VehicleSyncManager.getInstance().refreshVehicles(refreshCallback, Boolean.TRUE);
        } else {
            VehicleSyncManager.getInstance().fetchVehiclesByDate(refreshCallback);
        }
    }

    /**
     * Refreshes the view for the empty state.
     */
    void showEmptyState() {
        showIdle();
        emptyContainer.setVisibility(View.VISIBLE);
        carouselPager.setVisibility(View.GONE);
        emptyTitleView.setText(com.cynovia.common.T.dashboardCards.textCardMotoristNoVehicles);
        emptySubtitleView.setText(com.cynovia.common.T.dashboardCards.textCardAddOneNow);

        // The adapter is emptied so the hidden pager keeps no stale pages.
        adapter.setVehicles(new ArrayList<>());
        // The empty container gets a click listener only here, and onClick sends its analytics
        // event.
        emptyContainer.setOnClickListener(MelveToCard.this);
    }

    /**
     * Refreshes the view for the vehicles list.
     */
    void showVehicles() {
        showIdle();
        emptyContainer.setVisibility(View.GONE);
        carouselPager.setVisibility(View.VISIBLE);
        // The adapter copies the list, so later changes to vehicles show only after another
        // setVehicles call.
        adapter.setVehicles(vehicles);
    }

    /**
     * Loads the dashboard card data.
     */
    @Override
    protected final void loadData() {
        if (hasGarageAccess()) {
            loadVehicles();
        } else {
            // Without access, the card shows the join state and skips loading vehicles.
            emptyContainer.setVisibility(View.VISIBLE);
            carouselPager.setVisibility(View.GONE);
            emptyTitleView.setText(com.cynovia.common.T.dashboardCards.textCardMelvetoJoinNow);
            emptySubtitleView.setText(com.cynovia.common.T.dashboardCards.textCardMelvetoJoinNowInfo);
            syncTexts();
        }
    }


    /**
     * @param v View
     */
    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.view_mi_garage_dashboard_card_content_no_cars_container) {
            GAEvent.DashboardMelveToClickCardImage.send();
        }
    }

    /**
     * title of card
     */
    @Override
    protected final SpannableString getTitle() {
        return new SpannableString(com.cynovia.common.T.dashboardCards.titleCardMelveto);
    }

}
