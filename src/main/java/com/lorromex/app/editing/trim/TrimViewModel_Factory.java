/*
 * Creates TrimViewModel instances for Dagger. Each get() asks the stored Editor provider for a
 * value and passes it to newInstance, the static constructor call that can also be used directly
 * with an Editor in hand.
 */
package com.lorromex.app.editing.trim;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrimViewModel_Factory implements Factory<TrimViewModel> {
  private final Provider<Editor> editorProvider;

  public TrimViewModel_Factory(Provider<Editor> editorProvider) {
    this.editorProvider = editorProvider;
  }

  @Override
  public TrimViewModel get() {
    return newInstance(editorProvider.get());
  }

  public static TrimViewModel_Factory create(Provider<Editor> editorProvider) {
    return new TrimViewModel_Factory(editorProvider);
  }

  public static TrimViewModel newInstance(Editor editor) {
    return new TrimViewModel(editor);
  }
}
