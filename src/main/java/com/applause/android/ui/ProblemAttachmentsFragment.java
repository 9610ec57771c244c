package com.applause.android.ui;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.BugModel;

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
