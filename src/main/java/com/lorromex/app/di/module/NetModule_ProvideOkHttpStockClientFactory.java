/*
 * Supplies an OkHttpClient built by NetModule.provideOkHttpStockClient from a logging interceptor
 * and a user-agent interceptor. Both are taken from providers at each get. Unlike the main client
 * factory, it has no third interceptor.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpStockClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * This is typed only as Provider<Interceptor>. Whatever interceptor the wiring supplies is
   * passed to the module's userAgentInterceptor parameter.
   */
  private final Provider<Interceptor> userAgentInterceptorProvider;

  public NetModule_ProvideOkHttpStockClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging provider is resolved before the user-agent provider, matching the parameter
    // order of provideOkHttpStockClient.
    return provideOkHttpStockClient(module, loggingInterceptorProvider.get(), userAgentInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpStockClientFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider) {
    return new NetModule_ProvideOkHttpStockClientFactory(module, loggingInterceptorProvider, userAgentInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpStockClient(NetModule instance,
      HttpLoggingInterceptor loggingInterceptor, Interceptor userAgentInterceptor) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpStockClient(loggingInterceptor, userAgentInterceptor));
  }
}
