/*
 * Supplies an OkHttpClient for uploads by resolving the logging interceptor provider and passing
 * the result to NetModule.provideOkHttpUploadClient. The factory shape matches the shared video
 * upload client factory, but it calls a different module method.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpUploadClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetModule_ProvideOkHttpUploadClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get asks the provider for an interceptor and calls the module again, so any reuse of
    // the client is left to whoever wraps this factory.
    return provideOkHttpUploadClient(module, loggingInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpUploadClientFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetModule_ProvideOkHttpUploadClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpUploadClient(NetModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpUploadClient(loggingInterceptor));
  }
}
