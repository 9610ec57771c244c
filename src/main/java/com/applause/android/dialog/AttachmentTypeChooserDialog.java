/*
 * Shows a list dialog of the attachment types the injector reports as supported and starts the one
 * that is chosen. The labels are built in the same order as the types list, so a click's position
 * indexes both. Each click creates a fresh operations object for the current activity and calls
 * the method for that type.
 */
package com.applause.android.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.report.AttachmentType;
import com.applause.android.ui.operations.AddAttachmentOperationsImpl;

import java.util.ArrayList;

/**
 * Asks which kind of attachment to add (screenshot, photo, gallery, video), offering the types
 * this device supports.
 */
public class AttachmentTypeChooserDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the click listener can read it; labels[i] always describes types.get(i).
        final ArrayList<AttachmentType> types = DaggerInjector.get().getSupportedAttachmentTypes();
        String[] labels = new String[types.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(labelOf(types.get(i)));
        }
        return new android.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.applause_attachment_choose)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Built per click, from the activity the fragment is attached to at that
                        // moment.
                        AddAttachmentOperationsImpl operations = new AddAttachmentOperationsImpl(getActivity());
                        switch (types.get(which)) {
                            case SCREENSHOT:
                                operations.takeScreenshot();
                                break;
                            case CAMERA:
                                operations.takePhoto();
                                break;
                            case GALLERY:
                                operations.addFromGallery();
                                break;
                            case VIDEO:
                                operations.takeVideo();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
    }

    /**
     * Maps a type to its label resource; SCREENSHOT and any type without its own case get the
     * screenshot label.
     */
    static int labelOf(AttachmentType type) {
        switch (type) {
            case CAMERA:
                return R.string.applause_attachment_camera;
            case GALLERY:
                return R.string.applause_attachment_gallery;
            case VIDEO:
                return R.string.applause_attachment_video;
            default:
                return R.string.applause_attachment_screenshot;
        }
    }
}
