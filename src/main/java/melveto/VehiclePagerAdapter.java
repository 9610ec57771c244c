/*
 * Builds one page per vehicle for a ViewPager, showing its picture, names and most urgent expiring
 * reminders, and opening a details screen or a missing-vehicle dialog on tap. setVehicles replaces
 * the backing list and notifies the pager, and because getItemPosition always answers
 * POSITION_NONE, every live page is then destroyed and rebuilt. The page view itself is the key
 * object: instantiateItem returns it, isViewFromObject compares by identity, and destroyItem
 * removes it from the container.
 */
package melveto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mapper.ErrorMapper;
import androidx.viewpager.widget.PagerAdapter;

import app.robbins.sync.ReminderManager;
import app.util.time.DateUtils;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchAdvancedSearchActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class VehiclePagerAdapter extends PagerAdapter {


    /**
     * The layout inflater.
     */
    private LayoutInflater inflater;


    /**
     * Vehicles in the pager
     */
    private ArrayList<RobbinsVehicle> vehicles;

    /**
     * The base activity.
     */
    private Activity activity;


    /**
     * Constructs a new VehiclePagerAdapter.
     *
     * @param activity The base activity.
     */
    public VehiclePagerAdapter(BaseActivity activity) {
        this.activity = activity;
        // The adapter owns this list and only refills it by copying, so the caller's list is never
        // kept; it starts empty, so getCount is zero until setVehicles runs.
        this.vehicles = new ArrayList<>();
        inflater = activity.getLayoutInflater();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final RobbinsVehicle robbinsVehicle = vehicles.get(position);

        // Inflated without a parent so it is not attached twice; it is attached to the container
        // only at the end of this method.
        final View view = inflater.inflate(R.layout.layout_cars_pager_item, null);
        PhoenixImageView vehImage = (PhoenixImageView) view.findViewById(R.id.card_image_view);

        MGTextView vehName = (MGTextView) view.findViewById(R.id.card_cars_name_view);
        MGTextView vehOil = (MGTextView) view.findViewById(R.id.card_cars_oil_view);

        View remindersColor = view.findViewById(R.id.card_cars_reminders_color);
        MGTextView remindersText = (MGTextView) view.findViewById(R.id.card_cars_reminders_text);

        String localPic = robbinsVehicle.getLocalPicture();
        // A local picture path takes precedence over the remote URL, and the loading drawable is
        // the fallback when the vehicle has neither.
        if (localPic != null) {
            ImageUtils.loadImageInto(activity, vehImage, robbinsVehicle.getLocalPicture(), null, R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta, false);
        } else if (robbinsVehicle.getImageUrl() != null) {
            vehImage.setImageUrl(R.drawable.dashboard_card_loading_beta, ErrorMapper.imageUrl(robbinsVehicle.getImageUrl()));
        } else {
            vehImage.setImageResource(R.drawable.dashboard_card_loading_beta);
        }

        vehName.setText(robbinsVehicle.getShowName());
        vehOil.setText(robbinsVehicle.getModelName());

        ArrayList<RobbinsReminder> reminders = ReminderManager.filterExpiringSoon(robbinsVehicle.getReminderList());
        // Only reminders kept by filterExpiringSoon are shown; with none, both reminder views are
        // hidden so a recycled layout never keeps stale text.
        if (!reminders.isEmpty()) {
            remindersColor.setVisibility(View.VISIBLE);
            remindersText.setVisibility(View.VISIBLE);
            int daysUntilExpiry = DateUtils.daysUntil(reminders.get(0).getExpiryDate());

            String remindersAppendix = "";
            // Only the first reminder is spelled out and the rest are counted; with three
            // reminders the text ends in " | +2 " followed by the more-text label.
            if (reminders.size() > 1) {
                remindersAppendix = " | +" + (reminders.size() - 1) + " " + T.melvetoOverview.reminderMoreText;
            }
            // Lowercasing with a fixed Locale.US keeps the due text's casing independent of the
            // device language.
            String remindersTextString = reminders.get(0).getName() + " " + ReminderManager.getDueText(reminders.get(0).getExpiryDate(), null).toLowerCase(Locale.US) + remindersAppendix;
            remindersText.setText(remindersTextString);

            // The strip colour comes from the days left on the first reminder, the same reminder
            // named in the text.
            remindersColor.setBackgroundResource(ReminderManager.getColorForDays(daysUntilExpiry));
        } else {
            remindersColor.setVisibility(View.GONE);
            remindersText.setVisibility(View.GONE);
        }

        view.setTag(robbinsVehicle.getRobbinsId());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GAEvent.DashboardMelveToClickCardImage.send();
                // Vehicles flagged as absent from the backend get the missing-vehicle dialog
                // instead of opening details by their id.
                if (robbinsVehicle.getNotExistingInBackend()) {
                    LubricantsVehicleSearchAdvancedSearchActivity.showMissingVehicleDialog(activity, robbinsVehicle);
                } else {
                    VehicleDetailsActivity.launch(activity, robbinsVehicle.getRobbinsId(), robbinsVehicle.getShowName(), null);
                }
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * Adds all the vehicles into the array of vehicles.
     *
     * @param vehicles the list of vehicles to add.
     */
    public final void setVehicles(List<RobbinsVehicle> vehicles) {
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        // Because getItemPosition returns POSITION_NONE, this call rebuilds every page, so passing
        // an empty list clears the pager completely.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Without POSITION_NONE the pager would keep old pages at positions that still exist,
        // showing the previous vehicles.
        return POSITION_NONE;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.vehicles.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
