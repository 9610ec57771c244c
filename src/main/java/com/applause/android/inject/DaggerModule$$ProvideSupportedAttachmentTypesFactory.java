/*
 * Supplies a list of AttachmentType values by calling the held DaggerModule on each get(), with no
 * inputs from other providers.
 */
package com.applause.android.inject;

import com.applause.android.report.AttachmentType;
import java.util.ArrayList;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideSupportedAttachmentTypes for a ArrayList<AttachmentType> on every get().
 */
public final class DaggerModule$$ProvideSupportedAttachmentTypesFactory implements Factory<ArrayList<AttachmentType>> {
  private final DaggerModule module;

  public DaggerModule$$ProvideSupportedAttachmentTypesFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AttachmentType> get() {
    // The module's list is returned directly; this method does no copying of its own.
    return module.provideSupportedAttachmentTypes();
  }

  public static Factory<ArrayList<AttachmentType>> create(DaggerModule module) {
    return new DaggerModule$$ProvideSupportedAttachmentTypesFactory(module);
  }
}
