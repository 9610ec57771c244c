/*
 * Shows up to ten of the newest gallery images in a two-column grid, and hands a tapped image to a
 * background task that copies it into app storage. The storage read permission is requested once
 * the activity is created. When it is granted, the adapter is built only after the grid has been
 * laid out, because its sizes come from measured views and the screen width. A denial just shows
 * the no-results text. The camera-roll tile opens the system image picker instead, and its result
 * is delivered to the host activity.
 */
package com.cynovia.common.ui.melveto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.utils.MGFileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;
import com.cynovia.common.model.vehiclesearch.VehicleSearchImage;
import com.cynovia.common.model.vehiclesearch.VehicleSearchThumbnailLink;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.fragment.BaseFragment;
import app.image.picker.ImageStorage;
import imagesearch.ScaledImageLoader;
import vehicle.VehicleSearchImageAdapter;
import permission.PermissionCallback;

@Instrumented
public class VehicleLibrarySearchFragment extends BaseFragment implements View.OnClickListener, VehicleSearchImageAdapter.OnImageClickListener, PermissionCallback {

    private MGTextView noResultsView;
    private View cameraRollContainer;
    private RecyclerView resultsGrid;
    private VehicleSearchImageAdapter adapter;
    /**
     * Must run after layout, because cameraRollContainer has height 0 before then. Each cell is
     * half the screen width wide, for example 540 px on a 1080 px screen, and 112 dp tall after
     * conversion to pixels.
     */
    private Runnable imageLoadTask = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = VehicleLibrarySearchFragment.this.getActivity();

            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int imageWidth = size.x / 2;
            int imageHeight = DimensionUtils.dpToPx(activity, 112.0F);

            adapter = new VehicleSearchImageAdapter(activity, new ScaledImageLoader(imageWidth, imageHeight));
            adapter.setImageClickListener(VehicleLibrarySearchFragment.this);
            adapter.setImageHeight(cameraRollContainer.getHeight());
            resultsGrid.setAdapter(adapter);

            loadCameraRollImages();
        }
    };

    /**
     * Reads file paths from MediaStore on the calling thread, sorted by date taken, newest first.
     * The same path serves as both the full link and the thumbnail link.
     */
    private void loadCameraRollImages() {
        ArrayList<VehicleSearchImage> cameraRollImages = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The cap is checked before the next row is read, so at most ten images are
                // collected.
                if (cameraRollImages.size() >= 10) {
                    break;
                }

                VehicleSearchImage searchImage = new VehicleSearchImage();
                int colIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Rows without a DATA column are skipped and do not count toward the ten.
                if (colIndex != -1) {
                    String uri = cursor.getString(colIndex);
                    searchImage.setLink(uri);

                    VehicleSearchThumbnailLink thumbnailLink = new VehicleSearchThumbnailLink();
                    thumbnailLink.setThumbnailLink(uri);
                    searchImage.setImageData(thumbnailLink);

                    cameraRollImages.add(searchImage);
                }
            }
            cursor.close();
        }

        // A null cursor also ends here, so a failed query shows the no-results text just as an
        // empty gallery does.
        if (cameraRollImages.isEmpty()) {
            noResultsView.setVisibility(View.VISIBLE);
        } else {
            adapter.addImages(cameraRollImages);
            noResultsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageClick(VehicleSearchImage vehicleSearchImage) {
        // The selected gallery file is processed in the background.
        MelveToAddVehicleImageActivity addVehicleImageActivity = (MelveToAddVehicleImageActivity) getActivity();
        // The loading state is shown before the task starts, so the user sees progress while the
        // file is copied.
        addVehicleImageActivity.showLoading();

        // The link holds the file system path read from the DATA column in loadCameraRollImages.
        File imgFile = new File(vehicleSearchImage.getLink());
        AsyncTaskInstrumentation.execute(new ImageFileEncodeTask(addVehicleImageActivity), imgFile);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses request code 1, and this fragment receives the result through the
        // PermissionCallback methods below.
        getBaseActivity().requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, 1, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.camera_roll_container) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            if (getActivity() != null) {
                // The picker is started from the activity, not the fragment, so its result arrives
                // in the activity's onActivityResult.
                getActivity().startActivityForResult(photoPickerIntent, 1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_vehicle_library_search, container, false);
        noResultsView = (MGTextView) inflate.findViewById(R.id.no_results);
        cameraRollContainer = inflate.findViewById(R.id.camera_roll_container);
        cameraRollContainer.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take one column; every other type spans both columns of the
                // grid.
                boolean isBannerAd = adapter.getItemViewType(position) == 1;
                return isBannerAd ? 1 : 2;
            }
        });

        resultsGrid = (RecyclerView) inflate.findViewById(R.id.results_grid);
        resultsGrid.setLayoutManager(gridLayoutManager);
        return inflate;
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        // Postpones building the adapter until the grid has been measured, for the reasons given
        // in imageLoadTask.
        ViewUtils.runAfterLayout(resultsGrid, this.imageLoadTask);
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        // Without the permission no images are loaded, so only the message is shown.
        noResultsView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPermissionNeverAskAgainMessage(int requestCode, String permission) {
        return T.vehicleChangeImage.galleryPermissionExplanationNeverAskAgain;
    }

    @Override
    public String getPermissionRationale(int requestCode, String permission) {
        return T.vehicleChangeImage.galleryPermissionExplanation;
    }

    /**
     * Runs as an ImageTask on the host activity: it turns the first file into a content Uri
     * through the file provider and returns the string that ImageStorage.copyUriToFile gives for
     * the copy. Any further files passed in are ignored.
     */
    private static final class ImageFileEncodeTask extends MelveToAddVehicleImageActivity.ImageTask<File> {
        public ImageFileEncodeTask(MelveToAddVehicleImageActivity activity) {
            super(activity);
        }

        @Override
        protected String processImage(MelveToAddVehicleImageActivity activity, File... images) {
            File image = images[0];
            android.net.Uri fileUri = MGFileProvider.getUriForFile(activity, image);
            return ImageStorage.copyUriToFile(activity, fileUri);
        }
    }
}
