/*
 * Builds BlurViewModel instances for Dagger. Each call to get asks editorProvider for an Editor
 * and passes it to the constructor through newInstance, so every get returns a new view model. A
 * caller that already holds an Editor can use newInstance directly.
 */
package com.lorromex.app.editing.overlay;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlurViewModel_Factory implements Factory<BlurViewModel> {
    private final Provider<Editor> editorProvider;

    public BlurViewModel_Factory(Provider<Editor> editorProvider) {
        this.editorProvider = editorProvider;
    }

    @Override
    public BlurViewModel get() {
        return newInstance(editorProvider.get());
    }

    public static BlurViewModel_Factory create(Provider<Editor> editorProvider) {
        return new BlurViewModel_Factory(editorProvider);
    }

    public static BlurViewModel newInstance(Editor editor) {
        return new BlurViewModel(editor);
    }
}
