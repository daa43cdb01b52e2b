// Stand-in for daimajia's SwipeLayout: the last child is the surface, the first child the bottom view laid at the
// right edge; swiping the surface left (or open()) uncovers the bottom view, swiping right (or close()) covers it.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike the library, this stub reads no drag_edge or show_mode attribute and keeps no swipe
 * listeners: the bottom view is always laid under the right edge and is uncovered by a leftward
 * swipe.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper drag;
    private int offset; // the surface's left edge: 0 closed, -reach() open
    private final Runnable settle = new Runnable() { // moves the surface on frame by frame until it rests
        @Override public void run() { if (drag.continueSettling(false)) ViewCompat.postOnAnimation(SwipeLayout.this, this); }
    };

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override public boolean tryCaptureView(View child, int pointerId) { return child == surface() && reach() > 0; }
            @Override public int getViewHorizontalDragRange(View child) { return reach(); }
            @Override public int clampViewPositionHorizontal(View child, int left, int dx) { return Math.max(rest(child) - reach(), Math.min(rest(child), left)); }
            @Override public int clampViewPositionVertical(View child, int top, int dy) { return child.getTop(); }
            @Override public void onViewCaptured(View child, int pointerId) { getParent().requestDisallowInterceptTouchEvent(true); }
            @Override public void onViewPositionChanged(View child, int left, int top, int dx, int dy) { offset += dx; }
            @Override public void onViewReleased(View child, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && offset < -reach() / 2);
                drag.settleCapturedViewAt(rest(child) - (open ? reach() : 0), child.getTop());
                ViewCompat.postOnAnimation(SwipeLayout.this, settle);
            }
        });
    }

    public void open() {
        slideTo(-reach());
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int target) {
        View surface = surface();
        if (surface == null) return;
        if (isLaidOut() && drag.smoothSlideViewTo(surface, rest(surface) + target, surface.getTop())) {
            ViewCompat.postOnAnimation(this, settle);
        } else {
            surface.offsetLeftAndRight(target - offset);
            offset = target;
        }
    }

    /** Where the surface's left edge is when closed. */
    private int rest(View surface) {
        return surface.getLeft() - offset;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int reach() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View under = getChildAt(0);
        int end = right - left - getPaddingRight();
        under.layout(end - under.getMeasuredWidth(), under.getTop(), end, under.getBottom());
        offset = Math.max(-reach(), offset);
        surface().offsetLeftAndRight(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag.processTouchEvent(ev);
        return true;
    }
}
