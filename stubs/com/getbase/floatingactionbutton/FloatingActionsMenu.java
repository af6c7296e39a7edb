// Stand-in for FloatingActionButton's FloatingActionsMenu (com.getbase) as the recording bubble's
// menu uses it: later sources have setExpandDirection and setMenuButtonText, which the 1.10.1 on
// Maven Central lacks. The main button shows the menu text and toggles the buttons given in XML;
// they open towards the expand direction, and each keeps the visibility its owner sets.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatingActionsMenu extends LinearLayout {
    public static final int EXPAND_UP = 0;
    public static final int EXPAND_DOWN = 1;
    public static final int EXPAND_LEFT = 2;
    public static final int EXPAND_RIGHT = 3;

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final TextView menuButton;
    private final LinearLayout buttons;
    private int expandDirection = EXPAND_UP;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        menuButton = new TextView(context);
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#D32F2F"));
        menuButton.setBackground(circle);
        menuButton.setOnClickListener(v -> toggle());
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setVisibility(GONE);
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(menuButton, new LayoutParams(size, size));
        arrange();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The buttons declared in XML move into the group that opens and closes.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != buttons && child != menuButton) {
                removeViewAt(i);
                buttons.addView(child, 0);
            }
        }
    }

    public void setExpandDirection(int expandDirection) {
        this.expandDirection = expandDirection;
        arrange();
    }

    public void setMenuButtonText(String text) {
        menuButton.setText(text);
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (expanded) return;
        expanded = true;
        buttons.setVisibility(VISIBLE);
        if (listener != null) listener.onMenuExpanded();
    }

    public void collapse() {
        if (!expanded) return;
        expanded = false;
        buttons.setVisibility(GONE);
        if (listener != null) listener.onMenuCollapsed();
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /** The main button sits on the side the buttons open away from. */
    private void arrange() {
        boolean horizontal = expandDirection == EXPAND_LEFT || expandDirection == EXPAND_RIGHT;
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        buttons.setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        removeView(menuButton);
        boolean buttonFirst = expandDirection == EXPAND_RIGHT || expandDirection == EXPAND_DOWN;
        addView(menuButton, buttonFirst ? 0 : getChildCount());
    }
}
