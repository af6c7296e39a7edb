// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry): what a seek change
// passes to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

public class SeekParams {
    public final float progressFloat;
    /** False when the change came from setProgress. */
    public final boolean fromUser;

    SeekParams(float progressFloat, boolean fromUser) {
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
