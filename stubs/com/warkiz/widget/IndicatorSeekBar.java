// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry): a horizontal seek
// bar over a float range [min, max], drawn as a track, a filled part and a thumb, dragged by touch,
// with a value label (its Indicator) and an OnSeekChangeListener.
package com.warkiz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Indicator indicator;
    private final float thumbRadius;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        // The attribute set goes only to View here, so isb_ XML attributes such as range and
        // colours have no effect, unlike the library, which reads them; range and progress come
        // only from the setters.
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        thumbRadius = 8 * dp;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * dp);
        progressPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        progressPaint.setStrokeWidth(2 * dp);
        indicator = new Indicator(context);
        setFocusable(true);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        if (max < min) max = min;
        setProgress(progress);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        if (min > max) min = max;
        setProgress(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        update(progress, false);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void update(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        boolean changed = clamped != progress;
        progress = clamped;
        indicator.show(String.format(Locale.getDefault(), "%.2f", progress), getLeft() + thumbX());
        invalidate();
        if (changed && listener != null) listener.onSeeking(new SeekParams(progress, fromUser));
    }

    private float thumbX() {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        return getPaddingLeft() + thumbRadius + fraction * Math.max(0f, usable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        indicator.show(String.format(Locale.getDefault(), "%.2f", progress), getLeft() + thumbX());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        float x = thumbX();
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius, progressPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        if (usable <= 0) return progress;
        float fraction = Math.max(0f, Math.min(1f, (x - start) / usable));
        return min + fraction * (max - min);
    }
}
