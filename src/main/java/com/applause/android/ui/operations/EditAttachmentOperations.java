/*
 * Opens the screenshot editor for an image attachment, and subclasses decide through the two
 * abstract methods whether editing and deleting are offered. The request code equals the one
 * AddAttachmentOperationsImpl checks, so its processResult can handle the result.
 */
package com.applause.android.ui.operations;

import android.app.Activity;
import android.content.Intent;

import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.ScreenshotEditorActivity;
import com.applause.android.ui.controller.ActivityController;

public abstract class EditAttachmentOperations {
  static final int EDIT_IMAGE_REQUEST_CODE = 33072;
  ActivityController activityController = new ActivityController();

  Activity activity;

  public EditAttachmentOperations(Activity activity) {
    this.activity = activity;
  }

  public void edit(ImageAttachmentModel attachment) {
    Intent intent = ScreenshotEditorActivity.getStartIntent(activity, attachment, isEditEnabled(attachment), isDeleteEnabled());
    activityController.startActivityForResult(activity, intent, EDIT_IMAGE_REQUEST_CODE);
  }

  public abstract boolean isDeleteEnabled();

  public abstract boolean isEditEnabled(ImageAttachmentModel attachment);
}
