/*
 * Fills the injectable fields of a TranslucentRecordingActivity from three providers.
 * injectMembers asks each provider for a value at the moment it runs. It writes the base
 * activity's Android injector first, then the recorder and view model factory declared on the
 * activity itself. The static inject methods each set one field, so they can also be called
 * without building this injector.
 */
package com.lorromex.app.recording;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TranslucentRecordingActivity_MembersInjector implements MembersInjector<TranslucentRecordingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VideoRecorder> recorderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TranslucentRecordingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoRecorder> recorderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.recorderProvider = recorderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same result as calling the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<TranslucentRecordingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoRecorder> recorderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TranslucentRecordingActivity_MembersInjector(androidInjectorProvider, recorderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TranslucentRecordingActivity instance) {
    // The base class field is written through that class's own helper, so fields are filled from
    // the top of the class hierarchy down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRecorder(instance, recorderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRecorder(TranslucentRecordingActivity instance, VideoRecorder recorder) {
    // This is a plain field write, so recorder cannot be private on the activity; a null recorder
    // is stored as is.
    instance.recorder = recorder;
  }

  public static void injectViewModelFactory(TranslucentRecordingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
