package com.applause.android.ui;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.AbstractAttachmentModel;

/**
 * The screenshot sent with feedback, shown as a preview.
 */
public class FeedbackPreviewFragment extends AbstractAttachmentsFragment {

    @Override
    AbstractAttachmentModel getModel() {
        return DaggerInjector.get().getFeedback();
    }

    @Override
    boolean showAddButton() {
        return false;
    }
}
