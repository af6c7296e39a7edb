/*
 * Builds the Retrofit used for shared video uploads from a base URL, a Gson and an OkHttpClient,
 * each read from its provider on every get and passed to
 * NetModule.provideSharedVideoUploadRetrofit. The shape is the same as the main Retrofit factory.
 * Only the module method differs, and so does whatever client and URL the wiring supplies.
 */
package com.lorromex.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideSharedVideoUploadRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * This is a plain Provider<String>. Nothing here ties it to the base URL factory; that link
   * depends on the wiring.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideSharedVideoUploadRetrofitFactory(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers and builds the Retrofit through the module again.
    return provideSharedVideoUploadRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideSharedVideoUploadRetrofitFactory create(NetModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideSharedVideoUploadRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideSharedVideoUploadRetrofit(NetModule instance, String baseUrl,
      Gson gson, OkHttpClient okHttpClient) {
    // This throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedVideoUploadRetrofit(baseUrl, gson, okHttpClient));
  }
}
