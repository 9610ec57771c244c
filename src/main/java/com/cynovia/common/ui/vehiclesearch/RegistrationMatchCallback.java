/*
 * Handles the reply to a registration number lookup. One match is selected directly, several open
 * a selection screen for the user to pick from, and none changes nothing. While the lookup runs,
 * the keyboard and car info panel are hidden and the continue button animates. Failures show a
 * no-internet alert or a generic dialog.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.DialogUtils;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

final class RegistrationMatchCallback extends RefreshCallback {
    final VehicleSearchRegistrationNumberPresenter host;

    @Override
    public void onRefresh(Object data) {
        List<Vehicle> uniqueMatches = (List<Vehicle>) data;
        // Cases by match count: 1 goes straight to onVehicleSelected; 2 or more start the
        // selection activity; 0 falls through both branches, so only the onFinish cleanup is
        // visible.
        if (uniqueMatches.size() == 1) {
            VehicleSearchRegistrationNumberPresenter.getActivity(host).onVehicleSelected(uniqueMatches.get(0));
        } else if (uniqueMatches.size() > 1) {
            VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
            List<Vehicle> vehicles = new ArrayList<>(uniqueMatches);
            SearchCvpType searchType = activity.searchType;
            Intent intent = new Intent(activity.getApplicationContext(), VehicleSearchRegistrationNumberSelectionActivity.class);
            // The raw ArrayList cast selects the Serializable overload of putExtra, so every
            // Vehicle in the list must be serializable.
            intent.putExtra("vehicles", (ArrayList)vehicles);
            // The search type travels as its ordinal, which the receiver turns back by indexing
            // SearchCvpType.values(), as VehicleSearchTextSearchActivity does, so both sides
            // depend on the same enum order.
            intent.putExtra("search_cvp_type_key", searchType.ordinal());
            activity.startActivityForResult(intent, 37);
        }
    }

    @Override
    public void onStart() {
        VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
        activity.hideKeyboard(activity.licensePlateText);
        activity.continueButton.startLoadingAnimation();
        activity.carInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
        activity.continueButton.stopLoadingAnimation();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onFailure(ServiceError error) {
        // A null error takes the generic dialog branch, as does any error that is not a network
        // error.
        if (error != null && error.isNetworkError()) {
            VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
            DialogUtils.showNoInternetAlert(activity);
        } else {
            VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.setTitle(T.melvetoAddVehicleSearch.dialogTitle);
            alertDialogBuilder.setMessage(T.melvetoAddVehicleSearch.dialogText);
            alertDialogBuilder.setPositiveButton(T.generalAlerts.buttonOk);
            alertDialogBuilder.useSingleButton();
            alertDialogBuilder.show();
        }
    }

    RegistrationMatchCallback(VehicleSearchRegistrationNumberPresenter host) {
        this.host = host;
    }
}
