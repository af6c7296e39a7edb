/*
 * Builds the Retrofit that NetModule's provideStockRetrofit method returns. get() reads a base
 * URL, a Gson and an OkHttpClient from the three providers, in that order, and passes them to the
 * module through the static helper. Nothing is cached here, so each get() repeats the provider
 * lookups and the module call.
 */
package com.lorromex.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideStockRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideStockRetrofitFactory(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStockRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideStockRetrofitFactory create(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideStockRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideStockRetrofit(NetModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Retrofit stops here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStockRetrofit(baseUrl, gson, okHttpClient));
  }
}
