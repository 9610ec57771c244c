/*
 * Sends stored packets to the server and then uploads image attachments, on the network executor
 * each time trigger is called. A packet is deleted when its response is OK or BAD_SESSION. OK
 * responses also carry upload URLs, which are matched to each issue's attachments and saved.
 * Attachments are merged if needed, uploaded with one shared progress callback per batch, and
 * removed from the database after a successful upload. dao.cleanUpSessions runs last.
 */
package com.applause.android.session.packet;

import com.applause.android.db.DbInterface;
import com.applause.android.db.PacketDb;
import com.applause.android.executors.NetworkExecutor;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.model.PacketModel;
import com.applause.android.notification.Notifier;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.serializers.db.CursorCollection;
import com.applause.android.ui.util.PreferencesStore;
import com.applause.android.util.FileUploadRequest;
import com.applause.android.util.Network;
import com.applause.android.util.Protocol;
import com.applause.android.util.WifiState;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import javax.inject.Inject;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PacketUploader {
  static final String TAG = "APPLAUSE_UPLOADER";
  @Inject DbInterface dao;
  @Inject NetworkExecutor executorService;
  @Inject ApiInterface apiInterface;
  @Inject PreferencesStore preferencesStore;

  Network network;

  public PacketUploader() {
    network = new Network();
    DaggerInjector.get().inject(this);
  }

  /**
   * A key may map to a single URL string or to an array. A single string becomes a one-element
   * array, so "u" gives ["u"], and a missing key or JSON error gives an empty array.
   */
  JSONArray convertUploadUrls(JSONObject urls, String key) {
    try {
      if (urls.get(key) instanceof JSONArray) {
        return urls.getJSONArray(key);
      } else {
        JSONArray result = new JSONArray();
        result.put(urls.getString(key));
        return result;
      }
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  boolean mergeAttachments(DbInterface dao, ImageAttachmentModel attachment) {
    // An attachment without a screenshot is removed from the database and reported with false.
    if (attachment.getScreenshotPath() == null) {
      dao.deleteAttachment(attachment);
      return false;
    }
    // Merging happens once; the merged file's path is saved so a later pass reuses it.
    if (attachment.getMergedPath() == null) {
      File merged;

      merged = attachment.merge();
      attachment.setMergedPath(merged.getAbsolutePath());
      dao.updateAttachmentMergePath(attachment);
    } else {
      attachment.toString();
    }
    return true;
  }

  /**
   * The result says whether to delete the packet: OK and BAD_SESSION remove it, while
   * INTERNAL_ERROR and any other status keep it for a later trigger.
   */
  boolean processResponse(JSONObject response) {
    Protocol.SC.StatusType status = retrievePacketResponseStatus(response);
    switch (status) {
      case OK:
        processUploadUrlKeys(response.optJSONObject("upload_urls"));
        return true;
      case BAD_SESSION:
        return true;
      case INTERNAL_ERROR:
        Objects.toString(response);
        return false;
      default:
        status.toString();
        return false;
    }
  }

  void processUploadUrlKeys(JSONObject urls) {
    // Each key is an issue's local id; a response without upload_urls leaves the attachments
    // untouched.
    if (urls == null) {
      return;
    }

    @SuppressWarnings("unchecked") Iterator<String> keys = urls.keys();
    while (keys.hasNext()) {
      String modelLocalId = keys.next().toString();
      JSONArray uploadUrls = convertUploadUrls(urls, modelLocalId);

      setUploadUrlForIssue(uploadUrls, modelLocalId);
    }
  }

  Protocol.SC.StatusType retrievePacketResponseStatus(JSONObject response) {
    if (response == null) {
      return Protocol.SC.StatusType.fromString(null);
    }
    // A response with no status field is read as INTERNAL_ERROR, so its packet is kept.
    String statusString =
        response.optString("status", Protocol.SC.StatusType.INTERNAL_ERROR.name());
    return Protocol.SC.StatusType.fromString(statusString);
  }

  void sendAttachments() {
    // When cellular uploads are not allowed, nothing is sent while WiFi reports DISCONNECTED; any
    // other WiFi state goes ahead.
    if (!preferencesStore.uploadViaCellular()) {
      if(DaggerInjector.get().getWifiState() == WifiState.DISCONNECTED) {
        return;
      }
    }
    List<ImageAttachmentModel> attachments = dao.getAttachmentsToUpload();
    // Refetches after each batch and loops until none remain; a pass that leaves as many
    // attachments as before ends the loop, and the rest wait for the next trigger.
    while (!attachments.isEmpty()) {
      if (attachments.size() > 0) {
        for (ImageAttachmentModel attachment : attachments) {
          mergeAttachments(dao, attachment);
        }
        Notifier notifier = DaggerInjector.get().getNotifier();
        notifier.showUploadNotification();
        // Sizes are summed over the whole batch so the one progress callback covers the batch;
        // files of 100 and 300 give a total of 400.
        int fileSize = 0;
        for (ImageAttachmentModel attachment : attachments) {
          fileSize += attachment.getFileSize();
        }
        AttachmentUploadProgress attachmentUploadProgress = new AttachmentUploadProgress(
                fileSize);
        for (ImageAttachmentModel attachment : attachments) {
          uploadFile(dao, attachment, attachmentUploadProgress);
        }
        notifier.cancelUploadNotification();
      }
      List<ImageAttachmentModel> remaining = dao.getAttachmentsToUpload();
      if (remaining.size() >= attachments.size()) {
        break;
      }
      attachments = remaining;
    }
  }

  /**
   * Packets are sent first so that upload URLs from OK responses are saved before attachments are
   * fetched for upload.
   */
  void sendData() {
    CursorCollection<PacketModel> packetsToSend = dao.getPacketsToSend();

    for (PacketModel model : packetsToSend) {
      long packetNumber = model.id;
      String sessionKey = model.session.getKey();
      JSONObject data = dao.serializePacket(model);

      // Compares by identity with the shared empty marker; such a packet is deleted without any
      // request.
      if (data == PacketDb.EMPTY_PACKET) {
        dao.deletePacket(model.id);
        continue;
      }
      try {
        // An ApiException leaves the packet in the database to be retried on a later trigger.
        boolean shouldRemovePacket = processResponse(apiInterface.messages(
            !(data instanceof JSONObject) ? data.toString() : JSONObjectInstrumentation.toString(data)));

        if (shouldRemovePacket) {
          dao.deletePacket(model.id);
        }
      } catch (ApiInterface.ApiException e) {
      }
    }
    packetsToSend.close();
    sendAttachments();
    dao.cleanUpSessions();
  }

  void setUploadUrlForIssue(JSONArray uploadUrls, String localId) {
    List<ImageAttachmentModel> attachments = dao.getAttachmentsForIssue(localId);
    // URLs and attachments are paired by position. With 3 URLs and 2 attachments only the first
    // two URLs are used, and an entry that can't be read as a string is skipped.
    int attachmentCount = Math.min(uploadUrls.length(), attachments.size());

    for (int i = 0; i < attachmentCount; i++) {
      ImageAttachmentModel attachment = attachments.get(i);
      try {
        attachment.setUploadUrl(uploadUrls.getString(i));
        dao.setAttachmentUploadUrlForId(attachment);
      } catch (JSONException e) {
      }
    }
  }

  void uploadFile(DbInterface dao, ImageAttachmentModel attachment,
      FileUploadRequest.FileUploadProgressCallback fileUploadProgressCallback) {
    try {
      apiInterface.uploadFile(attachment, fileUploadProgressCallback);
      // The record is deleted only after uploadFile returns; an ApiException keeps it in the
      // database.
      boolean isDeleted = dao.deleteAttachment(attachment) > 0;
      if (isDeleted) {
        attachment.getMergedPath();
      }
    } catch (ApiInterface.ApiException e) {
      attachment.getIssueId();
    }
  }

  public void trigger() {
    // Each call queues a separate run of sendData on the network executor.
    executorService.execute(new PacketSenderRunnable());
  }

  class PacketSenderRunnable implements Runnable {
    @Override public void run() {
      sendData();
    }
  }
}
