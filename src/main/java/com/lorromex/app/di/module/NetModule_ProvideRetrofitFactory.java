/*
 * Builds a Retrofit from a base URL, a Gson and an OkHttpClient, each read from its own provider
 * and passed to NetModule.provideRetrofit. Several factories produce an OkHttpClient, and the
 * provider here is typed only as Provider<OkHttpClient>. Which client backs this Retrofit is
 * therefore set by how this factory is wired.
 */
package com.lorromex.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are resolved on every call, in the order baseUrl, gson, okHttpClient,
    // before the module builds the instance.
    return provideRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseUrl, gson, okHttpClient));
  }
}
