/*
 * Exposes the String returned by NetModule.userAgent() as a binding. It calls the module on every
 * get() and throws a NullPointerException if the module returns null.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_UserAgentFactory implements Factory<String> {
  private final NetModule module;

  public NetModule_UserAgentFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return userAgent(module);
  }

  public static NetModule_UserAgentFactory create(NetModule module) {
    return new NetModule_UserAgentFactory(module);
  }

  public static String userAgent(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userAgent());
  }
}
