/*
 * Produces the Interceptor from NetModule.provideUserSpecsInterceptor. That method takes no
 * arguments, so this factory holds no providers and only forwards to the module.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetModule_ProvideUserSpecsInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideUserSpecsInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideUserSpecsInterceptor(module);
  }

  public static NetModule_ProvideUserSpecsInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideUserSpecsInterceptorFactory(module);
  }

  public static Interceptor provideUserSpecsInterceptor(NetModule instance) {
    // Throws a NullPointerException if the module method returns null, instead of passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSpecsInterceptor());
  }
}
