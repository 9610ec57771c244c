package com.norvavo.android.ui;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;

/**
 * The problem's attachments, with the add tile while below the attachment limit.
 */
public class ProblemAttachmentsFragment extends AbstractAttachmentsFragment {

    @Override
    AbstractAttachmentModel getModel() {
        return DaggerInjector.get().getBug();
    }

    @Override
    boolean showAddButton() {
        return ((BugModel) getModel()).isBelowLimit();
    }
}
