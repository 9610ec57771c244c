/*
 * Adds up upload progress across the files of one batch and reports the running byte count against
 * the batch total to the upload notification.
 */
package com.applause.android.session.packet;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.notification.Notifier;
import com.applause.android.util.FileUploadRequest;

public class AttachmentUploadProgress implements FileUploadRequest.FileUploadProgressCallback {
  Notifier notifier;
  int bytesSent;
  int totalFileSize;

  public AttachmentUploadProgress(int totalFileSize) {
    this.totalFileSize = totalFileSize;
    notifier = DaggerInjector.get().getNotifier();
  }

  @Override
  public void uploadProgress(int progress) {
    // Each callback value is treated as newly sent bytes and added to the running total.
    bytesSent += progress;
    notifier.updateUploadNotificationProgress(bytesSent, totalFileSize);
  }
}
