/*
 * Builds CropViewModel objects for the dependency graph: create wraps providers for a Context and
 * an Editor, and each get() reads both and passes them to newInstance, which calls the
 * constructor.
 */
package com.lorromex.app.editing.crop;

import android.content.Context;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CropViewModel_Factory implements Factory<CropViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Editor> editorProvider;

  public CropViewModel_Factory(Provider<Context> contextProvider, Provider<Editor> editorProvider) {
    this.contextProvider = contextProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public CropViewModel get() {
    // Both providers are read on every call and a new view model is built each time, so nothing is
    // cached here.
    return newInstance(contextProvider.get(), editorProvider.get());
  }

  public static CropViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Editor> editorProvider) {
    return new CropViewModel_Factory(contextProvider, editorProvider);
  }

  public static CropViewModel newInstance(Context context, Editor editor) {
    return new CropViewModel(context, editor);
  }
}
