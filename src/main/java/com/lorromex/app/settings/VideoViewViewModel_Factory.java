/*
 * Factory for VideoViewViewModel, which needs no dependencies. create hands out one shared
 * factory, built when InstanceHolder is first loaded, while each get() still builds a new view
 * model.
 */
package com.lorromex.app.settings;

import dagger.internal.Factory;

public final class VideoViewViewModel_Factory implements Factory<VideoViewViewModel> {
  @Override
  public VideoViewViewModel get() {
    return newInstance();
  }

  public static VideoViewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoViewViewModel newInstance() {
    return new VideoViewViewModel();
  }

  private static final class InstanceHolder {
    private static final VideoViewViewModel_Factory INSTANCE = new VideoViewViewModel_Factory();
  }
}
