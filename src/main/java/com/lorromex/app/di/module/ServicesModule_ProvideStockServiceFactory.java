/*
 * Supplies a StockService. get() obtains a Retrofit from its provider each time and passes it to
 * ServicesModule.provideStockService. The static create and provide methods let a caller build the
 * factory, or make the module call with an existing Retrofit.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.StockService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideStockServiceFactory implements Factory<StockService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideStockServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StockService get() {
    // The Retrofit provider is called eagerly here, unlike the Lazy handed out by the Observable
    // variants.
    return provideStockService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideStockServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideStockServiceFactory(module, retrofitProvider);
  }

  public static StockService provideStockService(ServicesModule instance, Retrofit retrofit) {
    // A null StockService from the module fails with NullPointerException.
    return Preconditions.<StockService>checkNotNullFromProvides(instance.provideStockService(retrofit));
  }
}
