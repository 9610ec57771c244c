/*
 * Actions for adding an attachment: gallery pick, photo, screenshot, video, or a press of the add
 * button.
 */
package com.applause.android.ui.operations;

public interface AddAttachmentOperations {

  public void addFromGallery();

  public void onAddButtonClicked();

  public void takePhoto();

  public void takeScreenshot();

  public void takeVideo();
}
