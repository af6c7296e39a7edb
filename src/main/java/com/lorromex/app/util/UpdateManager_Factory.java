/*
 * Factory that makes a new UpdateManager on every get(); the factory itself is one shared
 * instance, built by the holder class on the first create().
 */
package com.lorromex.app.util;

import dagger.internal.Factory;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
  @Override
  public UpdateManager get() {
    return newInstance();
  }

  public static UpdateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateManager newInstance() {
    return new UpdateManager();
  }

  private static final class InstanceHolder {
    private static final UpdateManager_Factory INSTANCE = new UpdateManager_Factory();
  }
}
