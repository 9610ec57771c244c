/*
 * Fills the edit-vehicle screen once the vehicle arrives. onData stores the vehicle on the
 * activity and picks a picture source. It copies the manufacturer, long name, personal name and
 * plate into the views, and wires the photo click listener and the plate text watcher. Only then
 * is the vehicle safe to read from those listeners. onFinish then reveals the details container
 * and hides the loader.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.text.TextUtils;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

import callback.DataCallback;
import app.robbins.sync.VehicleSyncManager;
import util.StringUtils;

final class EditVehicleLoadCallback extends DataCallback
{
    final MelveToEditVehicleActivity activity;

    @Override
    public final void onData(Object data) {
        RobbinsVehicle robbinsVehicle = (RobbinsVehicle) data;
        activity.vehicle = robbinsVehicle;
        activity.editPhotoContainer.setOnClickListener(new EditVehiclePhotoClickListener(activity));

        // A String tag on the picture view is copied onto the vehicle as its local picture. The
        // branch below then loads that path instead of the vehicle's stored one.
        if (activity.vehiclePicture.getTag() != null) {
            activity.vehicle.setLocalPicture((String) activity.vehiclePicture.getTag());
        }

        // Picture sources are tried in order: the local file path, then the remote image URL
        // passed through ErrorMapper.imageUrl, then the loading placeholder drawable.
        if (!TextUtils.isEmpty(activity.vehicle.getLocalPicture())) {
            ImageUtils.loadImageInto(activity, activity.vehiclePicture, activity.vehicle.getLocalPicture(), null,
                                     R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta,
                                     true);
        } else if (!TextUtils.isEmpty(activity.vehicle.getImageUrl())) {
            String uri = mapper.ErrorMapper.imageUrl(activity.vehicle.getImageUrl());
            activity.vehiclePicture.setImageUrl(uri);
        } else {
            activity.vehiclePicture.setImageResource(R.drawable.dashboard_card_loading_beta);
        }

        activity.editPhotoContainer.setVisibility(View.VISIBLE);
        activity.vehicleName.setText(activity.vehicle.getVehicle().getManufacturer());
        activity.vehicleDetails.setText(activity.vehicle.getVehicle().getDisplayNameLong());
        // The personal name is written only into an empty field, so text already there is kept.
        if (activity.personalVehicleName.getText().toString().isEmpty()) {
            activity.personalVehicleName.setText(activity.vehicle.getPersonalisedName());
        }
        activity.licensePlateText.setVisibility(View.VISIBLE);
        // Bold marks a filled plate and Book an empty one, as in RegistrationPlateTextWatcher. If
        // the field already holds text, both the text and its font are left unchanged.
        if (activity.licensePlateText.getText().toString().isEmpty()) {
            if (!StringUtils.isEmpty(activity.vehicle.getRegistrationPlate())) {
                activity.licensePlateText.setText(activity.vehicle.getRegistrationPlate());
                PhoenixTypefaceUtils.setFont(activity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Bold);
            }
            else {
                PhoenixTypefaceUtils.setFont(activity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Book);
            }
        }

        // The hint colour and hint text are set on every load, whether or not a plate was filled
        // in.
        TextViewColors.setHintColorRes(activity.licensePlateText, R.color.transparent_black_40p);
        activity.licensePlateText.setHint(T.melvetoOverview.plateHint);
        activity.licensePlateText.addTextChangedListener(new RegistrationPlateTextWatcher(activity));
        activity.deleteButton.setVisibility(View.VISIBLE);
        VehicleSyncManager.getInstance().markVisited(activity.vehicle);
    }

    @Override
    public final void onFinish() {
        activity.detailsContainer.setVisibility(View.VISIBLE);
        activity.loaderView.setVisibility(View.GONE);
    }

    EditVehicleLoadCallback(MelveToEditVehicleActivity activity) {
        super();
        this.activity = activity;
    }
}
