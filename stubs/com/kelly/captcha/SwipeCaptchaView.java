// Stand-in for the SwipeCaptcha fork com.kelly.captcha (source module, no coordinate), which no registry serves here:
// shows a gap and a block the slider moves; matchCaptcha passes when the block is within a few px of the gap.
package com.kelly.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class SwipeCaptchaView extends ImageView {
    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int blockSize;
    private final int tolerance;
    private int gapLeft;
    private int gapTop;
    private int swipeValue;
    private boolean matched;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        blockSize = (int) (50 * density);
        tolerance = (int) (3 * density);
        gapPaint.setColor(0x99000000);
        blockPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    /** Puts the gap at a new random place in the right two thirds and the block back at the start. */
    public void createCaptcha() {
        int width = getWidth();
        int range = Math.max(width - blockSize - width / 3, 1);
        gapLeft = width / 3 + random.nextInt(range);
        gapTop = random.nextInt(Math.max(getHeight() - blockSize, 1));
        resetCaptcha();
    }

    /** The block back at the start, the gap unchanged. */
    public void resetCaptcha() {
        swipeValue = 0;
        matched = false;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(getWidth() - blockSize, 0);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null) return;
        if (Math.abs(swipeValue - gapLeft) <= tolerance) {
            matched = true;
            invalidate();
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    public SwipeCaptchaView setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.onCaptchaMatchCallback = callback;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matched) return;
        canvas.drawRect(gapLeft, gapTop, gapLeft + blockSize, gapTop + blockSize, gapPaint);
        canvas.drawRect(swipeValue, gapTop, swipeValue + blockSize, gapTop + blockSize, blockPaint);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView view);

        void matchFailed(SwipeCaptchaView view);
    }
}
