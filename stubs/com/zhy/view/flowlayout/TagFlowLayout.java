// Stand-in for FlowLayout (com.zhy:flowlayout-lib:1.0.3), which no registry serves here: a FlowLayout
// filled with the views of its TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Added as is; the library wraps each view in a selectable TagView.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
