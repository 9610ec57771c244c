/*
 * Receives the robbins vehicle fetched for LubeRecommendationsActivity, stores it and rebinds the
 * lube card, and shows the activity's loader view from onStart until onFinish.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.lubematch;

import android.view.View;

import com.cynovia.common.model.robbins.RobbinsVehicle;

import callback.DataCallback;

/**
 * 
 * Callback listener for robbins vehicle loading.
 *
 */
final class RobbinsVehicleCallback extends DataCallback<RobbinsVehicle> {

    /* Reference to the activity. */
    final LubeRecommendationsActivity activity;

    /**
     * Callback listener for robbins vehicle loading.
     */
    RobbinsVehicleCallback(LubeRecommendationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(RobbinsVehicle object) {
        // The vehicle is stored first, so loadSpecs binds the new vehicle rather than null.
        LubeRecommendationsActivity.setRobbinsVehicle(activity, object);

        LubeRecommendationsActivity.loadSpecs(activity);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LubeRecommendationsActivity.getLoaderView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        // The loader is hidden before super.onFinish runs, mirroring onStart, which shows it after
        // super.onStart.
        LubeRecommendationsActivity.getLoaderView(activity).setVisibility(View.GONE);
        super.onFinish();
    }

}
