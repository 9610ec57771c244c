package com.norvavo.android.ui;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;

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
