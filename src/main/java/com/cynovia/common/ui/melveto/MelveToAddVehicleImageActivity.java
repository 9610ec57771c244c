/*
 * Lets the user pick a vehicle picture from a library search, from an optional web search, or from
 * the camera. The chosen local file path is returned to the caller under "LocalPicturePathArg"
 * with RESULT_OK. The tabs and the ViewPager stay in step through applySearchType, which both tab
 * clicks and the static entry points use. The camera path runs from the permission request to a
 * capture intent with request code 0, and onActivityResult resolves that result through
 * ImageStorage. ImageTask subclasses process images in the background and finish the screen the
 * same way. While the loading overlay is visible, back presses are ignored.
 */
package com.cynovia.common.ui.melveto;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnono.motoristphoenix.utils.MGFileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.image.picker.ImageStorage;
import app.ui.fragment.BaseFragment;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.VehicleChangeImage;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.core.task.BaseTask;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import permission.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements PermissionCallback so the camera permission outcome comes back to onPermissionGranted
 * and onPermissionDenied.
 */
public class MelveToAddVehicleImageActivity extends BaseActionBarActivity implements View.OnClickListener, PermissionCallback {

    /**
     * Ordinals are used as page indices. librarySearch maps to page 0, the library fragment, and
     * webSearch maps to page 1, the web fragment added second, so applySearchType(webSearch) calls
     * setCurrentItem(1).
     */
    enum SearchType {librarySearch, webSearch}

    private View searchTabsContainer;
    private MGTextView librarySearchTab;
    private MGTextView webSearchTab;
    private ViewPager viewPager;

    private SearchType searchType = SearchType.librarySearch;
    /**
     * Manufacturer and model are kept only to pass them into the web search fragment's arguments.
     */
    private String manufacturerOriginal;
    private String modelOriginal;
    /**
     * Its visibility also decides whether onBackPressed is honoured.
     */
    private View loadingContainer;

    /**
     * Gives other classes in the package a way to reach the private applySearchType;
     * selectSearchType below does the same.
     */
    static void setSearchType(MelveToAddVehicleImageActivity activity, SearchType type) {
        activity.applySearchType(type);
    }

    /**
     * Disables the tab of the active type so it cannot be picked again and leaves the other tab
     * enabled, then smooth-scrolls the pager to the matching page.
     */
    private void applySearchType(SearchType type) {
        searchType = type;
        librarySearchTab.setEnabled(!SearchType.librarySearch.equals(type));
        webSearchTab.setEnabled(!SearchType.webSearch.equals(type));
        viewPager.setCurrentItem(type.ordinal(), true);
    }

    /**
     * Request code 111 is the value both callers test in onActivityResult; the caller must be a
     * BaseActionBarActivity so the result returns to it.
     */
    public static void start(BaseActionBarActivity context, String manufacturer, String model) {
        Intent intent = new Intent(context, MelveToAddVehicleImageActivity.class);
        intent.putExtra("ManufacturerOriginalArg", manufacturer);
        intent.putExtra("ModelOriginalArg", model);
        context.startActivityForResult(intent, 111);
    }

    @Override
    public final void onPermissionGranted(int requestCode, String permission) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // The file is created and its path recorded through ImageStorage before the camera
            // starts. The camera writes to the content URI from MGFileProvider, which is passed as
            // EXTRA_OUTPUT.
            File file = ImageStorage.createImageFile(this);
            ImageStorage.saveImagePath(this, file.getAbsolutePath());
            Uri data = MGFileProvider.getUriForFile(this, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
        } catch (IOException e) {
            DialogUtils.showMessage(this, T.generalAlerts.textAlertUnknownError);
            return;
        }
        try {
            // Request code 0 is what onActivityResult treats as a camera capture.
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showMessage(this, T.generalAlerts.textAlertUnknownError);
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode, String permission) {
    }

    @Override
    public final String getNeverAskAgainMessage(int requestCode, String permission) {
        return T.vehicleChangeImage.cameraPermissionExplanationNeverAskAgain;
    }

    @Override
    public final String getRationaleMessage(final int requestCode, final String permission) {
        return T.vehicleChangeImage.cameraPermissionExplanation;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        backButton.setImageResource(R.drawable.close_tapbar);

        ViewGroup actionBar = (ViewGroup) findViewById(R.id.action_bar);
        searchTabsContainer = findViewById(R.id.search_tabs_container);
        librarySearchTab = (MGTextView) findViewById(R.id.library_search_tab);
        webSearchTab = (MGTextView) findViewById(R.id.web_search_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ImageView cameraButton = (ImageView) findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(this);
        librarySearchTab.setOnClickListener(this);
        webSearchTab.setOnClickListener(this);

        manufacturerOriginal = getIntent().getStringExtra("ManufacturerOriginalArg");
        modelOriginal = getIntent().getStringExtra("ModelOriginalArg");

        actionBar.setBackgroundResource(R.color.white);
        VehicleChangeImage vehicleChangeImage = T.vehicleChangeImage;
        setScreenTitles(vehicleChangeImage.screenTitle, vehicleChangeImage.screenSubtitle);
        loadingContainer = findViewById(R.id.loading);

        // Fragments are added in page order. The library page always exists. The web page exists
        // only when the feature flag is on, and it gets the manufacturer and model under the same
        // keys as the intent.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new VehicleLibrarySearchFragment());
        if (AppConfig.isFeatureEnabled(FeatureEnum.VehicleImageSearch)) {
            VehicleWebSearchFragment webSearchFragment = new VehicleWebSearchFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ManufacturerOriginalArg", manufacturerOriginal);
            arguments.putString("ModelOriginalArg", modelOriginal);
            webSearchFragment.setArguments(arguments);
            adapter.addFragment(webSearchFragment);
        } else
            searchTabsContainer.setVisibility(View.GONE);
        viewPager.setAdapter(adapter);
        // The page listener keeps the tab state in step when the user swipes instead of tapping a
        // tab.
        viewPager.addOnPageChangeListener(new VehicleImageSearchPageListener(this));

        // Runs after the adapter is set, so the initial tab state and page agree.
        applySearchType(searchType);
    }

    /**
     * Shows the overlay and starts its animation; hideLoading reverses both, and
     * ImageTask.onPostExecute calls it whatever the result.
     */
    public final void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        PhoenixTextViewLoading loadingText = (PhoenixTextViewLoading) loadingContainer.findViewById(R.id.loadingContentImage);
        loadingText.startLoadingAnimation();
    }

    public final void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
        PhoenixTextViewLoading loadingText = (PhoenixTextViewLoading) loadingContainer.findViewById(R.id.loadingContentImage);
        loadingText.stopLoadingAnimation();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 0 short-circuits the check, so the camera's data is not dereferenced
            // here and is passed on as is. Request code 1 needs a non-null data URI. Other codes
            // and non-OK results are ignored.
            if (requestCode == 0 || (data.getData() != null && requestCode == 1)) {
                String localImagePath = ImageStorage.resolveResult(this, data, requestCode);
                // A null path leaves the screen open with an error, so the user can try another
                // source.
                if (localImagePath == null) {
                    DialogUtils.showMessage(this, T.generalAlerts.textAlertUnknownError);
                } else {
                    Intent intent = new Intent();
                    // This is the key both callers read in their own onActivityResult.
                    intent.putExtra("LocalPicturePathArg", localImagePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed while the loading overlay is visible, so the screen stays until a
        // running ImageTask hides the overlay or finishes the activity.
        if (loadingContainer.getVisibility() == View.VISIBLE)
            return;

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.library_search_tab) {
            applySearchType(SearchType.librarySearch);
        } else if (id == R.id.web_search_tab) {
            applySearchType(SearchType.webSearch);
        } else if (id == R.id.camera_button) {
            // Request code 0 and this activity are passed as the permission callback, so a grant
            // leads to onPermissionGranted.
            requestPermission(Manifest.permission.CAMERA, 0, this);
        }
    }

    static void selectSearchType(MelveToAddVehicleImageActivity activity, SearchType type) {
        activity.applySearchType(type);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_vehicle_image_search;
    }

    /**
     * Holds fragments in the order they were added; the count is one or two depending on the web
     * search flag.
     */
    private final class ImagePagerAdapter extends FragmentPagerAdapter {
        private final ArrayList fragments;

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return (Fragment)this.fragments.get(position);
        }

        final void addFragment(BaseFragment fragment) {
            this.fragments.add(fragment);
        }

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList();
        }
    }

    /**
     * Base for background image work. It holds the activity only through a WeakReference.
     * Subclasses implement processImage to return a local path, or null on failure.
     */
    protected static abstract class ImageTask<P> extends BaseTask<P, Void, String> {
        WeakReference<MelveToAddVehicleImageActivity> activityRef;

        protected abstract String processImage(MelveToAddVehicleImageActivity activity, P... params);

        @Override
        protected final String doInBackground(P... params) {
            // Returns null without processing when the activity has already been collected.
            MelveToAddVehicleImageActivity activity = activityRef.get();
            return activity != null ? processImage(activity, params) : null;
        }

        @Override
        protected final void onPostExecute(String resultValue) {
            super.onPostExecute(resultValue);
            // Drops the result when the activity is gone, since there is no screen left to update.
            final MelveToAddVehicleImageActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoading();
            if (resultValue != null) {
                Intent intent = new Intent();
                intent.putExtra("LocalPicturePathArg", resultValue);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else DialogUtils.showMessage(activity, T.generalAlerts.textAlertUnknownError);
        }

        ImageTask(MelveToAddVehicleImageActivity context) {
            super(null);
            activityRef = new WeakReference<>(context);
        }
    }
}
