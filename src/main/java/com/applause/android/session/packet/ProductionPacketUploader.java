/*
 * Replaces the base upload pass but keeps the inherited trigger, which runs this pass on the
 * network executor. It sends each packet from getPacketsFromIssuedSessions and deletes it when
 * processResponse allows. It then deletes every packet from getPacketsFromNonIssueSession unsent
 * and cleans up sessions.
 */
package com.applause.android.session.packet;

import com.applause.android.db.PacketDb;
import com.applause.android.model.PacketModel;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.serializers.db.CursorCollection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * Production variant: sends only packets from issued sessions and discards the rest; attachments
 * are not sent here.
 */
@Instrumented
public class ProductionPacketUploader extends PacketUploader {
  @Override
  void sendData() {
    CursorCollection<PacketModel> packetsToSend = dao.getPacketsFromIssuedSessions();

    for (PacketModel model : packetsToSend) {
      long packetNumber = model.id;
      String sessionKey = model.session.getKey();
      JSONObject data = dao.serializePacket(model);

      if (data == PacketDb.EMPTY_PACKET) {
        dao.deletePacket(model.id);
        continue;
      }
      // An ApiException skips the deletion, so the packet stays stored for a later pass.
      try {
        boolean shouldRemovePacket = processResponse(apiInterface.messages(
            !(data instanceof JSONObject) ? data.toString() : JSONObjectInstrumentation.toString(data)));

        if (shouldRemovePacket) {
          dao.deletePacket(model.id);
        }
      } catch (ApiInterface.ApiException e) {
      }
    }
    // The first cursor is closed before the variable is reused for the second query.
    packetsToSend.close();

    // Packets from non-issue sessions are deleted without being sent.
    packetsToSend = dao.getPacketsFromNonIssueSession();
    for (PacketModel model : packetsToSend) {
      dao.deletePacket(model.id);
    }
    packetsToSend.close();

    dao.cleanUpSessions();
  }
}
