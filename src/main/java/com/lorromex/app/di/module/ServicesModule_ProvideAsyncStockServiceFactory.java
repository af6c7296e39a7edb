/*
 * Supplies an Observable of StockService. get() passes ServicesModule.provideAsyncStockService a
 * Lazy over the StockService provider, so the service is only requested when that Lazy is read. It
 * then returns the module's non-null Observable. create and the static provide method offer the
 * same path without an instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.StockService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncStockServiceFactory implements Factory<Observable<StockService>> {
  private final ServicesModule module;

  private final Provider<StockService> stockServiceProvider;

  public ServicesModule_ProvideAsyncStockServiceFactory(ServicesModule module,
      Provider<StockService> stockServiceProvider) {
    this.module = module;
    this.stockServiceProvider = stockServiceProvider;
  }

  @Override
  public Observable<StockService> get() {
    // Each call yields a fresh Lazy, so memoization lasts only within one returned Observable's
    // Lazy, not across calls.
    return provideAsyncStockService(module, DoubleCheck.lazy(stockServiceProvider));
  }

  public static ServicesModule_ProvideAsyncStockServiceFactory create(ServicesModule module,
      Provider<StockService> stockServiceProvider) {
    return new ServicesModule_ProvideAsyncStockServiceFactory(module, stockServiceProvider);
  }

  public static Observable<StockService> provideAsyncStockService(ServicesModule instance,
      Lazy<StockService> stockService) {
    // Fails with NullPointerException if the module method yields null.
    return Preconditions.<Observable<StockService>>checkNotNullFromProvides(instance.provideAsyncStockService(stockService));
  }
}
