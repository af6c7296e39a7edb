/*
 * Produces SyncManager objects on demand. The constructor, or create, stores four providers:
 * context, preferences, user repository and video repository. get() reads each one and passes the
 * values to newInstance, which calls SyncManager's constructor. No instance is kept, so each get()
 * makes a new one.
 */
package com.lorromex.app.sync;

import android.content.Context;

import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public SyncManager_Factory(Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public SyncManager get() {
    // Providers are read in argument order. A throw from any of them stops creation before the
    // later ones are read.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), userRepositoryProvider.get(), videoRepositoryProvider.get());
  }

  /**
   * Static form of the constructor with identical arguments.
   */
  public static SyncManager_Factory create(Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new SyncManager_Factory(contextProvider, preferenceManagerProvider, userRepositoryProvider, videoRepositoryProvider);
  }

  /**
   * Direct construction from ready values, bypassing the providers.
   */
  public static SyncManager newInstance(Context context, PreferenceManager preferenceManager, UserRepository userRepository, VideoRepository videoRepository) {
    return new SyncManager(context, preferenceManager, userRepository, videoRepository);
  }
}
