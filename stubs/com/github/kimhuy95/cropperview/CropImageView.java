// Stand-in for cropperview's CropImageView (com.github.kimhuy95, not served by any registry): a
// transparent overlay with a crop rectangle that the user moves by dragging inside it and resizes by
// dragging a corner, free or held to an aspect ratio. Outside the rectangle is dimmed.
package com.github.kimhuy95.cropperview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch down picks a corner handle or the interior through hit, then each move either shifts the
 * rectangle or resizes it about the opposite corner, kept inside the view, and a resize that would
 * push the dragged corner outside is dropped. resetRect runs on every size, ratio or fixed-ratio
 * change, so it discards the user's rectangle and recentres it. getRawCropRect rounds the float
 * rectangle to whole pixels.
 */
public class CropImageView extends View {
    private static final int NONE = 0, MOVE = 1, TOP_LEFT = 2, TOP_RIGHT = 3, BOTTOM_LEFT = 4, BOTTOM_RIGHT = 5;

    private final RectF rect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handle = 24 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) return;
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetRect();
    }

    /** The crop rectangle in this view's pixels. */
    public CropRect getRawCropRect() {
        return new CropRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.width()), Math.round(rect.height()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetRect();
    }

    // The whole view, or the largest centred rectangle of the aspect ratio.
    private void resetRect() {
        float w = getWidth();
        float h = getHeight();
        if (fixedAspectRatio && w > 0 && h > 0) {
            float ratio = (float) aspectX / aspectY;
            float cw = Math.min(w, h * ratio);
            float ch = cw / ratio;
            rect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
        } else {
            rect.set(0, 0, w, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), rect.top, dimPaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, dimPaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, dimPaint);
        canvas.drawRect(rect, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hit(x, y);
                lastX = x;
                lastY = y;
                if (mode != NONE) getParent().requestDisallowInterceptTouchEvent(true);
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) move(x - lastX, y - lastY);
                else if (mode != NONE) resize(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hit(float x, float y) {
        boolean left = Math.abs(x - rect.left) < handle;
        boolean right = Math.abs(x - rect.right) < handle;
        boolean top = Math.abs(y - rect.top) < handle;
        boolean bottom = Math.abs(y - rect.bottom) < handle;
        if (top && left) return TOP_LEFT;
        if (top && right) return TOP_RIGHT;
        if (bottom && left) return BOTTOM_LEFT;
        if (bottom && right) return BOTTOM_RIGHT;
        return rect.contains(x, y) ? MOVE : NONE;
    }

    private void move(float dx, float dy) {
        dx = Math.max(-rect.left, Math.min(getWidth() - rect.right, dx));
        dy = Math.max(-rect.top, Math.min(getHeight() - rect.bottom, dy));
        rect.offset(dx, dy);
    }

    // The corner opposite the dragged one stays put.
    private void resize(float x, float y) {
        float min = 2 * handle;
        float anchorX = (mode == TOP_LEFT || mode == BOTTOM_LEFT) ? rect.right : rect.left;
        float anchorY = (mode == TOP_LEFT || mode == TOP_RIGHT) ? rect.bottom : rect.top;
        x = Math.max(0, Math.min(getWidth(), x));
        y = Math.max(0, Math.min(getHeight(), y));
        float w = Math.max(min, Math.abs(x - anchorX));
        float h = Math.max(min, Math.abs(y - anchorY));
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float signX = (mode == TOP_LEFT || mode == BOTTOM_LEFT) ? -1 : 1;
        float signY = (mode == TOP_LEFT || mode == TOP_RIGHT) ? -1 : 1;
        float ex = anchorX + signX * w;
        float ey = anchorY + signY * h;
        if (ex < 0 || ex > getWidth() || ey < 0 || ey > getHeight()) return;
        rect.set(Math.min(anchorX, ex), Math.min(anchorY, ey), Math.max(anchorX, ex), Math.max(anchorY, ey));
    }
}
