/*
 * Builds ManageRecordingViewModel instances, passing a Context from the held provider to the
 * constructor on each get() call.
 */
package com.lorromex.app.recording;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRecordingViewModel_Factory implements Factory<ManageRecordingViewModel> {
  private final Provider<Context> contextProvider;

  public ManageRecordingViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageRecordingViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ManageRecordingViewModel_Factory create(Provider<Context> contextProvider) {
    return new ManageRecordingViewModel_Factory(contextProvider);
  }

  /**
   * Builds the view model directly from a given Context, with no provider involved.
   */
  public static ManageRecordingViewModel newInstance(Context context) {
    return new ManageRecordingViewModel(context);
  }
}
