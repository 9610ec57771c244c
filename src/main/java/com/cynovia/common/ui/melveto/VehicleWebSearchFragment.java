package com.cynovia.common.ui.melveto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.T;
import com.cynovia.common.model.vehiclesearch.VehicleGoogleImages;
import com.cynovia.common.model.vehiclesearch.VehicleSearchImage;
import com.cynovia.common.util.BitmapCallback;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import callback.RefreshCallback;
import app.ui.fragment.BaseFragment;
import app.image.picker.ImageStorage;
import vehicle.PhoenixImageLoader;
import vehicle.VehicleSearchImageAdapter;
import ui.support.EndlessScrollListener;
import error.ServiceError;
import vehicle.data.VehicleCatalogService;

/**
 * Searches web images for the manufacturer and model passed in the arguments and shows them in a
 * two-column grid that loads more pages as the user scrolls. Each request asks the catalog service
 * for results that start after the ones already held. A full page of ten keeps endless scrolling
 * on, while a short page, a null result or a detached fragment removes the scroll listener. The
 * items list mirrors what the adapter holds and decides between the full-screen loader, the
 * in-grid loader and the no-results view. A tapped image is downloaded as a bitmap and saved by a
 * background task on the host activity.
 */
public class VehicleWebSearchFragment extends BaseFragment implements VehicleSearchImageAdapter.OnImageClickListener, EndlessScrollListener.OnLoadMoreListener {

    private MGTextView noResultsView;
    private MGTextView vehicleBarText;
    private RecyclerView resultsGrid;
    private View loader;
    /**
     * Its size sets the start index of the next request and whether the first page is still
     * loading.
     */
    private ArrayList<VehicleSearchImage> items = new ArrayList<>();
    private VehicleSearchImageAdapter adapter;
    private EndlessScrollListener scrollListener;
    private String searchQuery;
    /**
     * Runs after layout, because vehicleBarText's measured height becomes the image height, and it
     * starts the first page load.
     */
    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();

            PhoenixImageLoader imageLoader = new PhoenixImageLoader();
            adapter = new VehicleSearchImageAdapter(activity, imageLoader);
            adapter.setImageClickListener(VehicleWebSearchFragment.this);
            adapter.setImageHeight(vehicleBarText.getHeight());
            resultsGrid.setAdapter(adapter);

            VehicleWebSearchFragment.this.loadWebImages();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Joined with one space, for example manufacturer "A" and model "B" give "A B". The text
        // is also shown in the vehicle bar.
        searchQuery = getArguments().getString("ManufacturerOriginalArg") + " " + getArguments().getString("ModelOriginalArg");

        View root = inflater.inflate(R.layout.fragment_vehicle_web_search, container, false);

        noResultsView = (MGTextView) root.findViewById(R.id.no_results);

        vehicleBarText = (MGTextView) root.findViewById(R.id.vehicle_bar_text);
        vehicleBarText.setText(searchQuery);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isBannerAd = adapter.getItemViewType(position) == 1;
                return isBannerAd ? 1 : 2;
            }
        });

        resultsGrid = (RecyclerView) root.findViewById(R.id.results_grid);
        resultsGrid.setLayoutManager(gridLayoutManager);

        // The listener calls onLoadMore and is removed once no further pages are expected.
        scrollListener = new EndlessScrollListener(this, 5);
        resultsGrid.addOnScrollListener(scrollListener);

        loader = root.findViewById(R.id.loader);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.runAfterLayout(resultsGrid, loadTask);
    }

    @Override
    public void onImageClick(VehicleSearchImage vehicleSearchImage) {
        // Load the web image into a bitmap and process it in the background.
        MelveToAddVehicleImageActivity addVehicleImageActivity = (MelveToAddVehicleImageActivity) getActivity();
        addVehicleImageActivity.showLoading();
        // The callbacks fetch the activity again, because the fragment may have been detached
        // while the image was downloading.
        ImageUtils.loadImageWithCallback(vehicleSearchImage.getLink(), new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                MelveToAddVehicleImageActivity activity = (MelveToAddVehicleImageActivity) getActivity();
                if (activity != null) {
                    AsyncTaskInstrumentation.execute(new BitmapEncodeTask(activity), bitmap);
                }
            }

            @Override
            public void onFailure() {
                MelveToAddVehicleImageActivity activity = (MelveToAddVehicleImageActivity) getActivity();
                if (activity != null) {
                    // On a download failure an error message is shown and the loading state is
                    // cleared, so the screen does not stay busy.
                    DialogUtils.showMessage(activity, T.generalAlerts.textAlertUnknownError);
                    activity.hideLoading();
                }
            }
        });
    }

    private void loadWebImages() {
        // Later pages show a loader inside the grid and pause the scroll listener so that no
        // second request starts while one is running. The first page uses the full-screen loader
        // instead.
        if (items.size() > 0) {
            adapter.setShowLoader(true);
            scrollListener.setPaused(true);
        } else {
            loader.setVisibility(View.VISIBLE);
        }

        // The start index is one-based and continues after the items held: 0 items gives 1, and 20
        // items give 21.
        VehicleCatalogService.getInstance().fetchGoogleImages(searchQuery, (items.size() + 1), new RefreshCallback() {
            @Override
            public void onRefresh(Object result) {
                VehicleGoogleImages images = (VehicleGoogleImages) result;
                // Both loaders are reset and scrolling is resumed before any check, so none of
                // them stays active when a result arrives.
                loader.setVisibility(View.GONE);
                adapter.setShowLoader(false);
                scrollListener.setPaused(false);
                // A detached fragment or a null result ends paging without changing the list.
                if (getActivity() == null || images == null) {
                    resultsGrid.removeOnScrollListener(scrollListener);
                    return;
                }

                ArrayList<VehicleSearchImage> imagesData = images.getItems();
                // Anything but a full page of ten results stops further loading.
                if (imagesData == null || imagesData.size() != 10) {
                    // A short page is still appended before paging stops.
                    if (imagesData != null) {
                        items.addAll(imagesData);
                        adapter.addImages(imagesData);
                    }
                    // Only an empty total switches to the no-results view, so earlier pages stay
                    // visible.
                    if (items.size() == 0) {
                        resultsGrid.setVisibility(View.GONE);
                        noResultsView.setVisibility(View.VISIBLE);
                    }

                    resultsGrid.removeOnScrollListener(scrollListener);
                } else {
                    // A full page of ten leaves the scroll listener in place for the next page.
                    items.addAll(imagesData);
                    adapter.addImages(imagesData);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                super.onFailure(error);

                if (getActivity() == null) {
                    return;
                }

                // A failure stops paging and clears both loaders. It only sets the error text
                // here; the view's visibility is switched where no items are held.
                resultsGrid.removeOnScrollListener(scrollListener);
                adapter.setShowLoader(false);
                loader.setVisibility(View.GONE);
                noResultsView.setText(T.generalAlerts.textAlertUnknownError);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Runs after the request has ended and hides the grid only when nothing has been
                // loaded in total.
                if (items.size() == 0) {
                    resultsGrid.setVisibility(View.GONE);
                    noResultsView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Called by the scroll listener near the end of the grid; the pause in loadWebImages stops
        // repeated calls while a page is loading.
        loadWebImages();
    }

    /**
     * Runs as an ImageTask on the host activity: it saves the first bitmap through ImageStorage
     * and returns the string from saveBitmap, or null when the bitmap is null.
     */
    private static final class BitmapEncodeTask extends MelveToAddVehicleImageActivity.ImageTask<Bitmap> {
        public BitmapEncodeTask(MelveToAddVehicleImageActivity activity) {
            super(activity);
        }

        @Override
        protected String processImage(MelveToAddVehicleImageActivity activity, Bitmap... params) {
            Bitmap image = params[0];
            return image != null ? ImageStorage.saveBitmap(activity, image) : null;
        }
    }
}
