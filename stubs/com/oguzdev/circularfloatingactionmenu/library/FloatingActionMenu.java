// Stand-in for CircularFloatingActionMenu's FloatingActionMenu as its later sources have it, with
// system overlay windows (Maven Central serves only 1.0.2, which draws inside an Activity): a tap on
// the main button opens its items on an arc of the given radius and angles around it (0 degrees
// points right, angles grow clockwise) in an overlay window, and a second tap closes them.
package com.oguzdev.circularfloatingactionmenu.library;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A click on the main view calls toggle. open finds the widest and tallest item and places each
 * one on the arc about the main view's screen centre. It uses a fresh container whose corner lies
 * radius plus those sizes up and to the left of that centre. close or detachOverlayContainer
 * removes the container and drops it, so each opening builds a new one. The listener hears only
 * real state changes, since open and close return early when the menu is already in that state.
 */
public class FloatingActionMenu {

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    /** A menu item and its size. */
    public static class Item {
        public final View view;
        public final int width;
        public final int height;

        public Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    private final View mainActionView;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final List<Item> subActionItems;
    private final boolean systemOverlay;
    private MenuStateChangeListener stateChangeListener;
    private FrameLayout overlayContainer;
    private boolean open;

    public FloatingActionMenu(View mainActionView, int startAngle, int endAngle, int radius,
                              List<Item> subActionItems, boolean systemOverlay,
                              MenuStateChangeListener stateChangeListener) {
        this.mainActionView = mainActionView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.subActionItems = subActionItems;
        this.systemOverlay = systemOverlay;
        this.stateChangeListener = stateChangeListener;
        mainActionView.setClickable(true);
        mainActionView.setOnClickListener(v -> toggle(true));
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isSystemOverlay() {
        return systemOverlay;
    }

    public int getRadius() {
        return radius;
    }

    public List<Item> getSubActionItems() {
        return subActionItems;
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public WindowManager getWindowManager() {
        return (WindowManager) mainActionView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    /**
     * The animated flag is ignored here and items appear at once; the library animates them out
     * from the main button when asked to.
     */
    public void open(boolean animated) {
        if (open) return;
        int maxWidth = 0;
        int maxHeight = 0;
        for (Item item : subActionItems) {
            maxWidth = Math.max(maxWidth, item.width);
            maxHeight = Math.max(maxHeight, item.height);
        }
        int[] center = mainActionCenter();
        int left = center[0] - radius - maxWidth;
        int top = center[1] - radius - maxHeight;
        overlayContainer = new FrameLayout(mainActionView.getContext());
        // A full circle spreads the items over all of it; an arc puts the first and last at its ends.
        int count = subActionItems.size();
        boolean fullCircle = Math.abs(endAngle - startAngle) >= 360;
        int steps = fullCircle ? count : Math.max(count - 1, 1);
        for (int i = 0; i < count; i++) {
            Item item = subActionItems.get(i);
            double angle = Math.toRadians(count == 1 ? startAngle : startAngle + (endAngle - startAngle) * i / (double) steps);
            int x = (int) Math.round(center[0] + radius * Math.cos(angle)) - left - item.width / 2;
            int y = (int) Math.round(center[1] + radius * Math.sin(angle)) - top - item.height / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height, Gravity.TOP | Gravity.START);
            params.leftMargin = x;
            params.topMargin = y;
            if (item.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            overlayContainer.addView(item.view, params);
        }
        // Without a system overlay the container is added to no window, so the items stay off
        // screen; the library puts them in the activity's content view instead.
        if (systemOverlay) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    2 * (radius + maxWidth), 2 * (radius + maxHeight),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = left;
            params.y = top;
            getWindowManager().addView(overlayContainer, params);
        }
        open = true;
        if (stateChangeListener != null) stateChangeListener.onMenuOpened(this);
    }

    public void close(boolean animated) {
        if (!open) return;
        detachOverlayContainer();
        open = false;
        if (stateChangeListener != null) stateChangeListener.onMenuClosed(this);
    }

    /** Takes the items' overlay window off the screen; the menu counts as open until closed. */
    public void detachOverlayContainer() {
        if (overlayContainer != null) {
            if (overlayContainer.getParent() != null || overlayContainer.isAttachedToWindow()) {
                getWindowManager().removeViewImmediate(overlayContainer);
            }
            overlayContainer.removeAllViews();
            overlayContainer = null;
        }
    }

    /** Hides the main button and the open items. */
    public void hide() {
        mainActionView.setVisibility(View.GONE);
        if (overlayContainer != null) overlayContainer.setVisibility(View.GONE);
    }

    public void show() {
        mainActionView.setVisibility(View.VISIBLE);
        if (overlayContainer != null) overlayContainer.setVisibility(View.VISIBLE);
    }

    private int[] mainActionCenter() {
        int[] location = new int[2];
        mainActionView.getLocationOnScreen(location);
        ViewGroup.LayoutParams layoutParams = mainActionView.getLayoutParams();
        if (systemOverlay && layoutParams instanceof WindowManager.LayoutParams && location[0] == 0 && location[1] == 0) {
            location[0] = ((WindowManager.LayoutParams) layoutParams).x;
            location[1] = ((WindowManager.LayoutParams) layoutParams).y;
        }
        return new int[]{location[0] + mainActionView.getWidth() / 2, location[1] + mainActionView.getHeight() / 2};
    }

    public static class Builder {
        private final List<Item> subActionItems = new ArrayList<>();
        private View actionView;
        private int startAngle = 180;
        private int endAngle = 270;
        private int radius;
        private boolean systemOverlay;
        private MenuStateChangeListener stateChangeListener;

        public Builder(Context context) {
            radius = (int) (72 * context.getResources().getDisplayMetrics().density);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder addSubActionView(View view, int width, int height) {
            subActionItems.add(new Item(view, width, height));
            return this;
        }

        public Builder setStateChangeListener(MenuStateChangeListener listener) {
            this.stateChangeListener = listener;
            return this;
        }

        public Builder setSystemOverlay(boolean systemOverlay) {
            this.systemOverlay = systemOverlay;
            return this;
        }

        public Builder attachTo(View actionView) {
            this.actionView = actionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(actionView, startAngle, endAngle, radius, subActionItems,
                    systemOverlay, stateChangeListener);
        }
    }
}
