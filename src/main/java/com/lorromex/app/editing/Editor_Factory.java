/*
 * Constructs Editor objects for Dagger from a Context and a FileManager taken from providers,
 * creating a new Editor on every get.
 */
package com.lorromex.app.editing;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Editor_Factory implements Factory<Editor> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public Editor_Factory(Provider<Context> contextProvider,
                        Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public Editor get() {
    // Both providers are read on each call in constructor-argument order, context first, then file
    // manager.
    return newInstance(contextProvider.get(), fileManagerProvider.get());
  }

  public static Editor_Factory create(Provider<Context> contextProvider,
                                      Provider<FileManager> fileManagerProvider) {
    return new Editor_Factory(contextProvider, fileManagerProvider);
  }

  /**
   * Static entry that bypasses providers, for callers already holding both dependencies.
   */
  public static Editor newInstance(Context context, FileManager fileManager) {
    return new Editor(context, fileManager);
  }
}
