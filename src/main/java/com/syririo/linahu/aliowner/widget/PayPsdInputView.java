/*
 * Draws a fixed-length PIN entry over an EditText: each typed character appears as a dot centered
 * in its own cell, and the cells are drawn either as bordered boxes with the current box
 * highlighted or as underlines. The size handler derives cell width, dot positions and underline
 * length from the view width, and the drawing methods reuse those values, so nothing is drawn
 * correctly before the first size change. Each text change records the length and caret position,
 * and once the text reaches maxLength the listener is told whether a new password was set, matched
 * comparePassword or failed to match it. The caret is kept at the end so characters are only added
 * or removed there.
 */
package com.syririo.linahu.aliowner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syririo.linahu.aliowner.R;

public class PayPsdInputView extends AppCompatEditText {
    public interface PasswordListener {
        void onPasswordConfirmed(String password);

        void onPasswordMismatch(String comparePassword, String password);

        void onPasswordSet(String password);
    }

    private Paint borderPaint;
    private RectF borderRect = new RectF();
    private int borderColor = -7829368;
    private int cellWidth;
    private int cornerRadius = 0;
    /**
     * When null or empty, a full entry counts as setting a new password instead of confirming one.
     */
    private String comparePassword = null;
    private Context context;
    /**
     * Index of the cell to highlight in bordered mode; equals maxLength once every cell is filled.
     */
    private int cursorPosition = 0;
    private float dotCenterY;
    private int dotRadius = 10;
    private float dotStartX;
    private Paint dotPaint;
    private RectF focusRect = new RectF();
    private int focusColor = -16776961;
    /**
     * Number of dots to draw, taken from the full text length on each change.
     */
    private int inputLength = 0;
    private PasswordListener listener;
    private Paint linePaint;
    private int lineColor = -7829368;
    /**
     * Defaults to 6 unless the layout attributes override it; also caps the text through a length
     * filter.
     */
    private int maxLength = 6;
    private int strokeWidth = 2;
    // 0 draws bordered cells, 1 draws underlines
    private int style = 0;
    private int textColor = ViewCompat.MEASURED_STATE_MASK;
    private Paint underlinePaint;
    private int underlineColor = -7829368;
    private int underlineLength;
    private float underlineX;
    private int viewHeight;
    private int viewWidth;

    /**
     * Attributes are read before the paints are built, because the paints take their colors from
     * those values, and before the length filter, which uses maxLength.
     */
    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.readAttributes(attrs);
        this.initPaints();
        // A transparent background and hidden cursor leave only the custom cells and dots visible.
        this.setBackgroundColor(0);
        this.setCursorVisible(false);
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }

    /**
     * Builds an anti-aliased paint with the given stroke width, style and color.
     */
    private Paint createPaint(int width, Paint.Style style, int color) {
        Paint paint = new Paint(1);
        paint.setStrokeWidth(((float)width));
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Draws the outer rounded frame, then maxLength-1 vertical dividers at multiples of cellWidth;
     * with width 600 and 6 cells, dividers fall at x = 100, 200, 300, 400 and 500.
     */
    private void drawBorders(Canvas canvas) {
        canvas.drawRoundRect(this.borderRect, ((float)this.cornerRadius), ((float)this.cornerRadius), this.borderPaint);
        int i;
        for(i = 0; i < this.maxLength - 1; ++i) {
            int index = i + 1;
            canvas.drawLine(((float)(this.cellWidth * index)), 0f, ((float)(this.cellWidth * index)), ((float)this.viewHeight), this.linePaint);
        }
    }

    /**
     * Skips drawing once every cell is filled, because position then points past the last cell.
     */
    private void drawCurrentBox(Canvas canvas, int position) {
        if(position > this.maxLength - 1) {
            return;
        }

        // For position 2 and cellWidth 100 the highlight spans x = 200 to 300 over the full
        // height.
        this.focusRect.set(((float)(this.cellWidth * position)), 0f, ((float)(this.cellWidth * (position + 1)))
                , ((float)this.viewHeight));
        canvas.drawRoundRect(this.focusRect, ((float)this.cornerRadius), ((float)this.cornerRadius)
            , this.createPaint(3, Paint.Style.STROKE, this.focusColor));
    }

    /**
     * Dot i is centered at dotStartX times (1 + 2i), which is the middle of cell i; with dotStartX
     * 50 the centers are 50, 150, 250 and so on.
     */
    private void drawDots(Canvas canvas) {
        int i;
        for(i = 0; i < this.inputLength; ++i) {
            canvas.drawCircle(this.dotStartX + (this.dotStartX * 2f) * ((float)i), this.dotCenterY
                , ((float)this.dotRadius), this.dotPaint);
        }
    }

    private void drawUnderlines(Canvas canvas) {
        int i;
        for(i = 0; i < this.maxLength; ++i) {
            this.underlineX = this.dotStartX + (this.dotStartX * 2f) * ((float)i);
            canvas.drawLine(this.underlineX - ((float)(this.underlineLength / 2)), ((float)this.viewHeight)
                , this.underlineX + ((float)(this.underlineLength / 2)), ((float)this.viewHeight)
                , this.underlinePaint);
        }
    }

    /**
     * Trims the text, so the value compared and reported never carries leading or trailing spaces.
     */
    public String getPasswordString() {
        return this.getText().toString().trim();
    }

    private void initPaints() {
        this.dotPaint = this.createPaint(5, Paint.Style.FILL, this.textColor);
        this.underlinePaint = this.createPaint(2, Paint.Style.FILL, this.underlineColor);
        this.borderPaint = this.createPaint(3, Paint.Style.STROKE, this.borderColor);
        this.linePaint = this.createPaint(this.strokeWidth, Paint.Style.FILL, this.borderColor);
    }

    /**
     * Style 0 draws boxes and the highlight, style 1 draws underlines, and any other value draws
     * only the dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        switch(this.style) {
            case 0: {
                this.drawBorders(canvas);
                this.drawCurrentBox(canvas, this.cursorPosition);
                break;
            }
            case 1: {
                this.drawUnderlines(canvas);
                break;
            }
        }

        this.drawDots(canvas);
    }

    /**
     * Collapsing the selection anywhere moves the caret back to the end, so edits can only happen
     * at the end of the entry.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if(selStart == selEnd) {
            this.setSelection(this.getText().length());
        }
    }

    /**
     * Uses integer division, so leftover pixels are dropped; width 605 with 6 cells still gives
     * cellWidth 100 and dotStartX 50.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        this.cellWidth = width / this.maxLength;
        this.dotStartX = ((float)(width / this.maxLength / 2));
        this.dotCenterY = ((float)(height / 2));
        this.underlineLength = width / (this.maxLength + 2);
        this.borderRect.set(0f, 0f, ((float)width), ((float)height));
    }

    /**
     * Records the caret position and length, then, only when the text is exactly maxLength long
     * and a listener is set, picks one of the three callbacks.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.cursorPosition = start + lengthAfter;
        this.inputLength = text.toString().length();
        if(this.inputLength == this.maxLength && this.listener != null) {
            // TextUtils.isEmpty treats both null and an empty string as no stored password, so the
            // full entry is reported as a new password.
            if(TextUtils.isEmpty(this.comparePassword)) {
                this.listener.onPasswordSet(this.getPasswordString());
            }
            else if(TextUtils.equals(this.comparePassword, this.getPasswordString())) {
                this.listener.onPasswordConfirmed(this.getPasswordString());
            }
            else {
                this.listener.onPasswordMismatch(this.comparePassword, this.getPasswordString());
            }
        }

        // Redraws so the dots and highlight follow every change.
        this.invalidate();
    }

    /**
     * Each attribute is read by index from the PayPsdInputView styleable and falls back to the
     * field's current default when absent.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        this.maxLength = typedArray.getInt(5, this.maxLength);
        this.textColor = typedArray.getColor(1, this.textColor);
        this.underlineColor = typedArray.getColor(0, this.underlineColor);
        this.dotRadius = typedArray.getDimensionPixelOffset(7, this.dotRadius);
        this.strokeWidth = typedArray.getDimensionPixelSize(3, this.strokeWidth);
        this.lineColor = typedArray.getColor(2, this.lineColor);
        this.style = typedArray.getInt(6, this.style);
        this.cornerRadius = typedArray.getDimensionPixelOffset(8, this.cornerRadius);
        this.focusColor = typedArray.getColor(4, this.focusColor);
        typedArray.recycle();
    }

    /**
     * Despite its name, this overload only stores the listener that onTextChanged calls.
     */
    public void setComparePassword(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Setting a non-empty value switches full entries from being reported as set to being checked
     * against this value.
     */
    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }
}
