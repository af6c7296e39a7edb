/*
 * Supplies FileManager instances for dependency injection: get() asks the stored provider for the
 * Application on each call and passes it to newInstance. Every get() therefore builds a new
 * FileManager rather than reusing one.
 */
package com.lorromex.app.data.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Application> applicationProvider;

  public FileManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(applicationProvider.get());
  }

  public static FileManager_Factory create(Provider<Application> applicationProvider) {
    return new FileManager_Factory(applicationProvider);
  }

  public static FileManager newInstance(Application application) {
    return new FileManager(application);
  }
}
