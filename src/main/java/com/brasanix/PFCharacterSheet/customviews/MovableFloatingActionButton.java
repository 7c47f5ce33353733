/*
 * Turns a floating action button into one the user can drag around inside its parent while a plain
 * tap still clicks it, and writes its content description under the icon. onTouchEvent records
 * where a press starts and switches to dragging once the finger passes the system touch slop.
 * While dragging it moves the button by the finger's raw motion, clamped to the parent, and it
 * swallows the release so that no click fires.
 */
package com.brasanix.PFCharacterSheet.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button the user can drag around inside its parent; a tap still clicks it.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    /**
     * Distance in pixels the finger must travel before a press becomes a drag; it is read again on
     * every down event.
     */
    private int touchSlop;
    /**
     * dX and dY hold the offset from the finger's raw screen position to the button's position, so
     * rawX + dX keeps the grab point under the finger; a button at X 500 pressed at raw X 560
     * gives dX = -60.
     */
    private float downRawX, downRawY, dX, dY;
    private boolean isDragging;
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getX() - downRawX;
                dY = getY() - downRawY;
                isDragging = false;
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_MOVE:
                // Math.hypot measures the straight-line distance from the down point, so diagonal
                // movement counts too.
                if (!isDragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) {
                    isDragging = true;
                    cancelLongPress();
                    setPressed(false);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isDragging) {
                    View parent = (View) getParent();
                    // Clamped so the button stays fully inside the parent: a parent 1080 px wide
                    // and a button 168 px wide allow X from 0 to 912.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + dX)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + dY)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    setPressed(false);
                    // Consuming the end of a drag keeps super from treating it as a tap.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Writes the button's content description under its image, so that the button shows a word.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        wordPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setColor(getSupportImageTintList() != null
                ? getSupportImageTintList().getColorForState(getDrawableState(), Color.BLACK) : Color.BLACK);
        // The baseline sits 12 dp plus one text height below the centre; at density 3 with 10 sp
        // text (30 px) on a 168 px button, that is 84 + 36 + 30 = 150 px.
        canvas.drawText(getContentDescription().toString(), getWidth() / 2f, getHeight() / 2f + 12 * dp + wordPaint.getTextSize(), wordPaint);
    }
}
