/*
 * Base fragment that shows a model's attachments in a horizontal list and rebuilds the list when
 * an image operation finishes. Subclasses supply the model and decide whether the add button
 * appears. Injection runs in onAttach, so imageOperationManager is set before onCreateView
 * registers this fragment for callbacks. Each view creation builds a fresh adapter from the
 * model's current attachments.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ImageOperationManager;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.operations.AddAttachmentOperationsImpl;
import com.applause.android.ui.operations.EditAttachmentOperations;

import javax.inject.Inject;

/**
 * The row of attachments of a report, refreshed when an image operation (import, edit) finishes.
 */
public abstract class AbstractAttachmentsFragment extends Fragment implements ImageOperationManager.Callback {

    @Inject ImageOperationManager imageOperationManager;

    HorizontalList list;

    abstract AbstractAttachmentModel getModel();

    abstract boolean showAddButton();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_attachments, container, false);
        list = (HorizontalList) view.findViewById(R.id.applause_attachments_list);
        list.init(newAdapter());
        // Registered only after list is assigned, so a later callback finds a list to refresh.
        imageOperationManager.register(this);
        return view;
    }

    ScreenshotsAdapter newAdapter() {
        final Activity activity = getActivity();
        EditAttachmentOperations edit = new EditAttachmentOperations(activity) {
            @Override
            public boolean isDeleteEnabled() {
                return true;
            }

            @Override
            public boolean isEditEnabled(ImageAttachmentModel attachment) {
                // A video attachment, recognised by an .mp4 path, can be deleted but not edited,
                // while an image can be both.
                return !attachment.getScreenshotPath().endsWith(".mp4");
            }
        };
        return new ScreenshotsAdapter(edit, new AddAttachmentOperationsImpl(activity), getModel().getAttachments(), showAddButton());
    }

    @Override
    public void onImageOperationFinished() {
        // Skips the refresh when the view was never created or the fragment has no activity, since
        // newAdapter needs the activity.
        if (list != null && getActivity() != null) {
            list.setAdapter(newAdapter());
        }
    }
}
