/*
 * Opens a camera-or-gallery picker dialog when a bound view is clicked, then starts the matching
 * activity for the host BaseActivity. Choosing camera first asks for CAMERA permission with
 * request code 99, and this object is the callback. In onPermissionGranted, ImageStorage creates
 * the output file and records its path, and the capture is launched with request code 0. Choosing
 * gallery launches ACTION_PICK with request code 1. These are the two codes
 * ImageStorage.resolveResult tells apart: it reads the saved path back for 0 and copies the picked
 * URI for 1.
 */
package app.image.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.telnono.motoristphoenix.utils.MGFileProvider;
import androidx.fragment.app.FragmentManager;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;

import java.io.File;
import java.io.IOException;

import permission.PermissionCallback;

/**
 * Show the image picker diaog
 */
public final class ImagePickerController implements View.OnClickListener, PermissionCallback {

    /**
     * The three labels are copied into the dialog's arguments on every click.
     */
    private String titleLabel;

    private String cameraLabel;

    private String galleryLabel;

    private BaseActivity activity;

    private FragmentManager fragmentManager;

    /**
     * The cast throws ClassCastException unless the activity is a BaseActivity. The fragment
     * manager is captured once, here.
     */
    public ImagePickerController(Activity activity, String title, String cameraLabel, String galleryLabel) {
        this.activity = (BaseActivity) activity;
        fragmentManager = this.activity.getSupportFragmentManager();
        this.cameraLabel = cameraLabel;
        this.titleLabel = title;
        this.galleryLabel = galleryLabel;
    }

    /**
     * Request code 1 is the code resolveResult treats as a gallery result. If no app handles
     * ACTION_PICK, the user sees an error toast instead of a crash.
     */
    protected final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, T.generalAlerts.titleAlertUnknownError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new dialog is built on each click. The labels travel in the arguments Bundle that the
     * dialog reads in onCreateDialog, while the click listener is set directly on the instance.
     */
    @Override
    public final void onClick(View v) {
        String title = titleLabel;
        String camera = cameraLabel;
        String gallery = galleryLabel;
        ImagePickerDialog pickerDialog = new ImagePickerDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ImagePickerDialog.DIALOG_TITLE_PARAM, title);
        arguments.putString(ImagePickerDialog.DIALOG_CAMERA_PARAM, camera);
        arguments.putString(ImagePickerDialog.DIALOG_GALLERY_PARAM, gallery);
        pickerDialog.setArguments(arguments);
        pickerDialog.setClickListener(new DialogInterface.OnClickListener() {
            // Index 0 is the camera item and index 1 the gallery item, matching the order of the
            // items array in ImagePickerDialog.onCreateDialog.
            public final void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                if (which == 0) {

                    // The camera is not opened here; it starts from onPermissionGranted once the
                    // activity reports the grant for code 99.
                    activity.requestPermission(Manifest.permission.CAMERA, 99, ImagePickerController.this);

                } else if (which == 1) {
                    openGallery();
                }
            }
        });
        pickerDialog.show(fragmentManager, "Picker");
    }

    @Override
    public final void onPermissionGranted(int requestCode, String permission) {
        // Only a CAMERA grant with code 99 acts; any other grant passed to this callback is
        // ignored.
        if (permission.equals(Manifest.permission.CAMERA) && requestCode == 99) {
            // Take a picture from the camera into the file returned by createImageFile()
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The path stored here is what resolveResult reads back for request code 0 to fix
                // the image orientation and build the returned URI.
                File photoFile = ImageStorage.createImageFile(activity);
                ImageStorage.saveImagePath(activity, photoFile.getAbsolutePath());
                // The capture app writes the full-size image into this content URI, which is why
                // the read-URI grant flag is added above.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, MGFileProvider.getUriForFile(activity, photoFile));
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(activity, T.generalAlerts.titleAlertUnknownError, Toast.LENGTH_SHORT).show();
                return;
            }
            // Request code 0 marks a camera capture for resolveResult. The intent is not
            // launched if creating the file failed.
            try {
                activity.startActivityForResult(takePictureIntent, 0);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, T.generalAlerts.titleAlertUnknownError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A denial does nothing: no toast, and no dialog is shown again.
     */
    @Override
    public final void onPermissionDenied(int requestCode, String permission) {

    }

    @Override
    public final String getNeverAskAgainText(int requestCode, String permission) {
        // The camera-specific never-ask-again text applies only to CAMERA with code 99; every
        // other pair gets the default text.
        if (permission.equals(Manifest.permission.CAMERA) && requestCode == 99) {
            return T.permissionsDetails.soldaNiaProfileCameraNeverAskAgain;
        }
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    @Override
    public final String getRationaleText(int requestCode, String permission) {
        // The same CAMERA and 99 check picks the rationale text, with the default text as the
        // fallback.
        if (permission.equals(Manifest.permission.CAMERA) && requestCode == 99) {
            return T.permissionsDetails.soldaNiaProfileCamera;
        }
        return T.permissionsDetails.defaultText;
    }
}
