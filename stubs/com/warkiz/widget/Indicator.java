// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by any registry): the label showing a
// seek bar's value; IndicatorStayLayout places its content view above the bar.
package com.warkiz.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Indicator {
    private final TextView contentView;

    Indicator(Context context) {
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    void show(String text, float centerX) {
        contentView.setText(text);
        int width = contentView.getWidth();
        if (width == 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = contentView.getMeasuredWidth();
        }
        contentView.setTranslationX(centerX - width / 2f);
    }
}
