/*
 * Supplies SpeedViewModel instances. Each get asks editorProvider for an Editor and builds a new
 * view model through newInstance. A caller that already holds an Editor can call newInstance
 * directly and skip the Provider.
 */
package com.lorromex.app.editing.speed;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedViewModel_Factory implements Factory<SpeedViewModel> {
    private final Provider<Editor> editorProvider;

    public SpeedViewModel_Factory(Provider<Editor> editorProvider) {
        this.editorProvider = editorProvider;
    }

    @Override
    public SpeedViewModel get() {
        return newInstance(editorProvider.get());
    }

    public static SpeedViewModel_Factory create(Provider<Editor> editorProvider) {
        return new SpeedViewModel_Factory(editorProvider);
    }

    public static SpeedViewModel newInstance(Editor editor) {
        return new SpeedViewModel(editor);
    }
}
