/*
 * Pairs a packet id with its session; its weight is PACKET's fixed 0.
 */
package com.applause.android.model;

public class PacketModel extends BaseModel {

    public long id;
    public SessionModel session;

    @Override
    public Type getModelType() {
        return Type.PACKET;
    }
}
