/*
 * Builds FacecamViewModel objects from an Editor provider and a Context provider; get() reads both
 * on every call and passes them to newInstance, which calls the constructor.
 */
package com.lorromex.app.editing.facecam;

import android.content.Context;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FacecamViewModel_Factory implements Factory<FacecamViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<Context> contextProvider;

  public FacecamViewModel_Factory(Provider<Editor> editorProvider,
      Provider<Context> contextProvider) {
    this.editorProvider = editorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacecamViewModel get() {
    return newInstance(editorProvider.get(), contextProvider.get());
  }

  public static FacecamViewModel_Factory create(Provider<Editor> editorProvider,
      Provider<Context> contextProvider) {
    return new FacecamViewModel_Factory(editorProvider, contextProvider);
  }

  /**
   * Parameters come in Editor, Context order to match the constructor, the reverse of the order
   * CropViewModel_Factory uses.
   */
  public static FacecamViewModel newInstance(Editor editor, Context context) {
    return new FacecamViewModel(editor, context);
  }
}
