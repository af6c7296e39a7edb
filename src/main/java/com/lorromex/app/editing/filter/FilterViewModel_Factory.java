/*
 * Builds FilterViewModel objects from a single Editor provider: create wraps the provider, and
 * each get() reads it and passes the Editor to newInstance, so every call makes a new view model.
 */
package com.lorromex.app.editing.filter;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Editor> editorProvider;

  public FilterViewModel_Factory(Provider<Editor> editorProvider) {
    this.editorProvider = editorProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(editorProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<Editor> editorProvider) {
    return new FilterViewModel_Factory(editorProvider);
  }

  public static FilterViewModel newInstance(Editor editor) {
    return new FilterViewModel(editor);
  }
}
