/*
 * Creates a new Navigator from the Context its provider supplies each time get is called.
 * newInstance does the construction, and create only wraps the provider.
 */
package com.lorromex.app.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public Navigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(contextProvider.get());
  }

  public static Navigator_Factory create(Provider<Context> contextProvider) {
    return new Navigator_Factory(contextProvider);
  }

  public static Navigator newInstance(Context context) {
    return new Navigator(context);
  }
}
