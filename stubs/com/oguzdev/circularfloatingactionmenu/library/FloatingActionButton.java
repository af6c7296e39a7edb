// Stand-in for CircularFloatingActionMenu's FloatingActionButton as its later sources have it, with
// system overlay windows (Maven Central serves only 1.0.2, whose builders take an Activity and
// draw inside it): the menu's main button, holding a content view; as a system overlay it puts
// itself in an overlay window at the layout params given.
package com.oguzdev.circularfloatingactionmenu.library;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingActionButton extends FrameLayout {
    private final boolean systemOverlay;

    public FloatingActionButton(Context context, ViewGroup.LayoutParams layoutParams, int position,
                                View contentView, boolean systemOverlay) {
        super(context);
        this.systemOverlay = systemOverlay;
        setClickable(true);
        if (contentView != null) {
            addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setLayoutParams(layoutParams);
        if (systemOverlay) {
            getWindowManager().addView(this, layoutParams);
        }
    }

    public boolean isSystemOverlay() {
        return systemOverlay;
    }

    public WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static class Builder {
        private final Context context;
        private ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        private int position;
        private View contentView;
        private boolean systemOverlay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutParams(ViewGroup.LayoutParams params) {
            this.layoutParams = params;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSystemOverlay(boolean systemOverlay) {
            this.systemOverlay = systemOverlay;
            return this;
        }

        public FloatingActionButton build() {
            return new FloatingActionButton(context, layoutParams, position, contentView, systemOverlay);
        }

        /** Overlay window params for a button whose top-left corner is at x, y on the screen. */
        public static WindowManager.LayoutParams getDefaultSystemWindowParams(Context context, int x, int y) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            return params;
        }
    }
}
