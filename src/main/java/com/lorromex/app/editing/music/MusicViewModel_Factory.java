/*
 * Builds a MusicViewModel from an Editor and a Context. get asks both providers and hands their
 * values to newInstance, so every call creates a new view model; create only wraps the providers.
 */
package com.lorromex.app.editing.music;

import android.content.Context;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<Context> contextProvider;

  public MusicViewModel_Factory(Provider<Editor> editorProvider,
      Provider<Context> contextProvider) {
    this.editorProvider = editorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicViewModel get() {
    return newInstance(editorProvider.get(), contextProvider.get());
  }

  public static MusicViewModel_Factory create(Provider<Editor> editorProvider,
      Provider<Context> contextProvider) {
    return new MusicViewModel_Factory(editorProvider, contextProvider);
  }

  /**
   * Builds from values the caller already has, bypassing the providers.
   */
  public static MusicViewModel newInstance(Editor editor, Context context) {
    return new MusicViewModel(editor, context);
  }
}
