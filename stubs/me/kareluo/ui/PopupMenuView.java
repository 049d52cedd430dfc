// Stand-in for popmenu (me.kareluo.ui:popmenu:1.1.0), which no registry serves here: a PopupWindow
// listing the menu titles below its anchor; when the click listener returns true the popup closes.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class PopupMenuView extends PopupWindow {

    private final OptionMenuView menuView;

    public PopupMenuView(Context context) {
        super(context);
        menuView = new OptionMenuView(context);
        menuView.setBackgroundColor(Color.WHITE);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setMenuItems(List<OptionMenu> menus) {
        menuView.setOptionMenus(menus);
    }

    /** LinearLayout.HORIZONTAL (0) or VERTICAL (1). */
    public void setOrientation(int orientation) {
        menuView.setOrientation(orientation);
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        menuView.setOnOptionMenuClickListener((position, menu) -> {
            boolean dismiss = listener.onOptionMenuClick(position, menu);
            if (dismiss) {
                dismiss();
            }
            return dismiss;
        });
    }

    public void show(View anchor) {
        // This always drops below the anchor as a plain list, while the library's popup can open
        // on another side of the anchor and draws a bubble with an arrow.
        showAsDropDown(anchor);
    }
}
