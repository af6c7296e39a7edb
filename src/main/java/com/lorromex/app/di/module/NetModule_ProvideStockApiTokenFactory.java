/*
 * Supplies a String by calling NetModule.provideStockApiToken, which needs nothing but the module
 * itself.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideStockApiTokenFactory implements Factory<String> {
  private final NetModule module;

  public NetModule_ProvideStockApiTokenFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideStockApiToken(module);
  }

  public static NetModule_ProvideStockApiTokenFactory create(NetModule module) {
    return new NetModule_ProvideStockApiTokenFactory(module);
  }

  public static String provideStockApiToken(NetModule instance) {
    // A null return from the module triggers a NullPointerException here, so the injected string
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideStockApiToken());
  }
}
