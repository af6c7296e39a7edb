/*
 * Creates VideoEditViewModel instances for Dagger from an Editor, a Context and a
 * PreferenceManager, each taken from its own provider. get builds a fresh view model on every
 * call, so reuse of one instance is up to whoever calls get.
 */
package com.lorromex.app.editing;

import android.content.Context;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VideoEditViewModel_Factory implements Factory<VideoEditViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public VideoEditViewModel_Factory(Provider<Editor> editorProvider,
                                    Provider<Context> contextProvider,
                                    Provider<PreferenceManager> preferenceManagerProvider) {
    this.editorProvider = editorProvider;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public VideoEditViewModel get() {
    // The three providers are read in constructor order on every call, and none of their results
    // is cached here.
    return newInstance(editorProvider.get(), contextProvider.get(), preferenceManagerProvider.get());
  }

  public static VideoEditViewModel_Factory create(Provider<Editor> editorProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<PreferenceManager> preferenceManagerProvider) {
    return new VideoEditViewModel_Factory(editorProvider, contextProvider, preferenceManagerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; arguments follow the
   * VideoEditViewModel constructor order of editor, context, preferences.
   */
  public static VideoEditViewModel newInstance(Editor editor, Context context, PreferenceManager preferenceManager) {
    return new VideoEditViewModel(editor, context, preferenceManager);
  }
}
