/*
 * Opening a row means scrolling the whole layout horizontally: scrollX 0 is closed and scrollX
 * equal to the summed menu widths is fully open, with the menus drawn past the row's right edge. A
 * Scroller animates open and close through computeScroll, while dragBy moves the row directly
 * under the finger. The nested listener keeps state across one gesture (the touched row, whether
 * it is dragging or swallowing) and across gestures (the open row), and decides on release whether
 * the row snaps open or shut.
 */
package com.syririo.linahu.aliowner.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose actions (e.g. a delete button) sit behind it on the right and come out when the
 * row is swiped left. The first child is the row's content and fills the width; the following
 * children are the action buttons, laid out after it at the row's height. The swiping is done by
 * SwipeItemTouchListener on the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Drives the open and close animations; dragBy and detaching stop it, so a finger or a reset
     * is never overridden by an animation still running.
     */
    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one child is required; the content is measured first because its height becomes
        // the row's height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // An unspecified width takes the content's own width; EXACTLY and AT_MOST both take the
        // full size given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Remeasured at exactly the row's size so the content fills the width.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams params = menu.getLayoutParams();
            // A fixed width in the layout params is used as given; WRAP_CONTENT or MATCH_PARENT
            // lets the button take its own width. The height is always the row's height.
            int menuWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The row's own size leaves out the menus, so they stay hidden until the row scrolls.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children sit side by side from x 0: with content 1080 wide and two 200-wide buttons, the
        // buttons span 1080 to 1280 and 1280 to 1480, and fully open is scrollX 400.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Total width of the action buttons: how far the row can be swiped.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    boolean isOpen() {
        // Any partial swipe counts as open.
        return getScrollX() > 0;
    }

    void open() {
        smoothScrollTo(getMenuWidth());
    }

    void close() {
        smoothScrollTo(0);
    }

    /**
     * Follows the finger: moves the row by dx pixels, within closed and fully open.
     */
    void dragBy(int dx) {
        // Clamped to the menu range: with menu width 400 and scrollX 350, dx 100 gives 450 and
        // stops at 400; dx -400 gives -50 and stops at 0.
        int target = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scroller.forceFinished(true);
        scrollTo(target, 0);
    }

    private void smoothScrollTo(int x) {
        scroller.forceFinished(true);
        // Animates from the current position to x over 250 ms; invalidate leads to computeScroll,
        // which applies each step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame takes the next position and asks for another frame until the scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    /**
     * Swipes the rows of a RecyclerView whose item views are SwipeItemLayouts. At most one row is
     * open: touching the list elsewhere closes it, and a tap on the open row's content closes it
     * instead of clicking it. Taps on the action buttons go through.
     */
    public static class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance a finger must move sideways before a drag starts.
         */
        private final int touchSlop;
        private final int minFlingVelocity;
        /**
         * Row under the finger at the latest down event, or null when that item is not a
         * SwipeItemLayout.
         */
        private SwipeItemLayout touched;
        /**
         * Row this listener last left open.
         */
        private SwipeItemLayout opened;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float lastX;
        /**
         * True once a horizontal drag has started in the current gesture.
         */
        private boolean dragging;
        /**
         * True while the rest of a gesture is being dropped because its down only closed the open
         * row.
         */
        private boolean swallowing;

        public SwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            // Both callbacks feed every event here, so the fling speed at release includes the
            // down.
            trackVelocity(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    swallowing = false;
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (opened != null && opened.isOpen()) {
                        // Row and touch share the list's coordinates and a row spans the list's
                        // width, so the open menu is the rightmost menu-width strip: right 1080
                        // and menu 400 put it at x 680 and beyond.
                        boolean onOpenedMenu = opened == touched
                                && event.getX() >= touched.getRight() - touched.getMenuWidth();
                        if (!onOpenedMenu) {
                            // The first touch anywhere else only closes the open row.
                            opened.close();
                            opened = null;
                            swallowing = true;
                            // Intercepting hands the remaining events to onTouchEvent, which drops
                            // them, so the tap reaches no item.
                            return true;
                        }
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Rows with no buttons are never dragged, leaving the list to scroll as usual.
                    if (touched == null || touched.getMenuWidth() == 0) {
                        return false;
                    }
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // A drag starts only past the slop and more sideways than vertical; lastX
                    // restarts here so the row does not jump by the slop.
                    if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        lastX = event.getX();
                        // Stops the list's parents from taking over the sideways gesture.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A gesture that never dragged is not intercepted, so taps and clicks reach
                    // the row's views.
                    releaseVelocityTracker();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            trackVelocity(event);
            if (swallowing) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    swallowing = false;
                    releaseVelocityTracker();
                }
                return;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && touched != null) {
                        // A finger moving left makes this positive, scrolling the content left and
                        // showing the buttons.
                        touched.dragBy((int) (lastX - event.getX()));
                        lastX = event.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && touched != null) {
                        // Velocity in pixels per second; negative means moving left.
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocity = velocityTracker.getXVelocity();
                        // A fast fling left opens and a fast fling right closes; otherwise the row
                        // opens when swiped past half: with menu 400, scrollX 250 opens and 150
                        // closes.
                        boolean open = velocity < -minFlingVelocity
                                || (velocity <= minFlingVelocity && touched.getScrollX() > touched.getMenuWidth() / 2);
                        if (open) {
                            touched.open();
                            opened = touched;
                        } else {
                            touched.close();
                        }
                    }
                    dragging = false;
                    releaseVelocityTracker();
                    break;
                default:
                    break;
            }
        }

        /**
         * Requests to stop intercepting leave this listener's state as it is.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * The tracker is obtained at the first event of a gesture and recycled at its up or
         * cancel.
         */
        private void trackVelocity(MotionEvent event) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }

        private void releaseVelocityTracker() {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }
}
