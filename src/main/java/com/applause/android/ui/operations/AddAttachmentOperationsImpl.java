/*
 * Starts each way of adding an attachment from a host activity and handles what comes back.
 * Launches go through activityController with a request code. processResult takes the returned
 * codes and data and routes them by code to a gallery importer on the image executor, the camera
 * import manager, the recording session, or the bug's attachment list. dialogController and
 * activityController are public fields, so they can be replaced after construction.
 */
package com.applause.android.ui.operations;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.dialog.AttachmentTypeChooserDialog;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.report.GalleryImporter;
import com.applause.android.report.video.RecordingSession;
import com.applause.android.ui.controller.ActivityController;
import com.applause.android.ui.controller.DialogController;

public class AddAttachmentOperationsImpl implements AddAttachmentOperations {
  public static final String TAG = "AddAttachmentOperationsImpl";
  public static final String ACTION_DELETE_ATTACHMENT = TAG + "/ACTION_DELETE_ATTACHMENT";
  public static final String ACTION_SAVE_OVERLAY = TAG + "/ACTION_SAVE_OVERLAY";
  public static final String EXTRA_ATTACHMENT = TAG + "/EXTRA_ATTACHMENT";

  /**
   * These request codes let processResult tell results apart. EDIT_IMAGE_REQUEST_CODE equals the
   * one EditAttachmentOperations sends, so edits started there are handled here.
   */
  static final int GET_GALLERY_REQUEST_CODE = 4134;

  static final int GET_CAMERA_REQUEST_CODE= 8268;
  static final int SCREEN_CAPTURE_REQUEST_CODE= 16536;

  static final int EDIT_IMAGE_REQUEST_CODE = 33072;

  private Activity activity;

  public AddAttachmentOperationsImpl(Activity activity) {
    this.activity = activity;
  }

  public DialogController dialogController = new DialogController();

  public ActivityController activityController = new ActivityController();

  public void addFromGallery() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent = Intent.createChooser(intent, activity.getString(R.string.applause_select_picture));
    activityController.startActivityForResult(getActivity(), intent, GET_GALLERY_REQUEST_CODE);
  }

  public void onAddButtonClicked() {
    // With exactly one supported attachment type, the chooser is skipped and takeScreenshot runs
    // directly; any other count shows the chooser dialog.
    if (DaggerInjector.get().getSupportedAttachmentTypes().size() == 1) {
      takeScreenshot();
    } else {
      showTypeChooserDialog();
    }
  }

  void processAddFromGallery(Intent intent) {
    Uri uri = intent.getData();
    GalleryImporter importer = new GalleryImporter(uri);
    DaggerInjector.get().getImageExecutor().execute(importer);
  }

  public void processResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == GET_GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      processAddFromGallery(intent);
    } else if (requestCode == GET_CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      processAddFromCamera();
    } else if (requestCode == SCREEN_CAPTURE_REQUEST_CODE) {
      RecordingSession session = DaggerInjector.get().getRecordingSession();
      session.setResultCodeAndData(resultCode, intent);

      if (session.startRecording()) {
        Toast.makeText(getActivity(), R.string.applause_video_recording_has_started, Toast.LENGTH_SHORT).show();
        getActivity().finish();
      } else {
        Toast.makeText(getActivity(), R.string.applause_video_recording_failed_to_start, Toast.LENGTH_LONG).show();
      }
    } else if (requestCode == EDIT_IMAGE_REQUEST_CODE && intent != null) {
      String action = intent.getAction();
      ImageAttachmentModel attachment = intent.getParcelableExtra(EXTRA_ATTACHMENT);
      AbstractAttachmentModel bug = DaggerInjector.get().getBug();
      if (ACTION_DELETE_ATTACHMENT.equals(action)) {
        bug.removeAttachment(attachment);
      } else if (ACTION_SAVE_OVERLAY.equals(action)) {
        bug.updateAttachment(attachment);
      }
    }
  }

  void showTypeChooserDialog() {
    AttachmentTypeChooserDialog dialog = new AttachmentTypeChooserDialog();
    dialogController.show(dialog, getFragmentManager());
  }

  public void takePhoto() {

    Intent intent = new Intent();
    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
    // The photo goes to the camera import manager's current URI, and that same manager's
    // processCurrentFile handles it once processResult sees RESULT_OK.
    Uri uri = DaggerInjector.get().getCameraImportManager().getCurrentUri();
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    // The camera is launched only when some activity can handle the capture intent; otherwise the
    // call does nothing.
    if (intent.resolveActivity(DaggerInjector.get().getPackageManager()) != null) {
      activityController.startActivityForResult(getActivity(), intent, GET_CAMERA_REQUEST_CODE);
    }
  }

  public void takeScreenshot() {
    // No image is captured here; the method only shows a long toast and finishes the activity.
    Toast.makeText(getActivity(), R.string.applause_shake_for_next_screenshot, Toast.LENGTH_LONG).show();
    getActivity().finish();
  }

  public void takeVideo() {
    Intent captureIntent = DaggerInjector.get().getMediaProjectionManagerWrapper().createScreenCaptureIntent();
    activityController.startActivityForResult(getActivity(), captureIntent, SCREEN_CAPTURE_REQUEST_CODE);
  }

  private FragmentManager getFragmentManager() {
    return activity.getFragmentManager();
  }

  Activity getActivity() {
    return activity;
  }

  void processAddFromCamera(){
    DaggerInjector.get().getCameraImportManager().processCurrentFile();
  }
}
