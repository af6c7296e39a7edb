/*
 * Produces VideoDetailViewModel instances that need no dependencies, so the factory holds no state
 * and create returns one shared factory.
 */
package com.lorromex.app.videos;

import dagger.internal.Factory;

public final class VideoDetailViewModel_Factory implements Factory<VideoDetailViewModel> {
  @Override
  public VideoDetailViewModel get() {
    return newInstance();
  }

  public static VideoDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDetailViewModel newInstance() {
    return new VideoDetailViewModel();
  }

  /**
   * The nested class is initialized only when create first reads INSTANCE, giving one lazily built
   * factory.
   */
  private static final class InstanceHolder {
    private static final VideoDetailViewModel_Factory INSTANCE = new VideoDetailViewModel_Factory();
  }
}
