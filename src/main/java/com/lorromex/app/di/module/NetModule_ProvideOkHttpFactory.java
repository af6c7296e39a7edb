/*
 * Builds an OkHttpClient from a logging interceptor and two other interceptors by handing them to
 * NetModule.provideOkHttp. The constructor and create only store the module and the providers, and
 * nothing is resolved until get. The static provideOkHttp takes arguments that are already
 * resolved, so a caller can skip the providers.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The two Interceptor providers share one type, so only their position in the constructor and in
   * the call inside get decides which module parameter each one feeds. Swapping them would still
   * compile but would mix up the interceptors.
   */
  private final Provider<Interceptor> userAgentInterceptorProvider;

  private final Provider<Interceptor> userSpecsInterceptorProvider;

  public NetModule_ProvideOkHttpFactory(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<Interceptor> userSpecsInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.userSpecsInterceptorProvider = userSpecsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the three providers in argument order, then builds the client through the
    // module.
    return provideOkHttp(module, loggingInterceptorProvider.get(), userAgentInterceptorProvider.get(), userSpecsInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<Interceptor> userSpecsInterceptorProvider) {
    return new NetModule_ProvideOkHttpFactory(module, loggingInterceptorProvider, userAgentInterceptorProvider, userSpecsInterceptorProvider);
  }

  public static OkHttpClient provideOkHttp(NetModule instance,
      HttpLoggingInterceptor loggingInterceptor, Interceptor userAgentInterceptor,
      Interceptor userSpecsInterceptor) {
    // A null client from the module triggers a NullPointerException here rather than later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(loggingInterceptor, userAgentInterceptor, userSpecsInterceptor));
  }
}
