/*
 * Produces MultiOverlayViewModel objects, which need no dependencies, and get builds a new one on
 * every call.
 */
package com.lorromex.app.editing.overlay;

import dagger.internal.Factory;

public final class MultiOverlayViewModel_Factory implements Factory<MultiOverlayViewModel> {
    @Override
    public MultiOverlayViewModel get() {
        return newInstance();
    }

    public static MultiOverlayViewModel_Factory create() {
        // Returns one shared factory held in InstanceHolder. The JVM initializes that holder
        // lazily and only once, on the first call to create.
        return InstanceHolder.INSTANCE;
    }

    public static MultiOverlayViewModel newInstance() {
        return new MultiOverlayViewModel();
    }

    private static final class InstanceHolder {
        @SuppressWarnings("nullness:initialization.static.field")
        private static final MultiOverlayViewModel_Factory INSTANCE = new MultiOverlayViewModel_Factory();
    }
}
