// Stand-in for FloatingView's FloatingViewManager (jp.co.recruit_lifestyle, not served by any
// registry): puts views in overlay windows (bottom-left origin, y counted up from the bottom) that
// the user drags around the screen; while dragging, a trash icon shows at the bottom centre, and a
// view dropped on it is reported finished. Taps still reach the view's own click listener.
package jp.co.recruit_lifestyle.android.floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, there is no fling, edge snapping or move animation: a released view stays
 * where the drag left it.
 */
public class FloatingViewManager {
    /** Where addViewToWindow places a view and how big its window is. */
    public static class Options {
        public int floatingViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int floatingViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int floatingViewX;
        public int floatingViewY;
        /** Kept; views always stay where they are dropped. */
        public boolean usePhysics = true;
    }

    private final Context context;
    private final WindowManager windowManager;
    private final FloatingViewListener listener;
    private final TrashViewListener trashListener;
    private final List<FloatingFrame> frames = new ArrayList<>();
    private final Rect safeInsetRect = new Rect();
    private int fixedTrashIcon;
    private int actionTrashIcon;
    private ImageView trashView;
    private boolean overTrash;

    public FloatingViewManager(Context context, FloatingViewListener listener, TrashViewListener trashListener) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
        this.trashListener = trashListener;
    }

    /** Insets (left, top, right, bottom) that dragged views keep away from. */
    public void setSafeInsetRect(Rect rect) {
        safeInsetRect.set(rect == null ? new Rect() : rect);
    }

    public void setFixedTrashIconImage(int resId) {
        fixedTrashIcon = resId;
    }

    public void setActionTrashIconImage(int resId) {
        actionTrashIcon = resId;
    }

    public void addViewToWindow(View view, Options options) {
        FloatingFrame frame = new FloatingFrame(context);
        frame.addView(view, new FrameLayout.LayoutParams(options.floatingViewWidth, options.floatingViewHeight));
        WindowManager.LayoutParams params = windowParams(options.floatingViewWidth, options.floatingViewHeight,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.x = options.floatingViewX;
        params.y = options.floatingViewY;
        frame.params = params;
        windowManager.addView(frame, params);
        frames.add(frame);
    }

    public void removeAllViewToWindow() {
        hideTrash();
        for (FloatingFrame frame : frames) {
            try {
                windowManager.removeViewImmediate(frame);
            } catch (IllegalArgumentException ignored) {
                // not attached
            }
        }
        frames.clear();
    }

    public void show() {
        for (FloatingFrame frame : frames) frame.setVisibility(View.VISIBLE);
    }

    public void hide() {
        for (FloatingFrame frame : frames) frame.setVisibility(View.GONE);
    }

    private WindowManager.LayoutParams windowParams(int width, int height, int flags) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(width, height, type,
                flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
    }

    private void showTrash() {
        if (trashView != null) return;
        trashView = new ImageView(context);
        if (fixedTrashIcon != 0) trashView.setImageResource(fixedTrashIcon);
        WindowManager.LayoutParams params = windowParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = trashMargin();
        windowManager.addView(trashView, params);
        overTrash = false;
    }

    private void hideTrash() {
        if (trashView == null) return;
        try {
            windowManager.removeViewImmediate(trashView);
        } catch (IllegalArgumentException ignored) {
            // not attached
        }
        trashView = null;
        overTrash = false;
    }

    private int trashMargin() {
        return (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    // Over the trash when the view's centre is within the trash area at the bottom centre.
    private boolean isOverTrash(FloatingFrame frame) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float reach = 64 * metrics.density;
        float centerX = frame.params.x + frame.getWidth() / 2f;
        float centerY = frame.params.y + frame.getHeight() / 2f;
        float trashX = metrics.widthPixels / 2f;
        float trashY = trashMargin() + (trashView == null ? 0 : trashView.getHeight() / 2f);
        return Math.abs(centerX - trashX) < reach && Math.abs(centerY - trashY) < reach;
    }

    private void onDragMoved(FloatingFrame frame) {
        boolean over = isOverTrash(frame);
        if (over == overTrash || trashView == null) return;
        overTrash = over;
        int icon = over && actionTrashIcon != 0 ? actionTrashIcon : fixedTrashIcon;
        if (icon != 0) trashView.setImageResource(icon);
        if (over && trashListener != null) trashListener.onUpdateActionTrashIcon();
    }

    private void onDragEnded(FloatingFrame frame) {
        boolean finishing = trashView != null && isOverTrash(frame);
        hideTrash();
        if (listener != null) listener.onTouchFinished(finishing, frame.params.x, frame.params.y);
        // The library removes a view dropped on the trash from its window and reports
        // onFinishFloatingView only once no floating view is left; this stub keeps the frame
        // attached and in frames and reports finish at every drop.
        if (finishing) {
            if (trashListener != null) {
                // The library plays a trash animation between these two calls and passes its own
                // animation code; here both calls come at once with code 0.
                trashListener.onTrashAnimationStarted(0);
                trashListener.onTrashAnimationEnd(0);
            }
            if (listener != null) listener.onFinishFloatingView();
        } else if (listener != null) {
            listener.onAnimationFinished(frame.params.x, frame.params.y);
        }
    }

    private class FloatingFrame extends FrameLayout {
        WindowManager.LayoutParams params;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        FloatingFrame(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            track(event);
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            track(event);
            return true;
        }

        private void track(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = params.x;
                    downY = params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        showTrash();
                    }
                    if (dragging) {
                        moveTo(downX + (int) dx, downY - (int) dy);
                        onDragMoved(this);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        onDragEnded(this);
                    } else if (listener != null) {
                        listener.onTouchFinished(false, params.x, params.y);
                    }
                    break;
                default:
                    break;
            }
        }

        private void moveTo(int x, int y) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int maxX = metrics.widthPixels - getWidth() - safeInsetRect.right;
            int maxY = metrics.heightPixels - getHeight() - safeInsetRect.top;
            params.x = Math.max(safeInsetRect.left, Math.min(maxX, x));
            params.y = Math.max(safeInsetRect.bottom, Math.min(maxY, y));
            windowManager.updateViewLayout(this, params);
        }
    }
}
