/*
 * Supplies StockRepository objects from a single provider of an Observable that emits the stock
 * service. get() reads that provider once and passes the Observable, unsubscribed, to the
 * StockRepository constructor through newInstance.
 */
package com.lorromex.app.data;

import com.lorromex.app.data.remote.StockService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockRepository_Factory implements Factory<StockRepository> {
  private final Provider<io.reactivex.Observable<StockService>> asyncStockServiceProvider;

  public StockRepository_Factory(
      Provider<io.reactivex.Observable<StockService>> asyncStockServiceProvider) {
    this.asyncStockServiceProvider = asyncStockServiceProvider;
  }

  @Override
  public StockRepository get() {
    // Constructs a new StockRepository on every call, because this factory keeps no cached
    // instance.
    return newInstance(asyncStockServiceProvider.get());
  }

  public static StockRepository_Factory create(
      Provider<io.reactivex.Observable<StockService>> asyncStockServiceProvider) {
    return new StockRepository_Factory(asyncStockServiceProvider);
  }

  public static StockRepository newInstance(
      io.reactivex.Observable<StockService> asyncStockService) {
    return new StockRepository(asyncStockService);
  }
}
