/*
 * Forwards requests for a PacketUploader to the single DaggerModule captured at construction, with
 * no caching or argument wiring.
 */
package com.applause.android.inject;

import com.applause.android.session.packet.PacketUploader;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.providePacketUploader for a PacketUploader on every get().
 */
public final class DaggerModule$$ProvidePacketUploaderFactory implements Factory<PacketUploader> {
  private final DaggerModule module;

  public DaggerModule$$ProvidePacketUploaderFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public PacketUploader get() {
    // Any exception from the module method propagates unchanged to the caller of get().
    return module.providePacketUploader();
  }

  public static Factory<PacketUploader> create(DaggerModule module) {
    return new DaggerModule$$ProvidePacketUploaderFactory(module);
  }
}
