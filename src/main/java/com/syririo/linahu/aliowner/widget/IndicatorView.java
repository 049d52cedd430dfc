/*
 * Custom view that draws a horizontal row of indicatorCount equal circles, filling the one at
 * currentIndex with selectedColor and the rest with normalColor. Size, colors and alignment come
 * from XML attributes read in the constructor. setIndicatorCount sets how many circles to draw,
 * and setCurrentIndicator moves the highlight and asks for a redraw through a message posted to
 * the view's handler.
 */
package com.syririo.linahu.aliowner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.DpUtils;

public class IndicatorView extends View {
    private Paint paint;
    private int indicatorSize = 0;
    private int indicatorAlign = 0;
    private int indicatorCount = 0;
    private int currentIndex = 0;
    private int normalColor;
    private int selectedColor;

    public IndicatorView(Context context) {
        this(context, null, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint and the black default colors are set up first, so a view built without
        // attributes still draws with them.
        initPaint();

        if (attrs != null) {
            // Indexes are positions in the R.styleable.IndicatorView array: 0 alignment, 1 normal
            // color, 2 selected color, 3 size; a missing color stays black and a missing size or
            // alignment reads as 0.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            normalColor = a.getColor(1, Color.rgb(0, 0, 0));
            selectedColor = a.getColor(2, Color.rgb(0, 0, 0));
            // The size attribute is read as a plain int in dp and converted to pixels, so it is
            // used as both the circle diameter and the gap between circles.
            indicatorSize = DpUtils.toPx(a.getInt(3, 0));
            indicatorAlign = a.getInt(0, 0);
            a.recycle();
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        normalColor = Color.rgb(0, 0, 0);
        selectedColor = Color.rgb(0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Total row width is count circles plus count minus one gaps, each indicatorSize wide; for
        // example size 10 and count 3 give 10 * 5 = 50 pixels.
        int need_width = (indicatorSize * ((indicatorCount * 2 - 1)));
        if (indicatorCount > 0) {
            for (int i = 0; i < indicatorCount; i++) {
                if (i == currentIndex) {
                    paint.setColor(selectedColor);
                } else {
                    paint.setColor(normalColor);
                }
                // The centered position is the default, so an alignment value other than 0, 1 or 2
                // still centers; with width 200 and the row above, circles start at 75, 95 and
                // 115.
                int start_x = (width - need_width) / 2 + i * 2 * indicatorSize;
                switch (indicatorAlign) {
                    case 0:
                        //center
                        start_x = (width - need_width) / 2 + i * 2 * indicatorSize;
                        break;
                    case 1:
                        //left
                        start_x = i * 2 * indicatorSize;
                        break;
                    // Right alignment ends the last circle at the view's edge; with width 200 and
                    // need_width 50 the circles start at 150, 170 and 190.
                    case 2:
                        //right
                        start_x = (width - need_width) + i * 2 * indicatorSize;
                        break;
                }
                // Each circle is vertically centered, e.g. height 30 and size 10 give a top of 10.
                int start_y = (height - indicatorSize) / 2;
                canvas.drawOval(new RectF(start_x, start_y, start_x + indicatorSize, start_y + indicatorSize), paint);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 18 cause a redraw, matching the value sent by
            // setCurrentIndicator.
            if (msg.what == 18) {
                invalidate();
            }
        }
    };

    /**
     * The new index takes effect on the next onDraw, which the posted message triggers on the
     * handler's thread.
     */
    public void setCurrentIndicator(int index) {
        this.currentIndex = index;
        handler.sendEmptyMessage(18);
    }

    /**
     * Does not redraw on its own; the new count shows on the next draw, for example after
     * setCurrentIndicator.
     */
    public void setIndicatorCount(int count) {
        this.indicatorCount = count;
    }
}
