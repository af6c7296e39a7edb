// Stand-in for FloatingView (jp.co.recruit_lifestyle, not served by any registry): told about the
// trash target; the start and end calls come when a floating view is dropped on it.
package jp.co.recruit_lifestyle.android.floatingview;

public interface TrashViewListener {
    void onUpdateActionTrashIcon();

    void onTrashAnimationStarted(int animationCode);

    void onTrashAnimationEnd(int animationCode);
}
