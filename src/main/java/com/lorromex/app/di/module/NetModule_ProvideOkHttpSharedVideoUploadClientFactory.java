/*
 * Supplies the OkHttpClient for shared video uploads. get resolves the logging interceptor and
 * passes it to NetModule.provideOkHttpSharedVideoUploadClient. The module method takes no
 * user-agent or other plain interceptor.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpSharedVideoUploadClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetModule_ProvideOkHttpSharedVideoUploadClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor provider is read anew on every call, so any sharing of the
    // interceptor depends on how that provider was wired.
    return provideOkHttpSharedVideoUploadClient(module, loggingInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpSharedVideoUploadClientFactory create(
      NetModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetModule_ProvideOkHttpSharedVideoUploadClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpSharedVideoUploadClient(NetModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // This throws NullPointerException if the module method returns null, so injection fails at
    // the point where the client is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpSharedVideoUploadClient(loggingInterceptor));
  }
}
