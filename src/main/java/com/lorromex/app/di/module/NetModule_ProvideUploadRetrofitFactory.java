/*
 * Supplies the Retrofit from NetModule's provideUploadRetrofit method. get() fetches the base URL,
 * Gson and OkHttpClient from the providers given at create() and forwards them to the module. The
 * providers wired in decide which URL and client this Retrofit uses, not this class. Nothing is
 * kept between calls.
 */
package com.lorromex.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideUploadRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideUploadRetrofitFactory(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider is queried on every get(), so a provider that hands out new objects yields a
    // new client or Gson for each Retrofit built.
    return provideUploadRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideUploadRetrofitFactory create(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideUploadRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideUploadRetrofit(NetModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadRetrofit(baseUrl, gson, okHttpClient));
  }
}
