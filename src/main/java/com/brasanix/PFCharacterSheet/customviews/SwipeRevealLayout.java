/*
 * Places the action layer against the drag edge and the content layer over it, sliding the content
 * horizontally with a ViewDragHelper. At each ACTION_DOWN the layout decides whether the helper
 * sees that gesture. The callback clamps the drag to the action layer's width and, on release,
 * settles the content open or closed. isOpen is the state onLayout restores when idle, and
 * settleRunnable drives each animation frame until settling stops.
 */
package com.brasanix.PFCharacterSheet.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.brasanix.PFCharacterSheet.R;

/**
 * List row with two children: the bottom layer (action buttons) and the top layer (row content).
 * Swiping the top layer away from the drag edge (attribute dragFromEdge, default left) reveals the
 * bottom layer. Touches that start on the drag handle never start a swipe, so that the
 * ItemTouchHelper long-press drag can reorder the rows.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * These are the values of dragFromEdge; any value other than DRAG_EDGE_RIGHT behaves like
     * left.
     */
    private static final int DRAG_EDGE_LEFT = 1;
    private static final int DRAG_EDGE_RIGHT = 2;

    private final int dragEdge;
    private final ViewDragHelper dragHelper;
    private View bottomLayer;
    private View topLayer;
    /**
     * This is the target state, set before any slide finishes, so it can already be true or false
     * while the content is still moving.
     */
    private boolean isOpen;
    private boolean hasHandle;
    private ImageView handle;
    /**
     * It is decided at ACTION_DOWN and kept for the whole gesture, so a gesture begun on the
     * handle is never swiped, even after it leaves the handle.
     */
    private boolean ignoreGesture;
    private final Rect rect = new Rect();
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // continueSettling moves the view one step, and reposting until it returns false runs
            // the slide frame by frame.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, this);
            }
        }
    };

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout);
        dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragFromEdge, DRAG_EDGE_LEFT);
        a.recycle();
        // A sensitivity of 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: index 0 is the action layer and index 1 the content. A missing
        // child leaves its field null, and measuring, layout and swiping then fall back or do
        // nothing.
        bottomLayer = getChildAt(0);
        topLayer = getChildAt(1);
        if (bottomLayer != null) {
            bottomLayer.setVisibility(INVISIBLE); // no taps on hidden action buttons
        }
    }

    /**
     * Hides the bottom (action) layer.
     *
     * @param animate slide the top layer back instead of snapping it
     */
    public void close(boolean animate) {
        isOpen = false;
        if (topLayer == null) {
            return;
        }
        if (animate) {
            // The animated close keeps the current top and slides left to 0. onViewPositionChanged
            // hides the bottom layer once left reaches 0.
            if (dragHelper.smoothSlideViewTo(topLayer, 0, topLayer.getTop())) {
                ViewCompat.postOnAnimation(this, settleRunnable);
            }
        } else {
            // abort stops a running settle, so it cannot move the view again after the snap.
            dragHelper.abort();
            // Offsetting by minus the current left brings it to 0 from any position; left 120
            // moves by -120.
            topLayer.offsetLeftAndRight(-topLayer.getLeft());
            bottomLayer.setVisibility(INVISIBLE);
        }
    }

    /**
     * @param hasHandle true if touches on the given handle must not start a swipe
     * @param handle    the row's drag handle
     */
    public void setHasHandle(boolean hasHandle, ImageView handle) {
        this.hasHandle = hasHandle;
        this.handle = handle;
    }

    /**
     * This is the content's left edge when fully open: +width for a left edge and -width for a
     * right edge, so a 200 px action layer gives 200 or -200.
     */
    private int getOpenLeft() {
        int width = bottomLayer == null ? 0 : bottomLayer.getMeasuredWidth();
        return dragEdge == DRAG_EDGE_RIGHT ? -width : width;
    }

    private boolean isOnHandle(MotionEvent event) {
        if (!hasHandle || handle == null || !handle.isShown()) {
            return false;
        }
        // The handle rect is mapped from its own coordinates into this layout's, which match the
        // event's. The handle must be a descendant of this layout, or the mapping throws.
        handle.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(handle, rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ignoreGesture = isOnHandle(event);
        }
        if (ignoreGesture || topLayer == null) {
            // cancel drops any half-tracked gesture, so later move events of an ignored gesture
            // cannot start a drag.
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ignoreGesture || topLayer == null) {
            // An ignored gesture gets plain ViewGroup handling instead of being consumed.
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (topLayer == null || bottomLayer == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(topLayer, widthMeasureSpec, heightMeasureSpec);
        // The width is the content's measured width resolved against the parent spec, and the
        // height is the content's whatever the spec says.
        int width = resolveSize(topLayer.getMeasuredWidth(), widthMeasureSpec);
        int height = topLayer.getMeasuredHeight();
        // the action layer keeps its own width and gets the height of the content
        bottomLayer.measure(getChildMeasureSpec(widthMeasureSpec, 0, bottomLayer.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The content is measured again only if the resolved width differs, forcing it to exactly
        // the layout's size so it covers the action layer.
        if (topLayer.getMeasuredWidth() != width) {
            topLayer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (topLayer == null || bottomLayer == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        int bottomWidth = bottomLayer.getMeasuredWidth();
        // The action layer sits flush with the drag edge: x 0 for left, or width - bottomWidth for
        // right, so 400 and 120 give 280.
        int bottomLeft = dragEdge == DRAG_EDGE_RIGHT ? width - bottomWidth : 0;
        bottomLayer.layout(bottomLeft, 0, bottomLeft + bottomWidth, height);

        int left;
        // While a drag or settle runs, the current offset is kept so a relayout does not make the
        // content jump; when idle, the position comes from isOpen.
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            left = topLayer.getLeft();
        } else {
            left = isOpen ? getOpenLeft() : 0;
        }
        topLayer.layout(left, 0, left + width, height);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content layer can be grabbed, and never in a gesture that began on the
            // handle.
            return child == topLayer && !ignoreGesture;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (getParent() != null) {
                // Once a drag starts, ancestor views are stopped from taking the gesture away.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // The action layer is visible only while the content is away from 0, so its buttons
            // cannot be tapped when closed.
            bottomLayer.setVisibility(left == 0 ? INVISIBLE : VISIBLE);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The travel range equals the action layer's width, the same distance that
            // clampViewPositionHorizontal allows.
            return bottomLayer.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int openLeft = getOpenLeft();
            // This keeps left between 0 and openLeft whatever the sign of openLeft. With openLeft
            // 200 it allows 0..200 and 250 becomes 200; with -200 it allows -200..0.
            return Math.max(Math.min(left, Math.max(openLeft, 0)), Math.min(openLeft, 0));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int openLeft = getOpenLeft();
            // For a right edge the sign is flipped, so a positive velocity always points toward
            // open.
            float velocity = dragEdge == DRAG_EDGE_RIGHT ? -xvel : xvel;
            if (Math.abs(velocity) > dragHelper.getMinVelocity()) {
                // A fling above the helper's minimum velocity decides by direction alone.
                isOpen = velocity > 0;
            } else {
                // A slow release opens only past half the travel; openLeft 200 needs an absolute
                // left above 100.
                isOpen = Math.abs(releasedChild.getLeft()) > Math.abs(openLeft) / 2;
            }
            // settleCapturedViewAt returns true while movement remains, and only then is the frame
            // runnable posted.
            if (dragHelper.settleCapturedViewAt(isOpen ? openLeft : 0, 0)) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, settleRunnable);
            }
        }
    }
}
