// Stand-in for FloatingView (jp.co.recruit_lifestyle, not served by any registry): told when a
// floating view was dropped on the trash, when a touch on it ended, and where a drag left it.
package jp.co.recruit_lifestyle.android.floatingview;

public interface FloatingViewListener {
    void onFinishFloatingView();

    void onTouchFinished(boolean isFinishing, int x, int y);

    void onAnimationFinished(int endX, int endY);
}
