/*
 * Draws a fixed number of equal cells split by vertical lines and fills the first cells with dots,
 * one per character of the current password, so the typed text is never shown. The password lives
 * in a StringBuffer that the caller passes to setPassword and keeps editing. The view holds that
 * same object, so clearPassword and the length check in setPassword change the caller's buffer
 * too. Sizes and colors come from styled attributes read in the two-argument constructor, which
 * also builds the line and dot paints that onDraw uses.
 */
package com.syririo.linahu.aliowner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.syririo.linahu.aliowner.R;

public class PasswordView extends View {

    private Paint linePaint;
    private Paint circlePaint;
    private int borderColor;
    private int textColor;
    /**
     * Number of cells; must be positive, since onDraw divides the width by it.
     */
    private int passwordCount;
    private float circleRadius;
    private float borderWidth;

    /**
     * Same object last passed to setPassword, or null before that; onDraw treats null as no dots.
     */
    private StringBuffer password;

    /**
     * Empties the shared buffer in place and goes through setPassword so the view redraws; does
     * nothing before any password has been set.
     */
    public void clearPassword() {
        if (password != null) {
            password.delete(0, password.length());
            setPassword(password);
        }
    }

    public CharSequence getPassword() {
        return password;
    }

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation from XML uses this constructor, so only it reads the inputBox attributes by index:
     * cell count (default 6), border color (gray), dot color (black), dot radius (12 px) and
     * border width (1 px).
     */
    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.inputBox);
        passwordCount=a.getInteger(1,6);
        borderColor=a.getColor(2, Color.GRAY);
        textColor=a.getColor(3, Color.BLACK);
        circleRadius=a.getDimension(4,12);
        borderWidth=a.getDimension(0,1);

        // White rounded background whose stroke uses the same width and color as the dividing
        // lines.
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        //设置边框线宽
        gradientDrawable.setStroke((int) borderWidth,borderColor);
        //设置圆角
        gradientDrawable.setCornerRadius(8);
        setBackgroundDrawable(gradientDrawable);
        a.recycle();
        if(linePaint==null){
            linePaint=new Paint();
            linePaint.setColor(borderColor);
            linePaint.setStrokeWidth(borderWidth);
        }
        if(circlePaint==null){
            circlePaint=new Paint();
            circlePaint.setColor(textColor);
            circlePaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制分割竖线
        int w=getMeasuredWidth()/passwordCount;
        int h=getMeasuredHeight();

        for(int i=1;i<passwordCount;i++){
            canvas.drawLine(i*w,0,i*w,h,linePaint);
        }

        if(password!=null){
            // Caps the dots at the cell count; dot i is centred in cell i, so with w = 50 the
            // first dot sits at x = 25.
            int len=password.length()>passwordCount?passwordCount:password.length();
            for(int i=1;i<=len;i++){
                canvas.drawCircle(i*w-w/2,h/2,circleRadius,circlePaint);
            }
        }
    }

    /**
     * text must be a StringBuffer, because it is cast and then edited in place. When it is longer
     * than the cell count, its last character is removed and the method returns without redrawing,
     * so a 7th character typed into 6 cells is dropped. Otherwise postInvalidate schedules a
     * redraw, and it can be called from any thread.
     */
    public void setPassword(CharSequence text) {
        this.password=(StringBuffer)text;

        if(text.length()>passwordCount){
            password.delete(password.length()-1,password.length());
            return;
        }

        postInvalidate();
    }

    public int getPasswordCount() {
        return passwordCount;
    }

    /**
     * Only stores the value; the cells change on the next onDraw.
     */
    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }
}
