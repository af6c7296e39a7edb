// Stand-in for RealtimeBlurView (com.github.mmin18, not served by any registry): instead of blurring
// what lies behind it, it covers its area with the overlay colour (translucent white by default),
// turned by the angle given to setRotate; the blur radius is kept.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float blurRadius;
    private float rotate;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xAAFFFFFF);
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    public void setOverlayColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Degrees, about the centre. */
    public void setRotate(float degrees) {
        rotate = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.rotate(rotate, getWidth() / 2f, getHeight() / 2f);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restore();
    }
}
