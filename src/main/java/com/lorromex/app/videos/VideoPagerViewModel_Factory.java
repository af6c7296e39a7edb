/*
 * Dagger factory for VideoPagerViewModel that needs only a Context. get reads the context provider
 * and passes the value to newInstance, which constructs a new view model on each call.
 */
package com.lorromex.app.videos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPagerViewModel_Factory implements Factory<VideoPagerViewModel> {
  private final Provider<Context> contextProvider;

  public VideoPagerViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPagerViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static VideoPagerViewModel_Factory create(Provider<Context> contextProvider) {
    return new VideoPagerViewModel_Factory(contextProvider);
  }

  /**
   * Static, so a view model can be built from a Context with no factory.
   */
  public static VideoPagerViewModel newInstance(Context context) {
    return new VideoPagerViewModel(context);
  }
}
