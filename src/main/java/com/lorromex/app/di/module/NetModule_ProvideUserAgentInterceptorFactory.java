/*
 * Produces the OkHttp Interceptor from NetModule.provideUserAgentInterceptor, passing it the user
 * agent string that userAgentProvider yields on each get(). A null interceptor from the module
 * becomes a NullPointerException in checkNotNullFromProvides.
 */
package com.lorromex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  /**
   * Queried again for every interceptor built, so the interceptor receives whatever string this
   * provider returns at that moment.
   */
  private final Provider<String> userAgentProvider;

  public NetModule_ProvideUserAgentInterceptorFactory(NetModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public Interceptor get() {
    return provideUserAgentInterceptor(module, userAgentProvider.get());
  }

  public static NetModule_ProvideUserAgentInterceptorFactory create(NetModule module,
      Provider<String> userAgentProvider) {
    return new NetModule_ProvideUserAgentInterceptorFactory(module, userAgentProvider);
  }

  public static Interceptor provideUserAgentInterceptor(NetModule instance, String userAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(userAgent));
  }
}
