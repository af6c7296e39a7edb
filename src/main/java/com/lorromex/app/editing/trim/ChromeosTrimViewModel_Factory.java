/*
 * Builds a ChromeosTrimViewModel for Dagger from an Editor. On every call, get() takes an Editor
 * from the stored provider and hands it to newInstance, which callers that already hold an Editor
 * can also use directly.
 */
package com.lorromex.app.editing.trim;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeosTrimViewModel_Factory implements Factory<ChromeosTrimViewModel> {
  private final Provider<Editor> editorProvider;

  public ChromeosTrimViewModel_Factory(Provider<Editor> editorProvider) {
    this.editorProvider = editorProvider;
  }

  @Override
  public ChromeosTrimViewModel get() {
    return newInstance(editorProvider.get());
  }

  public static ChromeosTrimViewModel_Factory create(Provider<Editor> editorProvider) {
    return new ChromeosTrimViewModel_Factory(editorProvider);
  }

  public static ChromeosTrimViewModel newInstance(Editor editor) {
    return new ChromeosTrimViewModel(editor);
  }
}
