// Stand-in for ExpandableLayout (net.cachapa.expandablelayout:expandablelayout:1.x), which no registry
// serves here: a LinearLayout that expand() shows and collapse() hides (no animation).
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }
}
