/*
 * Creates a NarrateViewModel from four providers: an Editor, a Context, a VoiceRecorder and a
 * FileManager. get asks each provider in that order and passes the values to newInstance, which
 * calls the constructor, so each get yields a new view model. create only stores the providers.
 */
package com.lorromex.app.editing.narrate;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NarrateViewModel_Factory implements Factory<NarrateViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VoiceRecorder> voiceRecorderProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The four arguments all have distinct types, so a swapped pair fails to compile.
   */
  public NarrateViewModel_Factory(Provider<Editor> editorProvider,
      Provider<Context> contextProvider, Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<FileManager> fileManagerProvider) {
    this.editorProvider = editorProvider;
    this.contextProvider = contextProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public NarrateViewModel get() {
    return newInstance(editorProvider.get(), contextProvider.get(), voiceRecorderProvider.get(), fileManagerProvider.get());
  }

  public static NarrateViewModel_Factory create(Provider<Editor> editorProvider,
      Provider<Context> contextProvider, Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<FileManager> fileManagerProvider) {
    return new NarrateViewModel_Factory(editorProvider, contextProvider, voiceRecorderProvider, fileManagerProvider);
  }

  /**
   * Builds from values the caller already has, with no providers, in the constructor's argument
   * order.
   */
  public static NarrateViewModel newInstance(Editor editor, Context context,
      VoiceRecorder voiceRecorder, FileManager fileManager) {
    return new NarrateViewModel(editor, context, voiceRecorder, fileManager);
  }
}
