/*
 * Turns the lock_btn child of this FrameLayout into a horizontal slider driven by ViewDragHelper.
 * Touches go to the helper only while that child exists and the view is still locked. DragCallback
 * keeps the child between the left and right padding and holds its top fixed. On release the
 * helper settles the child to one end, advanced frame by frame by settleRunnable. Reaching the
 * right end, whether by dragging or by settling, calls unlock, which fires Callback.onUnlock once
 * and stops further dragging.
 */
package com.dorrevex.homeworkmaster.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dorrevex.homeworkmaster.R;

/**
 * 滑动验证轨道：把子控件 lock_btn（滑块）从左端拖到右端即解锁，松手时未到右端则滑回起点。
 * 解锁后回调 {@link Callback#onUnlock()}，之后滑块不能再拖动。
 */
public class SlideLockView extends FrameLayout {

    /**
     * 滑块超过可滑动距离的这个比例，松手后自动滑到底并解锁
     */
    private static final float UNLOCK_RATIO = 0.9f;

    private final ViewDragHelper dragHelper;
    private View lockView;
    private Callback callback;
    private boolean unlocked = false;

    public SlideLockView(@NonNull Context context) {
        this(context, null);
    }

    public SlideLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1f keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up after inflation; a layout without lock_btn leaves this null, and every touch
        // then gets plain FrameLayout handling.
        lockView = findViewById(R.id.lock_btn);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 滑块可到达的最左、最右位置
     */
    private int getStartLeft() {
        return getPaddingLeft();
    }

    private int getEndLeft() {
        // Example: a width of 600, right padding of 20 and a slider 100 wide give 480; with a left
        // padding of 20 the slider can travel 460 pixels.
        return getWidth() - getPaddingRight() - lockView.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockView == null || unlocked) {
            return super.onInterceptTouchEvent(ev);
        }
        // Lets the helper decide whether a gesture on the slider should be taken over from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockView == null || unlocked) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * 松手后逐帧把滑块滑到终点；按动画帧推进，不依赖绘制时的 computeScroll
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // Each call moves the child one step, and the runnable reposts itself until settling
            // reports it is done.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SlideLockView.this, this);
            }
        }
    };

    private void unlock() {
        // onViewPositionChanged can report several positions at or past the end, so this guard
        // makes onUnlock fire only once.
        if (unlocked) {
            return;
        }
        unlocked = true;
        if (callback != null) {
            callback.onUnlock();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the slider can be grabbed, and nothing can be grabbed once the view is
            // unlocked.
            return child == lockView && !unlocked;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps left within the start and end positions, for example 20 to 480 in the earlier
            // example, so a request for 500 becomes 480.
            return Math.max(getStartLeft(), Math.min(left, getEndLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Returning the current top blocks any vertical movement.
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat horizontal moves over this child as drags.
            return getEndLeft() - getStartLeft();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // 拖到底（或松手后滑到底）即解锁
            if (left >= getEndLeft()) {
                unlock();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int range = getEndLeft() - getStartLeft();
            // With a range of 460 the threshold is 414. A slider released at left 440 (offset 420)
            // settles to 480 and unlocks, while one at left 420 (offset 400) slides back to 20.
            boolean reachEnd = releasedChild.getLeft() - getStartLeft() >= range * UNLOCK_RATIO;
            int finalLeft = reachEnd ? getEndLeft() : getStartLeft();
            // Posts nothing when settleCapturedViewAt returns false, meaning no further motion is
            // needed.
            if (dragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop())) {
                ViewCompat.postOnAnimation(SlideLockView.this, settleRunnable);
            }
        }
    }

    public interface Callback {
        /**
         * 滑块到达右端，验证通过
         */
        void onUnlock();
    }
}
