/*
 * Builds the whole pad in code at construction: each row of KEYS becomes a horizontal LinearLayout
 * of equal-width TextViews, stacked vertically, and a tap passes that key's label to whichever
 * listener is set at the moment of the tap.
 */
package com.syririo.linahu.aliowner.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the pay password: keys 1 to 9, then "删除", 0 and "OK" in the bottom row. Each
 * tap reports the key's text to the listener.
 */
public class PasswordKeyboard extends LinearLayout {

    /**
     * Rows appear top to bottom in this order, and each label is exactly the string the listener
     * receives, so renaming a key changes what callers must match.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"删除", "0", "OK"}
    };

    public interface OnPasswordInputListener {
        void onInput(String key);
    }

    /**
     * Null until set; taps before then are ignored.
     */
    private OnPasswordInputListener listener;

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        // This margin is set on all four sides of every key, so two gaps of grey background show
        // between neighbouring keys and one at the outer edges.
        int gap = dp(1);
        int keyHeight = dp(54);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.BLACK);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onInput(key);
                    }
                });
                // Width 0 with weight 1 splits each row's width evenly among its three keys.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                params.setMargins(gap, gap, gap, gap);
                rowLayout.addView(keyView, params);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(54) is 148.5 plus 0.5, which gives 149.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }
}
