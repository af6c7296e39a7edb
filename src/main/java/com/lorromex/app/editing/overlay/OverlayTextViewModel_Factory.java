/*
 * Builds OverlayTextViewModel instances. The get method pulls an Editor from editorProvider on
 * each call and hands it to newInstance, so every get yields a new view model.
 */
package com.lorromex.app.editing.overlay;

import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayTextViewModel_Factory implements Factory<OverlayTextViewModel> {
    private final Provider<Editor> editorProvider;

    public OverlayTextViewModel_Factory(Provider<Editor> editorProvider) {
        this.editorProvider = editorProvider;
    }

    @Override
    public OverlayTextViewModel get() {
        return newInstance(editorProvider.get());
    }

    public static OverlayTextViewModel_Factory create(Provider<Editor> editorProvider) {
        return new OverlayTextViewModel_Factory(editorProvider);
    }

    /**
     * Lets a caller that already holds an Editor build the view model without going through a
     * Provider.
     */
    public static OverlayTextViewModel newInstance(Editor editor) {
        return new OverlayTextViewModel(editor);
    }
}
