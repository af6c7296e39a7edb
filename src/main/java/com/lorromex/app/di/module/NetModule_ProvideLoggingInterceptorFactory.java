/*
 * Adapts NetModule.provideLoggingInterceptor to Dagger's Factory: get delegates to the static
 * provideLoggingInterceptor, which calls the module and throws NullPointerException if the module
 * returned null.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static NetModule_ProvideLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Each call builds a new interceptor whose level is chosen from BuildConfig.DEBUG at that
   * moment.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
